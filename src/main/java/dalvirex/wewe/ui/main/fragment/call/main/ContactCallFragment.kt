/*
 * Shows the call list in a RecyclerView, lets the user filter it by nickname, swipe a row to
 * delete it, or tap a row to open a profile. The activity-scoped view model holds the state: its
 * callList LiveData feeds the adapter, and the search listener filters that LiveData's current
 * value. Each view creation registers a web-socket observer and requests all calls. Each
 * onDestroyView removes that observer, so the two calls stay paired.
 */
package dalvirex.wewe.ui.main.fragment.call.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentContaktsCallBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.call.main.adapter.AllContactCallAdapter
import dalvirex.wewe.ui.main.fragment.call.main.model.ContactCallsModel
import dalvirex.wewe.ui.main.fragment.home.adapter.SwipeToDeleteCallback

class ContactCallFragment : Fragment() {
    private lateinit var binding: FragmentContaktsCallBinding
    private val contactCallViewModel: ContactCallViewModel by activityViewModel()
    /**
     * Created when the fragment is constructed, before any view exists; the click lambda only runs
     * once rows are bound, so navigating from openProfile is possible by then.
     */
    private val adapterCalls = AllContactCallAdapter { item ->
        openProfile(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentContaktsCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStartValue()
        setListener()
        initView()
        observe()
    }

    private fun openProfile(item: ContactCallsModel) {
        val bundle = Bundle()
        // The whole item is sent as JSON under the "userInfo" key, the same key
        // ContactCallFragmentDirections writes, so the profile screen reads it back with Gson.
        bundle.putString("userInfo", Gson().toJson(item))
        findNavController().navigate(R.id.action_contactCallFragment_to_contactProfileFragment, bundle)
    }

    private fun observe() {
        // Tied to viewLifecycleOwner, so updates stop after onDestroyView; a null emission is
        // skipped and the adapter keeps its previous rows.
        contactCallViewModel.callList.observe(viewLifecycleOwner) { list ->
            list?.let {
                // Submits the unfiltered list, so a new emission replaces whatever the search
                // field had filtered.
                adapterCalls.list.submitList(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contactCallViewModel.removeObserverMessageObserveWebSocketEventObserver()
    }

    private fun initStartValue() {
        // Registered before getAllCall runs; onDestroyView removes it.
        contactCallViewModel.addMessageObserveWebSocketEventObserver()
        contactCallViewModel.getAllCall()
        // position indexes the adapter's current list, which may be the filtered one, so id and
        // msgId come from the row actually swiped; notifyDataSetChanged then rebinds every row so
        // the swiped item is redrawn.
        val swipeToDeleteCallback = SwipeToDeleteCallback(
            context = requireContext(),
            onDelete = { position ->
                contactCallViewModel.deleteMessage(
                    adapterCalls.list.currentList[position].id,
                    adapterCalls.list.currentList[position].msgId
                )
                adapterCalls.notifyDataSetChanged()
            },
            onCancel = { adapterCalls.notifyDataSetChanged() },
            title = R.string.tv_chat_delete_title,
            description = R.string.tv_contact_call_delete_desc
        )

        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.rvAllCalls)
        binding.rvAllCalls.adapter = adapterCalls
    }

    private fun initView() {
        binding.tvServerTitle.text = contactCallViewModel.getServerName()
    }

    private fun setListener() {
        binding.svSearch.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Null or empty text restores the full list from the view model's current value;
                // if that value is null, nothing is submitted.
                if (newText.isNullOrEmpty()) {
                    contactCallViewModel.callList.value?.let {
                        adapterCalls.list.submitList(it)
                    }
                } else {
                    contactCallViewModel.callList.value?.let { list ->
                        adapterCalls.list.submitList(list.filter {
                            // Case-insensitive substring match, e.g. query "an" keeps a nickname
                            // "Anna".
                            it.nickName.contains(newText, true)
                        })
                    }
                }

                // Returning false leaves the SearchView's default handling in place.
                return false
            }

        })

        binding.tvInputNumber.setOnClickListener {
            // Bottom navigation is hidden before leaving; if the host is not MainActivity the call
            // is skipped.
            mainActivity()?.setVisibleNavigation(false)
            findNavController().navigate(R.id.action_contactCallFragment_to_inputNumberCallFragment)
        }
    }

    private fun mainActivity(): MainActivity? {
        // requireActivity throws when the fragment is detached; the safe cast yields null for any
        // other host type.
        return requireActivity() as? MainActivity
    }
}
