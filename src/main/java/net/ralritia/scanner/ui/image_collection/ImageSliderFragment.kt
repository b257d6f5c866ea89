/*
 * Shows a folder's images in a swipeable pager with a fraction page indicator and a horizontal
 * toolbar whose actions all work on the page now shown. initViews wires the pager, starts
 * loadImages and builds the toolbar; a single click handler maps each toolbar item id to an
 * action. Every action reads the pager's current position and the adapter item at that position,
 * so it acts on the list that loadImages last set. The nested listener classes keep a reference to
 * the fragment and call back into it from dialogs and bottom sheets.
 */
package net.ralritia.scanner.ui.image_collection

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.actions.MediaActionsFragment
import app.databinding.PageIndicatorBinding
import app.icon.factory.IconFactory
import app.icon.factory.launch
import app.imageslider.ImagesAdapter
import app.imageslider.ImageSliderFragmentArgs
import app.imageslider.ImageSliderFragmentDirections
import app.imageslider.ImageSliderViewModel
import imageslider.SharePreviewFragment
import app.pdf.util.DatabaseHelper
import app.pdf.util.DocumentUtils
import app.ui.options.ActionListener
import app.ui.options.OptionBottomSheetFragment
import app.ui.options.ScannerDialogs
import app.ui.sorting.TextInputListener
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import net.ralritia.scanner.R
import net.ralritia.scanner.activity.AppConfig
import net.ralritia.scanner.activity.main.AppMainActivity
import net.ralritia.scanner.model.ImagesModel
import net.ralritia.scanner.ui.process_utils.PageIndicator
import menu.MenuItemData
import menu.ToolbarMenuAdapter

class ImageSliderFragment : MediaActionsFragment<PageIndicatorBinding, ImageSliderViewModel>() {
    /**
     * Parsed lazily from the fragment's arguments Bundle through FragmentArgumentsProvider, so the
     * first access throws if no arguments were set.
     */
    private val args: ImageSliderFragmentArgs by NavArgsLazy(ImageSliderFragmentArgs::class, FragmentArgumentsProvider(this))
    /**
     * Page to jump to once images have loaded; 0 leaves the pager on its first page.
     */
    private var startIndex = 0
    lateinit var bottomMenuAdapter: ToolbarMenuAdapter
    /**
     * Starts empty and is filled by loadImages; both the pager and the toolbar actions read pages
     * from it.
     */
    val pagerAdapter = ImagesAdapter(ArrayList())
    override fun getLayoutRes(): Int {
        return R.layout.slider_image_fragment
    }

    override fun createViewModel(): ImageSliderViewModel {
        return ImageSliderViewModel(AppConfig.getInstance().repository)
    }

    /**
     * Reloads the whole list from the view model, so the pager and viewModel.images come from the
     * same fresh load.
     */
    override fun onImageDeleted(i: Int, imageBean: ImagesModel) {
        loadImages()
    }

    override fun initViews() {
        // Copied before loadImages runs, because the post-load jump reads startIndex.
        startIndex = args.position
        binding.viewPager.adapter = pagerAdapter
        // The indicator is nullable in the binding, so these calls are skipped when it is absent.
        binding.pageIndicator?.setViewPager(binding.viewPager)
        binding.pageIndicator?.setIndicatorType(PageIndicator.IndicatorType.FRACTION)
        loadImages()

        bottomMenuAdapter = ToolbarMenuAdapter(buildBottomMenuItems())
        binding.thumbnailList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.thumbnailList.adapter = bottomMenuAdapter

        // Ids here must match those given in buildBottomMenuItems; an id with no branch does
        // nothing.
        bottomMenuAdapter.setOnItemClickListener { itemId ->
            when (itemId) {
                1 -> findNavController().navigateUp()          // back
                2 -> ScannerDialogs.INSTANCE.showAlternateActionDialog(requireActivity(), ReEditListener(this))   // edit
                3 -> {
                    // Clears every earlier selection so that only the current page is selected
                    // when the list is handed to the sheet; the last argument is false here and
                    // true for share.
                    viewModel.images?.filter { it.isSelected }?.forEach { it.isSelected = false }
                    viewModel.images?.getOrNull(binding.viewPager.currentItem)?.isSelected = true
                    // The cast needs viewModel.images to be an ArrayList or null, otherwise it
                    // throws ClassCastException.
                    val sheet = SharePreviewFragment.newInstance(viewModel.images as ArrayList<ImagesModel>?, binding.viewPager.currentItem, false)
                    sheet.show(requireActivity().supportFragmentManager, "SharePreViewFragment")
                }          // open pdf
                4 -> dispatchDeleteCurrent()     // delete
                5 -> {
                    viewModel.images?.filter { it.isSelected }?.forEach { it.isSelected = false }
                    viewModel.images?.getOrNull(binding.viewPager.currentItem)?.isSelected = true
                    val sheet = SharePreviewFragment.newInstance(viewModel.images as ArrayList<ImagesModel>?, binding.viewPager.currentItem, true)
                    sheet.show(requireActivity().supportFragmentManager, "SharePreViewFragment")
                }          // share
                // Renames the page now shown.
                6 -> pagerAdapter.getItem(binding.viewPager.currentItem)?.let { showRenameDialog(it) }     // rename
                8 -> showOptionMenu()  // three-dot action menu
                7 ->{
                    // Nothing happens when the adapter has no item at the current position.
                    val currentIndex = binding.viewPager.currentItem
                    val item = pagerAdapter.getItem(currentIndex)
                    item?.let {
                        logEvent("OCR_View")
                        val ocrDirection = ImageSliderFragmentDirections.toOCRFragment(it.getPath())
                        DocumentUtils.navigateToDirections(this@ImageSliderFragment, ocrDirection)
                    }
                }

            }
        }
    }

    private fun loadImages() {
        // The first block shows the progress dialog, the second loads the folder's images, and the
        // third receives the list; with no foldersModel the second block yields null and the list
        // is null.
        lifecycleScope.launch(
            {  showDialog() },
            {
                args.foldersModel?.let { viewModel.loadImages(it.folderid) }
            },
            { list ->
                viewModel.images = list
                // The adapter gets the list even when it is null or empty; only the jump and the
                // indicator setup are skipped then.
                pagerAdapter.setItems(list)
                if (!list.isNullOrEmpty()) {
                    // Posting waits until the pager has taken in the new items before it moves.
                    // startIndex is never reset, so a reload after a delete jumps to it again. For
                    // example, startIndex 2 with 5 items jumps to page 2 without animation.
                    binding.viewPager.post {
                        if (startIndex != 0 && pagerAdapter.getItemCount() >= startIndex) {
                            binding.viewPager.setCurrentItem(startIndex, false)
                        }
                    }
                    binding.pageIndicator?.setIndicatorType(PageIndicator.IndicatorType.FRACTION)
                }
                // Runs whether or not any images came back, so the dialog never stays open after a
                // load.
                dismissProgressDialog()
            }
        )
    }


    /**
     * Passes both the position and the model to confirmDeleteImage; nothing happens if no item is
     * at that position.
     */
    private fun dispatchDeleteCurrent() {
        val currentIndex = binding.viewPager.currentItem
        pagerAdapter.getItem(currentIndex)?.let { confirmDeleteImage(currentIndex, it) }
    }

    /**
     * List order is the display order, so the ids run 1, 3, 2, 7, 4, 5, 6, 8 across the toolbar.
     */
    private fun buildBottomMenuItems(): ArrayList<MenuItemData> {
        val items = arrayListOf<MenuItemData>()


        items.add(MenuItemData(1, getString(R.string.back),
            IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_arrow_left, R.color.white)
        ))
        items.add(MenuItemData(3, getString(R.string.open_pdf),
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_pdf)?.apply {
                setTint(ContextCompat.getColor(requireContext(), R.color.white))
            }
        ))
        items.add(MenuItemData(2, getString(R.string.edit),
            IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_crop_rotate, R.color.white)
        ))
        items.add(MenuItemData(7, getString(R.string.image_to_text),
            IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_clipboard_text_search_outline, R.color.white)
        ))
        items.add(MenuItemData(4, getString(R.string.delete),
            IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_delete, R.color.white)
        ))
        items.add(MenuItemData(5, getString(R.string.share),
            IconFactory.createColoredIcon(CommunityMaterial.Icon3.cmd_share_variant, R.color.white)
        ))
        items.add(MenuItemData(6, getString(R.string.rename),
            IconFactory.createColoredIcon(CommunityMaterial.Icon3.cmd_pencil, R.color.white)
        ))
        items.add(MenuItemData(8, getString(R.string.option_menu),
            IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_dots_vertical, R.color.white)
        ))

        return items
    }

    /**
     * Skipped when the fragment is not attached to an activity.
     */
    private fun showRenameDialog(model: ImagesModel) {
        activity?.let { act ->
            ScannerDialogs.INSTANCE.showRenameDialog(
                act,
                model.title,
                RenameListener(model, this)
            )
        }
    }

    private fun showOptionMenu() {
        val currentIndex = binding.viewPager.currentItem
        val item = pagerAdapter.getItem(currentIndex)
        // Returns early while a sheet's dialog is showing, so repeated taps never stack a second
        // sheet.
        if (bottomMenu?.dialog != null) {
            if (bottomMenu?.dialog!!.isShowing) {
                return
            }
        }
        // The page is captured now, so a later choice acts on the page shown when the sheet
        // opened, even after swiping.
        bottomMenu = OptionBottomSheetFragment.newInstance(
            OptionMenuListener(item, this),
            "OptionMenu",
            null,
            "",
            DocumentUtils.buildDrawMenuItems()
        )
        bottomMenu?.setCancelable(true)
        // Requires the hosting context to be AppMainActivity; any other context throws
        // ClassCastException here.
        bottomMenu?.show((context as AppMainActivity).supportFragmentManager, "ExtraBottomMenuFragment")
    }

    /**
     * Hands NavArgsLazy the fragment's current arguments each time it asks for them.
     */
    private class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
        override fun invoke(): Bundle {
            return fragment.arguments
                ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
    }


    private class ReEditListener(private val fragment: ImageSliderFragment) :
        ActionListener {
        /**
         * Both actions re-read the current page when chosen rather than when the dialog opened,
         * and do nothing if there is no item.
         */
        override fun onFirstAction() {
            fragment.logEvent("RE_EDIT_ORIGINAL_IMAGE")
            val model = fragment.pagerAdapter.getItem(fragment.binding.viewPager.getCurrentItem())
            if (model != null) {
                DocumentUtils.navigateToDirections(
                    fragment, ImageSliderFragmentDirections.toCropFragment(model, 2, null)
                )
            }
        }

        override fun onSecondAction() {
            fragment.logEvent("RE_EDIT_LAST_IMAGE")
            val model = fragment.pagerAdapter.getItem(fragment.binding.viewPager.getCurrentItem())
            if (model != null) {
                DocumentUtils.navigateToDirections(
                    fragment, ImageSliderFragmentDirections.toScanFragment(model, null, 1, null)
                )
            }
        }
    }

    private class RenameListener(private val model: ImagesModel, private val fragment: ImageSliderFragment) :
        TextInputListener {
        override fun onTextEntered(text: String) {
            // Blank input is ignored; the model's title is changed in place and then stored
            // through DatabaseHelper, without reloading the pager.
            if (!text.isBlank()) {
                model.title = text
                DatabaseHelper.getInstance(fragment.context).updateImageTitle(model)
            }
        }
    }

    private class OptionMenuListener(private val model: ImagesModel?, private val fragment: ImageSliderFragment) :
        OptionBottomSheetFragment.OptionListener {
        override fun onOptionSelected(id: Int) {
            // Ids 101, 201 and 202 choose a destination; any other id, or a null model, makes the
            // when null and the elvis return leaves before navigating.
            DocumentUtils.navigateToDirections(
                fragment, when (id) {
                    101 -> model?.let { ImageSliderFragmentDirections.toSignatureFragment(null, it) }
                    201 -> model?.let { ImageSliderFragmentDirections.toEraserFragment(it) }
                    202 -> model?.let { ImageSliderFragmentDirections.toHighlightFragment(it) }
                    else -> null
                } ?: return
            )
        }

        override fun onDismiss() {
            // Clearing the field lets showOptionMenu build a new sheet next time.
            fragment.bottomMenu = null
        }
    }
}
