/*
 * Shows the privacy settings screen and sends taps to the active sessions and hidden-message
 * screens through navigation actions. When the view is created, it sets up listeners, prepares the
 * contact switch and starts observing sessions. It then asks the shared view model to load
 * sessions, so the count label fills when data arrives. The observer is tied to the view
 * lifecycle.
 */
package dalvirex.wewe.ui.main.fragment.settings.privace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentPrivacyBinding
import dalvirex.wewe.ui.main.fragment.settings.SettingsViewModel
import dalvirex.wewe.utils.extension.setSwitcher
import dalvirex.wewe.utils.extension.visibleIf

class PrivacyFragment : Fragment() {
    private lateinit var binding: FragmentPrivacyBinding

    /**
     * Scoped to the host activity, so any fragment of that activity that uses activityViewModel
     * gets this same instance and its loaded sessions.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListener()
        initView()
        observe()

        // Called after observe() has registered the observer that shows the result.
        settingsViewModel.getSessions()
    }

    private fun observe() {
        settingsViewModel.activeSessions.observe(viewLifecycleOwner) {
            // A null value leaves the count text as it was; otherwise the text shows how many
            // entries data holds.
            it?.let {
                binding.tvActiveSessionsCount.text = it.data.size.toString()
            }
        }
    }

    private fun initView() {
        binding.swOpenContact.setSwitcher()
    }

    private fun setListener() {
        binding.swOpenContact.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.gOpenContact.visibleIf(isChecked)
        }
        binding.tvBack.setOnClickListener {
            onBack()
        }
        binding.tvActiveSessions.setOnClickListener {
            findNavController().navigate(R.id.action_privacyFragment_to_activeSessionsFragment)
        }
        binding.tvHideScreenMessage.setOnClickListener {
            findNavController().navigate(R.id.action_privacyFragment_to_hideMsgFragment)
        }
    }

    private fun onBack() {
        activity?.onBackPressed()
    }

}
