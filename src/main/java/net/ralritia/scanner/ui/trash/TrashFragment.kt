/*
 * Lists trashed folders and images in a recycler view fed by DocumentsViewModel, and offers
 * restore or delete actions in a bottom sheet. The toolbar option item opens the sheet with
 * whole-trash actions, while a folder or image emitted by the view model opens it with actions for
 * that one item. Chosen option ids are routed back to the view model, and dismissal clears the
 * stored sheet so that a new one may open. Loading state drives a progress dialog, and each loaded
 * signal refreshes the empty-state view.
 */
package net.ralritia.scanner.ui.trash

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.BaseBindingFragment
import app.databinding.RecyclerListBindingBase
import app.doc.feed.DocumentsViewModel
import app.icon.factory.IconFactory
import app.ui.options.BottomMenuItem
import app.ui.options.OptionBottomSheetFragment
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import net.ralritia.scanner.R
import net.ralritia.scanner.activity.AppConfig
import net.ralritia.scanner.activity.main.AppMainActivity
import net.ralritia.scanner.model.FoldersModel
import net.ralritia.scanner.model.ImagesModel

class TrashFragment : BaseBindingFragment<RecyclerListBindingBase, DocumentsViewModel>() {
    /**
     * Last sheet created; it is replaced only when its dialog is absent or hidden, and onDismiss
     * sets it back to null.
     */
    private var bottomMenu: OptionBottomSheetFragment? = null

    override fun getLayoutRes(): Int {
        return R.layout.trash_fragment
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first leaves only this fragment's items in the menu, whatever was added before.
        menu.clear()
        inflater.inflate(R.menu.image_fragement_menu, menu)
    }

    override fun createViewModel(): DocumentsViewModel {
        return DocumentsViewModel(AppConfig.getInstance().repository)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.option_menu) {
            // true selects the restore-all and delete-all entries; no item is passed because they
            // act on the whole trash.
            showOptionMenu(true, null, null, false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initViews() {
        // Without this flag, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = viewModel.adapter
        viewModel.loadItems()
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed while
        // the fragment may live on.
        viewModel.loadingData.observe(viewLifecycleOwner) { isLoading: Boolean ->
            toggleLoading(this, isLoading)
        }
        viewModel.foldersData.observe(viewLifecycleOwner) { model: FoldersModel? ->
            showFolderOptions(this, model)
        }
        viewModel.imagesData.observe(viewLifecycleOwner) { model: ImagesModel? ->
            showImageOptions(this, model)
        }
        // The emitted flag is passed on, but updateEmptyView decides from the adapter's item count
        // alone.
        viewModel.loadedData.observe(viewLifecycleOwner) { total: Boolean ->
            updateEmptyView(this, total)
        }
    }

    private fun showOptionMenu(body: Boolean, image: ImagesModel?, folder: FoldersModel?, isFolder: Boolean) {
        // A tap while a sheet is visible does nothing, which keeps two sheets from stacking.
        if (bottomMenu?.dialog?.isShowing != true) {
            bottomMenu = OptionBottomSheetFragment.newInstance(object : OptionBottomSheetFragment.OptionListener {
                override fun onOptionSelected(optionId: Int) {
                    // Ids match those built in buildMenuItems: 1 and 2 for the whole trash, 3 and
                    // 4 for one item.
                    when (optionId) {
                        1 -> {
                            viewModel.restoreAll()
                        }

                        2 -> {
                            viewModel.deleteAll()
                        }

                        3 -> {
                            // isFolder picks which model to act on; if that model is null, the
                            // option does nothing.
                            if (isFolder) {
                                folder?.let { viewModel.deleteFolder(it) }
                            } else {
                                image?.let { viewModel.deleteImage(it) }
                            }
                        }

                        4 -> {
                            if (isFolder) {
                                folder?.let { viewModel.restoreFolder(it) }
                            } else {
                                image?.let { viewModel.restoreImage(it) }
                            }
                        }
                    }
                }

                override fun onDismiss() {
                    setBottomMenu(null)
                }
            }, "OptionMenu", null, "", buildMenuItems(body)
            )
            bottomMenu?.setCancelable(true)
            // The host must be AppMainActivity, since its fragment manager is obtained through
            // this cast.
            bottomMenu?.show((context as AppMainActivity).supportFragmentManager, "ExtraBottomMenuFragment")
        }
    }

    private fun toggleLoading(fragment: TrashFragment, isLoading: Boolean) {
        if (isLoading) fragment.showDialog()
        else fragment.dismissProgressDialog()
    }

    private fun showFolderOptions(fragment: TrashFragment, folderModel: FoldersModel?) {
        fragment.showOptionMenu(false, null, folderModel, true)
    }

    private fun showImageOptions(fragment: TrashFragment, imagesModel: ImagesModel?) {
        fragment.showOptionMenu(false, imagesModel, null, false)
    }

    private fun updateEmptyView(fragment: TrashFragment, total: Boolean) {
        // With three adapter items the placeholder is GONE; with none it is VISIBLE.
        binding.noDataView.visibility = if (viewModel.adapter.itemCount > 0) View.GONE else View.VISIBLE
    }

    private fun buildMenuItems(total: Boolean): ArrayList<BottomMenuItem> {
        val menuItems: ArrayList<BottomMenuItem> = ArrayList()

        // For example, total false yields delete (id 3) and then restore (id 4).
        if (total) {
            menuItems.add(
                BottomMenuItem(
                    1,
                    R.string.restore_all,
                    IconFactory.createTextIcon(CommunityMaterial.Icon3.cmd_rotate_left)
                )
            )
            menuItems.add(
                BottomMenuItem(
                    2, R.string.delete_all,
                    IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_delete)
                )
            )
        } else {
            menuItems.add(
                BottomMenuItem(
                    3, R.string.delete,
                    IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_delete)
                )
            )
            menuItems.add(
                BottomMenuItem(
                    4,
                    R.string.restore,
                    IconFactory.createTextIcon(CommunityMaterial.Icon3.cmd_rotate_left)
                )
            )
        }
        return menuItems
    }

    fun setBottomMenu(bottomMenu: OptionBottomSheetFragment?) {
        this.bottomMenu = bottomMenu
    }
}
