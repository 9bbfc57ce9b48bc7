/*
 * Drives a nickname entry screen in a registration flow. Each edit re-checks length and allowed
 * characters locally, then asks the shared view model whether the name is taken after a 500 ms
 * pause. Three error flags hold the results; both the text watcher and the errorNickName observer
 * update them, then redraw the field, its three indicator icons and the Continue button. The text
 * is copied into the view model's registration request, and Continue opens the password screen
 * only while every flag is clear.
 */
package dalvirex.wewe.ui.auth.fragment.signOut

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentSignOutNickNameBinding
import dalvirex.wewe.ui.auth.fragment.SignInViewModel
import dalvirex.wewe.utils.EasyTextWatcher
import dalvirex.wewe.utils.extension.enableIf
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.isNotEmpty
import dalvirex.wewe.utils.extension.visible

class SignOutNickNameFragment : Fragment() {
    private lateinit var binding: FragmentSignOutNickNameBinding
    /**
     * Each flag is true while its check fails; uniqueError is also held true while a uniqueness
     * answer is pending.
     */
    private var lengthError = false
    private var latinError = false
    private var uniqueError = false
    private val viewModel: SignInViewModel by activityViewModel()
    /**
     * Holds the pending delayed uniqueness request so the next keystroke can cancel it.
     */
    private var searchJob: Job? = null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignOutNickNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        observe()
    }


    private fun observe() {
        val errorNickName= viewModel.errorNickName
        // Null values are skipped; a non-null value is the server's answer for the most recent
        // request, true meaning the name is taken.
        errorNickName.observe(viewLifecycleOwner){ isExist->
            if (isExist != null) {
                uniqueError= isExist
                // If the field was cleared before the answer arrived, tvUnique goes back to the
                // neutral circle instead of showing a result.
                if(binding.etNickName.isNotEmpty()) {
                    setErrorGlobal(binding)
                    if(isExist)
                        setError(binding.tvUnique)
                    else
                        setDone(binding.tvUnique)
                    binding.btnContinue.enableIf(isNickValid())
                }else
                    setNo(binding.tvUnique)
                binding.btnContinue.enableIf(isNickValid())
            }
        }
    }
    private fun setListener() {
        binding.btnBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.ivSupport.setOnClickListener {
            val bundle = Bundle().apply {
                // The support screen receives this fragment's simple class name under "pageInfo".
                putString("pageInfo", SignOutNickNameFragment::class.simpleName)
            }
            findNavController().navigate(R.id.action_signOutFragment_to_supportFragment2, bundle)
        }
        binding.btnContinue.setOnClickListener {
            // The flags are checked again here because the button can still be enabled from the
            // previous uniqueness result while a new check is pending.
            if(!lengthError&&!latinError&&!uniqueError)
                findNavController().navigate(R.id.action_signOutFragment_to_signOutPasswordFragment)
        }

        binding.etNickName.addTextChangedListener(object : EasyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    if(s.length<4) {
                        setError(binding.tvLength)
                        lengthError=true
                    }
                    else{
                        setDone(binding.tvLength)
                        lengthError=false
                    }
                    // An empty field passes this check, so clearing the text never marks tvLatin
                    // as an error.
                    if(isValidString(s)) {
                        setDone(binding.tvLatin)
                        latinError = false
                    }
                    else {
                        setError(binding.tvLatin)
                        latinError = true
                    }
                        // For empty text, this resets all three icons to neutral, overriding the
                        // length error icon set just above.
                        setNoError(s, binding)
                    // This runs before uniqueError is set below, so the field styling still
                    // reflects the uniqueness result for the previous text.
                    setErrorGlobal(binding)
                    uniqueError=true
                    setNo(binding.tvUnique)
                    // Debounce the uniqueness check while the user is typing
                    searchJob?.cancel()
                    // Each keystroke cancels the earlier job, so isUserExist runs only once typing
                    // pauses for 500 ms. For example, typing "anna" quickly sends just one
                    // request.
                    searchJob = lifecycleScope.launch {
                        delay(500)
                        viewModel.isUserExist(s.toString())
                    }
                    // The same text becomes both login and nickname in the activity-scoped view
                    // model, so it outlives this fragment.
                    viewModel.requestRegistration.login=s.toString()
                    viewModel.requestRegistration.nickname=s.toString()

                }
            }
        })
    }

    private fun setError(tv: TextView) {
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle_error, 0, 0, 0)
    }

    private fun setDone(tv: TextView) {
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle_done, 0, 0, 0)
    }

    private fun setNo(tv: TextView) {
        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle, 0, 0, 0)
    }

    fun isValidString(s: Editable): Boolean {
        // One or more ASCII letters, digits, '@', '_' or '.'; "ivan_1" matches, "iv an" fails on
        // the space.
        val pattern = "^[a-zA-Z0-9@_.]+$"
        return s.toString().matches(Regex(pattern)) || s.toString().isEmpty()
    }
    /**
     * Error styling applies only when some flag is set and the field has text. Otherwise the
     * neutral style is applied, and a non-empty field then gets the green border and done icon
     * over the white background.
     */
    private fun setErrorGlobal(binding: FragmentSignOutNickNameBinding){
        if(lengthError||latinError||uniqueError){
            if(binding.etNickName.isNotEmpty()) {
                binding.tvNickDescription.setTextColor(ContextCompat.getColor(requireActivity(), R.color.error_color))
                binding.icAlert.visible()
                binding.icDone.gone()
                binding.etNickName.setBackgroundResource(R.drawable.edit_text_border_error)
                return
            }
        }
        binding.tvNickDescription.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color_intro))
        binding.etNickName.setBackgroundResource(R.drawable.edit_text_white)
        if(binding.etNickName.isNotEmpty()) {
            binding.icDone.visible()
            binding.etNickName.setBackgroundResource(R.drawable.edit_text_border_green)
        }
        binding.icAlert.gone()
        binding.btnContinue.enableIf(isNickValid())
    }

    private fun isNickValid(): Boolean {
        // Empty text is never valid, even though an empty field leaves the character flag clear.
        return !(lengthError || latinError || uniqueError) &&
        binding.etNickName.isNotEmpty()
    }

    private fun setNoError(editable: Editable, fragmentSignOutBinding: FragmentSignOutNickNameBinding){
        if(editable.isEmpty()){
            fragmentSignOutBinding.tvLength.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle, 0, 0, 0)
            fragmentSignOutBinding.tvLatin.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle, 0, 0, 0)
            fragmentSignOutBinding.tvUnique.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_circle, 0, 0, 0)
            fragmentSignOutBinding.tvNickDescription.setTextColor(ContextCompat.getColor(requireActivity(), R.color.text_color_intro))
        }
    }
}
