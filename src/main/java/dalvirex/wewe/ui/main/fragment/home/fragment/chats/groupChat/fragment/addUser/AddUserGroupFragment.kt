/*
 * Lets the user pick people to add to an existing group chat, shown both as removable chips and as
 * rows in a list, then sends the choice and goes back. Typing more than two characters starts a
 * user search in createGroupViewModel, and its results appear in a search list. Tapping a result
 * closes the search and adds a chip. addedUsers is the one selection that the chips, the lower
 * list and the save action all read. On save, addUserGroupViewModel sends the users with the chat
 * id, and once its added flag turns true the fragment sets settingsGroupViewModel.update, resets
 * added and navigates up.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.addUser

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.network.socet.SearchUserResponse
import dalvirex.wewe.databinding.FragmentAddUserGropBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.home.adapter.UserSearchAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.settings.SettingsGroupViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.group.CreateGroupViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.group.create.ChatsAdapter
import dalvirex.wewe.utils.EasyTextWatcher
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.invisible
import dalvirex.wewe.utils.extension.setIconUrl
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.helper.isPointInsideView

class AddUserGroupFragment : Fragment() {

    private val createGroupViewModel: CreateGroupViewModel by viewModel()
    private val addUserGroupViewModel: AddUserGroupViewModel by activityViewModel()
    private val settingsGroupViewModel: SettingsGroupViewModel by activityViewModel()

    private lateinit var binding: FragmentAddUserGropBinding

    private val addedUsers = arrayListOf<SearchUserResponse>()
    /**
     * Tapping a search result closes and empties the search before adding the user, so the results
     * do not stay open over the chips.
     */
    private var userSearchAdapter: UserSearchAdapter = UserSearchAdapter {
        clearSearch()
        addChipToGroup(it)
    }
    /**
     * The first callback does nothing; only the second adds the tapped item, which for a user
     * already picked just refreshes the list.
     */
    private val adapter: ChatsAdapter = ChatsAdapter({ _, _ -> }) { item -> addChipToGroup(item) }
    var chatItem: ChatsItem? = null

    private fun addChipToGroup(item: SearchUserResponse) {
        // contains uses SearchUserResponse equality, so a user picked twice gets no second chip;
        // the list is refreshed either way.
        if (!addedUsers.contains(item)) addUser(item)
        updateUserList()
    }

    /**
     * This leaves the lower list as it is; the chip close handler calls updateUserList afterwards.
     */
    private fun removeUser(item: SearchUserResponse) {
        addedUsers.remove(item)
        removeChip(item.id)
        isNext()
    }

    private fun addUser(item: SearchUserResponse) {
        addedUsers.add(item)
        createAndAddChip(item)
        isNext()
    }

    // The save button is only shown while at least one user is selected
    private fun isNext() {
        if (addedUsers.isEmpty()) binding.tvSave.invisible()
        else binding.tvSave.visible()
    }

    /**
     * Each chip's view id is its user's id (see createAndAddChip), which is how the chip for one
     * user is found.
     */
    private fun removeChip(friendId: Int) {
        val chipGroup = binding.cgUsers
        chipGroup.children.forEach { chip ->
            if (chip.id == friendId) {
                chipGroup.removeView(chip)
            }
        }
    }

    private fun createAndAddChip(item: SearchUserResponse) {
        val newChip = Chip(context).apply {
            id = item.id
            text = item.nickname
            setIconUrl(item.avatar)
            isCloseIconVisible = true
            isClickable = true
            isCheckable = false
        }
        binding.cgUsers.addView(newChip)
        newChip.setOnCloseIconClickListener { removeUser(item); updateUserList() }
    }

    private fun updateUserList() {
        // The same mutable list is submitted every time, and notifyDataSetChanged redraws the rows
        // even when the submitted instance has not changed.
        adapter.list.submitList(addedUsers)
        adapter.notifyDataSetChanged()
    }

    private fun clearSearch() {
        binding.rvSearch.gone()
        // Setting empty text also fires afterTextChanged, which hides and empties the results
        // again.
        binding.svSearch.setText("")
        userSearchAdapter.list.submitList(emptyList())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddUserGropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStartValue()
        initListener()
        observe()
        initView()
    }

    private fun setStartValue() {
        mainActivity()?.setVisibleNavigation(false)
    }

    private fun initView() {
        // If the chatInfo argument is absent, fromJson gets null and returns null, so chatItem
        // stays null and save does nothing.
        chatItem = Gson().fromJson(requireArguments().getString("chatInfo"), ChatsItem::class.java)
        binding.rvAllChats.adapter = adapter
        binding.rvSearch.adapter = userSearchAdapter
    }

    private fun observe() {
        createGroupViewModel.searchUserList.observe(viewLifecycleOwner) {
            // Null is the reset value written at the end of this block, so it is skipped.
            if (it == null) return@observe
            val text = binding.svSearch.text ?: return@observe
            // Results that arrive after the field was cleared are dropped, so a late response does
            // not reopen the list.
            if (text.isNotEmpty()) {
                binding.rvSearch.visible()
                userSearchAdapter.list.submitList(it)
            }
            // Resetting to null stops a re-attached observer from showing old results again.
            createGroupViewModel.searchUserList.value = null
        }
        addUserGroupViewModel.added.observe(viewLifecycleOwner) {
            // added is shared across the activity, so it is set back to false before leaving;
            // otherwise the next visit would navigate up at once.
            if (it == true) {
                settingsGroupViewModel.update.value = true
                addUserGroupViewModel.added.value = false
                findNavController().navigateUp()
            }
        }
    }

    private fun initListener() {
        binding.apply {
            tvCancel.setOnClickListener { onBack() }
            tvSave.setOnClickListener {
                // A chat with no id sends -1.
                chatItem?.let { addUserGroupViewModel.addUserToGroup(addedUsers, it.id ?: -1) }
            }
            svSearch.addTextChangedListener(object : EasyTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    when {
                        // Empty text closes the results, one or two characters do nothing and keep
                        // the old results, and three or more search: "ann" searches, "an" does
                        // not.
                        s.isNullOrEmpty() -> {
                            binding.rvSearch.gone()
                            userSearchAdapter.list.submitList(listOf())
                        }
                        s.length > 2 -> createGroupViewModel.searchUser(s.toString())
                    }
                }
            })
            // A touch outside the search results closes the search
            binding.clRoot.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val x = event.rawX
                    val y = event.rawY
                    if (!isPointInsideView(x, y, binding.rvSearch)) clearSearch()
                }
                // Returning false leaves the touch unconsumed, so child views still receive it.
                return@setOnTouchListener false
            }
            // The chat list handles its own touches, so it needs the same outside-search check as
            // clRoot.
            binding.rvAllChats.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val x = event.rawX
                    val y = event.rawY
                    if (!isPointInsideView(x, y, binding.rvSearch)) clearSearch()
                }
                return@setOnTouchListener false
            }
        }
    }

    /**
     * This is null when the host is another activity, and then the navigation calls are skipped.
     */
    private fun mainActivity(): MainActivity? = (requireActivity() as? MainActivity)
    private fun onBack() {
        mainActivity()?.onBackPressed()
    }
}
