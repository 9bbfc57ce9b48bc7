/*
 * Reads the group from a JSON navigation argument, fills the title field and avatar, and offers
 * back, save and add-member actions. Saving a new title calls the activity-scoped settings view
 * model, whose updateTitle LiveData later reports success. The observer then reloads the chat and
 * leaves the screen. The view model's chatListId is set from the argument first, so the later
 * calls address this group.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.editGroup

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import dalvirex.wewe.data.network.model.chats.ChatsItem
import dalvirex.wewe.databinding.FragmentEditGropBinding
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.groupChat.fragment.settings.SettingsGroupViewModel
import dalvirex.wewe.utils.helper.ColorHelper

/**
 * Renames the group. The title goes to the server through the settings view model, which the
 * settings screen shares; a confirmed rename returns to it.
 */
class EditGroupFragment : Fragment() {

    private lateinit var binding: FragmentEditGropBinding
    private val settingsGroupViewModel: SettingsGroupViewModel by activityViewModel()
    private val args by navArgs<EditGroupFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditGropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument holds the chat serialized as JSON; when it has no id, chatListId is set to
        // -1.
        val item = Gson().fromJson(args.chatInfo, ChatsItem::class.java)
        settingsGroupViewModel.chatListId = item.id ?: -1
        binding.etGroupTitle.setText(item.title)
        setAvatar(item)

        binding.tvBack.setOnClickListener { findNavController().navigateUp() }

        binding.tvSave.setOnClickListener {
            // Example: "  Team " becomes "Team". If the group is already called Team, or the field
            // is blank, nothing is sent and the screen just closes.
            val title = binding.etGroupTitle.text.toString().trim()
            if (title.isNotEmpty() && title != item.title) {
                // The screen stays open here and closes only when updateTitle turns true.
                settingsGroupViewModel.changeTitleChat(title)
            } else {
                findNavController().navigateUp()
            }
        }

        binding.tvAddMember.setOnClickListener {
            // The same JSON argument is passed on, so the add-member screen gets the group as it
            // was when this screen opened.
            findNavController().navigate(
                EditGroupFragmentDirections.actionEditGroupFragmentToAddUserGroupFragment(args.chatInfo)
            )
        }

        settingsGroupViewModel.updateTitle.observe(viewLifecycleOwner) {
            if (it == true) {
                // Reset first: the view model lives with the activity and would repeat the step.
                settingsGroupViewModel.updateTitle.value = false
                settingsGroupViewModel.getSpecificChat(settingsGroupViewModel.chatListId)
                findNavController().navigateUp()
            }
        }
    }

    private fun setAvatar(item: ChatsItem) {
        val avatar = item.avatar
        if (!avatar.isNullOrEmpty()) {
            Glide.with(binding.icLogo.context)
                .load(if (avatar.contains("http")) avatar else "https://backend.example" + avatar)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.icLogo)
        } else {
            // Without an avatar only the tint derived from the title is applied; this screen draws
            // no initials.
            binding.icLogo.colorFilter = PorterDuffColorFilter(
                ColorHelper.stringToRgb(item.title),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }
}
