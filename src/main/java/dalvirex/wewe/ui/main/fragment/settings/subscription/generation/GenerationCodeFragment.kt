/*
 * Shows a full-height bottom sheet where a promo duration is picked and a code is generated
 * through InternalSubscriptionViewModel. The number picker writes the chosen day count into the
 * view model's promoTime. The generate button calls generateCode, and the generatedCode LiveData
 * pushes the result into tvCode, which the copy icon then reads. An optional promo link button
 * takes its visibility and target URL from getPromoInfo.
 */
package dalvirex.wewe.ui.main.fragment.settings.subscription.generation

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentGenarateCodeBinding
import dalvirex.wewe.ui.main.fragment.settings.subscription.internal.InternalSubscriptionViewModel
import dalvirex.wewe.utils.extension.copyTextToClipboard
import dalvirex.wewe.utils.extension.visibleIf

class GenerationCodeFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentGenarateCodeBinding
    private val internalSubscriptionViewModel: InternalSubscriptionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it has to be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGenarateCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initSelectDay()
        initListener()
        observe()
    }

    /**
     * The sheet is forced to screen height, expanded, not collapsible and not draggable. If the
     * dialog or its sheet view is missing, nothing is changed.
     */
    private fun initView() {
        (dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))?.let { bottomSheet ->
            bottomSheet.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isFitToContents = false
                peekHeight =
                    Resources.getSystem().displayMetrics.heightPixels
                skipCollapsed = true
                isDraggable = false
            }

        }
    }

    private fun initSelectDay() {
        val daysOptions = arrayOf(getString(R.string._1_day), getString(R.string._7_days), getString(R.string.month), getString(R.string.year))
        // These values are index-aligned with daysOptions: index 0→1, 1→7, 2→31, 3→365. Picking
        // "month" (index 2) sets promoTime to 31.
        val daysValues = intArrayOf(1, 7, 31, 365)
        binding.numberPicker.apply {
            minValue = 0
            maxValue = daysOptions.size - 1
            displayedValues = daysOptions
            wrapSelectorWheel = true // Визуальное зацикливание
            // This listener fires only when the user changes the value, so the initial index 0 is
            // never pushed and promoTime keeps the view model's own value until then.
            setOnValueChangedListener { _, _, newVal ->
                val selectedDays = daysValues[newVal]
                internalSubscriptionViewModel.promoTime = selectedDays
                // The code text is reset to the placeholder so a code generated for the previous
                // duration is no longer shown.
                binding.tvCode.text = getString(R.string.generated_code)
            }
        }
    }

    private fun observe() {
        internalSubscriptionViewModel.generatedCode.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the last shown text stays in place.
            it?.let {
                binding.tvCode.text = it
            }
        }
    }

    private fun initListener() {
        // When getPromoInfo returns null, the button keeps its layout visibility and gets no click
        // handler.
        internalSubscriptionViewModel.getPromoInfo()?.let { promoUrl ->
            binding.btnContinue.apply {
                visibleIf(promoUrl.visible)
                setOnClickListener {
                    // The stored URL is used without a scheme, so https is prepended before
                    // parsing.
                    val url = "https://${promoUrl.url}"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
            }
        }
        binding.tvBack.setOnClickListener {
            dismiss()
        }
        binding.ivCopy.setOnClickListener {
            // This copies whatever tvCode shows, including the placeholder if no code has been
            // generated yet.
            requireContext().copyTextToClipboard(binding.tvCode.text.toString())
        }
        binding.btnGenerate.setOnClickListener {
            internalSubscriptionViewModel.generateCode()
        }
    }
}
