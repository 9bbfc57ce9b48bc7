/*
 * Shows another user's profile from a UserDataItem passed as JSON under the "userInfo" argument,
 * and lets the viewer open a private chat or start an audio or video call. Each chat or call
 * button asks the view model for the chat matching the user's weweId. The chatItem observer opens
 * that chat, or asks the view model to create one when the result is null, and the chatCreated
 * observer opens the new chat. A chosen call type waits in callType until openChat copies it onto
 * the chat.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.userProfile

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
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.R
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.network.model.chats.UserDataItem
import dalvirex.wewe.databinding.FragmentUsersProfileBinding
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.CallType
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.MessageParseHelper

class UsersProfileFragment : Fragment() {

    private lateinit var binding: FragmentUsersProfileBinding
    private val usersProfileViewModel by viewModel<UsersProfileViewModel>()

    /**
     * Set from the parsed argument in setStartValue; the null-chat branch takes the user id and
     * public key from it to create a chat.
     */
    var userItem: UserDataItem? = null
    /**
     * Becomes true in openChat and false again on each chat or call tap; while true, neither
     * observer opens a chat, so a value seen again when the view is rebuilt does not reopen it.
     */
    var isNavigate = false
    /**
     * The call type picked from the call menu, or null for a plain chat; openChat clears it after
     * use.
     */
    private var callType: CallType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentUsersProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStartValue()
        observe()
    }

    private fun observe() {
        usersProfileViewModel.apply {
            chatItem.observe(viewLifecycleOwner) { item ->
                if (item != null) {
                    if (!isNavigate) {
                        openChat(item)
                    }
                } else {
                    // No chat with this user yet: create one
                    userItem?.user?.let {
                        if (!isNavigate) {
                            usersProfileViewModel.createChat(
                                it.id,
                                it.publicKey
                            )
                        }
                    }
                }
            }
            chatCreated.observe(viewLifecycleOwner) { item ->
                if (item != null) {
                    if (!isNavigate) {
                        openChat(item)
                        // Cleared after opening so the same created chat is not delivered again
                        // when the observer re-attaches.
                        chatCreated.value = null
                    }
                }
            }
        }
    }

    private fun setStartValue() {
        // Needs a "userInfo" argument holding UserDataItem JSON; requireArguments throws if the
        // fragment has no arguments at all.
        val chatInfo = requireArguments().getString("userInfo")
        val data =
            Gson().fromJson(
                chatInfo,
                UserDataItem::class.java
            )
        userItem = data
        binding.apply {
            tvName.text = data.user.nickname
            tvIdValue.text = data.user.weweId
            if (!data.user.avatar.isNullOrEmpty()) {
                Glide.with(icLogo.context)
                    .load(
                        if (data.user.avatar.contains("http")) {
                            data.user.avatar
                        } else {
                            "https://global-api.messenger.example" + data.user.avatar
                        }
                    )
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(icLogo)
                // Removes any tint so the photo shows in its own colours.
                icLogo.colorFilter = null
                tvIcon.gone()
            } else {
                // With no avatar, the logo is tinted with a colour derived from the nickname and
                // the initials are shown on top of it.
                icLogo.colorFilter = PorterDuffColorFilter(
                    ColorHelper.stringToRgb(data.user.nickname),
                    PorterDuff.Mode.SRC_ATOP
                )
                tvIcon.text = MessageParseHelper.getInitials(data.user.nickname)
                tvIcon.visible()
            }
            tvChat.setOnClickListener {
                // Allows navigation again so the next chatItem result can open the chat.
                isNavigate = false
                usersProfileViewModel.getChatByWeweId(data.user.weweId)
            }
            tvCall.setOnClickListener {
                // Only reveals the audio and video choice; nothing is requested until one of them
                // is tapped.
                cvCallType.visible()
            }
            tvAudioCall.setOnClickListener {
                isNavigate = false
                callType = CallType.AUDIO
                usersProfileViewModel.getChatByWeweId(data.user.weweId)
            }
            tvVideoCall.setOnClickListener {
                isNavigate = false
                callType = CallType.VIDEO
                usersProfileViewModel.getChatByWeweId(data.user.weweId)
            }
        }
    }

    internal fun openChat(chat: ChatsItem) {
        val bundle = Bundle()
        // A pending call type is copied onto the chat and then cleared, so a later plain chat open
        // does not carry it.
        callType?.let {
            chat.callType = it
        }
        callType = null
        bundle.putString("chatInfo", Gson().toJson(chat))
        // Set before navigating so any chat emitted afterwards is ignored by both observers.
        isNavigate = true
        findNavController().navigate(
            R.id.action_usersProfileFragment_to_privateChatFragment,
            bundle
        )
    }
}
