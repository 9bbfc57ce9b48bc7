/*
 * Shows two sample messages with a switch that hides their text, and saves the choice in the user
 * settings repository. When the view is created, the listeners are attached first and then the
 * stored value is applied. That order means setting the switch in initView fires the listener if
 * the stored value differs from the switch's first state, which applies the same state again and
 * writes it back unchanged.
 */
package dalvirex.wewe.ui.main.fragment.settings.privace.hideMsg

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.FragmentHideMsgBinding
import dalvirex.wewe.utils.extension.visibleIf

class HideMsgFragment : Fragment(){

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentHideMsgBinding

    private val settingsRepository by inject<UserSettingsRepository>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHideMsgBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        initView()
    }

    private fun initView() {
        val hideMsg = settingsRepository.hideMsg
        setHideMsg(binding, hideMsg)
        // Runs after setListener, so this may call the listener.
        binding.swHideMsg.isChecked = hideMsg
    }

    private fun setListener() {
        binding.swHideMsg.setOnCheckedChangeListener{ _, b ->
            setHideMsg(binding, b)
            // Each toggle is saved at once, with no confirm step.
            settingsRepository.hideMsg = b
        }
        binding.tvBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    // Blurs the preview messages where supported; older devices show a cover group instead
    private fun setHideMsg(binding: FragmentHideMsgBinding, b: Boolean) {
        // RenderEffect exists only from API 31 (S).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (b) {
                // A radius of 10 on both axes, with CLAMP repeating the edge pixels at the view
                // bounds.
                val blurEffect = RenderEffect.createBlurEffect(10.0f, 10.0f, Shader.TileMode.CLAMP)
                binding.tvMessage.setRenderEffect(blurEffect)
                binding.tvMessageOM.setRenderEffect(blurEffect)
            } else{
                // Passing null removes the blur.
                binding.tvMessage.setRenderEffect(null)
                binding.tvMessageOM.setRenderEffect(null)
            }
        } else{
            binding.gHideM.visibleIf(b)
        }
    }
}
