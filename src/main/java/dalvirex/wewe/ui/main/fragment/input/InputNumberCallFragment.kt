/*
 * Drives a dial-pad screen where a six-character number is entered to start an audio or video
 * call. Key taps go to InputNumberCallViewModel, and its LiveData fields feed back into the
 * screen. callNumber is mirrored into the number field, userNotFound raises a one-off toast, and
 * chatToCall triggers navigation to the private chat. The fragment clears each one-shot field
 * after handling it, so the ViewModel and this fragment share that state and its reset.
 * setListener and observe both need binding, so they run only after onCreateView has inflated it.
 */
package dalvirex.wewe.ui.main.fragment.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.R
import dalvirex.wewe.databinding.FragmentCallInputBinding
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.CallType

class InputNumberCallFragment : Fragment() {

    private val inputNumberCallViewModel by viewModel<InputNumberCallViewModel>()
    /**
     * Assigned in onCreateView; reading it earlier throws, which is why all wiring waits for
     * onViewCreated.
     */
    private lateinit var binding: FragmentCallInputBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCallInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        observe()
    }

    private fun observe() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // never write into a binding from an old view.
        inputNumberCallViewModel.callNumber.observe(viewLifecycleOwner) {
            binding.etNumber.setText(it)
        }
        inputNumberCallViewModel.userNotFound.observe(viewLifecycleOwner) { isNotFound ->
            if (isNotFound) {
                // Resetting to false before showing the toast makes it fire once; the observer
                // then runs again with false and does nothing, and a recreated view won't repeat
                // the toast.
                inputNumberCallViewModel.userNotFound.value = false
                Toast.makeText(
                    requireContext(),
                    getString(R.string.tv_the_user_is_not_in_your_contacts),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        inputNumberCallViewModel.chatToCall.observe(viewLifecycleOwner) { chatsItem ->
            if (chatsItem != null) {
                val bundle = Bundle()
                // The chat item is serialized to JSON and passed under "chatInfo", the same key
                // the Directions class uses for that argument.
                val json = Gson().toJson(chatsItem)
                bundle.putString("chatInfo", json)
                findNavController().navigate(
                    R.id.action_inputNumberCallFragment_to_privateChatFragment,
                    bundle
                )
                // Cleared after navigating so that returning to this screen, which re-delivers the
                // last value to a new observer, doesn't navigate again.
                inputNumberCallViewModel.chatToCall.value = null
            }
        }
    }

    private fun setListener() {
        // Each key sends its own label text, so the character entered is whatever that button
        // displays.
        binding.tvDigital1.setOnClickListener {
            inputNumberCallViewModel.inputNumber(binding.tvDigital1.text.toString())
        }
        binding.tvDigital2.setOnClickListener {
            inputNumberCallViewModel.inputNumber(binding.tvDigital2.text.toString())
        }
        binding.tvDigital3.setOnClickListener {
            inputNumberCallViewModel.inputNumber(binding.tvDigital3.text.toString())
        }
        binding.tvDigital4.setOnClickListener {
            inputNumberCallViewModel.inputNumber(binding.tvDigital4.text.toString())
        }
        binding.tvDigital5.setOnClickListener {
            inputNumberCallViewModel.inputNumber(binding.tvDigital5.text.toString())
        }
        binding.tvDigital6.setOnClickListener {
            inputNumberCallViewModel.inputNumber(binding.tvDigital6.text.toString())
        }
        binding.tvDigital7.setOnClickListener {
            inputNumberCallViewModel.inputNumber(binding.tvDigital7.text.toString())
        }
        binding.tvDigital8.setOnClickListener {
            inputNumberCallViewModel.inputNumber(binding.tvDigital8.text.toString())
        }
        binding.tvDigital9.setOnClickListener {
            inputNumberCallViewModel.inputNumber(binding.tvDigital9.text.toString())
        }
        binding.tvDigital10.setOnClickListener {
            inputNumberCallViewModel.inputNumber(binding.tvDigital10.text.toString())
        }
        binding.tvClose.setOnClickListener {
            findNavController().navigateUp()
            // mainActivity() returns null when the host isn't MainActivity, and the safe call then
            // skips the visibility change.
            mainActivity()?.setVisibleNavigation(true)
        }
        binding.tvAudioCall.setOnClickListener {
            val toString = inputNumberCallViewModel.callNumber.value
            // Requires exactly six characters; a null number makes count return null, which isn't
            // 6, so it falls to the toast, as does "12345" with a count of 5.
            if (toString?.count() == 6) {
                inputNumberCallViewModel.initCall(CallType.AUDIO)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.the_number_must_consist_of_6_digits),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Same length check as the audio button, differing only in the CallType handed to
        // initCall.
        binding.tvVideoCall.setOnClickListener {
            val toString = inputNumberCallViewModel.callNumber.value
            if (toString?.count() == 6) {
                inputNumberCallViewModel.initCall(CallType.VIDEO)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.the_number_must_consist_of_6_digits),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        binding.tvDeleteDigital.setOnClickListener {
            inputNumberCallViewModel.deleteDigital()
        }
    }

    private fun mainActivity(): MainActivity? {
        // requireActivity throws if the fragment isn't attached; a host of any other type yields
        // null.
        val activity = requireActivity()
        return if (activity is MainActivity) {
            activity
        } else {
            null
        }
    }

}
