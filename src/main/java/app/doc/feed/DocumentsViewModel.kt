/*
 * Builds a feed of the folders and images the repository returns for type 1, and lets the user
 * restore them by clearing isDeleted or remove them for good along with their image files. Each
 * public action sets loadingData to true, does its repository and file work on the IO dispatcher,
 * then on Main sets loadingData to false and calls loadItems to rebuild the adapter's list. Menu
 * clicks in the adapter put the chosen item into foldersData or imagesData so an observer can
 * offer these actions.
 */
package app.doc.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.BaseViewModel
import app.pdf.util.DatabaseRepository
import app.pdf.util.DocUtils
import app.pdf.util.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ralritia.scanner.R
import net.ralritia.scanner.activity.AppConfig
import net.ralritia.scanner.model.FoldersModel
import net.ralritia.scanner.model.ImagesModel
import java.io.File

class DocumentsViewModel(private val repository: DatabaseRepository) : BaseViewModel() {

    /**
     * Goes false when an action finishes, then straight back to true because loadItems starts
     * another load.
     */
    val loadingData = MutableLiveData<Boolean>()
    /**
     * Set to true after every feed rebuild and never set back to false here.
     */
    val loadedData = MutableLiveData<Boolean>()
    val foldersData = MutableLiveData<FoldersModel>()
    val imagesData = MutableLiveData<ImagesModel>()

    /**
     * Created on first access; loadItems fills this same instance each time.
     */
    val adapter by lazy {
        FeedAdapter(object : FeedCallback {

            override fun onFolderMenuClick(item: FoldersModel) {
                foldersData.value = item
            }

            override fun onImageMenuClick(item: ImagesModel) {
                imagesData.value = item
            }
        })
    }

    // ── inner helpers ────────────────────────────────────────────────

    private fun restoreFolderEntry(folder: FoldersModel) {
        // Only the folder's own flag is cleared; its images are not touched.
        folder.isDeleted = 0
        repository.updateFolder(folder)
    }

    // Restores the image into its folder, or into a newly created folder when the original one is gone
    private fun restoreImageEntry(image: ImagesModel) {
        // A null result and an empty list both count as the folder being gone.
        val existingFolders = repository.getFoldersById(image.folderId)
        if (existingFolders != null && existingFolders.size > 0) {
            image.isDeleted = 0
            repository.updateImage(image)
        } else {
            // The timestamp becomes the new folder's id; the image is re-pointed to it and saved
            // with updateImageFolder instead of updateImage.
            val folderId = DocUtils.currentTimeStamp()
            val newFolder = FoldersModel().apply {
                this.folderid = folderId
                this.name = DocUtils.nextDocumentName(AppConfig.getInstance())
                this.date = DocUtils.currentDateTime()
                isDeleted = 0
            }
            repository.insertFolder(newFolder)
            image.folderId = folderId
            image.isDeleted = 0
            repository.updateImageFolder(image)
        }
    }

    private fun deleteFolderFiles(folder: FoldersModel) {
        // For each image, removes the display, original and crop files that exist, then its row;
        // the folder row is removed last.
        val docImages = FoldersModel.getAllImages(AppConfig.getInstance(), folder)
        for (j in docImages.indices) {
            val file = File(docImages[j].path)
            if (file.exists()) file.delete()
            val originalFile = File(docImages[j].originalPath)
            if (originalFile.exists()) originalFile.delete()
            if (docImages[j].cropImagePath != null) {
                val cropFile = File(docImages[j].cropImagePath)
                if (cropFile.exists()) cropFile.delete()
            }
            repository.deleteImage(docImages[j])
        }
        repository.deleteFolder(folder)
    }

    private fun deleteImageFiles(image: ImagesModel) {
        val file = File(image.path)
        if (file.exists()) file.delete()
        val originalFile = File(image.originalPath)
        if (originalFile.exists()) originalFile.delete()
        if (image.cropImagePath != null) {
            val cropFile = File(image.cropImagePath)
            if (cropFile.exists()) cropFile.delete()
        }
        repository.deleteImage(image)
    }

    /**
     * Both queries use type 1, so actions work on the same set that loadItems shows.
     */
    private suspend fun fetchFolders() = repository.getFoldersByType(1) as List<FoldersModel>
    private suspend fun fetchImages() = repository.getImagesByType(1) as List<ImagesModel>

    // ── public actions ────────────────────────────────────────────────

    fun restoreAll() = viewModelScope.launch {
        loadingData.value = true
        withContext(Dispatchers.IO) {
            // Folders are restored before images, so an image whose folder is in the same batch
            // finds that folder and stays in it instead of getting a new one.
            fetchFolders().forEach { restoreFolderEntry(it) }
            fetchImages().forEach { restoreImageEntry(it) }
        }
        withContext(Dispatchers.Main) {
            loadingData.value = false
            loadItems()
        }
    }

    fun restoreFolder(item: FoldersModel) = viewModelScope.launch {
        loadingData.value = true
        withContext(Dispatchers.IO) { restoreFolderEntry(item) }
        withContext(Dispatchers.Main) {
            loadingData.value = false
            loadItems()
        }
    }

    fun restoreImage(item: ImagesModel) = viewModelScope.launch {
        loadingData.value = true
        withContext(Dispatchers.IO) { restoreImageEntry(item) }
        withContext(Dispatchers.Main) {
            loadingData.value = false
            loadItems()
        }
    }

    fun deleteAll() = viewModelScope.launch {
        loadingData.value = true
        withContext(Dispatchers.IO) {
            // Folders go first, taking their own images with them; fetchImages then runs a fresh
            // query for the images that remain.
            fetchFolders().forEach { deleteFolderFiles(it) }
            fetchImages().forEach { deleteImageFiles(it) }
        }
        withContext(Dispatchers.Main) {
            loadingData.value = false
            loadItems()
        }
    }

    fun deleteFolder(item: FoldersModel) = viewModelScope.launch {
        loadingData.value = true
        withContext(Dispatchers.IO) { deleteFolderFiles(item) }
        withContext(Dispatchers.Main) {
            loadingData.value = false
            loadItems()
        }
    }

    fun deleteImage(item: ImagesModel) = viewModelScope.launch {
        loadingData.value = true
        withContext(Dispatchers.IO) { deleteImageFiles(item) }
        withContext(Dispatchers.Main) {
            loadingData.value = false
            loadItems()
        }
    }

    /**
     * The feed has a FolderHeader, then the folders, then a FileHeader, then the images, and each
     * header appears only if its list is non-empty. For example, 0 folders and 2 images give
     * [FileHeader, image, image].
     */
    fun loadItems() = viewModelScope.launch {
        val feeds = ArrayList<Any>()
        loadingData.value = true
        withContext(Dispatchers.IO) {
            val folders = fetchFolders()
            if (folders.size > 0) feeds.add(FolderHeader(StringResources.getString2(R.string.document)))
            feeds.addAll(folders)
            val images = fetchImages()
            if (images.size > 0) feeds.add(FileHeader(StringResources.getString2(R.string.files)))
            feeds.addAll(images)
        }
        // This runs only after the IO block returns, so feeds is complete before the adapter sees
        // it.
        withContext(Dispatchers.Main) {
            loadingData.value = false
            adapter.setItems(feeds)
            // The whole list is redrawn because setItems replaces every item at once.
            adapter.notifyDataSetChanged()
            loadedData.value = true
        }
    }
}
