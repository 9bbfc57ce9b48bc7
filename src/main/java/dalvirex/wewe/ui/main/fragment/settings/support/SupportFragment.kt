/*
 * Collects a support request from a form and submits it through SupportViewModel, then leaves the
 * screen once it is sent. Text watchers copy each field into the view model's shared ticket as the
 * user types, and clear that field's error as they do. Submit checks the three required fields,
 * builds a diagnostics string and passes it with the SDK level to sendTicket. The view model's
 * sent flag drives the navigation back, and the fragment resets it to false before navigating.
 */
package dalvirex.wewe.ui.main.fragment.settings.support

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentSupportBinding
import dalvirex.wewe.utils.EasyTextWatcher
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.emptyError
import dalvirex.wewe.utils.extension.errorDisable
import dalvirex.wewe.utils.extension.getDeviceId
import dalvirex.wewe.utils.extension.isNotEmpty
import dalvirex.wewe.utils.extension.visible

class SupportFragment : Fragment() {
    private lateinit var binding: FragmentSupportBinding
    private val supportViewModel: SupportViewModel by viewModel()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSupportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        observe()
    }

    private fun observe() {
        // Resets the flag before navigating because LiveData hands its last value to every new
        // observer. Left true, a recreated view attached to the same view model would navigate
        // away at once.
        supportViewModel.sent.observe(viewLifecycleOwner) {
            if (it) {
                supportViewModel.sent.value = false
                findNavController().navigateUp()
            }
        }
    }

    private fun setListener() {
        // Each watcher copies the whole field text into the ticket, so the ticket holds the latest
        // input when submit is pressed. Clearing the error here removes the mark set by isEnable
        // as soon as the user edits the field.
        binding.etContactInfo.addTextChangedListener(object : EasyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.tilContactInfo.errorDisable()
                supportViewModel.ticket.contact = s.toString()
            }

        })
        // The device field is not checked by isEnable, so there is no error to clear.
        binding.etDevice.addTextChangedListener(object : EasyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                supportViewModel.ticket.os = s.toString()
            }

        })
        binding.etProblemTitle.addTextChangedListener(object : EasyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.tilProblemTitle.errorDisable()
                supportViewModel.ticket.title = s.toString()
            }

        })

        binding.etProblemDesc.addTextChangedListener(object : EasyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.tilProblemDesc.errorDisable()
                supportViewModel.ticket.desc = s.toString()
            }

        })

        binding.btnSubmit.setOnClickListener {
            if (isEnable()) {
                // A missing pageInfo argument leaves page null, and the template writes that as
                // the text null.
                val page = arguments?.getString("pageInfo")
                val userId = supportViewModel.userId
                val temp =
                    "DeviceId - ${getDeviceId()} \nuserId = $userId \npage - $page \nBuildVariant - mlp"

                // Build.VERSION.SDK_INT is the device's API level and is sent as os, with the
                // diagnostics text.
                supportViewModel.sendTicket(Build.VERSION.SDK_INT, temp)
            }
        }

        binding.tvBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // On focus the separate hint text is hidden and the field's own hint is shown. On losing
        // focus they swap back, so only one hint is visible at a time.
        binding.etProblemDesc.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.tvHint.gone()
                binding.tilProblemDesc.hint = getString(R.string.problem_description)
            } else {
                binding.tvHint.visible()
                binding.tilProblemDesc.hint = ""
            }
        }
    }

    // Flags every empty required field, then reports whether all of them are filled
    private fun isEnable(): Boolean {
        // All three checks run without stopping at the first empty field, so one press marks every
        // empty field.
        if (!binding.etContactInfo.isNotEmpty()) {
            binding.tilContactInfo.emptyError()
        }
        if (!binding.etProblemTitle.isNotEmpty()) {
            binding.tilProblemTitle.emptyError()
        }
        if (!binding.etProblemDesc.isNotEmpty()) {
            binding.tilProblemDesc.emptyError()
        }

        if (binding.etContactInfo.isNotEmpty()
            && binding.etProblemTitle.isNotEmpty()
            && binding.etProblemDesc.isNotEmpty()
        )
            return true
        return false
    }
}
