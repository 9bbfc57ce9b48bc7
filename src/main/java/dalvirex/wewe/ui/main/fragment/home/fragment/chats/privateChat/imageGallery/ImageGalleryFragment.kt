/*
 * Shows one chat attachment. It decodes the JSON file description passed as a navigation argument
 * and hands it to the view model, together with the chat key, the app's files directory and the
 * numeric chat id. It then reacts to whichever of two observed results arrives. An image result is
 * drawn into the image view with Glide. Any other file is passed to an external app through an
 * ACTION_VIEW intent after this screen navigates up, and a "file:" URI is first re-exposed through
 * FileProvider once its resolved path is checked to lie inside the files directory.
 */
package dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.imageGallery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.fragment.app.Fragment
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import dalvirex.wewe.data.db.entity.SendFileEntity
import dalvirex.wewe.databinding.FragmentImageGalleryBinding
import dalvirex.wewe.ui.main.fragment.home.fragment.chats.privateChat.model.ChatItemsForAdapter
import dalvirex.wewe.utils.extension.gone
import java.io.File
import java.util.Locale

class ImageGalleryFragment : Fragment() {

    private lateinit var binding: FragmentImageGalleryBinding

    private val messageViewModel: ImageGalleryViewModel by viewModel()

    private val args by navArgs<ImageGalleryFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStartValue()
        observe()
        setListener()
    }

    private fun observe() {
        // Both observers are tied to viewLifecycleOwner, so their callbacks stop when the view is
        // destroyed, even if the fragment instance lives on.
        messageViewModel.imageFile.observe(viewLifecycleOwner) { info: SendFileEntity? ->
            run {
                info?.uri?.let {
                    // The image is requested at a 1080x1920 target size with memory and disk
                    // caching both disabled, so each display reads the URI again and no decoded
                    // copy is kept.
                    Glide.with(requireContext())
                        .load(it)
                        .override(1080, 1920)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.ivImage)
                }
                // This view is hidden whenever an image result arrives, even when its uri is null.
                binding.gDownload.gone()
            }
        }

        messageViewModel.otherFile.observe(viewLifecycleOwner) { info: SendFileEntity? ->
            run {
                // A null entity or uri is ignored. Otherwise the file name drives both the
                // FileProvider lookup and the MIME type.
                info?.uri?.let { openFileFromUri(it, info.fileName) }
            }
        }
    }

    private fun setListener() {
        binding.ivClose.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun openFileFromUri(uri: Uri, fileName: String) {

        // Any URI whose text contains "file:" takes the FileProvider branch. Every other URI, such
        // as a content URI, is passed on as it is.
        if (uri.toString().contains("file:")) {

            try {
                // Получаем content URI файла через FileProvider

                val baseDir = requireContext().filesDir
                // Only the file name is used, resolved against filesDir. The path inside the
                // incoming uri is not read.
                val file = File(baseDir, fileName)
                // A name such as "../x" would leave filesDir. It throws here and lands in the
                // catch below, so nothing is opened.
                if (!isInsideDirectory(baseDir, file)) {
                    throw IllegalArgumentException("File is outside of the files directory")
                }

                // The authority is the package name plus ".provider", which has to match the app's
                // declared FileProvider. getUriForFile throws if the file is not under a path that
                // provider exposes.
                val externalUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().packageName + ".provider",
                    file
                )

                // Создаем Intent для запуска активности, которая может открыть файл
                val intent = Intent(Intent.ACTION_VIEW)
                val type = getMimeTypeFromFile(fileName) ?: "application/octet-stream"
                intent.setDataAndType(externalUri, type)
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK

                // The fragment navigates up before the external activity starts, so returning from
                // that app lands on the previous screen.
                findNavController().navigateUp()
                // Даем пользователю возможность выбрать приложение
                startActivity(Intent.createChooser(intent, "Open file with"))

            } catch (e: Exception) {
                // Every failure here, including the directory check, is only logged. The user
                // stays on this screen and sees no message.
                e.printStackTrace()

            }

        } else {
            // Создаем Intent для открытия файла
            val intent = Intent(Intent.ACTION_VIEW)

            // Получаем MIME-тип файла
            val type = getMimeTypeFromFile(fileName) ?: "application/octet-stream" // Общий тип, если не определен

            // Устанавливаем URI и тип файла
            intent.setDataAndType(uri, type)

            // Даем право на чтение по этому URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            findNavController().navigateUp()
            // Стартуем активность
            startActivity(intent)

        }


    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing. The appended separator
     * stops a sibling such as /data/files2 from matching /data/files, and it means the directory
     * itself does not count as inside.
     */
    private fun isInsideDirectory(baseDir: File, file: File): Boolean {
        val basePath = baseDir.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }

    private fun getMimeTypeFromFile(fileName: String): String? {
        // The text after the last dot is taken, or "" if there is no dot. "Report.PDF" yields
        // "pdf" after lowercasing, while "README" returns null.
        val extension = fileName.substringAfterLast('.', "")
        return if (extension.isNotEmpty()) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
        } else {
            null
        }
    }

    private fun setStartValue(){
        // fileInfo is JSON text that Gson decodes into a FileMessage.
        val file =  Gson().fromJson(args.fileInfo,ChatItemsForAdapter.FileMessage::class.java)
        val key = args.chatKey
        val id = args.currentChatId
        // currentChatId arrives as a String. toInt throws NumberFormatException unless it is a
        // whole number within Int range.
        messageViewModel.processFile(file!!,key,requireActivity().filesDir,id.toInt())
    }

}
