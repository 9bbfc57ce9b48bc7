/*
 * Shows the subscription gate. onCreate applies the stored language, inflates the binding and
 * connects the listeners to an InternalSubscriptionViewModel before observing it. Apply sends the
 * typed code, and a true isActivate then reloads the account through getUser, the same call
 * Refresh makes. A non-null accountValidDate opens MainActivity. error marks the code field, and
 * logout leads to AuthActivity.
 */
package dalvirex.wewe.ui.subs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.R
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.ActivitySubscriptionBinding
import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.settings.subscription.internal.InternalSubscriptionViewModel
import dalvirex.wewe.utils.EasyTextWatcher
import dalvirex.wewe.utils.LocaleHelper
import dalvirex.wewe.utils.extension.enableIf
import dalvirex.wewe.utils.extension.errorDisable
import dalvirex.wewe.utils.extension.setNavigationBar
import dalvirex.wewe.utils.extension.shakeAnimation
import dalvirex.wewe.utils.extension.visibleIf

/**
 * Shown to a user whose subscription is absent or expired: an activation code, a refresh of the
 * account, or log out. Only a valid subscription leads back to MainActivity.
 */
class SubscriptionActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySubscriptionBinding
    private val viewModel by viewModel<InternalSubscriptionViewModel>()
    private val settings by inject<UserSettingsRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.changeLanguage(this, settings.local, false)
        binding = ActivitySubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavigationBar()
        setListener()
        observe()
    }

    private fun observe() = with(viewModel) {
        // An activated code is checked again through the account, like Refresh.
        isActivate.observe(this@SubscriptionActivity) {
            // Only true reloads the account; false and null do nothing.
            if (it == true) getUser()
        }
        // Posted only for plain users with a date; null means the date has passed.
        accountValidDate.observe(this@SubscriptionActivity) { seconds ->
            if (seconds != null) {
                startActivity(Intent(this@SubscriptionActivity, MainActivity::class.java))
                // Finished so that Back from the main screen cannot return to the gate.
                finish()
            }
        }
        error.observe(this@SubscriptionActivity) {
            // The message goes on the TextInputLayout, which shakes while the field switches to
            // the error border; the next edit undoes both.
            binding.tilCode.error = it
            binding.tilCode.shakeAnimation()
            binding.etCode.setBackgroundResource(R.drawable.edit_text_border_error)
        }
        logout.observe(this@SubscriptionActivity) {
            if (it == true) {
                startActivity(Intent(this@SubscriptionActivity, AuthActivity::class.java))
                finish()
            }
        }
    }

    private fun setListener() = with(binding) {
        etCode.addTextChangedListener(object : EasyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the error look left by the error observer, and Apply is enabled
                // only while the text is non-empty.
                etCode.setBackgroundResource(R.drawable.edit_text_white)
                tilCode.errorDisable()
                s?.toString()?.let { btnApply.enableIf(it.isNotEmpty()) }
            }
        })
        btnApply.setOnClickListener {
            // The code is sent exactly as typed, without trimming.
            etCode.text?.toString()?.let { viewModel.applyCode(it) }
        }
        btnRefresh.setOnClickListener {
            viewModel.getUser()
        }
        tvLogOut.setOnClickListener {
            viewModel.logout()
        }
        // When getPromoInfo returns null, btnContinue keeps the layout's own visibility and gets
        // no click listener.
        viewModel.getPromoInfo()?.let { model ->
            btnContinue.visibleIf(model.visible)
            btnContinue.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://${model.url}")))
            }
        }
    }
}
