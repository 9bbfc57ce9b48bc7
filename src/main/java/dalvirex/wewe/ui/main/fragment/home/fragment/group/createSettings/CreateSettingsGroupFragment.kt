/*
 * Screen for the last step of creating a group chat. It lists the users picked earlier, builds a
 * title from their nicknames, and lets the user pick an avatar from the gallery or the camera.
 * Tapping Create asks CreateSettingsGroupViewModel to create the group. When its created LiveData
 * emits a chat id, the avatar held by SettingsViewModel is uploaded for that chat, or the screen
 * goes home at once if there is no avatar. After an upload, navigation waits until
 * SettingsViewModel.update carries a non-empty value. All three view models are activity-scoped,
 * so this state is shared with other fragments of the same activity.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.group.createSettings

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.io.IOException
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.data.network.socet.SearchUserResponse
import dalvirex.wewe.databinding.FragmentCreateSettingsGropBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.home.fragment.group.CreateGroupViewModel
import dalvirex.wewe.ui.main.fragment.settings.SettingsViewModel
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.helper.file.FileHelper

class CreateSettingsGroupFragment : Fragment() {

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCreateSettingsGropBinding

    /**
     * Supplies addedUsers, the members shown here and sent on create.
     */
    private val createGroupViewModel: CreateGroupViewModel by activityViewModel()
    private val createSettingsGroupViewModel: CreateSettingsGroupViewModel by activityViewModel()
    private val settingsViewModel: SettingsViewModel by activityViewModel()

    private var currentPhotoPath = ""
    /**
     * FileProvider URI the camera app writes into. The camera result carries no image data, so its
     * callback reads the photo from this field.
     */
    private var photoURI: Uri? = null

    /**
     * Registered as a property initializer so it exists before the fragment starts, which
     * registerForActivityResult requires. A null URI (picker cancelled) does nothing.
     */
    private val getContentLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            uri?.let {
                // A null file, when conversion fails, skips both storing and showing the avatar.
                val file = FileHelper.uriToFile(uri, this.requireContext())
                file?.let {
                    settingsViewModel.setGroupAvatar(it)
                    setAvatar(it)
                }
            }
        }

    /**
     * Only RESULT_OK is handled; a cancelled capture leaves the previous avatar unchanged.
     */
    private val takePictureLauncherAgain: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                photoURI?.let { uri ->
                    val file = FileHelper.uriToFile(uri, this.requireContext())
                    file?.let {
                        settingsViewModel.setGroupAvatar(it)
                        setAvatar(it)
                    }
                }
            }
        }

    /**
     * No-op callbacks make the member list display-only.
     */
    private val adapter = ChatsSettingsAdapter({_, _ ->}, {})

    private fun setAvatar(file: File){
        // Memory and disk caching are off so a newly chosen file is decoded afresh and not served
        // from an earlier cached load.
        Glide.with(requireContext()).load(file)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.icLogo)

        // Drops the placeholder tint so the photo shows in its own colours, and hides the
        // add-photo button.
        binding.icLogo.setColorFilter(null)
        binding.ivAddPhoto.gone()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateSettingsGropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStartValue()
        initListener()
        observe()
        initView()
    }

    private fun setStartValue(){
        val list = createGroupViewModel.addedUsers
        adapter.list.submitList(list)
        setGroupTitle(list)
    }

    private fun setGroupTitle(users: List<SearchUserResponse>){
        val names = StringBuilder()
        // Nicknames are appended in list order; an empty list passes an empty string into the
        // format.
        users.forEach { names.append(it.nickname) }
        // This text also becomes the group title sent by the Create button.
        binding.tvAllUsers.setText(getString(R.string.tv_all_users_and_you, names.toString()))
    }

    private fun initView(){
        binding.rvAllChats.adapter = adapter
    }

    private fun observe(){
        createSettingsGroupViewModel.created.observe(viewLifecycleOwner){ chatId ->
            chatId?.let {chat ->
                // Upload the chosen avatar for the new group, or leave right away if there is none
                val avatar = settingsViewModel.avatar
                if (avatar != null) {
                    settingsViewModel.sendGroupAvatar(avatar, chat)
                } else {
                    goHome()
                }
                // Clearing the value stops the observer from acting again when LiveData redelivers
                // its last value, for example after the view is recreated.
                createSettingsGroupViewModel.created.value = null
            }
        }
        settingsViewModel.update.observe(viewLifecycleOwner){
            // Null or empty values, including the reset done in goHome, are ignored.
            if (!it.isNullOrEmpty()) goHome()
        }
    }

    private fun goHome(): Boolean {
        // Reset before leaving so a later observer does not see the old value and leave at once.
        settingsViewModel.update.value = null
        mainActivity()?.setVisibleNavigation(true)
        // Pops back to navHomeChats and keeps it on the stack; returns false if that destination
        // is not on the back stack.
        return findNavController().popBackStack(R.id.navHomeChats, false)
    }

    private fun initListener(){
        binding.tvCancel.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.tvCreate.setOnClickListener {
            // The title is whatever tvAllUsers shows at tap time.
            createSettingsGroupViewModel.createGroup(binding.tvAllUsers.text.toString(), createGroupViewModel.addedUsers)
        }

        binding.ivAddPhoto.setOnClickListener { setCoverImageDialog() }

        binding.icLogo.setOnClickListener { setCoverImageDialog() }
    }

    private fun setCoverImageDialog(){
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        dialog.setContentView(R.layout.dialog_gallery)

        dialog.findViewById<TextView>(R.id.tvChooseFromGallery)?.setOnClickListener {
            // Restricts the system photo picker to images.
            getContentLauncher.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())

            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.tvTakePhoto)?.setOnClickListener {
            when{
                // With permission, the camera opens at once. Otherwise a toast is shown and the
                // permission is requested with request code 5. This class does not open the camera
                // after the request, so the user has to tap Take photo again.
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                -> { dispatchTakePictureIntent() }
                else ->{
                    Toast.makeText(activity, getString(R.string.tv_intro_description), Toast.LENGTH_SHORT).show()
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), 5)
                }
            }
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no app handles image capture, nothing happens.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            var photoFile: File? = null
            // An IOException leaves photoFile null, so the camera is not launched.
            try {
                val newFile = FileHelper.createImageFile(requireContext())
                photoFile = newFile.first
                currentPhotoPath = newFile.second
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            if (photoFile != null) {
                // The authority must match a FileProvider declared by the app under packageName +
                // ".provider".
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    photoFile)
                photoURI = uri

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // These grants let the camera app write the photo to the provider URI.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                takePictureLauncherAgain.launch(takePictureIntent)
            }
        }
    }

    private fun mainActivity(): MainActivity? {
        val act = requireActivity()
        // Returns null when the fragment is hosted by any other activity, so goHome then skips
        // showing the navigation.
        return if (act is MainActivity) act
        else null
    }
}
