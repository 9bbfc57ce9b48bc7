/*
 * Shows the active sessions screen from sessions already held in the activity-scoped
 * SettingsViewModel. It fills a list with them and fills a header row for the session whose
 * deviceId matches this device. onViewCreated sets the back listener, then builds the view, then
 * registers an observer. The binding inflated in onCreateView must exist before any of these run.
 */
package dalvirex.wewe.ui.main.fragment.settings.sessions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentActiveSessionsBinding
import dalvirex.wewe.ui.main.fragment.settings.SettingsViewModel
import dalvirex.wewe.ui.main.fragment.settings.sessions.adapter.ActiveSessionsAdapter
import dalvirex.wewe.utils.extension.getDeviceId
import dalvirex.wewe.utils.extension.gone

class ActiveSessionsFragment : Fragment() {
    private lateinit var binding: FragmentActiveSessionsBinding

    /**
     * Scoped to the activity, so this screen reads sessions loaded by other settings screens.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModel()

    private val sessionsAdapter = ActiveSessionsAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActiveSessionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        initView()
        observe()
    }

    private fun observe() {
        settingsViewModel.activeSessions.observe(viewLifecycleOwner) { }
    }

    private fun initView() {
        binding.iThisDevise.vSeparate.gone()
        // Reads the current value only once. If the value or its data is null, the list gets no
        // adapter and the header keeps its layout text.
        settingsViewModel.activeSessions.value?.data?.let { items ->
            binding.rvActiveSeances.adapter = sessionsAdapter
            sessionsAdapter.list.submitList(items)

            // Each matching session overwrites the header, so with duplicates the last match wins.
            items.forEach { session ->
                if (session.deviceId == getDeviceId()) {
                    binding.iThisDevise.tvName.text = session.agent
                    // The format arguments go in this order: operating system, then device id.
                    binding.iThisDevise.tvVersion.text = getString(
                        R.string.tv_session_date,
                        session.operatingSystem,
                        session.deviceId
                    )
                    binding.iThisDevise.tvOnline.text = getString(R.string.tv_is_online)
                }
            }
        }
    }

    private fun setListener() {
        binding.tvBack.setOnClickListener {
            onBack()
        }
    }

    private fun onBack() {
        // Hands back navigation to the host activity; nothing happens when the fragment is
        // detached.
        activity?.onBackPressed()
    }
}
