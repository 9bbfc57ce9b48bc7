/*
 * Shows a group chat's settings screen: the title, the avatar, the participant list, and actions
 * to add members, edit the group, change roles, remove members by swiping and leave the chat. When
 * the view is created, the chat is parsed from the "chatInfo" JSON argument and its id is stored
 * on the activity-scoped view model. Users and chat details are then requested, and LiveData
 * observers refresh the header and the list. The isAdmin flag is recomputed on every participant
 * update and controls the admin-only buttons, what a role tap opens and how leaving is handled.
 * Chats and users are passed to later screens as Gson JSON strings in bundles.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.settings

import android.app.AlertDialog
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.network.model.chats.UserDataItem
import dalvirex.wewe.databinding.FragmentSettingsGropBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.home.adapter.SwipeToDeleteCallback
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.ChatsSettingsUserAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatUserRole
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.extension.visibleIf
import dalvirex.wewe.utils.helper.ColorHelper
import dalvirex.wewe.utils.helper.MessageParseHelper

class SettingsGroupFragment : Fragment() {

    private lateinit var binding: FragmentSettingsGropBinding
    private var chatItem: ChatsItem? = null
    /**
     * Stays false until the participant list arrives, so before that a role tap opens the profile
     * screen and the exit button leaves without counting admins.
     */
    private var isAdmin: Boolean = false
    /**
     * Scoped to the activity, so its LiveData outlive this fragment's view; leaveChat is reset to
     * false after handling so a new view does not pop the back stack again when it re-observes.
     */
    private val settingsGroupViewModel: SettingsGroupViewModel by activityViewModel()
    /**
     * Row clicks do nothing; only the role control leads anywhere.
     */
    private val adapter = ChatsSettingsUserAdapter(
        onClick = { _, _ -> }, onRoleChangeClick = { user -> changeRole(user) })

    /**
     * Admins go to the role-change screen and others to the user's profile; both receive the same
     * "userInfo" JSON of the tapped member.
     */
    private fun changeRole(item: UserDataItem) {
        val bundle = Bundle()
        bundle.putString("userInfo", Gson().toJson(item))
        findNavController().navigate(
            if (isAdmin) R.id.action_settingsGroupFragment_to_changeRoleFragment
            else R.id.action_settingsGroupFragment_to_usersProfileFragment,
            bundle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsGropBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initStartValue must run first so chatItem and chatListId are set before any listener or
        // observer uses them.
        initStartValue()
        setListener()
        observe()
    }

    private fun observe() {
        settingsGroupViewModel.apply {
            chatsUser.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding.tvParticipant.text =
                        getString(R.string.tv_participant_count, it.data.size.toString())
                    adapter.list.submitList(it.data)
                    // Reset before scanning so a user who was demoted or removed loses admin
                    // controls; it becomes true only if the current user's own entry has the admin
                    // role.
                    isAdmin = false
                    it.data.forEach { item ->
                        if (item.user.id == getCurrentUserId() && item.chatUserRoleType == ChatUserRole.ADMIN.role) {
                            isAdmin = true
                        }
                    }
                    binding.tvAddMember.visibleIf(isAdmin)
                    binding.tvEdit.visibleIf(isAdmin)
                }
            }
            // Any update signal re-fetches participants, which in turn refreshes the list, the
            // count and isAdmin.
            update.observe(viewLifecycleOwner) {
                getChatsUsers()
            }
            leaveChat.observe(viewLifecycleOwner) {
                if (it == true) {
                    leaveChat.value = false
                    mainActivity()?.setVisibleNavigation(true)
                    // Pops back to the home chats destination without removing it, closing this
                    // settings screen and anything stacked above home.
                    findNavController().popBackStack(R.id.navHomeChats, false)
                }
            }
            chatInfo.observe(viewLifecycleOwner) {
                if (it != null) {
                    initChatInfo(binding, it)
                    // The add-member and edit screens then receive the latest fetched chat rather
                    // than the argument copy.
                    chatItem = it
                }
            }
        }
    }

    private fun initStartValue() {
        // Requires a "chatInfo" argument holding ChatsItem JSON; requireArguments throws if no
        // arguments were set.
        val item = requireArguments().getString("chatInfo")
        val jsonObject: ChatsItem =
            Gson().fromJson(item, ChatsItem::class.java)
        chatItem = jsonObject

        settingsGroupViewModel.apply {
            // A chat without an id becomes -1, and that value is still used for both requests.
            chatListId = jsonObject.id ?: -1
            getChatsUsers()
            getSpecificChat(chatListId)
        }
        initChatInfo(binding, jsonObject)
        binding.rvUsers.adapter = adapter
        val itemTouchHelper = ItemTouchHelper(
            SwipeToDeleteCallback(
                requireContext(), {
                    // The swipe position indexes the adapter's current list; both the confirm and
                    // cancel paths redraw the whole list so the swiped row slides back, and a
                    // removal shows only once a new list is submitted.
                    val user: UserDataItem = adapter.list.currentList[it]
                    settingsGroupViewModel.deleteUsersFromChat(userId = user.user.id)
                    adapter.notifyDataSetChanged()
                }, {
                    adapter.notifyDataSetChanged()
                }, R.string.tv_chat_delete_title,
                R.string.tv_user_delete_desc
            )
        )
        itemTouchHelper.attachToRecyclerView(binding.rvUsers)
    }

    private fun initChatInfo(binding: FragmentSettingsGropBinding, item: ChatsItem) {
        binding.tvGroupTitle.text = item.title
        val avatar = item.avatar
        if (!avatar.isNullOrEmpty()) {
            // Relative avatar paths are resolved against the backend host
            Glide.with(binding.ivAvatar.context)
                .load(
                    if (avatar.contains("http")) avatar else "https://backend.example" + avatar
                )
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivAvatar)
            // Clears any tint left from an earlier call for a chat without an avatar.
            binding.ivAvatar.colorFilter = null
            binding.tvIcon.gone()

        } else {
            // Without an avatar the image is tinted with a color derived from the title, and
            // initials are shown over it.
            binding.ivAvatar.colorFilter = PorterDuffColorFilter(
                ColorHelper.stringToRgb(item.title),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.tvIcon.text = MessageParseHelper.getInitials(item.title ?: "We")
            binding.tvIcon.visible()
        }
    }


    private fun setListener() {
        binding.tvBack.setOnClickListener { findNavController().navigateUp() }
        binding.tvAddMember.setOnClickListener {
            chatItem?.apply {
                val bundle = Bundle()
                bundle.putString("chatInfo", Gson().toJson(this))
                findNavController().navigate(
                    R.id.action_settingsGroupFragment_to_addUserGroupFragment,
                    bundle
                )
            }
        }
        binding.tvEdit.setOnClickListener {
            chatItem?.apply {
                val bundle = Bundle()
                bundle.putString("chatInfo", Gson().toJson(this))
                findNavController().navigate(
                    R.id.action_settingsGroupFragment_to_editGroupFragment,
                    bundle
                )
            }
        }

        binding.tvExitChat.setOnClickListener {
            // Counts admins among all participants, the current user included; for example, with
            // two admins either may leave at once, but a sole admin (count 1) gets a warning
            // dialog and no leave request is sent.
            if (isAdmin) {
                var adminCount = 0
                settingsGroupViewModel.chatsUser.value?.data?.forEach {
                    if (it.chatUserRoleType ==
                        ChatUserRole.ADMIN.role
                    ) {
                        adminCount++
                    }
                }

                if (adminCount > 1) {
                    settingsGroupViewModel.leaveFromChat()
                } else {
                    showExitWarningDialog()
                }
            } else {
                settingsGroupViewModel.leaveFromChat()
            }
        }
    }

    /**
     * The dialog only dismisses itself and offers no way to leave anyway.
     */
    private fun showExitWarningDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.tv_error))
            .setMessage(getString(R.string.there_must_be_more_than_two_administrators))
            .setNegativeButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Returns null when hosted by another activity; requireActivity throws if the fragment is not
     * attached.
     */
    internal fun mainActivity(): MainActivity? {
        val activity = requireActivity()
        return if (activity is MainActivity) activity else null
    }
}
