/*
 * Shows a screen whose layout comes from FragmentContaktsBinding. onCreateView inflates the
 * binding and keeps it, and onViewCreated then runs setListener before initView, so both can use
 * the binding.
 */
package dalvirex.wewe.ui.main.fragment.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dalvirex.wewe.databinding.FragmentContaktsBinding

class ContactsFragment : Fragment() {


    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentContaktsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot leaves attaching the returned root to the fragment
        // framework.
        binding = FragmentContaktsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        initView()
    }

    private fun initView() {

    }

    private fun setListener() {

    }
}
