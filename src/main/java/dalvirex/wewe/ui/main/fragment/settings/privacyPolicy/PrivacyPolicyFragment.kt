/*
 * Shows the privacy policy in a WebView, picking the page from the stored locale code.
 * onViewCreated first wires the back button and then sets up and loads the page. Going back
 * restores the main activity's navigation before popping the back stack.
 */
package dalvirex.wewe.ui.main.fragment.settings.privacyPolicy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.FragmentPrivacyPolicyBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.settings.locale.model.Local

class PrivacyPolicyFragment : Fragment() {

    private lateinit var binding: FragmentPrivacyPolicyBinding

    private val settingsRepository by inject<UserSettingsRepository>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        loadPrivacy()
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            // If the host is not MainActivity, this call is skipped but navigateUp still runs.
            mainActivity()?.setVisibleNavigation(true)
            findNavController().navigateUp()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPrivacy() {
        val wv = binding.wvPrivacy
        // The page needs JavaScript and DOM storage. The lint warning is suppressed on purpose.
        wv.settings.javaScriptEnabled = true
        wv.settings.domStorageEnabled = true
        // A plain WebViewClient keeps links inside this WebView and does not hand them to a
        // browser.
        wv.webViewClient = WebViewClient()
        // Every locale currently loads the English policy page
        when (settingsRepository.local) {
            Local.UA.cod -> wv.loadUrl("https://policy.example/en/Privacy-policy/")
            Local.DE.cod -> wv.loadUrl("https://policy.example/en/Privacy-policy/")
            else -> wv.loadUrl("https://policy.example/en/Privacy-policy/")
        }
    }

    /**
     * requireActivity throws if the fragment is detached, and as? gives null for other activity
     * types.
     */
    private fun mainActivity() = requireActivity() as? MainActivity
}
