/*
 * The auth entry screen shows the app version and offers sign-in, sign-out and support navigation.
 * It opens the SelectLanguages sheet until a language has been confirmed. The language check reads
 * the same selectedLanguage flag that the sheet's Continue button sets.
 */
package dalvirex.wewe.ui.auth.fragment.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import dalvirex.wewe.R
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.FragmentAuthMainBinding
import dalvirex.wewe.ui.auth.fragment.languages.SelectLanguages
import dalvirex.wewe.ui.intro.IntroActivity
import dalvirex.wewe.utils.extension.getVersion

class MainAuthFragment : Fragment() {
    private lateinit var binding: FragmentAuthMainBinding

    private val settingsRepository by inject<UserSettingsRepository>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAuthMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListener()
        initView()
    }

    private fun initView() {
        binding.tvVersion.text = getString(R.string.tv_version, getVersion())

        // This runs on every view creation, so the sheet reappears each time until Continue sets
        // the flag; it is attached to the child fragment manager with an empty tag.
        if (!settingsRepository.selectedLanguage) {
            SelectLanguages().show(childFragmentManager, "")
        }
    }

    private fun setListener() {
        binding.ivSupport.setOnClickListener {
            // The support screen receives this class's simple name, "MainAuthFragment", under the
            // pageInfo key.
            findNavController().navigate(
                R.id.action_mainAuthFragment_to_supportFragment2,
                bundleOf("pageInfo" to MainAuthFragment::class.simpleName)
            )
        }
        binding.btnSignIn.setOnClickListener {
            findNavController().navigate(R.id.action_mainAuthFragment_to_signInFragment)
        }
        binding.btnSignOut.setOnClickListener {
            // IntroActivity is started first, and 100 ms later, on the main thread, this
            // fragment's nav controller moves to the server-name destination.
            startActivity(Intent(requireActivity(), IntroActivity::class.java))

            // Navigate shortly after the intro activity has been launched
            Handler(Looper.getMainLooper()).postDelayed({
                findNavController().navigate(R.id.action_mainAuthFragment_to_signOutServerSelectNameFragment)
            }, 100)
        }
    }
}
