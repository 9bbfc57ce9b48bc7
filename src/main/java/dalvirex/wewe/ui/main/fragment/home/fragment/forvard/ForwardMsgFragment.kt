/*
 * Lets the user pick chats to forward a message to, optionally adding their own text. The payload
 * arrives as JSON in the navigation arguments and is parsed into forwardMsgModel before anything
 * else reads it. The chat list comes from ForwardMsgViewModel and is filtered locally by the
 * search box. Adapter callbacks either toggle chats in forwardList, which send later passes one by
 * one to the activity-scoped MessageViewModel, or open one chosen chat directly with the payload
 * in a bundle.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.forvard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.R
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.databinding.FragmentForwardMsgBinding
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.MessageViewModel
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatType
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.MessageType
import dalvirex.wewe.ui.main.fragment.home.fragment.forvard.adapter.ForwardChatsAdapter
import dalvirex.wewe.ui.main.fragment.home.fragment.forvard.model.ForwardMsgModel
import dalvirex.wewe.utils.extension.invisible

class ForwardMsgFragment : Fragment() {
    private val forwardMsgViewModel by viewModel<ForwardMsgViewModel>()
    /**
     * Scoped to the activity, so forward requests issued in send belong to a view model that
     * outlives this fragment after navigateUp.
     */
    private val messageViewModel by activityViewModel<MessageViewModel>()

    private lateinit var binding: FragmentForwardMsgBinding

    private val args by navArgs<ForwardMsgFragmentArgs>()

    private lateinit var forwardMsgModel: ForwardMsgModel

    /**
     * Chats currently ticked in the list; the selection callback keeps it free of duplicates.
     */
    private val forwardList = arrayListOf<ChatsItem>()

    /**
     * The first lambda receives selection toggles; the second receives a chat to open directly,
     * which goes to forwardFile.
     */
    private val adapter = ForwardChatsAdapter({ item, isSelected ->
        if (isSelected) {
            if (!forwardList.contains(item)) forwardList.add(item)
        } else {
            forwardList.remove(item)
        }
    }, {
        forwardFile(it)
    })

    private fun forwardFile(it: ChatsItem) {
        // Pops back to navHomeChats, keeping it because inclusive is false, so the chat screen
        // opens on top of the home chats rather than on this fragment.
        findNavController().popBackStack(R.id.navHomeChats, false)
        val bundle = Bundle()
        bundle.putString("chatInfo", Gson().toJson(it))
        val gson = Gson()
        bundle.putString("forwardFileInfo", gson.toJson(forwardMsgModel))

        // Group chats open the group chat screen; every other type opens the private chat screen.
        if (it.type == ChatType.GROUP.type) {
            findNavController().navigate(R.id.action_navHomeChats_to_groupChatFragment, bundle)
        } else {
            findNavController().navigate(R.id.action_navHomeChats_to_privateChatFragment, bundle)

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForwardMsgBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setStartValue must run before initView and before any adapter callback, since they read
        // the lateinit forwardMsgModel and would throw if it were unset.
        setStartValue()
        initListener()
        observe()
        initView()
        forwardMsgViewModel.getAllChats()
    }

    private fun setStartValue() {
        forwardMsgModel = Gson().fromJson(args.forwardInfo, ForwardMsgModel::class.java)
        adapter.setForwardType(forwardMsgModel.type)
        // For the two file types the message edit area and its separator are hidden, leaving only
        // the chat list.
        if (forwardMsgModel.type == MessageType.FILE.type || forwardMsgModel.type == MessageType.FORWARD_USER_FILE.type) {
            binding.gForFile.invisible()
            binding.clEditMsg.invisible()
            binding.vSeparateBottom.invisible()
        }
    }


    private fun initView() {
        binding.rvAllChats.adapter = adapter
        binding.tvForwardMsg.text = forwardMsgModel.msg
    }

    private fun observe() {
        forwardMsgViewModel.chatsList.observe(viewLifecycleOwner) {
            // A null emission is ignored, so the adapter keeps its previous list.
            if (it != null)  adapter.list.submitList(it)
        }
    }

    private fun initListener() {
        binding.tvCancel.setOnClickListener {
            findNavController().navigateUp()
        }

        // The listener object implements both the platform and the AppCompat interface, so it fits
        // whichever type svSearch has.
        binding.svSearch.setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener,
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                forwardMsgViewModel.chatsList.value?.let {
                    // Filter by title only once more than two characters are typed
                    if (newText.length > 2) {
                        adapter.list.submitList(it.filter {
                            it.title?.contains(newText, ignoreCase = true) == true
                        })
                    } else {
                        // With two or fewer characters, for example "ab", the unfiltered list is
                        // shown again.
                        adapter.list.submitList(it)
                    }
                }
                // Returning false leaves the SearchView's default handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })

        binding.ivSendMessage.setOnClickListener {
            send(binding.etSendMessage.text.toString())
        }

        // tvSelect does exactly what the send icon does.
        binding.tvSelect.setOnClickListener {
            send(binding.etSendMessage.text.toString())
        }
    }

    private fun send(msg: String) {
        if (forwardList.isNotEmpty()) {
            // Both branches make the same call per chat; a chat without a chatKey is skipped, and
            // a missing id is sent as -1.
            if (forwardList.size == 1) {
                forwardList.first().chatKey?.let {
                    messageViewModel.forwardMessage(
                        forwardMsgModel.msg,
                        forwardList.first().id ?: -1,
                        forwardMsgModel.forwardUserId,
                        it,
                        msg
                    )
                }
            } else {
                forwardList.forEach {
                    it.chatKey?.let { key ->
                        messageViewModel.forwardMessage(
                            forwardMsgModel.msg,
                            it.id ?: -1,
                            forwardMsgModel.forwardUserId,
                            key,
                            msg
                        )
                    }
                }
            }
        }
        // Runs even when no chat was selected, so the screen closes without sending anything.
        findNavController().navigateUp()
    }
}
