/*
 * Runs the home chat list screen: it shows the chats, searches users, and opens private or group
 * chats. onViewCreated wires touch and search listeners, attaches both adapters, starts the
 * LiveData observers, sends the push token, registers two local broadcast receivers and adds the
 * websocket observer. onResume leaves all rooms and reloads the chats on every return. It also
 * opens a chat requested through mainViewModel.chatId. The one-shot LiveData values (chatFromPush,
 * chatCreated, errorKey, searchUserList) are reset after handling so they fire only once. The
 * receivers live from view creation to onDestroyView.
 */
package dalvirex.wewe.ui.main.fragment.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.data.network.socet.SearchUserResponse
import dalvirex.wewe.data.repository.call.CallRepository
import dalvirex.wewe.databinding.FragmentAllChatsBinding
import dalvirex.wewe.ui.main.MainViewModel
import dalvirex.wewe.ui.main.fragment.home.adapter.AllChatsAdapter
import dalvirex.wewe.ui.main.fragment.home.adapter.SwipeToDeleteCallback
import dalvirex.wewe.ui.main.fragment.home.adapter.UserSearchAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatType
import dalvirex.wewe.utils.extension.gone
import dalvirex.wewe.utils.extension.visible
import dalvirex.wewe.utils.helper.isPointInsideView

class AllChantsFragment : Fragment() {
    private val callRepository: CallRepository by inject<CallRepository>()

    /**
     * Scoped to the activity, so this state is shared with other fragments of the same activity
     * and outlives this view.
     */
    private val chatsViewModel: ChatsViewModel by activityViewModel(
        ownerProducer = { requireActivity() },
    )

    private val mainViewModel by activityViewModel<MainViewModel>(ownerProducer = { requireActivity() })
    /**
     * While user search results are showing, a tap on a chat only dismisses the search.
     * userSearchAdapter is still null until initView, and the safe calls treat that as no results.
     */
    private val adapter = AllChatsAdapter {
        if (userSearchAdapter?.list?.currentList?.isNotEmpty() == true) {
            clearSearch()
            return@AllChatsAdapter
        }
        openChat(it)
    }

    private var userSearchAdapter: UserSearchAdapter? = null

    private lateinit var binding: FragmentAllChatsBinding

    /**
     * Any "action_update_chat_list" local broadcast reloads the chat list, whatever its extras.
     */
    private val chatListUpdateReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context?, intent: android.content.Intent?) {
            chatsViewModel.getAllChats()
        }
    }

    private val tokenUpdateReceiver = object : android.content.BroadcastReceiver() {
        override fun onReceive(context: android.content.Context?, intent: android.content.Intent?) {
            // Intents without the "new_push_token" extra are ignored.
            intent?.getStringExtra("new_push_token")?.let { token ->
                chatsViewModel.updatePushToken(token)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        chatsViewModel.leaveAllRooms()
        chatsViewModel.getAllChats()
        // -1 means no pending chat; it is reset after one fetch so a later resume does not fetch
        // the same chat again.
        if (mainViewModel.chatId != -1) {
            chatsViewModel.getSpecificChat(mainViewModel.chatId)
            mainViewModel.chatId = -1
        }
    }

    private fun openChat(it: ChatsItem) {
        val data = Bundle()
        // Clears updateAfterCall on the call view model only if the repository currently holds
        // one.
        callRepository.callViewModel?.updateAfterCall = false
        // The whole ChatsItem is passed to the destination as JSON under "chatInfo".
        val chatInfo = Gson().toJson(it)
        data.putString("chatInfo", chatInfo)
        // Only the group type goes to the group screen; every other type, including null, opens
        // the private chat screen.
        if (it.type == ChatType.GROUP.type) {

            findNavController().navigate(
                R.id.action_navHomeChats_to_groupChatFragment,
                data
            )
        } else findNavController().navigate(
            R.id.action_navHomeChats_to_privateChatFragment,
            data
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllChatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        initView()
        // Observers start after initView so the adapters are attached before any list is
        // submitted.
        observe()

        updatePushToken()

        registerBroadcast()

        chatsViewModel.addMessageObserveWebSocketEventObserver()
    }

    private fun updatePushToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) return@addOnCompleteListener
                // Failures are dropped silently; a later token can still arrive through
                // tokenUpdateReceiver.
                val token = task.result
                chatsViewModel.updatePushToken(token)
            }
    }

    private fun registerBroadcast() {
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        // Registered on each view creation and unregistered in onDestroyView, so registrations
        // stay paired across view recreation.
        lbm.registerReceiver(chatListUpdateReceiver, android.content.IntentFilter("action_update_chat_list"))
        lbm.registerReceiver(tokenUpdateReceiver, android.content.IntentFilter("action_update_push_token"))
    }

    private fun observe() {
        chatsViewModel.apply {
            chatsList.observe(viewLifecycleOwner) {
                // A null or empty list is submitted as null, which clears the adapter;
                // notifyDataSetChanged then redraws every row.
                adapter.list.submitList(if (it.isNullOrEmpty()) null else it)
                adapter.notifyDataSetChanged()
            }
            chatFromPush.observe(viewLifecycleOwner) {
                if (it != null) {
                    openChat(it)
                    // Reset to null so the value is consumed once and a recreated view does not
                    // reopen the chat.
                    chatFromPush.value = null
                }
            }

            serverName.observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) binding.tvServerTitle.text = it
            }

            errorKey.observe(viewLifecycleOwner) {
                if (it == true) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.tv_no_private_key),
                        Toast.LENGTH_SHORT
                    ).show()

                    // Reset so the toast is not shown again when the observer is re-attached.
                    errorKey.value = false
                }
            }

            chatCreated.observe(viewLifecycleOwner) {
                if (it != null) {
                    openChat(it)
                    chatCreated.value = null
                }
            }


            searchUserList.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                val query = binding.svSearch.query
                // Results are shown only if the box still holds text; if the user cleared it
                // meanwhile, the stale results are dropped but still reset.
                if (query != null) {
                    if (query.isNotEmpty()) {
                        binding.rvSearch.visible()
                        userSearchAdapter?.list?.submitList(it)
                    }
                    searchUserList.value = null
                }
            }

            mainViewModel.updateToken.observe(viewLifecycleOwner) {
                // A true updateToken value reloads the chats; false is ignored.
                if (it == true) chatsViewModel.getAllChats()
            }
        }
    }

    private fun initView() {
        binding.rvAllChats.adapter = adapter
        val callback: ItemTouchHelper.Callback = SwipeToDeleteCallback(
            requireContext(),
            onDelete = { index -> // index of the item being deleted
                chatsViewModel.deleteChat(adapter.list.currentList[index].id ?: -1)
                // Refresh the list shortly after the delete request
                Handler(Looper.getMainLooper()).postDelayed({
                    // The redraw runs after the fixed delay, whether or not the delete has
                    // succeeded.
                    adapter.notifyDataSetChanged()
                }, 752)
            },
            onCancel = {
                adapter.notifyDataSetChanged()
            },
            title = R.string.tv_chat_delete_title,
            description = R.string.tv_chat_delete_desc
        )
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.rvAllChats)
        // Picking a user closes the search, then asks for a chat; the chatCreated observer opens
        // it.
        userSearchAdapter = UserSearchAdapter {
            clearSearch()
            chatsViewModel.createChat(friend = it)
        }
        binding.rvSearch.adapter = userSearchAdapter
    }

    private fun clearSearch() {
        binding.rvSearch.gone()
        binding.svSearch.setQuery("", false)
        userSearchAdapter?.list?.submitList(emptyList())
    }

    private fun setListener() {
        // Any press that starts outside rvSearch dismisses the search. Returning false leaves the
        // event to normal handling.
        binding.clRoot.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val x = event.rawX
                val y = event.rawY
                if (!isPointInsideView(x, y, binding.rvSearch)) {
                    clearSearch()
                }
            }
            false
        }
        // The same check runs on the chat list, which receives touches over its own area.
        binding.rvAllChats.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val x = event.rawX
                val y = event.rawY
                if (!isPointInsideView(x, y, binding.rvSearch)) {
                    clearSearch()
                }
            }
            false
        }
        binding.apply {
            svSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(p0: String?): Boolean {
                    return false
                }

                // An empty query hides and clears the results, and one or two characters do
                // nothing. For example "ab" sends nothing, while "abc" calls searchUser("abc").
                // Returning false keeps SearchView's default handling.
                override fun onQueryTextChange(p0: String?): Boolean {
                    when {
                        p0.isNullOrEmpty() -> {
                            rvSearch.gone()
                            userSearchAdapter?.list?.submitList(emptyList())
                            return false
                        }

                        (p0.length > 2) -> chatsViewModel.searchUser(p0)
                    }
                    return false
                }

            })
            icCreateGroup.setOnClickListener {
                findNavController().navigate(
                    R.id.action_navHomeChats_to_createGroupFragment
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the same receiver instances that registerBroadcast added to this context's
        // manager.
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        lbm.unregisterReceiver(chatListUpdateReceiver)
        lbm.unregisterReceiver(tokenUpdateReceiver)
    }
}
