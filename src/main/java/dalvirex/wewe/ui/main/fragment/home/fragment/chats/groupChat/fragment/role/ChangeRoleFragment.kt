/*
 * Shows one group member's current role as a radio choice and lets the user pick and save a new
 * role through the activity-scoped SettingsGroupViewModel. onViewCreated runs setStartValue,
 * setListener and observe in that order. First the member is parsed from the "userInfo" JSON
 * argument, and its role fills oldRole and selects a button. Then a radio change writes the chosen
 * role string to newRole, and Save calls changeRole with the member's user id. When the view
 * model's update flag turns true, the screen navigates back and clears the flag.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.role

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.data.network.model.chats.UserDataItem
import dalvirex.wewe.databinding.FragmentChangeRoleUserGropBinding
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.settings.SettingsGroupViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatUserRole
import dalvirex.wewe.utils.extension.checked
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.MessageParseHelper

class ChangeRoleFragment : Fragment() {

    private lateinit var binding: FragmentChangeRoleUserGropBinding
    /**
     * The view model is scoped to the activity, so newRole, oldRole and update are shared with
     * other screens using it and outlive this fragment.
     */
    private val settingsGroupViewModel: SettingsGroupViewModel by activityViewModel()
    private var userItem: UserDataItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeRoleUserGropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setStartValue runs before the change listener exists, so whatever it does to the radio
        // buttons cannot write newRole.
        setStartValue()
        setListener()
        observe()
    }

    private fun observe() {
        settingsGroupViewModel.apply {
            with(update) {
                observe(viewLifecycleOwner) {
                    // LiveData re-delivers its current value to each new observer. If update
                    // stayed true, the next observer of this activity-scoped value would navigate
                    // back as soon as it subscribed, so the flag is reset after use.
                    if (it == true) {
                        findNavController().navigateUp()
                        update.value = false
                    }
                }
            }
        }
    }

    private fun setListener() {
        // Each known button maps to a ChatUserRole role string, and any other id leaves newRole
        // unchanged.
        binding.rgRole.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                binding.rbAdmin.id -> settingsGroupViewModel.newRole = ChatUserRole.ADMIN.role
                binding.rbModerator.id -> settingsGroupViewModel.newRole =
                    ChatUserRole.MODERATOR.role
                binding.rbListener.id -> settingsGroupViewModel.newRole = ChatUserRole.LISTENER.role
                binding.rbUser.id -> settingsGroupViewModel.newRole = ChatUserRole.USER.role
            }
        }
        binding.tvSave.setOnClickListener {
            // Nothing is sent while newRole is empty or while userItem is null.
            if (settingsGroupViewModel.newRole.isNotEmpty()) {
                userItem?.let {
                    settingsGroupViewModel.changeRole(it.user.id)
                }
            }
        }
        binding.tvBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // The member's header re-serialises the parsed userItem to JSON and passes it under the
        // same "userInfo" key this screen reads.
        binding.constraintLayout.setOnClickListener {
            findNavController().navigate(
                R.id.action_changeRoleFragment_to_usersProfileFragment,
                Bundle().apply {
                    putString("userInfo", Gson().toJson(userItem))
                }
            )
        }
    }

    private fun setStartValue() {
        // Gson returns null when the argument string is null, and the !! uses below would then
        // throw.
        userItem =
            Gson().fromJson(requireArguments().getString("userInfo"), UserDataItem::class.java)
        settingsGroupViewModel.oldRole = userItem!!.chatUserRoleType

        // A role string that matches none of the four branches leaves every button unchecked.
        when (userItem!!.chatUserRoleType) {
            ChatUserRole.ADMIN.role -> binding.rbAdmin.checked()
            ChatUserRole.MODERATOR.role -> binding.rbModerator.checked()
            ChatUserRole.LISTENER.role -> binding.rbListener.checked()
            ChatUserRole.USER.role -> binding.rbUser.checked()
        }
        val avatar = userItem?.user?.avatar
        // Without an avatar, a colour derived from the nickname tints the logo and the nickname's
        // initials are shown over it.
        if (avatar.isNullOrEmpty()) {
            binding.icLogo.colorFilter = PorterDuffColorFilter(
                ColorHelper.stringToRgb(userItem!!.user.nickname),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.tvIcon.text =
                MessageParseHelper.getInitials(userItem!!.user.nickname)
            binding.tvIcon.visible()
        } else {
            // Relative avatar paths are resolved against the API host
            Glide.with(requireContext())
                .load(if (avatar.contains("http")) avatar else "https://api.chat.example" + avatar)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.icLogo)
            // Any colour filter is removed so the loaded photo shows untinted.
            binding.icLogo.colorFilter = null
            binding.tvIcon.gone()
        }
        binding.tvNickName.text = userItem!!.user.nickname
    }
}
