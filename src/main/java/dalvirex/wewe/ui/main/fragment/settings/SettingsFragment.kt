/*
 * Shows the account settings screen. It fills in the name, ID, app version, language and avatar
 * from view-model data, and routes taps to navigation destinations, dialogs or other activities.
 * onViewCreated wires the listeners, sets the language label and subscribes to LiveData before it
 * triggers the user and server-name loads, so the observers are in place when results arrive. The
 * remaining account time in seconds is kept in a field shared by the timer display and the
 * subscription dialogs. A single CountDownTimer is held so it can be cancelled before a new one
 * starts and when the fragment is destroyed. Logout, account deletion and a null expiry each start
 * another activity and finish the current one.
 */
package dalvirex.wewe.ui.main.fragment.settings

import android.app.AlertDialog
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.R
import dalvirex.wewe.data.network.model.user.UserRole
import dalvirex.wewe.data.repository.settings.user.UserSettingsRepository
import dalvirex.wewe.databinding.FragmentSettingsBinding
import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.auth.fragment.SignInViewModel
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.settings.locale.model.Local
import dalvirex.wewe.ui.main.fragment.settings.subscription.generation.GenerationCodeFragment
import dalvirex.wewe.ui.main.fragment.settings.subscription.internal.InternalSubscriptionFragment
import dalvirex.wewe.ui.subs.SubscriptionActivity
import dalvirex.wewe.utils.extension.getVersion
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.DataHelper
import dalvirex.wewe.utils.helper.MessageParseHelper
import dalvirex.wewe.utils.helper.TimerHelper
import dalvirex.wewe.utils.service.file.FileDeleteService

class SettingsFragment : Fragment() {

    lateinit var binding: FragmentSettingsBinding

    private val signInViewModel: SignInViewModel by activityViewModel()
    private val settingsViewModel: SettingsViewModel by viewModel()
    private val settings: UserSettingsRepository by inject()
    /**
     * Held so that at most one countdown updates tvTimer; stopTimer cancels it and clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Last remaining-time value from accountValidDate, which is passed to
     * InternalSubscriptionFragment; it stays 0 until the first non-null value arrives.
     */
    private var seconds = 0L
    /**
     * Role from the last user payload, compared with UserRole values to choose which dialog
     * tvPromo opens; it is empty until user data arrives, so earlier taps take the non-admin
     * branch.
     */
    private var role: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        initView()
        observe()
        updatePromo()
        settingsViewModel.setServerName()
    }

    /**
     * Cancels any running countdown first, because the reload posts a new accountValidDate that
     * may start a fresh timer. Subscription dialogs also receive this as their update callback.
     */
    private fun updatePromo() {
        stopTimer()
        mainActivity()?.getUser()
        settingsViewModel.getUser()
    }

    /**
     * Cancelling here stops tick callbacks from writing to the binding after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun observe() {
        signInViewModel.logout.observe(viewLifecycleOwner) {
            if (it == true) {
                // Resets the flag before leaving, because LiveData hands its last value to new
                // observers and a lingering true would navigate again.
                signInViewModel.logout.value = false
                startActivity(Intent(requireActivity(), AuthActivity::class.java))
                requireActivity().finish()
            }
        }

        settingsViewModel.accountValidDate.observe(viewLifecycleOwner) { seconds ->
            if (seconds != null) {
                this.seconds = seconds
                // Live countdown for the last three days, plain expiry date up to ten days
                if (seconds <= TimeUnit.DAYS.toSeconds(3)) {
                    // Example: 2 days is 172800 seconds, which is at most 259200, so a countdown
                    // starts; any earlier timer is cancelled first so that two timers never write
                    // to tvTimer.
                    stopTimer()
                    // onFinish reloads the user, which posts a new accountValidDate and runs this
                    // observer again.
                    countDownTimer = TimerHelper.startCountdown(
                        seconds,
                        onTick = { formatted ->
                            binding.llTimer.visible()
                            binding.tvTimer.text = formatted
                        },
                        onFinish = {
                            settingsViewModel.getUser()
                        }
                    )
                } else if (TimeUnit.DAYS.toSeconds(3) <= seconds && seconds <= TimeUnit.DAYS.toSeconds(
                        10
                    )
                ) {
                    // Example: 5 days is 432000 seconds, which lies between 259200 and 864000, so
                    // the date is shown without a timer; above ten days llTimer is left as it is.
                    binding.llTimer.visible()
                    binding.tvTimer.text = DataHelper.formatDateFromSeconds(seconds)
                }
            } else {
                // A null expiry sends the user to SubscriptionActivity and closes this activity.
                startActivity(Intent(requireActivity(), SubscriptionActivity::class.java))
                requireActivity().finish()
            }
        }

        settingsViewModel.wasDeleted.observe(viewLifecycleOwner) { state ->
            if (state == true) {
                // The file deletion service starts only when the view model has collected files;
                // the return to AuthActivity happens either way.
                if (settingsViewModel.fList.isNotEmpty()) {
                    FileDeleteService.startService(requireContext(), settingsViewModel.fList)
                }
                requireActivity().apply {
                    this.startActivity(Intent(this, AuthActivity::class.java))
                    this.finish()
                }
            }
        }

        settingsViewModel.userData.observe(viewLifecycleOwner) { user ->
            binding.tvName.text = user?.nickname
            binding.tvIdValue.text = user?.weweId
            binding.tvVersionValue.text = getVersion()
            role = user.role
            val img = user.avatar
            if (!img.isNullOrEmpty()) {
                // A relative avatar path gets a fixed host prefix, while any value containing
                // "http" is used as given.
                val imageUrl = if (img.contains("http")) img else "https://global-api.example" + img
                // Memory and disk caches are skipped, so an avatar changed at the same URL is
                // fetched fresh on every load.
                Glide.with(binding.ivAvatar.context)
                    .load(imageUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.ivAvatar)
                // Clears any tint left by the no-avatar branch, since the same ImageView is reused
                // across updates.
                binding.ivAvatar.colorFilter = null
                binding.tvIcon.gone()
            } else {
                // Without an avatar, the image is tinted with a colour derived from the nickname
                // and the initials are shown over it.
                binding.ivAvatar.colorFilter = PorterDuffColorFilter(
                    ColorHelper.stringToRgb(user.nickname),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding.tvIcon.text = MessageParseHelper.getInitials(user.nickname)
                binding.tvIcon.visible()
            }
        }

        settingsViewModel.serverName.observe(viewLifecycleOwner) {
            // A null or empty name keeps the existing title.
            if (!it.isNullOrEmpty()) {
                binding.tvTitle.text = it
            }
        }
    }

    private fun initView() {
        // Maps the stored locale code to a display title; any code other than UA or DE, including
        // an unset one, shows the EN title.
        binding.tvLangValue.text = when (settings.local) {
            Local.UA.cod -> Local.UA.title
            Local.DE.cod -> Local.DE.title
            else -> Local.EN.title
        }
    }

    private fun setListener() {
        binding.tvPay.setOnClickListener {
            // The dialog receives the current seconds and updatePromo, which it can call to reload
            // the user and timer.
            InternalSubscriptionFragment(seconds = seconds, update = { updatePromo() }).show(
                childFragmentManager,
                ""
            )
        }

        binding.tvPromo.setOnClickListener {
            // ADMIN and PRIVILEGED roles get the code generation dialog; every other role gets the
            // same subscription dialog as tvPay.
            if (role == UserRole.ADMIN.role || role == UserRole.PRIVILEGED.role)
                GenerationCodeFragment().show(childFragmentManager, "")
            else
                InternalSubscriptionFragment(seconds = seconds, update = { updatePromo() }).show(
                    childFragmentManager,
                    ""
                )
        }

        binding.tvDelete.setOnClickListener {
            showDeleteConfirmationDialog()
        }

        binding.tvLogoutAction.setOnClickListener {
            // Only requests logout; leaving the screen happens in the logout observer once the
            // flag becomes true.
            signInViewModel.logout()
        }

        binding.tvChange.setOnClickListener {
            // For change profile, privacy policy and support, setVisibleNavigation(false) is
            // called first; the privacy, device, language and PIN destinations leave it unchanged.
            mainActivity()?.setVisibleNavigation(false)
            findNavController().navigate(R.id.action_navHomeSettings_to_changeProfileFragment)
        }

        binding.tvPrivetSettings.setOnClickListener {
            findNavController().navigate(R.id.action_navHomeSettings_to_privacyFragment)
        }

        binding.tvDevice.setOnClickListener {
            findNavController().navigate(R.id.action_navHomeSettings_to_deviceFragment)
        }

        binding.tvLang.setOnClickListener {
            findNavController().navigate(R.id.action_navHomeSettings_to_localeFragment)
        }

        binding.tvLocalPIN.setOnClickListener {
            findNavController().navigate(R.id.action_navHomeSettings_to_pinSettingsFragment)
        }

        binding.tvPrivatePolice.setOnClickListener {
            mainActivity()?.setVisibleNavigation(false)
            findNavController().navigate(R.id.action_navHomeSettings_to_privacyPolicyFragment)
        }

        binding.tvSupport.setOnClickListener {
            mainActivity()?.setVisibleNavigation(false)
            findNavController().navigate(
                R.id.action_navHomeSettings_to_supportFragment,
                Bundle().apply {
                    // pageInfo carries this class's simple name so the support screen receives the
                    // origin page.
                    putString(
                        "pageInfo", SettingsFragment::class.simpleName
                    )
                }
            )
        }
    }

    /**
     * The name is read from tvName, so it reflects the last userData shown. Deletion starts only
     * on the positive button, and the follow-up happens in the wasDeleted observer.
     */
    private fun showDeleteConfirmationDialog() {
        AlertDialog.Builder(context)
            .setTitle("")
            .setMessage(
                getString(
                    R.string.all_data_and_keys_for_user_username_will_be_permanently_deleted_after_that_the_application_will_enter_login_or_registration_mode,
                    binding.tvName.text.toString()
                )
            )
            .setPositiveButton(getString(R.string.tv_delete)) { _, _ ->
                settingsViewModel.deleteUser()
            }
            .setNegativeButton(getString(R.string.tv_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Returns null when the fragment is hosted by another activity, so the calls made through it
     * are skipped there.
     */
    private fun mainActivity() = requireActivity() as? MainActivity
}
