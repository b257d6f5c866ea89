/*
 * Shows the home screen's folder list and runs everything started from it: loading, switching
 * between grid and list layout, the overflow menu sheet, multi-select through an ActionMode, bulk
 * PDF, share and delete, and handing camera or album picks to MultiScanActivity. Folders come from
 * the view model through lifecycleScope.launch and are pushed into the adapter. loadFolders runs
 * again on resume, after a sort change, after a delete and whenever the adapter reports changed
 * items. Selection state lives in the adapter, and the ActionMode only shows its count in the
 * title and clears it when destroyed. Between onStart and onStop the fragment listens on EventBus
 * for a sticky IdValue that opens a collection screen.
 */
package net.ralritia.scanner.ui.folder

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.MediaActionsFragment
import app.databinding.FolderContainerBaseBinding
import app.folders.FoldersAdapter
import app.folders.FoldersFragmentDirections
import app.folders.FoldersViewModel
import app.icon.factory.launch
import app.imageselect.ImageItem
import app.pdf.util.DocUtils
import app.pdf.util.DocumentUtils
import app.storage.IdValue
import app.ui.options.ConfirmListener
import app.ui.options.OptionBottomSheetFragment
import app.ui.options.ScannerDialogs
import app.ui.AppFeedback
import app.ui.sorting.FolderSortBottomSheet
import net.ralritia.scanner.R
import net.ralritia.scanner.activity.AppConfig
import net.ralritia.scanner.activity.main.AppMainActivity
import net.ralritia.scanner.activity.setting.SettingsActivity
import net.ralritia.scanner.model.FoldersModel
import net.ralritia.scanner.model.ImagesModel
import net.ralritia.scanner.pro.InAppActivity
import net.ralritia.scanner.ui.multi.MultiScanActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.ArrayList

@SuppressLint("NonConstantResourceId")
class MainFragment : MediaActionsFragment<FolderContainerBaseBinding, FoldersViewModel>(), ActionMode.Callback, FoldersAdapter.Listener {
    /**
     * Created in initViews and holds both the folder list and the selection state; selectedKeys
     * are positions into its items.
     */
    lateinit var adapter: FoldersAdapter
    private var actionMode: ActionMode? = null
    /**
     * True means a vertical list and false means a two-column grid; read from preferences in
     * initViews and saved on every toggle.
     */
    private var listView = false
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var linearLayoutManager: LinearLayoutManager
    override fun getLayoutRes(): Int = R.layout.folder_card_view

    fun loadFolders() {
        // The result block fills the adapter before calling updateEmptyView, because that method
        // reads adapter.itemCount; it then closes the progress dialog opened through showDialog.
        lifecycleScope.launch({ this.showDialog() }, { viewModel.folders }) { folders ->
            adapter.setFolders(folders)
            updateEmptyView()
            dismissProgressDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().invalidateOptionsMenu()
        setHasOptionsMenu(true)
    }

    override fun createViewModel(): FoldersViewModel {
        return FoldersViewModel(AppConfig.getInstance().repository)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Existing items are removed before inflating, so items already in the menu are not kept
        // alongside the inflated ones.
        menu.clear()
        inflater.inflate(R.menu.app_main_toolbar, menu)
        menu.findItem(R.id.pro_app).isVisible = !DocUtils.isPremium()
        // The icon shows the layout the toggle switches to: the module icon while in list mode and
        // the list icon while in grid mode.
        menu.findItem(R.id.list_view).setIcon(if (listView) R.drawable.ic_baseline_view_module_24 else R.drawable.ic_baseline_view_list_24)
    }

    override fun onItemClick(folder: FoldersModel, position: Int) {
        showFolderMenu(folder, position, this)
    }

    override fun onItemLongClick(position: Int): Boolean {
        enterSelection(position)
        return true
    }

    /**
     * In selection mode a tap flips that item and refreshes the count title; otherwise it opens
     * the images screen for that folder's folderid.
     */
    override fun onToggle(position: Int) {
        if (adapter.isSelectionMode()) {
            adapter.toggleSelection(position)
            updateActionModeTitle()
        } else {
            DocumentUtils.navigateToDirections(this, FoldersFragmentDirections.actionMainFragmentToImagesFragment(adapter.getItem(position).folderid))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.first_section -> {
                showOptionMenu()
                true
            }
            R.id.list_view ->{
                // Both layout managers were built once in initViews and are only swapped here; the
                // adapter is told the mode so its items match, and the saved preference lets
                // initViews restore it next time.
                listView = !listView
                AppConfig.getInstance().getPreferences().putBoolean(DocUtils.listViewKey, listView)
                item.setIcon(if (listView) R.drawable.ic_baseline_view_module_24 else R.drawable.ic_baseline_view_list_24)
                binding.foldercontentMain.recyclerView.layoutManager = if(listView) linearLayoutManager else gridLayoutManager
                binding.foldercontentMain.recyclerView.itemAnimator = DefaultItemAnimator()
                adapter.setListMode(listView)
                true
            }
            R.id.pro_app -> {
                (activity as AppMainActivity).startActivity(Intent(activity, InAppActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showOptionMenu() {
        // A new sheet is built only when none is showing, so repeated taps do not stack sheets;
        // onDismiss clears bottomMenu so it can open again.
        if (bottomMenu?.dialog == null || !bottomMenu!!.dialog!!.isShowing) {
            val modelArrayList = buildMainMenu()
            bottomMenu = OptionBottomSheetFragment.newInstance(object : OptionBottomSheetFragment.OptionListener {
                override fun onOptionSelected(type: Int) {
                    // Codes: 1 sort, 2 selection mode with nothing preselected (-1), 3 settings, 4
                    // feedback email, 5 store listing; any other code does nothing.
                    when (type) {
                        1 -> showSortingSheet()
                        2 -> enterSelection(-1)
                        3 -> {
                            val intent = Intent(activity, SettingsActivity::class.java)
                            requireActivity().startActivity(intent)
                        }
                        4 -> {
                            activity?.let { AppFeedback.instance.sendFeedbackEmail(it) }
                        }
                        5 -> {
                            activity?.let { AppFeedback.instance.openStoreListing(it) }
                        }
                    }
                }

                override fun onDismiss() {
                    bottomMenu = null
                }
            }, "OptionMenu", null, "",modelArrayList)
            bottomMenu?.isCancelable = true
            bottomMenu?.show((context as AppMainActivity).supportFragmentManager, "ExtraBottomMenuFragment")
        }
    }

    private fun showSelectionMenu(images: List<ImagesModel>, selectedFolders: List<FoldersModel>) {
        if (bottomMenu?.dialog == null || !bottomMenu!!.dialog!!.isShowing) {
            val modelArrayList = buildPdfMenu()
            bottomMenu = OptionBottomSheetFragment.newInstance(object : OptionBottomSheetFragment.OptionListener {
                override fun onOptionSelected(type: Int) {
                    // Codes: 1 builds one PDF from the images of all selected folders, named with
                    // the documents string plus a timestamp; 5 asks to delete the folders; 2
                    // shares the images. Other codes do nothing.
                    when (type) {
                        1 -> DocUtils.createPdfAsync(context, images, 60, getString(R.string.documents) + DocUtils.currentTimeStamp())
                        5 -> showDeleteConfirmation(selectedFolders)
                        2 -> {
                            activity?.let {
                                ScannerDialogs.INSTANCE.showImagesShareDialog(it, images, "")
                            }
                        }
                    }
                }

                override fun onDismiss() {
                    bottomMenu = null
                }
            }, "OptionMenu", null, "",modelArrayList)
            bottomMenu?.isCancelable = true
            bottomMenu?.show((context as AppMainActivity).supportFragmentManager, "ExtraBottomMenuFragment")
        }
    }

    private fun showDeleteConfirmation(folders: List<FoldersModel>) {
        // The folder count goes into the message, so three selected folders format
        // delete_confirmation with 3.
        val msg = getString(R.string.delete_confirmation, folders.size)
        showConfirmDialog(DeleteFoldersTask(folders, this), msg)
    }

    /**
     * Runs only after the user confirms, and keeps the fragment so it can reload the list when
     * done.
     */
    private class DeleteFoldersTask(private val folders: List<FoldersModel>, private val fragment: MainFragment) : ConfirmListener {
        override fun onConfirm() {
            for (folder in folders) {
                // IS_TRASH_MODE defaults to true, and it is read again for each folder. In trash
                // mode the folder is only flagged with setIsDeleted(1) and updated, and its files
                // stay. Otherwise every image file is removed, then each image row, then the
                // folder row.
                if (AppConfig.getInstance().preferences.getBoolean("IS_TRASH_MODE", true)) {
                    folder.setIsDeleted(1)
                    AppConfig.getInstance().repository.updateFolder(folder)
                } else {
                    val modelArrayList = FoldersModel.getAllImages(fragment.context, folder)
                    for (i in modelArrayList.indices) {
                        val file = File(modelArrayList[i].path)
                        if (file.exists()) file.delete()
                        val file2 = File(modelArrayList[i].originalPath)
                        if (file2.exists()) file2.delete()
                        // Only cropImagePath is checked for null; path and originalPath go
                        // straight into File.
                        if (modelArrayList[i].cropImagePath != null) {
                            val file3 = File(modelArrayList[i].cropImagePath)
                            if (file3.exists()) file3.delete()
                        }
                        AppConfig.getInstance().repository.deleteImage(modelArrayList[i])
                    }
                    AppConfig.getInstance().repository.deleteFolder(folder)
                }
            }
            // One reload after all folders are processed, so the list drops the flagged or removed
            // folders.
            fragment.loadFolders()
        }
    }

    override fun onItemsChanged() {
        loadFolders()
    }

    private fun updateEmptyView() {
        // The empty view shows only when the adapter has zero items.
        binding.emptyView.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    private fun showSortingSheet() {
        val sheet = FolderSortBottomSheet.newInstance(object : FolderSortBottomSheet.SortListener {
            // Reloads so the list appears in the newly chosen order.
            override fun onSortChanged() {
                loadFolders()
            }
        })
        sheet.show(requireActivity().supportFragmentManager, "FileSortingBS")
    }

    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        return false
    }

    @SuppressLint("NonConstantResourceId")
    override fun onActionItemClicked(actionMode: ActionMode, menuItem: MenuItem): Boolean {
        // The toast only warns and the method goes on; with nothing selected, the loop adds no
        // images and the select_document toast below shows too.
        if (adapter.getSelectedCount() < 1) {
            Toast.makeText(context, R.string.select_document_first, Toast.LENGTH_SHORT).show()
        }
        val selectedIds = adapter.selectedKeys
        val selectedFolders = ArrayList<FoldersModel>()
        val images = ArrayList<ImagesModel>()
        // Each key is an adapter position. Images of all selected folders go into one list, so
        // folders with 3 and 4 images give 7.
        for (selectedId: Number in selectedIds) {
            val folder = adapter.getItem(selectedId.toInt())
            selectedFolders.add(folder)
            images.addAll(FoldersModel.getAllImages(context, folder))
        }
        // Only when there is at least one image does the mode finish, which clears the adapter
        // selection through onDestroyActionMode. The sheet then gets the lists already copied
        // here. If the selected folders hold no images, the mode stays open and a toast shows.
        if (images.size != 0) {
            actionMode.finish()
            if (menuItem.itemId == R.id.option_menu) {
                showSelectionMenu(images, selectedFolders)
            }
        } else {
            Toast.makeText(context, R.string.select_document, Toast.LENGTH_SHORT).show()
        }
        return false
    }

    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        val inflater = actionMode.menuInflater
        inflater.inflate(R.menu.folder_select_menu, menu)
        return true
    }

    /**
     * Clearing actionMode lets the next updateActionModeTitle start a fresh mode.
     */
    override fun onDestroyActionMode(actionMode: ActionMode) {
        adapter.clearSelection()
        this.actionMode = null
    }

    private fun enterSelection(position: Int) {
        adapter.setSelectionEnabled(true)
        // Position -1 turns selection on without picking an item, as menu option 2 does.
        if (position > -1) adapter.toggleSelection(position)
        updateActionModeTitle()
    }

    private fun updateActionModeTitle() {
        val title = getString(R.string.selected_count, "" + adapter.getSelectedCount())
        // The mode is started on the first call only, and later calls just change the title; with
        // two items selected, selected_count is formatted with "2".
        if (actionMode == null) actionMode = requireActivity().startActionMode(this)
        actionMode!!.title = title
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IdValue) {
        // The sticky event is removed so it is handled once and not delivered again at the next
        // register in onStart. Values below 0 are ignored; otherwise the collection screen opens
        // with that id, 1 and null.
        EventBus.getDefault().removeStickyEvent(event)
        if (event.value > -1L) {
            DocumentUtils.navigateToDirections(this,  FoldersFragmentDirections.actionMainFragmentToCollectionFragment(event.value, 1, null))
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up changes made on other screens.
        loadFolders()
    }

    override fun onStart() {
        super.onStart()
        // Registering here also delivers any pending sticky IdValue at once; onStop unregisters,
        // so events reach the fragment only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onCameraResult(result: Intent?) {
        // Expects the camera result extras to carry a Uri list under "obj"; a null result or
        // missing extras throws through !!. The list is forwarded under the same key.
        val resultPics = result!!.extras!!.getParcelableArrayList<Uri>("obj") as ArrayList<Uri>
        val intent = Intent(activity, MultiScanActivity::class.java)
        intent.putParcelableArrayListExtra("obj", resultPics)
        intent.putExtra("isCamera", false)
        startActivity(intent)
    }

    override fun onAlbumResult(result: Intent?) {
        // Album results come as ImageItem paths and are turned into file Uris so
        // MultiScanActivity gets the same Uri list as the camera path.
        val imageItems: ArrayList<ImageItem> = result!!.getParcelableArrayListExtra("images")!!
        // Each ImageItem path is wrapped as a file Uri with Uri.fromFile, in the same order as the
        // picked items.
        val resultPics = ArrayList<Uri>()
        for (itemImage in imageItems) {
            resultPics.add(Uri.fromFile(File(itemImage.path)))
        }
        val intent = Intent(activity, MultiScanActivity::class.java)
        intent.putParcelableArrayListExtra("obj", resultPics)
        intent.putExtra("isCamera", false)
        startActivity(intent)
    }

    override fun initViews() {
        // The grid uses two columns; both managers are kept so the toggle can switch between them
        // without rebuilding them.
        gridLayoutManager = GridLayoutManager(requireContext(), 2)
        linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The saved mode is read before the layout manager and adapter are set, so both start out
        // matching it.
        listView = AppConfig.getInstance().getPreferences().getBoolean(DocUtils.listViewKey, false)
        binding.fabLayout.primaryLayout.setOnClickListener { openCamera() }
        binding.fabLayout.secondaryLayout.setOnClickListener { openMediaContent() }
        binding.foldercontentMain.recyclerView.layoutManager = if(listView) linearLayoutManager else gridLayoutManager
        binding.foldercontentMain.recyclerView.itemAnimator = DefaultItemAnimator()
        // The adapter starts with an empty list; loadFolders below fills it.
        adapter = FoldersAdapter(listView, ArrayList(), this)
        binding.foldercontentMain.recyclerView.adapter = adapter
        loadFolders()
    }
}
