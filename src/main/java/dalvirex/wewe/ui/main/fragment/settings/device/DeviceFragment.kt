/*
 * Shows the list of active sessions and the details of the current device, and starts pairing with
 * a new device. On view creation it asks the shared settings view model to load sessions, wires
 * the back and add-device buttons, and then observes activeSessions. Each emission refills the
 * list and fills the this-device card from the session whose deviceId matches getDeviceId(). The
 * add-device button either goes straight to the confirm screen or first asks through a dialog.
 * Which one depends on how much of TIMER_DURATION is left since the stamp on the code returned by
 * getCodeInfo().
 */
package dalvirex.wewe.ui.main.fragment.settings.device

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentDeviceBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.settings.SettingsViewModel
import dalvirex.wewe.ui.main.fragment.settings.sessions.adapter.ActiveSessionsAdapter
import dalvirex.wewe.utils.TIMER_DURATION
import dalvirex.wewe.utils.extension.getDeviceId
import dalvirex.wewe.utils.extension.gone

class DeviceFragment : Fragment() {
    private lateinit var binding: FragmentDeviceBinding
    /**
     * Scoped to the activity, so sessions and code info are shared with other fragments of the
     * same activity that use this view model.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModel()
    private val sessionsAdapter = ActiveSessionsAdapter()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        settingsViewModel.getSessions()
        setListener()
        observe()
    }

    private fun observe() {
        // Tied to viewLifecycleOwner, so the callback stops when the view is destroyed even if the
        // fragment stays on the back stack.
        settingsViewModel.activeSessions.observe(viewLifecycleOwner) {
            initView()
        }
    }

    private fun initView() {
        // Runs before the null check, so the separator stays hidden even before any data arrives.
        binding.iThisDevise.vSeparate.gone()
        // A null value or null data returns early and leaves the list and the device card as they
        // were.
        val activeSession = settingsViewModel.activeSessions.value?.data ?: return
        run {
            binding.rvActiveSeances.adapter = sessionsAdapter
            sessionsAdapter.list.submitList(activeSession)
            // If several sessions match the device id, the last one's text wins; if none matches,
            // the card keeps its layout text.
            for (i in activeSession){
                if (i.deviceId == getDeviceId()) {
                    binding.iThisDevise.tvName.text = i.agent
                    binding.iThisDevise.tvVersion.text = getString(R.string.tv_session_date, i.operatingSystem, i.deviceId)
                    binding.iThisDevise.tvOnline.text = getString(R.string.tv_is_online)
                }
            }
        }
    }

    private fun setListener() {
        binding.tvBack.setOnClickListener {
            onBack()
        }
        binding.btnAddDevice.setOnClickListener {
            isDialogShow()
        }
    }

    // While the last pairing code is younger than 59 s, go straight to pairing without asking
    private fun isDialogShow() {
        val currentTime = System.currentTimeMillis()
        // With no stored code info, timeDiff is TIMER_DURATION, so remainingTime is 0 and the
        // dialog is shown; a code stamped 10,000 ms ago leaves TIMER_DURATION minus 10,000 ms.
        val timeDiff = settingsViewModel.getCodeInfo()?.let { currentTime - it.time } ?: TIMER_DURATION
        // A stamp in the future makes timeDiff negative, so remainingTime exceeds TIMER_DURATION
        // and the dialog is still skipped.
        val remainingTime = (TIMER_DURATION - timeDiff).coerceAtLeast(0)
        if (remainingTime > 0) {
            openConnectionFragment()
        } else {
            showConnectionDialog()
        }
    }

    private fun showConnectionDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(requireContext().getString(R.string.connection_request))
            .setMessage(
                requireContext().getString(R.string.do_you_want_to_start_the_pairing_procedure_with_another_device)
            )
            .setPositiveButton(requireContext().getString(R.string.confirm)) { _, _ ->
                openConnectionFragment()
            }
            .setNegativeButton(requireContext().getString(R.string.tv_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()

    }

    private fun openConnectionFragment() {
        // Hides the activity's navigation before moving on; this does nothing when the host is not
        // MainActivity.
        mainActivity()?.setVisibleNavigation(false)
        findNavController().navigate(R.id.action_deviceFragment_to_confirmNewDeviceFragment)
    }

    private fun onBack() {
        findNavController().navigateUp()
    }

    private fun mainActivity(): MainActivity? {
        // requireActivity throws if the fragment is detached; the safe cast gives null for any
        // other activity type.
        return requireActivity() as? MainActivity
    }
}
