package dalvirex.wewe.ui.main.fragment.settings.subscription.internal

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentInternalSubscriptionBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.utils.EasyTextWatcher
import dalvirex.wewe.utils.extension.enableIf
import dalvirex.wewe.utils.extension.errorDisable
import dalvirex.wewe.utils.extension.shakeAnimation
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.extension.visibleIf
import dalvirex.wewe.utils.helper.DataHelper

class InternalSubscriptionFragment(
    private val seconds: Long,
    private val update: () -> Unit
) : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentInternalSubscriptionBinding
    private val internalSubscriptionViewModel by viewModel<InternalSubscriptionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the style for the BottomSheetDialogFragment
        setStyle(
            BottomSheetDialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Create and return the fragment's view
        binding = FragmentInternalSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set initial UI elements and their properties
        initView()
        // Set listeners
        initListener()
        // Set subscription status observers
        observe()
    }

    private fun initView() {
        // Without a dialog there is no bottom sheet to configure, so the view keeps its layout
        // defaults.
        val dialog = dialog ?: return
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            // Full-height layout params work with isFitToContents = false so the expanded state
            // fills the parent instead of wrapping the content.
            it.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isFitToContents = false
                // Peek height equals the full screen height and collapsed is skipped, so the sheet
                // can only rest fully expanded and cannot be dragged shut.
                peekHeight = Resources.getSystem().displayMetrics.heightPixels
                skipCollapsed = true
                isDraggable = false
            }
        }
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the sheet's view is destroyed.
     */
    private fun observe() = with(internalSubscriptionViewModel) {
        // Observe the isActivate LiveData to update subscription status
        isActivate.observe(viewLifecycleOwner) { isActivate ->
            if (isActivate) {
                // Refresh the user in MainActivity
                (requireActivity() as? MainActivity)?.getUser()
                // Only a true activation refreshes the user, runs the callback and closes the
                // sheet; false values leave the sheet open for another try.
                update()
                // Close the dialog
                dismiss()
            }
        }
        // Observe the error LiveData to show error and shake animation
        error.observe(viewLifecycleOwner) {
            // Set error text for the TextInputLayout
            binding.tilCode.error = it
            // Animate the TextInputLayout to indicate an error
            binding.tilCode.shakeAnimation()
            // Set an error border for the EditText
            binding.etCode.setBackgroundResource(R.drawable.edit_text_border_error)
        }
    }

    private fun initListener() = with(binding) {
        // Add text change listener to etCode
        etCode.addTextChangedListener(object : EasyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Reset the background of etCode to default on text change
                etCode.setBackgroundResource(R.drawable.edit_text_white)
                // Clear any error state for the TextInputLayout
                tilCode.errorDisable()
                // Enable the btnApply button if etCode is not empty
                s?.toString()?.let { btnApply.enableIf(it.isNotEmpty()) }
            }
        })

        btnApply.setOnClickListener {
            etCode.text?.toString()?.let {
                // Apply the code when the button is clicked
                internalSubscriptionViewModel.applyCode(it)
            }
        }

        // With no promo info, the continue button keeps its layout visibility and gets no click
        // handler.
        internalSubscriptionViewModel.getPromoInfo()?.let { model ->
            btnContinue.apply {
                // Set visibility of the button based on 'visible' property
                visibleIf(model.visible)

                setOnClickListener {
                    // Navigate to the specified URL when the button is clicked
                    val url = "https://${model.url}"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
            }
        }

        tvBack.setOnClickListener {
            // Close the dialog when the tvBack button is clicked
            dismiss()
        }

        tvSubsTime.text = getFormattedActivationMessage(DataHelper.formatSubsDate(seconds))

        // The expiry notice appears only for a positive day count; zero or fewer leaves the
        // description at its layout visibility.
        DataHelper.daysSubsUntil(seconds).takeIf { it > 0 }?.apply {
            tvSubsDesc.visible()
            tvSubsDesc.text = getString(R.string.subscription_will_expire_in_n_days, toString())
        }
    }

    // Method to format the message for activation
    private fun getFormattedActivationMessage(timeLeft: String): SpannableString {
        // Format the message for activation
        val message = getString(R.string.subscription_validity_period_until, timeLeft)

        // Create a SpannableString with the format message
        val spannable = SpannableString(message)

        // Set color span for the remaining time in the message
        val startIndex = message.indexOf(timeLeft)
        // The colour span covers the first place where the formatted date appears in the message.
        val endIndex = startIndex + timeLeft.length
        val color = ContextCompat.getColor(requireContext(), R.color.btn_color)
        spannable.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }
}
