/*
 * Gives scanner screens a shared base fragment that launches the camera and album activities,
 * builds bottom-sheet option menus, and carries out the chosen action on an image or a folder.
 * Results from the launched activities arrive through two launchers and are filtered to RESULT_OK
 * before reaching the open onAlbumResult and onCameraResult hooks. A menu is built as a list of
 * id-tagged items and shown through the single bottomMenu field. Each selected id is then routed
 * to favourite, rename, share, delete, PDF, gallery or collage handling. Changes are written to
 * the database and reported back through onItemsChanged, onImageDeleted or onImageRenamed, which
 * subclasses override to refresh their lists.
 */
package app.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.mikepenz.iconics.IconicsDrawable
import app.icon.factory.IconFactory
import app.navigation.FavouriteFragmentDirections
import app.folders.FoldersFragmentDirections
import app.gallery.ImagesFragmentDirections
import app.pdf.util.DocUtils
import app.pdf.util.DocumentUtils
import app.pdf.util.DatabaseHelper
import app.ui.options.BottomMenuItem
import app.ui.options.ConfirmListener
import app.ui.options.OptionBottomSheetFragment
import app.ui.options.ScannerDialogs
import app.ui.sorting.TextInputListener
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import java.io.File
import net.ralritia.scanner.R
import net.ralritia.scanner.activity.AppConfig
import net.ralritia.scanner.activity.main.AppMainActivity
import net.ralritia.scanner.cameraview.CameraViewActivity
import net.ralritia.scanner.cameraview.SingleCameraView
import net.ralritia.scanner.gallery.activity.AlbumActivity
import net.ralritia.scanner.model.FoldersModel
import net.ralritia.scanner.model.ImagesModel
import net.ralritia.scanner.ui.favourite.FavouriteFragment
import net.ralritia.scanner.ui.folder.MainFragment
import net.ralritia.scanner.ui.image.ImagesFragment

/**
 * T and B go straight to BaseBindingFragment; this class puts no further rule on them.
 */
abstract class MediaActionsFragment<T : ViewDataBinding, B : BaseViewModel> : BaseBindingFragment<T, B>() {

    /**
     * Holds the sheet that is open, if any. A menu call sets it, and the listener's onDismiss
     * clears it, so the isShowing checks in showImageMenu and showFolderMenu can refuse to stack a
     * second sheet.
     */
    var bottomMenu: OptionBottomSheetFragment? = null
    
    // ========== 相机和相册结果处理 ==========
    
    private val albumLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleAlbumResult(it) }
    
    /**
     * Both launchers are registered as property initializers, so registration happens while the
     * fragment is constructed, which the activity result API expects. The camera launcher serves
     * both openCamera and openSingleCamera, so onCameraResult cannot tell which camera screen
     * returned.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { handleCameraResult(it) }
    
    /**
     * Any other result code, such as a cancel, is dropped, so onAlbumResult sees only successful
     * picks; the data Intent may still be null.
     */
    private fun handleAlbumResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) onAlbumResult(result.data)
    }
    
    /**
     * Same filter as the album: only RESULT_OK reaches onCameraResult.
     */
    private fun handleCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) onCameraResult(result.data)
    }

    /**
     * The default does nothing; subclasses that launch the album override it to read the returned
     * Intent.
     */
    open fun onAlbumResult(data: Intent?) {
        // Override in subclass if needed
    }

    open fun onCameraResult(data: Intent?) {
        // Override in subclass if needed
    }

    /**
     * The folder goes into the extras as a Serializable under "foldersModel"; a null argument
     * still writes the key, with a null value.
     */
    fun openCamera(foldersModel: FoldersModel? = null) {
        cameraLauncher.launch(Intent(activity, CameraViewActivity::class.java).putExtras(Bundle().apply {
            putSerializable("foldersModel", foldersModel)
        }))
    }

    /**
     * The picker gets an upper bound under "limit", 50 by default, and a fixed lower bound of 1
     * under "minimum".
     */
    fun openMediaContent(maxPages: Int = 50) {
        albumLauncher.launch(Intent(activity, AlbumActivity::class.java).apply {
            putExtra("limit", maxPages)
            putExtra("minimum", 1)
        })
    }

    /**
     * No extras are sent; the result comes back through the same camera launcher as openCamera.
     */
    fun openSingleCamera() {
        cameraLauncher.launch(Intent(activity, SingleCameraView::class.java))
    }

    // ========== 默认实现 ==========
    
    open fun onItemsChanged() {
        // Override in subclass to refresh data
    }

    /**
     * ImageDeleteListener calls this after the soft or hard delete, with the list position
     * captured when the menu opened.
     */
    open fun onImageDeleted(position: Int, imageBean: ImagesModel) {
        // Override in subclass if needed
    }

    /**
     * ImageRenameListener calls this after the new title is stored; if an override throws, the
     * listener falls back to onItemsChanged.
     */
    open fun onImageRenamed(position: Int, imageBean: ImagesModel, title: String) {
        // Override in subclass if needed
    }

    // ========== 菜单构建 ==========
    
    fun buildMainMenu(): ArrayList<BottomMenuItem> {
        // The ids 1 to 5 are the values an option listener receives for this menu; no handler for
        // them is in this class.
        return ArrayList<BottomMenuItem>().apply {
            add(BottomMenuItem(
                1,
                R.string.sort_by,
                IconFactory.createTextIcon(CommunityMaterial.Icon3.cmd_sort_variant)
            ))
            add(BottomMenuItem(
                2,
                R.string.multi_select,
                IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_checkbox_multiple_marked_outline)
            ))
            add(BottomMenuItem(
                3,
                R.string.settings,
                IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_cog_outline)
            ))
            add(BottomMenuItem(
                4,
                R.string.suggestion_feedback,
                IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_email_outline)
            ))
            add(BottomMenuItem(
                5,
                R.string.rate_us,
                IconFactory.createTextIcon(CommunityMaterial.Icon3.cmd_thumb_up_outline)
            ))
        }
    }

    /**
     * These ids are the keys that the when blocks in showImageMenu and showFolderMenu switch on,
     * so changing an id means changing both handlers. Exactly one of 13 and 14 is added, so the
     * sheet offers favourite or unfavourite, never both.
     */
    fun buildImageMenu(isFavorite: Boolean): ArrayList<BottomMenuItem> {
        return ArrayList<BottomMenuItem>().apply {
            add(BottomMenuItem(
                11,
                R.string.open_pdf,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_pdf)?.also {
                    // The PDF icon is a plain drawable rather than an iconics icon, so it is
                    // tinted by hand; if getDrawable returns null, the item gets a null icon.
                    it.setTint(ContextCompat.getColor(requireContext(), R.color.text_color_60))
                }
            ))
            if (isFavorite) {
                add(BottomMenuItem(
                    14,
                    R.string.unfavourite,
                    IconFactory.createTextIcon(CommunityMaterial.Icon2.cmd_heart)
                ))
            } else {
                add(BottomMenuItem(
                    13,
                    R.string.favourite,
                    IconFactory.createTextIcon(CommunityMaterial.Icon2.cmd_heart_outline)
                ))
            }
            add(BottomMenuItem(
                2,
                R.string.share,
                IconFactory.createTextIcon(CommunityMaterial.Icon3.cmd_share_variant)
            ))
            add(BottomMenuItem(
                3,
                R.string.rename,
                IconFactory.createTextIcon(CommunityMaterial.Icon2.cmd_format_textbox)
            ))
            add(BottomMenuItem(
                4,
                R.string.save_to_gallery,
                IconFactory.createTextIcon(CommunityMaterial.Icon2.cmd_image_multiple)
            ))
            add(BottomMenuItem(
                5,
                R.string.delete,
                IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_delete_outline)
            ))
            add(BottomMenuItem(
                15,
                R.string.collage,
                IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_collage)
            ))
        }
    }

    /**
     * This menu reuses ids 2 and 5 for share and delete as in the image menu, but id 1 here means
     * save as PDF; no handler for it is in this class.
     */
    fun buildPdfMenu(): ArrayList<BottomMenuItem> {
        return ArrayList<BottomMenuItem>().apply {
            add(BottomMenuItem(
                1,
                R.string.save_as_pdf,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_pdf)?.also {
                    it.setTint(ContextCompat.getColor(requireContext(), R.color.text_color_60))
                }
            ))
            add(BottomMenuItem(
                2,
                R.string.share,
                IconFactory.createTextIcon(CommunityMaterial.Icon3.cmd_share_variant)
            ))
            add(BottomMenuItem(
                5,
                R.string.delete,
                IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_delete_outline)
            ))
        }
    }
    
    // ========== 菜单操作 ==========

    fun confirmDeleteImage(position: Int, imagesModel: ImagesModel) {
        // Deletion waits for the user's confirmation; the listener keeps the model and position so
        // the result can be reported through onImageDeleted.
        val listener = ImageDeleteListener(imagesModel, this@MediaActionsFragment, position)
        showConfirmDialog(listener, getString(R.string.delete_confirm))
    }

    fun showImageMenu(position: Int, imagesModel: ImagesModel, parentFolder: FoldersModel?, fragment: Fragment) {
        // A sheet whose dialog is still showing blocks a new one; a leftover reference whose
        // dialog is gone does not.
        if (bottomMenu?.dialog?.isShowing == true) return
        
        // The name is computed once and used both as the sheet title and as the PDF name for
        // option 11.
        val fileName = DocUtils.getDocumentName(parentFolder, imagesModel, position)

        val bottomMenuListener = object : OptionBottomSheetFragment.OptionListener {
            override fun onOptionSelected(optionId: Int) {
                when (optionId) {
                    11 -> DocUtils.createPdfForImage(context, imagesModel, 60, fileName)
                    13 -> setImageFavourite(imagesModel)
                    14 -> clearImageFavourite(imagesModel)
                    2 -> ScannerDialogs.INSTANCE.showImageShareDialog(requireActivity(), imagesModel, position, parentFolder)
                    5 -> confirmDeleteImage(position, imagesModel)
                    3 -> showRenameImageDialog(position, imagesModel)
                    4 -> {
                        // The toast is shown as soon as the save call returns, whatever that call
                        // did.
                        DocUtils.saveImageToGallery(imagesModel.path, context)
                        Toast.makeText(context, R.string.save_to_gallery, Toast.LENGTH_SHORT).show()
                    }
                    15 -> {
                        logEvent("COLLAGE")
                        // Only ImagesFragment and FavouriteFragment have a collage route here. For
                        // any other fragment the event is still logged, but nothing navigates. The
                        // image is passed with -1 and 2, where the folder menu passes the folder
                        // id and 1.
                        when (fragment) {
                            is ImagesFragment -> DocumentUtils.navigateToDirections(
                                this@MediaActionsFragment,
                                ImagesFragmentDirections.actionImagesFragmentToCollectionFragment(-1, 2, imagesModel)
                            )
                            is FavouriteFragment -> DocumentUtils.navigateToDirections(
                                this@MediaActionsFragment,
                                FavouriteFragmentDirections.actionFavouriteFragmentToCollectionFragment(-1, 2, imagesModel)
                            )
                        }
                    }
                }
            }

            override fun onDismiss() {
                // Clearing the reference on dismiss lets the next request open a fresh sheet.
                bottomMenu = null
            }
        }

        // The item list depends on the stored favourite flag, so an image with favourite 1 is
        // offered unfavourite (14) and any other value is offered favourite (13).
        bottomMenu = OptionBottomSheetFragment.newInstance(
            bottomMenuListener,
            fileName,
            DocUtils.formatDate(imagesModel.date),
            imagesModel.path,
            buildImageMenu(imagesModel.favourite == 1)
        )
        // The sheet is shown on the hosting activity's fragment manager, not on this fragment's
        // child manager.
        bottomMenu?.show(requireActivity().supportFragmentManager, "BottomMenuFragment")
    }

    fun showFolderMenu(foldersModel: FoldersModel, position: Int, fragment: Fragment) {
        // Same guard as showImageMenu; both menus share the one bottomMenu field, so only one
        // sheet of either kind is open at a time.
        if (bottomMenu?.dialog?.isShowing == true) return
        
        val fileName = DocUtils.getFolderName(foldersModel)

        val bottomMenuListener = object : OptionBottomSheetFragment.OptionListener {
            override fun onOptionSelected(optionId: Int) {
                when (optionId) {
                    13 -> setFolderFavourite(foldersModel)
                    14 -> clearFolderFavourite(foldersModel)
                    3 -> showRenameFolderDialog(foldersModel)
                    5 -> showDeleteFolderDialog(foldersModel)
                    11 -> {
                        // All of the folder's images are loaded here on the calling thread, and
                        // only the PDF building is handed to createPdfAsync.
                        val images = FoldersModel.getAllImages(context, foldersModel)
                        DocUtils.createPdfAsync(context, images, 60, fileName)
                    }
                    2 -> activity?.let { ScannerDialogs.INSTANCE.showFolderShareDialog(it, foldersModel) }
                    4 -> {
                        saveFolderImagesToGallery(foldersModel)
                        Toast.makeText(context, R.string.save_to_gallery, Toast.LENGTH_SHORT).show()
                    }
                    15 -> {
                        logEvent("COLLAGE")
                        // Only MainFragment and FavouriteFragment have a folder collage route;
                        // both pass the folder id and 1 with no image.
                        when (fragment) {
                            is MainFragment -> DocumentUtils.navigateToDirections(
                                this@MediaActionsFragment,
                                FoldersFragmentDirections.actionMainFragmentToCollectionFragment(foldersModel.folderid, 1, null)
                            )
                            is FavouriteFragment -> DocumentUtils.navigateToDirections(
                                this@MediaActionsFragment,
                                FavouriteFragmentDirections.actionFavouriteFragmentToCollectionFragment(foldersModel.folderid, 1, null)
                            )
                        }
                    }
                }
            }

            override fun onDismiss() {
                bottomMenu = null
            }
        }

        // The folder sheet is built from buildImageMenu too, so its ids match the when block
        // above. An empty string is passed where the image menu passes the file path.
        bottomMenu = OptionBottomSheetFragment.newInstance(
            bottomMenuListener,
            fileName,
            DocUtils.formatDate(foldersModel.date),
            "",
            buildImageMenu(foldersModel.favourite == 1)
        )
        bottomMenu?.setCancelable(true)
        // The cast requires the fragment to be hosted by AppMainActivity; under any other host it
        // throws ClassCastException.
        bottomMenu?.show((context as AppMainActivity).supportFragmentManager, "ExtraBottomMenuFragment")
    }

    /**
     * Each favourite toggle sets the flag on the in-memory model, writes it, then calls
     * onItemsChanged, so the screen redraws from the stored value.
     */
    private fun setFolderFavourite(foldersModel: FoldersModel) {
        foldersModel.favourite = 1
        AppConfig.getInstance().database.updateFolderFavourite(foldersModel)
        onItemsChanged()
    }

    private fun setImageFavourite(imagesModel: ImagesModel) {
        imagesModel.favourite = 1
        AppConfig.getInstance().database.updateImageFavourite(imagesModel)
        onItemsChanged()
    }

    private fun clearFolderFavourite(foldersModel: FoldersModel) {
        foldersModel.favourite = 0
        AppConfig.getInstance().database.updateFolderFavourite(foldersModel)
        onItemsChanged()
    }

    private fun clearImageFavourite(imagesModel: ImagesModel) {
        imagesModel.favourite = 0
        AppConfig.getInstance().database.updateImageFavourite(imagesModel)
        onItemsChanged()
    }

    private fun showDeleteFolderDialog(foldersModel: FoldersModel) {
        val confirmListener = object : ConfirmListener {
            override fun onConfirm() {
                showDialog()
                // If the preference is missing, trash mode is assumed. Then the folder is only
                // flagged isDeleted = 1, and its files and image rows stay in place.
                val trashMode = AppConfig.getInstance().preferences.getBoolean("IS_TRASH_MODE", true)
                if (trashMode) {
                    foldersModel.isDeleted = 1
                    AppConfig.getInstance().database.updateFolder(foldersModel)
                } else {
                    // The hard delete removes each page's files and image row first, then the
                    // folder row. This leaves no image rows that point at a folder that no longer
                    // exists.
                    val images = FoldersModel.getAllImages(context, foldersModel)
                    for (i in images.indices) {
                        // Each file is checked before it is deleted, so missing files are skipped.
                        // originalPath and cropImagePath may be null and are only touched when
                        // set.
                        File(images[i].path).apply { if (exists()) delete() }
                        if (images[i].originalPath != null) {
                            File(images[i].originalPath).apply { if (exists()) delete() }
                        }
                        if (images[i].cropImagePath != null) {
                            File(images[i].cropImagePath).apply { if (exists()) delete() }
                        }
                        AppConfig.getInstance().database.deleteImage(images[i])
                    }
                    AppConfig.getInstance().database.deleteFolder(foldersModel)
                }
                // The refresh runs after both the soft and the hard delete.
                onItemsChanged()
            }
        }
        showConfirmDialog(confirmListener, getString(R.string.delete_confirm))
    }

    private fun showRenameFolderDialog(foldersModel: FoldersModel) {
        activity?.let {
            // With no attached activity, no dialog opens and nothing is renamed.
            ScannerDialogs.INSTANCE.showRenameDialog(
                it,
                foldersModel.name,
                FolderRenameListener(foldersModel, this@MediaActionsFragment)
            )
        }
    }

    private fun showRenameImageDialog(position: Int, imagesModel: ImagesModel) {
        activity?.let {
            ScannerDialogs.INSTANCE.showRenameDialog(
                it,
                imagesModel.title,
                ImageRenameListener(imagesModel, this@MediaActionsFragment, position)
            )
        }
    }

    private fun saveFolderImagesToGallery(folder: FoldersModel) {
        // An empty folder saves nothing, but the caller still shows the toast.
        val images = FoldersModel.getAllImages(context, folder)
        for (image in images) {
            DocUtils.saveImageToGallery(image.path, context)
        }
    }

    fun showConfirmDialog(listener: ConfirmListener, title: String) {
        activity?.let {
            // Opens the shared confirm dialog through its defaults helper, with the confirmation
            // title and the given message; the other arguments are passed as they stand.
            ScannerDialogs.showConfirmDialogWithDefaults(ScannerDialogs.INSTANCE, it, getString(R.string.confirmation), title, listener, true, null, 0x20, null)
        }
    }

    fun showConfirmDialogWithIcon(listener: ConfirmListener, title: String, icon: IconicsDrawable) {
        activity?.let {
            // Unlike showConfirmDialog, this passes false and a caller-supplied icon straight to
            // showConfirmDialog.
            ScannerDialogs.INSTANCE.showConfirmDialog(it, getString(R.string.confirmation), title, listener, false, icon)
        }
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23, the active network's capabilities are checked for cellular, Wi-Fi or
        // Ethernet transport; older versions compare the legacy NetworkInfo type. Having no active
        // network returns false in both branches. Only the transport is checked, not whether
        // traffic actually gets through.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val currentNetwork = connectivityManager.activeNetwork ?: return false
            val caps = connectivityManager.getNetworkCapabilities(currentNetwork) ?: return false
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            val activeNet = connectivityManager.activeNetworkInfo ?: return false
            val type = activeNet.type
            type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET
        }
    }

    // ========== 监听器类 ==========
    
    class FolderRenameListener(
        private val model: FoldersModel,
        private val fragment: MediaActionsFragment<*, *>
    ) : TextInputListener {
        /**
         * A blank or whitespace-only name is ignored, and the model and database are left as they
         * were.
         */
        override fun onTextEntered(text: String) {
            if (!text.isBlank()) {
                model.name = text
                // This path reaches storage through DatabaseHelper.getInstance with the fragment's
                // context, while the favourite paths use AppConfig's database.
                DatabaseHelper.getInstance(fragment.context).updateFolderName(model)
                fragment.onItemsChanged()
            }
        }
    }

    class ImageRenameListener(
        private val model: ImagesModel,
        private val fragment: MediaActionsFragment<*, *>,
        private val position: Int
    ) : TextInputListener {
        override fun onTextEntered(text: String) {
            if (!text.isBlank()) {
                model.title = text
                DatabaseHelper.getInstance(fragment.context).updateImageTitle(model)
                // If the subclass hook throws, the exception is swallowed and a full refresh
                // through onItemsChanged is done instead, so the list still shows the new title.
                try {
                    fragment.onImageRenamed(position, model, text)
                } catch (e: Exception) {
                    fragment.onItemsChanged()
                }
            }
        }
    }

    class ImageDeleteListener(
        private val model: ImagesModel,
        private val fragment: MediaActionsFragment<*, *>,
        private val position: Int
    ) : ConfirmListener {
        override fun onConfirm() {
            // Same preference and default as the folder delete: in trash mode the image row stays
            // and only isDeleted is set to 1.
            val trashMode = AppConfig.getInstance().preferences.getBoolean("IS_TRASH_MODE", true)
            if (trashMode) {
                model.isDeleted = 1
                AppConfig.getInstance().database.updateImage(model)
            } else {
                // originalPath and cropImagePath are checked for null before use, while path is
                // used directly; each file is deleted only if it exists.
                if (model.originalPath != null && File(model.originalPath).exists()) {
                    File(model.originalPath).delete()
                }
                if (File(model.path).exists()) {
                    File(model.path).delete()
                }
                if (model.cropImagePath != null && File(model.cropImagePath).exists()) {
                    File(model.cropImagePath).delete()
                }
                DatabaseHelper.getInstance(fragment.context).deleteImage(model)
            }
            // Called in both modes, after the database change, so the subclass can drop the item
            // at the captured position.
            fragment.onImageDeleted(position, model)
        }
    }
}
