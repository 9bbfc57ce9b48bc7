/*
 * Lets the user edit their nickname and avatar. onViewCreated wires the clicks, observes the
 * SettingsViewModel shared across the activity, and asks it for the user, whose userData fills the
 * field and the avatar view. A photo-picker result becomes a File that is kept in avatar and
 * previewed. Save sends a changed nickname over the socket. It then either uploads the kept file
 * and waits for update to turn non-null, or closes at once. Closing restores the bottom navigation
 * and pops the back stack.
 */
package dalvirex.wewe.ui.main.fragment.settings.changeProfile

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.data.db.entity.UserEntity
import dalvirex.wewe.data.network.socet.WebSocketClient
import dalvirex.wewe.databinding.ChangeProfileSettingsBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.settings.SettingsViewModel
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.MessageParseHelper
import dalvirex.wewe.utils.helper.file.FileHelper

/**
 * Changes the nickname (socket updateUser) and the avatar (upload through SettingsViewModel).
 */
class ChangeProfileFragment : Fragment() {

    /**
     * Assigned in onCreateView; every other member reads it only after the view exists.
     */
    private lateinit var binding: ChangeProfileSettingsBinding
    /**
     * Scoped to the activity, so userData and update can still hold values left by an earlier
     * visit to this screen.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModel()
    private val webSocketClient: WebSocketClient by inject()
    /**
     * The picked file that has not been uploaded yet; null means the avatar stays as it is.
     */
    private var avatar: File? = null

    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val getContentLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            uri?.let {
                // A cancelled pick gives a null uri, and a failed conversion gives a null file; in
                // both cases the current preview and avatar stay unchanged.
                FileHelper.uriToFile(uri, requireContext())?.let { file ->
                    avatar = file
                    setAvatar(file)
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ChangeProfileSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        observe()
        // Called after observe(), so the result reaches the userData observer.
        settingsViewModel.getUser()
    }

    private fun initView(user: UserEntity) {
        binding.etNickName.setText(user.nickname)
        // A picked image stays in place when the user arrives after it.
        if (avatar != null) return
        val img = user.avatar
        if (!img.isNullOrEmpty()) {
            // A value without "http" is taken as a path and joined to the fixed host; a full URL
            // is used as it is.
            val imageUrl = if (img.contains("http")) img else "https://global-api.example" + img
            // Both Glide caches are bypassed, so each load fetches the image again and a replaced
            // avatar at the same path shows its new content.
            Glide.with(binding.ivAvatar.context)
                .load(imageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivAvatar)
            binding.tvIcon.gone()
        } else {
            // Without an avatar, the placeholder is tinted with a colour derived from the
            // nickname, so the same nickname always gives the same colour under its initials.
            binding.ivAvatar.colorFilter = PorterDuffColorFilter(
                ColorHelper.stringToRgb(user.nickname),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.tvIcon.text = MessageParseHelper.getInitials(user.nickname)
            binding.tvIcon.visible()
        }
    }

    private fun setAvatar(file: File) {
        Glide.with(requireContext()).load(file)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.ivAvatar)
        // Drops the tint that initView may have set for the initials placeholder; otherwise it
        // would colour over the picked photo.
        binding.ivAvatar.colorFilter = null
        binding.tvIcon.gone()
    }

    private fun observe() {
        settingsViewModel.userData.observe(viewLifecycleOwner) { user ->
            user?.let { initView(it) }
        }
        // Set by sendAvatar once the upload succeeded; the screen closes then.
        settingsViewModel.update.observe(viewLifecycleOwner) {
            if (it != null) {
                // Reset before leaving because the value lives in the activity-scoped model, and a
                // stale non-null value would close this screen again on its next visit.
                settingsViewModel.update.value = null
                onBack()
            }
        }
    }

    private fun setListener() {
        binding.ivAddPhoto.setOnClickListener { pickImage() }
        binding.ivAvatar.setOnClickListener { pickImage() }
        binding.tvCancel.setOnClickListener { onBack() }
        binding.tvSave.setOnClickListener {
            // Trimmed before comparing: with " Ann " typed and "Ann" stored, nothing is sent, and
            // an empty field is never sent.
            val nick = binding.etNickName.text.toString().trim()
            if (nick.isNotEmpty() && nick != settingsViewModel.userData.value?.nickname) {
                webSocketClient.updateUser(nick)
            }
            // With a new avatar the screen waits for the upload; otherwise it closes at once.
            val file = avatar
            if (file != null) {
                // Cleared first, so a second Save tap starts no second upload and instead closes
                // the screen.
                avatar = null
                settingsViewModel.sendAvatar(file)
            } else {
                onBack()
            }
        }
    }

    private fun pickImage() {
        // ImageOnly limits the picker to images, so uriToFile receives only image content.
        getContentLauncher.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
        )
    }

    private fun onBack() {
        (requireActivity() as? MainActivity)?.setVisibleNavigation(true)
        findNavController().navigateUp()
    }
}
