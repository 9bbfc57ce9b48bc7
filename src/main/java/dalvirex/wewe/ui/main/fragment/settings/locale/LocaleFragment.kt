/*
 * Shows three language choices; tapping one applies that locale to the hosting activity through
 * LocaleHelper and saves its code in UserSettingsRepository.
 */
package dalvirex.wewe.ui.main.fragment.settings.locale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.FragmentSettingsLocalBinding
import dalvirex.wewe.ui.main.fragment.settings.locale.model.Local
import dalvirex.wewe.utils.LocaleHelper

class LocaleFragment: Fragment() {

    /**
     * Resolved lazily by Koin on first access, which here is the first tap on a language.
     */
    private val settingsRepository by inject<UserSettingsRepository>()

    private lateinit var binding: FragmentSettingsLocalBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        binding = FragmentSettingsLocalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvUa.setOnClickListener {
                // Each handler applies the language before saving it, and requireActivity throws
                // if the fragment is detached; the three handlers differ only in the Local entry
                // used.
                val local = Local.UA.cod
                LocaleHelper.changeLanguage(requireActivity(), local)
                settingsRepository.local = local
            }
            tvEn.setOnClickListener {
                val local = Local.EN.cod
                LocaleHelper.changeLanguage(requireActivity(), local)
                settingsRepository.local = local
            }
            tvDe.setOnClickListener {
                val local = Local.DE.cod
                LocaleHelper.changeLanguage(requireActivity(), local)
                settingsRepository.local = local
            }
        }
    }
}
