/*
 * Lets the user pick members for a new group. Typing at least three characters asks the
 * activity-scoped CreateGroupViewModel to search, and results posted to its searchUserList appear
 * in rvSearch. Picking a search result or an item in the chats list adds that user to addedUsers,
 * which drives both the chips in cgUsers and the rows of ChatsAdapter. A chip's close icon removes
 * the user again. Next passes the selection to the view model and moves to the settings screen.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.group.create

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
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.data.network.socet.SearchUserResponse
import dalvirex.wewe.databinding.FragmentCreateGropBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.home.adapter.UserSearchAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.group.CreateGroupViewModel
import dalvirex.wewe.utils.EasyTextWatcher
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.invisible
import dalvirex.wewe.utils.extension.setIconUrl
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.helper.isPointInsideView

class CreateGroupFragment : Fragment() {

    private lateinit var binding: FragmentCreateGropBinding
    private val createGroupViewModel: CreateGroupViewModel by activityViewModel()
    /**
     * The selection lives on the fragment rather than the view, so initView rebuilds the chips
     * from it whenever the view is recreated.
     */
    private val addedUsers: MutableList<SearchUserResponse> = mutableListOf()
    /**
     * Choosing a search result clears the query and results first, then adds the user.
     */
    private val userSearchAdapter: UserSearchAdapter = UserSearchAdapter { item ->
        clearSearch()
        addChipToGroup(item)
    }
    /**
     * The first callback does nothing; the second adds the tapped item as a member, the same way a
     * search pick does.
     */
    private val adapter: ChatsAdapter = ChatsAdapter({ _, _ -> /** do nothing **/ })
    { item -> addChipToGroup(item) }

    private fun addChipToGroup(item: SearchUserResponse) {
        // The contains check stops a user from being added twice, but the list is refreshed in
        // either case.
        if (!addedUsers.contains(item)) addUser(item)
        updateUserList()
    }

    private fun removeUser(item: SearchUserResponse) {
        addedUsers.remove(item)
        // Each chip uses its user's id as its view id, so the chip is found by that id.
        removeChip(item.id)
        isNext()
    }

    private fun addUser(item: SearchUserResponse) {
        addedUsers.add(item)
        createAndAddChip(item)
        isNext()
    }

    private fun isNext() {
        // Next is made invisible rather than gone, so it keeps its space in the layout while
        // nothing is selected.
        if (addedUsers.isEmpty()) binding.tvNext.invisible()
        else binding.tvNext.visible()
    }

    private fun removeChip(friendId: Int) {
        binding.cgUsers.children.forEach { chip ->
            if (chip.id == friendId) binding.cgUsers.removeView(chip)
        }
    }

    private fun createAndAddChip(item: SearchUserResponse) {
        val chip = Chip(context)
        // removeChip later looks up this chip by this id.
        chip.id = item.id
        chip.text = item.nickname
        chip.setIconUrl(item.avatar)
        chip.isCloseIconVisible = true
        chip.isClickable = true
        chip.isCheckable = false
        binding.cgUsers.addView(chip)
        chip.setOnCloseIconClickListener {
            removeUser(item)
            updateUserList()
        }
    }

    private fun updateUserList() {
        // addedUsers is changed in place and passed again, so notifyDataSetChanged follows to
        // redraw the rows.
        adapter.list.submitList(addedUsers)
        adapter.notifyDataSetChanged()
    }

    private fun clearSearch() {
        binding.rvSearch.gone()
        // Setting empty text also fires afterTextChanged with an empty value, which hides rvSearch
        // and empties the results.
        binding.svSearch.setText("")
        userSearchAdapter.list.submitList(listOf())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateGropBinding.inflate(
            inflater,
            container,
            false
        )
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
        // Hides the main navigation while this screen is shown. Nothing happens if the host is not
        // MainActivity.
        mainActivity()?.setVisibleNavigation(false)
    }

    private fun initView() {
        binding.rvAllChats.adapter = adapter
        binding.rvSearch.adapter = userSearchAdapter
        // When the view is recreated, for example after returning from the settings screen, the
        // new ChipGroup starts empty, so its chips are rebuilt from addedUsers.
        addedUsers.forEach { createAndAddChip(it) }
        isNext()
    }

    private fun observe() {
        createGroupViewModel.searchUserList.observe(viewLifecycleOwner) {
            it?.let {
                // Results are shown only while the query is non-empty, so a reply that arrives
                // after clearing does not reopen the list.
                binding.svSearch.text?.let { text ->
                    if (text.isNotEmpty()) {
                        binding.rvSearch.visible()
                        userSearchAdapter.list.submitList(it)
                    }
                    // Resetting the value consumes the result so it is not shown again. The null
                    // this emits is skipped by it?.let.
                    createGroupViewModel.searchUserList.value = null
                }
            }
        }
    }

    private fun initListener() {
        binding.tvCancel.setOnClickListener {
            onBack()
        }
        binding.tvNext.setOnClickListener {
            createGroupViewModel.clickNext(addedUsers)
            findNavController().navigate(R.id.action_createGroupFragment_to_createSettingsGroupFragment)
        }
        binding.svSearch.addTextChangedListener(object : EasyTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.rvSearch.gone()
                    userSearchAdapter.list.submitList(listOf())
                } else {
                    // A search starts at three characters: "ab" does nothing, while "abc" calls
                    // searchUser.
                    if (s.length > 2) {
                        createGroupViewModel.searchUser(s.toString())
                    }
                }
            }
        })
        // A press anywhere outside rvSearch, measured in raw screen coordinates, closes the
        // search.
        binding.clRoot.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val x = event.rawX
                val y = event.rawY

                // Проверяем, попадает ли клик в rv_search
                if (!isPointInsideView(
                        x,
                        y,
                        binding.rvSearch
                    )
                ) {
                    clearSearch()
                }
            }
            // Returning false leaves the touch unconsumed, so normal handling still runs.
            false
        }
        // Applies the same outside-press check to touches that land on the chats list.
        binding.rvAllChats.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val x = event.rawX
                val y = event.rawY

                // Проверяем, попадает ли клик в rv_search
                if (!isPointInsideView(
                        x,
                        y,
                        binding.rvSearch
                    )
                ) {
                    clearSearch()
                }
            }
            false
        }
    }

    private fun mainActivity(): MainActivity? {
        // Returns null for any other host, so callers use safe calls and skip the action.
        return if (requireActivity() is MainActivity) requireActivity() as MainActivity
        else null
    }

    private fun onBack() {
        mainActivity()?.onBackPressed()
    }
}
