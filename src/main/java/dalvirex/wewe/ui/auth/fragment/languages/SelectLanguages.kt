/*
 * A bottom sheet for picking one of three languages, which stores the choice in
 * UserSettingsRepository. When its view is created it wires the listeners and then preselects the
 * row that matches the device language, so a value is stored even if the user never taps. Every
 * selection goes through changeUI, which keeps the highlight in step with the stored value.
 * Continue marks the choice as made and relaunches AuthActivity.
 */
package dalvirex.wewe.ui.auth.fragment.languages

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import org.koin.android.ext.android.inject
import dalvirex.wewe.R
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.FragmentSelectLanguagesBinding
import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.main.fragment.settings.locale.model.Local
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.setBackgroundResource
import dalvirex.wewe.utils.extension.visible

class SelectLanguages : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentSelectLanguagesBinding
    private val settingsRepository by inject<UserSettingsRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why the theme is applied here
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentSelectLanguagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
        setStartLanguage()
    }

    /**
     * Compares Locale.getDefault().language against Local.UA.cod and Local.DE.cod and falls back
     * to EN otherwise; for example, a device language matching neither code stores Local.EN.cod
     * and highlights tvEn.
     */
    private fun setStartLanguage() {
        val local = Locale.getDefault().language

        if (local == Local.UA.cod) {
            settingsRepository.local = Local.UA.cod
            changeUI(binding.tvUa, binding.vCheckUa)
        } else if (local == Local.DE.cod) {
            settingsRepository.local = Local.DE.cod
            changeUI(binding.tvDe, binding.vCheckDe)
        } else {
            settingsRepository.local = Local.EN.cod
            changeUI(binding.tvEn, binding.vCheckEn)
        }
    }

    private fun initListener() {
        binding.tvUa.setOnClickListener {
            settingsRepository.local = Local.UA.cod
            changeUI(binding.tvUa, binding.vCheckUa)
        }
        binding.tvEn.setOnClickListener {
            settingsRepository.local = Local.EN.cod
            changeUI(binding.tvEn, binding.vCheckEn)
        }
        binding.tvDe.setOnClickListener {
            settingsRepository.local = Local.DE.cod
            changeUI(binding.tvDe, binding.vCheckDe)
        }
        // Dismissing leaves selectedLanguage false, so MainAuthFragment shows this sheet again the
        // next time its view is created, while the local value already written stays.
        binding.tvBack.setOnClickListener {
            dismiss()
        }
        // Sets the flag that MainAuthFragment checks, then finishes the host and starts a new
        // AuthActivity; startActivity still works after finish because finish only schedules
        // destruction.
        binding.btnContinue.setOnClickListener {
            settingsRepository.selectedLanguage = true
            requireActivity().finish()
            requireActivity().startActivity(Intent(requireActivity(), AuthActivity::class.java))
        }
    }

    /**
     * Resets all three rows to the grey border and hides every check mark, then marks only the
     * chosen pair; the reset runs only while a context is attached, but the chosen row is always
     * highlighted.
     */
    private fun changeUI(selectedTv: TextView, selectedIv: ImageView) {
        context?.apply {
            setBackgroundResource(
                R.drawable.white_back_border_grey,
                binding.tvEn,
                binding.tvDe,
                binding.tvUa
            )
        }
        context?.apply {
            gone(
                binding.vCheckEn,
                binding.vCheckDe,
                binding.vCheckUa
            )

        }
        selectedTv.setBackgroundResource(R.drawable.white_back_border_green)
        selectedIv.visible()

    }
}
