/*
 * Shows the images of one folder in a two-column grid, with drag reordering, multi-selection
 * through an ActionMode, and bottom-sheet menus for sorting, PDF creation, sharing, settings and
 * deletion. initViews resolves the folder from the navigation arguments through loadFolder, builds
 * the grid, adapter and touch helper, then loadImages fetches the folder's images through the view
 * model and fills the adapter. The adapter calls back into the fragment for taps, long presses,
 * menu clicks, order changes and recycling, while selection state lives in the adapter and
 * actionMode tracks the contextual bar. Images are reloaded after a sticky ImagesChangedEvent, a
 * sort change, a deletion or onItemsChanged, and EventBus registration spans onStart to onStop.
 */
package net.ralritia.scanner.ui.image

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import app.actions.MediaActionsFragment
import app.databinding.FabRecyclerBinding
import app.gallery.ImagesAdapter
import app.gallery.ImagesFragmentArgs
import app.gallery.ImagesFragmentDirections
import app.gallery.ImagesViewModel
import app.icon.factory.IconFactory
import app.icon.factory.launch
import app.imageselect.ImageItem
import app.pdf.util.DatabaseHelper
import app.pdf.util.DocUtils
import app.pdf.util.DocumentUtils
import app.storage.ImagesChangedEvent
import app.touch.ImagesItemTouchCallback
import app.ui.options.BottomMenuItem
import app.ui.options.ConfirmListener
import app.ui.options.OptionBottomSheetFragment
import app.ui.options.ScannerDialogs
import app.ui.sorting.ImageSortBottomSheet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import java.io.File
import net.ralritia.scanner.R
import net.ralritia.scanner.activity.AppConfig
import net.ralritia.scanner.activity.main.AppMainActivity
import net.ralritia.scanner.activity.setting.SettingsActivity
import net.ralritia.scanner.model.FoldersModel
import net.ralritia.scanner.model.ImagesModel
import net.ralritia.scanner.ui.multi.MultiScanActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImagesFragment : MediaActionsFragment<FabRecyclerBinding, ImagesViewModel>(), ActionMode.Callback, ImagesAdapter.ImageListener {
    private var actionMode: ActionMode? = null
    private var folder: FoldersModel? = null
    /**
     * Built lazily from the fragment arguments on first use; checkNotNull throws
     * IllegalStateException with this message when the arguments are null.
     */
    private val navArgs: ImagesFragmentArgs by NavArgsLazy(ImagesFragmentArgs::class) {
        checkNotNull(arguments) { "Fragment " + this + " has null arguments" }
    }
    /**
     * Assigned in initViews, so any callback that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ImagesAdapter

    override fun getLayoutRes(): Int = R.layout.image_card_view

    override fun initViews() {
        setHasOptionsMenu(true)
        // Caches folder before the title check below reads it.
        loadFolder()
        // Falls back to the generic document title when no folder resolves or its name is null or
        // empty.
        if (folder != null && !TextUtils.isEmpty(folder?.name)) {
            (activity as AppMainActivity?)?.supportActionBar?.title = folder?.name
        } else {
            (activity as AppMainActivity?)?.supportActionBar?.title = getString(R.string.document)
        }
        binding.recyclerImageView.layoutManager = GridLayoutManager(context, 2)
        // Without change animations a changed card keeps its holder, so a drag started by the
        // same long press that selects the card goes on.
        binding.recyclerImageView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        adapter = ImagesAdapter(ArrayList<ImagesModel>(), this)
        // The touch callback is given the adapter itself, so drag moves act on the adapter's list.
        val callback = ImagesItemTouchCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerImageView)
        binding.recyclerImageView.adapter = adapter
        // folder may still be null here if the lookup failed.
        binding.fabLayout!!.primaryLayout.setOnClickListener { openCamera(folder) }
        binding.fabLayout!!.secondaryLayout.setOnClickListener { openMediaContent() }
        loadImages()
    }

    private fun loadImages() {
        // The first block shows the progress dialog, the second yields the folder's images or null
        // when no folder resolves, and the third receives that value as list.
        lifecycleScope.launch({
            showDialog()
        }, {
            // The second loadFolder call returns the cached folder, so the lookup is not repeated.
            if (loadFolder() != null)
                viewModel.getFolderImages(loadFolder()!!.folderid)
            else
                null
        }, { list: List<*>? ->
            if (list != null)
                adapter.setImages(list)
            updateEmptyView()
            dismissProgressDialog()
        })
    }

    /**
     * Looks the folder up only while folder is null; if getFolder returns null, the lookup runs
     * again on every later call.
     */
    fun loadFolder(): FoldersModel? {
        if (folder == null) {
            val id = navArgs.folderId
            folder = DatabaseHelper.getInstance(context).getFolder(id)
        }
        return folder
    }

    private fun updateEmptyView() {
        // The empty view shows only when the adapter holds zero items.
        binding.emptyView!!.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    override fun createViewModel(): ImagesViewModel {
        val appConfig: AppConfig = AppConfig.getInstance()
        val repository = appConfig.database
        return ImagesViewModel(repository)
    }

    override fun onItemsChanged() {
        loadImages()
    }

    // Saves the dragged order and switches image sorting to the manual sequence.
    override fun onViewRecycled() {
        val imagesList = adapter.images
        DatabaseHelper.getInstance(context).updateImageSequences(imagesList)
        // The preference now holds a raw ORDER BY clause on item_sequence, the column the
        // sequences saved just above fill in.
        DocUtils.getPrefs(context).putString("IMAGE_SORTING", " ORDER BY item_sequence")
    }

    override fun onMenuClick(item: ImagesModel, pos: Int) {
        showImageMenu(pos, item, folder, this)
    }

    override fun onItemLongClick(pos: Int): Boolean {
        Log.e("Mango", "second")
        startSelection(pos)
        return true
    }

    private fun updateSelectionTitle() {
        if (actionMode == null) {
            actionMode = activity?.startActionMode(this)
        }
        // For example, three selected cards give selected_count formatted with the string "3".
        actionMode!!.title = getString(R.string.selected_count, "" + adapter.selectedArray.size())
    }

    override fun onItemClick(pos: Int) {
        // In selection mode a tap toggles the card; otherwise it opens the slider with the image,
        // the folder and the tapped position.
        if (adapter.isSelectionMode) {
            adapter.toggleSelection(pos)
            updateSelectionTitle()
        } else {
            val action = ImagesFragmentDirections.actionImagesFragmentToImageSliderFragment(adapter.getImage(pos), folder, pos)
            DocumentUtils.navigateToDirections(this, action)
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        mode.menuInflater.inflate(R.menu.folder_select_menu, menu)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Returning false tells the framework the menu was not changed.
        return false
    }

    override fun onOrderChanged() {
        // A drag ends the selection without a refresh, which would otherwise redraw the cards just
        // moved.
        clearSelection(false)
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        if (adapter.selectedArray.size() < 1) {
            Toast.makeText(context, getString(R.string.select_document_first), Toast.LENGTH_SHORT).show()
        }
        val selected = adapter.selectedIds
        val images = ArrayList<ImagesModel>()
        // selectedIds holds adapter positions; a position whose image lookup returns null is
        // skipped.
        for (integer in selected) {
            val index: Int? = integer as Int?
            val imagesModel = adapter.getImage(index!!)
            if (imagesModel != null) {
                images.add(imagesModel)
            }
        }
        // When no selected position resolves to an image, the action mode stays open and nothing
        // else runs.
        if (images.size == 0) {
            Toast.makeText(context, getString(R.string.select_document_first), Toast.LENGTH_SHORT).show()
            return false
        }
        // finish triggers onDestroyActionMode, which clears the selection with a refresh because
        // no tag is set; images has already captured the chosen items for the menu below.
        mode.finish()
        adapter.notifyDataSetChanged()
        when (item.itemId) {
            R.id.option_menu -> showSelectionMenu(images)
        }
        return false
    }

    // A mode finished through clearSelection carries the NO_REFRESH tag.
    override
    fun onDestroyActionMode(mode: ActionMode) {
        // Refreshes the adapter only when the tag is missing or differs from NO_REFRESH.
        val noRefresh = mode.tag != null && TextUtils.equals(mode.tag.toString(), "NO_REFRESH")
        adapter.clearSelection(!noRefresh)
        actionMode = null
    }

    fun clearSelection(refresh: Boolean) {
        if (actionMode != null) {
            // The tag must be set before finish, because finish calls onDestroyActionMode, which
            // reads it.
            actionMode!!.tag = "NO_REFRESH"
            actionMode!!.finish()
            actionMode = null
        }
        // Runs even with no action mode, so a selection started without a bar is still cleared
        // with the caller's refresh choice.
        adapter.clearSelection(refresh)
    }

    /**
     * Being sticky, an event posted while the fragment was stopped is delivered on the next
     * register; removing it stops it from being delivered again at a later onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ImagesChangedEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        loadImages()
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, so events arrive only while the fragment
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items already in the menu so only this fragment's menu is shown.
        menu.clear()
        inflater.inflate(R.menu.image_fragement_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.option_menu) {
            showOptionMenu()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun startSelection(position: Int) {
        adapter.setSelectionActive(true)
        // The option menu passes -1 to enter selection mode with no card chosen.
        if (position > -1) adapter.toggleSelection(position)
        // A range change, unlike a data set change, keeps each card's holder (see initViews).
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        updateSelectionTitle()
    }

    override fun onImageDeleted(position: Int, imageBean: ImagesModel) {
        // A position at or past the end is reported to Crashlytics instead of throwing.
        if (adapter.images.size > position) {
            adapter.images.removeAt(position)
            adapter.notifyItemRemoved(position)
        } else {
            FirebaseCrashlytics.getInstance().recordException(Exception("IndexOutOfBoundsException position = " + position + " and size " + adapter.images.size))
        }
    }

    override fun onImageRenamed(position: Int, imageBean: ImagesModel, title: String) {
        (adapter.images[position] as ImagesModel).title = title
        adapter.notifyItemChanged(position)
    }

    public override fun onCameraResult(intent: Intent?) {
        // Expects a Uri list under "obj" in the extras; if the intent, its extras or that list is
        // null, the !! operators throw NullPointerException.
        val extras = intent!!.extras
        val strings: ArrayList<Uri> = extras!!.getParcelableArrayList("obj")!!
        val intent1 = Intent(activity, MultiScanActivity::class.java)
        intent1.putParcelableArrayListExtra("obj", strings)
        intent1.putExtra("folderBean", folder)
        // isCamera is true on this camera path and false on the album path below; both pass the
        // same folder.
        intent1.putExtra("isCamera", true)
        startActivity(intent1)
    }

    public override fun onAlbumResult(data: Intent?) {
        val uriList = ArrayList<Uri>()
        val selected = data!!.getParcelableArrayListExtra<ImageItem>("images")!!
        for (imageItem in selected) {
            // Each picked item's file path becomes a file Uri for MultiScanActivity.
            uriList.add(Uri.fromFile(File(imageItem.path)))
        }
        val intent = Intent(activity, MultiScanActivity::class.java)
        intent.putParcelableArrayListExtra("obj", uriList)
        intent.putExtra("isCamera", false)
        intent.putExtra("folderBean", folder)
        startActivity(intent)
    }

    private fun showOptionMenu() {
        // Returns early while a bottom sheet is already showing, so two sheets are never stacked.
        if (bottomMenu?.dialog?.isShowing == true) return
        val title = ""
        bottomMenu = OptionBottomSheetFragment.newInstance(
            object : OptionBottomSheetFragment.OptionListener {
                override fun onOptionSelected(type: Int) {
                    // The codes match the ids built in createMenuItems: 6 opens a PDF, 7 shares, 1
                    // sorts, 2 multi-selects and 3 opens settings.
                    when(type) {
                        1 -> showSortDialog()
                        2 -> startSelection(-1)
                        3 -> {
                            val intent = Intent(activity, SettingsActivity::class.java)
                            requireActivity().startActivity(intent)
                        }
                        6 -> {
                            val allImages = FoldersModel.getAllImages(activity, folder)
                            val name = DocUtils.getFolderName(folder)
                            // A PDF is made only when the folder has at least one image.
                            if (allImages.size > 0) {
                                DocUtils.createPdfAsync(context, allImages, 60, name)
                            }
                        }
                        7 -> {
                            val name = DocUtils.getFolderName(folder)
                            val allImages = FoldersModel.getAllImages(context, folder)
                            activity?.let { ScannerDialogs.INSTANCE.showImagesShareDialog(it, allImages, name) }
                        }
                    }
                }

                override fun onDismiss() {
                    // Clearing bottomMenu lets the next showOptionMenu or showSelectionMenu call
                    // build a new sheet.
                    bottomMenu = null
                }
            },
            "OptionMenu",
            null,
            title,
            createMenuItems()
        )
        bottomMenu?.setCancelable(true)
        // Relies on the context being an AppMainActivity; any other context makes this cast throw
        // ClassCastException.
        bottomMenu?.show((context as AppMainActivity).supportFragmentManager, "ExtraBottomMenuFragment")
    }

    private fun showSelectionMenu(finalImages: List<ImagesModel>) {
        if (bottomMenu?.dialog?.isShowing == true) return
        val title = ""
        bottomMenu = OptionBottomSheetFragment.newInstance(
            object : OptionBottomSheetFragment.OptionListener {
                override fun onOptionSelected(type: Int) {
                    // These codes are separate from the option menu's: 1 makes a PDF, 5 asks
                    // before deleting, and 2 shares the chosen images.
                    when(type) {
                        1 -> {
                            val imagesList: List<ImagesModel> = finalImages
                            // The name is "Document_" followed by the current timestamp, so each
                            // PDF gets a fresh name.
                            val name = "Document_" + DocUtils.currentTimeStamp()
                            DocUtils.createPdfAsync(context, imagesList, 60, name)
                        }
                        5 -> showDeleteConfirm(finalImages)
                        2 -> {
                            activity?.let { ScannerDialogs.INSTANCE.showImagesShareDialog(it, finalImages, "Document_" + DocUtils.currentTimeStamp()) }
                        }
                    }
                }

                override fun onDismiss() {
                    bottomMenu = null
                }
            },
            "OptionMenu",
            null,
            title,
            buildPdfMenu()
        )
        bottomMenu?.setCancelable(true)
        bottomMenu?.show((context as AppMainActivity).supportFragmentManager, "ExtraBottomMenuFragment")
    }

    /**
     * The order of the additions sets the order of the rows in the sheet; the numbers are the
     * codes that onOptionSelected in showOptionMenu switches on.
     */
    private fun createMenuItems(): ArrayList<BottomMenuItem> {
        val options = ArrayList<BottomMenuItem>()
        val pdfIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_pdf)
        pdfIcon?.setTint(ContextCompat.getColor(requireContext(), R.color.text_color_60))
        options.add(BottomMenuItem(6, R.string.open_pdf, pdfIcon))
        options.add(BottomMenuItem(7, R.string.share, IconFactory.createTextIcon(CommunityMaterial.Icon3.cmd_share)))
        options.add(BottomMenuItem(1, R.string.sort_by, IconFactory.createTextIcon(CommunityMaterial.Icon3.cmd_sort_variant)))
        options.add(BottomMenuItem(2, R.string.multi_select, IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_checkbox_multiple_marked_outline)))
        options.add(BottomMenuItem(3, R.string.settings, IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_cog_outline)))
        return options
    }

    private fun showSortDialog() {
        val sortFragment = ImageSortBottomSheet.newInstance(object : ImageSortBottomSheet.SortListener {
            override fun onSortChanged() {
                // A new sort order takes effect through a full reload.
                loadImages()
            }
        })
        sortFragment.show(requireActivity().supportFragmentManager, "FileSortingBS")
    }

    private fun showDeleteConfirm(images: List<ImagesModel>) {
        val listener: ConfirmListener = object : ConfirmListener {
            override fun onConfirm() {
                for (item in images) {
                    // The trash preference is read for each item and defaults to true: trash mode
                    // only marks the row deleted, keeping its files.
                    if (AppConfig.getInstance().preferences.getBoolean("IS_TRASH_MODE", true)) {
                        item.isDeleted = 1
                        AppConfig.getInstance().database.updateImage(item)
                    } else {
                        // Without trash mode, the processed file, the original and any cropped
                        // copy are removed before the database row.
                        val file = File(item.path)
                        if (file.exists()) {
                            file.delete()
                        }
                        val file1 = File(item.originalPath)
                        if (file1.exists()) {
                            file1.delete()
                        }
                        if (item.cropImagePath != null) {
                            val file2 = File(item.cropImagePath!!)
                            if (file2.exists()) {
                                file2.delete()
                            }
                        }
                        DatabaseHelper.getInstance(activity).deleteImage(item)
                    }
                }
                // One reload after the loop covers all the deleted items.
                loadImages()
            }
        }
        // The confirmation text is given the number of images that will be deleted.
        showConfirmDialog(listener, getString(R.string.delete_confirmation, images.size))
    }
}
