/*
 * Shows a contact's profile and the outcome of one call with them, then lets the user open a
 * private chat or start an audio or video call with that contact. onCreateView inflates the
 * binding. onViewCreated then runs initStartValue, setListener and observe, in that order.
 * initStartValue reads the contact from the "userInfo" JSON argument into userItem, fills the
 * header and avatar, and asks the view model for the call message. observe renders that message
 * once msgInfo emits it. The click handlers read userItem to build a ChatsItem, which is passed to
 * the private chat screen as JSON.
 */
package dalvirex.wewe.ui.main.fragment.call.profile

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
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.R
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.databinding.FragmentContactUsersProfileBinding
import dalvirex.wewe.ui.call.model.CloseCallType
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.call.main.model.ContactCallsModel
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.CallType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatType
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.DataHelper
import dalvirex.wewe.utils.helper.MessageParseHelper

class ContactProfileFragment : Fragment() {

    private val contactProfileViewModel: ContactProfileViewModel by viewModel()
    private val sessionRepository: MobileApiSessionRepository by inject()

    /**
     * Stays null if Gson yields nothing for the argument. In that case the header stays empty and
     * every openChat click does nothing.
     */
    private var userItem: ContactCallsModel? = null
    /**
     * Assigned in onCreateView. Every later method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentContactUsersProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactUsersProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initStartValue()
        setListener()
        observe()
    }

    /**
     * Whether the call was outgoing or incoming depends on whether the message's userId is the
     * current user. END_CALL shows the call duration. The five failure types hide the duration and
     * show a reason. Any other type leaves the views as they were.
     */
    private fun observe() {
        contactProfileViewModel.msgInfo.observe(viewLifecycleOwner) {
            // The current user sent the closing message, so the call is shown as outgoing.
            if (it.userId == sessionRepository.getCurrentUser()) {
                if (it.type == CloseCallType.END_CALL.type) {
                    binding.tvCallTitle.text = getString(R.string.tv_outgoing_call)
                    binding.tvCallType.text = DataHelper.parseTimeFromDateTime(it.createdAt)
                    binding.tvCallType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone_outgoing, 0, 0, 0)

                    binding.tvCallDuration.visible()
                    // A missing callTime is shown as a duration of 0.
                    binding.tvCallDuration.text = DataHelper.getDuration(it.callTime ?: 0)
                } else if (it.type == CloseCallType.CONNECTION_TIMEOUT.type ||
                    it.type == CloseCallType.CANCELLED.type ||
                    it.type == CloseCallType.ANSWER_TIMEOUT.type ||
                    it.type == CloseCallType.REJECTED.type ||
                    it.type == CloseCallType.BUSY.type
                ) {
                    // Among the listed types, only CONNECTION_TIMEOUT reaches else, so it reads as
                    // subscriber unavailable.
                    val text = when (it.type) {
                        CloseCallType.CANCELLED.type -> getString(R.string.cancelled)
                        CloseCallType.ANSWER_TIMEOUT.type -> getString(R.string.unanswered)
                        CloseCallType.REJECTED.type -> getString(R.string.rejected_call)
                        CloseCallType.BUSY.type -> getString(R.string.busy)
                        else -> getString(R.string.subscriber_unavailable)
                    }
                    binding.tvCallTitle.text = text
                    binding.tvCallType.text = DataHelper.parseTimeFromDateTime(it.createdAt)
                    binding.tvCallType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone_slash, 0, 0, 0)

                    binding.tvCallDuration.gone()
                }
            } else {
                // Another user sent the message, so the call is shown as incoming with the
                // incoming icon.
                if (it.type == CloseCallType.END_CALL.type) {
                    binding.tvCallTitle.text = getString(R.string.tv_incoming_call)
                    binding.tvCallType.text = DataHelper.parseTimeFromDateTime(it.createdAt)
                    binding.tvCallType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone_incoming, 0, 0, 0)

                    binding.tvCallDuration.visible()
                    binding.tvCallDuration.text = DataHelper.getDuration(it.callTime ?: 0)
                } else if (it.type == CloseCallType.CONNECTION_TIMEOUT.type ||
                    it.type == CloseCallType.CANCELLED.type ||
                    it.type == CloseCallType.ANSWER_TIMEOUT.type ||
                    it.type == CloseCallType.REJECTED.type ||
                    it.type == CloseCallType.BUSY.type
                ) {
                    binding.tvCallDuration.gone()
                    val text = when (it.type) {
                        CloseCallType.CANCELLED.type -> getString(R.string.rejected_call)
                        CloseCallType.CONNECTION_TIMEOUT.type -> getString(R.string.missed_call)
                        CloseCallType.ANSWER_TIMEOUT.type -> getString(R.string.missed_call)
                        CloseCallType.BUSY.type -> getString(R.string.missed_call)
                        CloseCallType.REJECTED.type -> getString(R.string.cancelled)
                        else -> getString(R.string.missed_call)
                    }
                    binding.tvCallTitle.text = text
                    binding.tvCallType.text = DataHelper.parseTimeFromDateTime(it.createdAt)
                    binding.tvCallType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_phone_x, 0, 0, 0)

                    // This assignment replaces the title set just above, so its mapping is what
                    // the user sees. For example, an incoming REJECTED call reads rejected_call
                    // and CANCELLED reads cancelled. CONNECTION_TIMEOUT, ANSWER_TIMEOUT and BUSY
                    // all read missed_call.
                    binding.tvCallTitle.text = when (it.type) {
                        CloseCallType.CANCELLED.type -> getString(R.string.cancelled)
                        CloseCallType.CONNECTION_TIMEOUT.type -> getString(R.string.missed_call)
                        CloseCallType.ANSWER_TIMEOUT.type -> getString(R.string.missed_call)
                        CloseCallType.BUSY.type -> getString(R.string.missed_call)
                        CloseCallType.REJECTED.type -> getString(R.string.rejected_call)
                        else -> getString(R.string.missed_call)
                    }
                }
            }
        }
    }

    /**
     * Hides the bottom navigation while this screen is open. requireArguments throws if the
     * fragment was opened without an arguments bundle.
     */
    private fun initStartValue() {
        mainActivity()?.setVisibleNavigation(false)
        val userStr = requireArguments().getString("userInfo")

        userItem = Gson().fromJson(userStr, ContactCallsModel::class.java)
        userItem?.let { item ->
            binding.tvIdValue.text = item.weweID
            binding.tvName.text = item.nickName

            // The result is not returned here. It arrives later through msgInfo and is drawn by
            // observe.
            contactProfileViewModel.getMsg(item.msgId, item.id)

            // An avatar containing "http" anywhere is loaded as is. Any other value is appended to
            // the API host. Memory and disk caching are both turned off, so the image is fetched
            // again each time.
            if (!item.avatar.isNullOrEmpty()) {
                // Relative avatar paths are resolved against the API server
                Glide
                    .with(requireContext())
                    .load(if (item.avatar!!.contains("http")) item.avatar else "https://api.service.example" + item.avatar)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.icLogo)

                // Removes any tint and hides the initials label so the photo shows unaltered.
                binding.icLogo.colorFilter = null
                binding.tvIcon.gone()
            } else {
                // With no avatar, the logo is tinted with a color computed from the nickname.
                // SRC_ATOP keeps the image's own transparency, so only its visible pixels are
                // recolored.
                binding.icLogo.colorFilter =
                    PorterDuffColorFilter(
                        ColorHelper.stringToRgb(item.nickName),
                        PorterDuff.Mode.SRC_ATOP
                    )
                // Shows the nickname's initials over the tinted logo instead of a photo.
                binding.tvIcon.text =
                    MessageParseHelper.getInitials(item.nickName)
                binding.tvIcon.visible()
            }
        }
    }

    private fun setListener() {
        // Shows the navigation again before leaving, since initStartValue hid it.
        binding.tvCancel.setOnClickListener {
            mainActivity()?.setVisibleNavigation(true)
            findNavController().navigateUp()
        }
        binding.tvChat.setOnClickListener {
            openChat()
        }

        // The phone and video buttons open the same chat as tvChat but pass a call type, so the
        // chat screen receives a request to start that call.
        binding.tvPhoneCall.setOnClickListener {
            openChat(CallType.AUDIO)
        }
        binding.tvVideoCall.setOnClickListener {
            openChat(CallType.VIDEO)
        }
    }

    /**
     * A null call opens the chat without starting a call. The ChatsItem is built positionally from
     * the contact's fields, with empty strings, false, 0 and an empty list filling the slots the
     * contact cannot supply, and the type fixed to private. Nothing happens when userItem is null.
     */
    private fun openChat(call: CallType? = null) {
        userItem?.let {
            val chat = ChatsItem(
                it.weweID,
                "",
                it.chatKey,
                false,
                0,
                emptyList(),
                it.id,
                it.friendId,
                it.avatar,
                it.nickName,
                ChatType.PRIVATE.type,
                "",
                false,
                call
            )
            // The chat screen receives the item as Gson JSON under "chatInfo", mirroring how this
            // screen receives "userInfo".
            val args = Bundle().apply {
                putString("chatInfo", Gson().toJson(chat))
            }
            findNavController().navigate(R.id.action_contactProfileFragment_to_privateChatFragment, args)
        }
    }

    /**
     * Returns null when the host is not MainActivity, so the ?. calls skip the navigation
     * toggling. requireActivity throws if the fragment is not attached.
     */
    private fun mainActivity() = if (requireActivity() is MainActivity)
        requireActivity() as MainActivity
    else
        null
}
