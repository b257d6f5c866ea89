/*
 * Lets the user place signature images as movable stickers over a document image, recolor them,
 * and combine them with that image. initViews loads the image from the navigation arguments into
 * imageDisplay, which reports its laid-out size through onImageLayout; that size is kept in the
 * view model and given to every sticker created later. New stickers come from the bottom-sheet
 * menu: a camera or album result is passed to ZalvoTorFragment for cropping, and the cropped
 * bitmap becomes a StickerView2 inside binding.stickerView. Sticker edit mode, delete and
 * duplicate set the view model's optionVisibility, which switches between the color palette and
 * the option bar. Done captures the sticker layer and passes it, with the images model, to
 * overlayImageTask, and the callback from getTaskCallback runs on the UI thread.
 */
package net.ralritia.scanner.ui.free_crop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.size.Scale
import com.mikepenz.fastadapter.FastAdapter
import item.adapter.ItemAdapter
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import app.databinding.ZalvoTorBinding
import app.editor.text.ColorItem
import app.editor.text.ImageEditFragment
import app.zalvotor.ZalvoTorFragment
import app.zalvotor.ImageViewModel
import app.zalvotor.StickerView2
import app.icon.factory.IconFactory
import app.imageselect.ImageItem
import net.ralritia.scanner.R
import net.ralritia.scanner.activity.main.AppMainActivity
import app.ui.options.OptionBottomSheetFragment
import bolts.Task
import app.pdf.util.DocumentUtils
import viewmodel.FreeCropViewModel

/**
 * Acts as its own NotifyImageHolder, so the image view's layout size arrives in onImageLayout and
 * is reused for every sticker added afterwards.
 */
class SignatureFragment : ImageEditFragment<ZalvoTorBinding, FreeCropViewModel>(), NotifyImageView.NotifyImageHolder {
    /**
     * Called when the save operation is successful.
     * Navigates up.
     */
    override fun onSaveSuccess() {
        // Success and error leave the screen the same way, so this fragment does nothing different
        // for either outcome.
        findNavController().navigateUp()
    }
    /**
     * Called when the save operation fails.
     * Navigates up.
     */
    override fun onSaveError() {
        findNavController().navigateUp()
    }
    /**
     * Creates and returns a new ViewModel instance for the SignatureFragment.
     */
    override fun createViewModel(): FreeCropViewModel {
        return FreeCropViewModel()
    }

    /**
     * Called when the image layout is ready. Prepares the sticker view to match the image size.
     */
    override fun onImageLayout(view: NotifyImageView?, width: Int, height: Int) {
        // The sticker layer gets exactly the image view's reported size and is centered, so
        // stickers cover the shown image rather than the whole container.
        val layoutParams = FrameLayout.LayoutParams(width, height)
        layoutParams.gravity = Gravity.CENTER
        binding.stickerView.layoutParams = layoutParams
        // Stored for later: crop callbacks read these values when they build a sticker, which may
        // be long after layout.
        viewModel.imageWidth = width
        viewModel.imageHeight = height
    }

    /**
     * Called when a camera image is selected. Launches crop screen with the captured image.
     */
    override fun onCameraResult(intent: Intent?) {
        // Both !! assertions throw if the result intent or its extras are missing; the URI list is
        // read under the key "obj".
        val extras = intent!!.extras
        val albumImagesList = extras!!.getParcelableArrayList<Uri>("obj") as ArrayList<Uri>
        // Only the first URI is used; an empty list shows a toast instead of opening the crop
        // screen.
        if (albumImagesList.isNotEmpty()) {
            val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
            // The URI's path, not the full URI string, goes to the crop screen; a URI with no path
            // throws at the !!.
            ZalvoTorFragment.show(
                fragmentManager,
                albumImagesList[0].getPath()!!,
                object : ZalvoTorFragment.CropResultListener {
                    override fun onCropped(bitmap: Bitmap) {
                        // The cropped bitmap is passed along with the stored image size, not with
                        // its own size.
                        addStickerView(bitmap, viewModel.imageWidth, viewModel.imageHeight)
                    }
                })
        } else {
            Toast.makeText(requireContext(), R.string.unable_to_process_request, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Called when an album image is selected from gallery. Launches crop screen with the selected image.
     */
    override fun onAlbumResult(intent: Intent?) {
        // Any null here throws, and an empty list throws at index 0; only the first selected item
        // is cropped.
        val videoCameraList = intent!!.getParcelableArrayListExtra<ImageItem>("images")!!
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val imageItem = videoCameraList[0]
        ZalvoTorFragment.show(
            fragmentManager,
            imageItem.path,
            object : ZalvoTorFragment.CropResultListener {
                override fun onCropped(bitmap: Bitmap) {
                    addStickerView(bitmap, viewModel.imageWidth, viewModel.imageHeight)
                }
            })
    }

    override fun getLayoutRes(): Int = R.layout.signature_fragment

    /**
     * Initializes the color palette recycler, loads image, and sets up menu interactions.
     */
    override fun initViews() {
        // Registering as holder is what makes onImageLayout run; the safe call means a binding
        // without imageDisplay gets no layout callback.
        binding.imageDisplay?.setNotifyImageHolder(this)
        colorAdapter = FastAdapter.with(colorPalette)
        binding.colorRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.colorRecycler.adapter = colorAdapter
        // A tap recolors only the current sticker; with none selected it changes nothing.
        // Returning true marks the click as handled. Each tap replaces the sticker's bitmap with a
        // newly drawn one.
        colorAdapter?.onClickListener = { _, _, item, _ ->
            val currentSticker = binding.stickerView.getMCurrentView()
            if (null != currentSticker) {
                val currentBitmap = binding.stickerView.getMCurrentView()!!.getCurrentBitmap()
                val newBitmap = applyColorFilter(currentBitmap, item.color)
                currentSticker.setCurrentBitmap(newBitmap)
            }
            true
        }
        // The palette is filled after the click listener is set, so every item is clickable as
        // soon as it appears.
        colorPalette.set(createColorList())
        // Loading is skipped without any message when the arguments carry no model or the model
        // has no path.
        val imagesModel = imageViewModel.getImagesModel()
        if (null != imagesModel) {
            val imagePath = imagesModel.path
            if (null != imagePath) {
                binding.imageDisplay?.load(imagePath) {
                    scale(Scale.FILL)
                }
            }
        }
        // Every toolbar icon uses the same color and size 32, built through IconFactory.
        binding.backIcon.setImageDrawable(
            IconFactory.createSizedIcon(
                CommunityMaterial.Icon.cmd_arrow_left,
                R.color.text_white_color_80,
                32
            )
        )
        binding.addIcon.setImageDrawable(
            IconFactory.createSizedIcon(
                CommunityMaterial.Icon3.cmd_plus_circle_outline,
                R.color.text_white_color_80,
                32
            )
        )
        binding.deleteIcon.setImageDrawable(
            IconFactory.createSizedIcon(
                CommunityMaterial.Icon.cmd_delete,
                R.color.text_white_color_80,
                32
            )
        )
        binding.flipIcon.setImageDrawable(
            IconFactory.createSizedIcon(
                CommunityMaterial.Icon2.cmd_flip_horizontal,
                R.color.text_white_color_80,
                32
            )
        )
        binding.saveIcon.setImageDrawable(
            IconFactory.createSizedIcon(
                CommunityMaterial.Icon.cmd_check,
                R.color.text_white_color_80,
                32
            )
        )
        binding.opacityIcon.setImageDrawable(
            IconFactory.createSizedIcon(
                CommunityMaterial.Icon.cmd_check,
                R.color.text_white_color_80,
                32
            )
        )
        // Each container, not the icon inside it, receives the click.
        binding.backContainer.setOnClickListener { v: View -> this.onBackClick(v) }
        binding.addContainer.setOnClickListener { v: View -> this.onOptionClick(v) }
        binding.deleteContainer.setOnClickListener { v: View -> this.onRemoveSticker(v) }
        binding.flipContainer.setOnClickListener { v: View -> this.onFlipSticker(v) }
        binding.saveContainer.setOnClickListener { v: View -> this.onDoneClick(v) }
        // Observing with the view lifecycle owner stops updates once the view is destroyed, while
        // the value itself stays in the view model.
        viewModel.optionVisibility.observe(
            getViewLifecycleOwner()
        ) { visible -> this.updateOptionVisibility(visible) }
        // Tapping the opacity layout duplicates the current sticker.
        binding.opacityLayout.setOnClickListener { v: View -> this.onDuplicateSticker(v) }
    }

    /**
     * Creates a new StickerView, adds it to the sticker container, and sets listeners for sticker interactions.
     */
    private fun addStickerView(bitmap: Bitmap, width: Int, height: Int) {
        val stickerView = StickerView2(requireContext())
        stickerView.setWidth(width)
        stickerView.setHeight(height)
        stickerView.setBitmap(bitmap)
        stickerView.setOperationListener(object : StickerView2.OperationListener {
            override fun onStickerSelected(stickerView: StickerView2) {
                // Selection is exclusive: the old current sticker leaves edit mode before the new
                // one becomes current and enters it.
                val currentView = binding.stickerView.getMCurrentView()
                currentView?.setInEdit(false)
                binding.stickerView.setMCurrentView(stickerView)
                binding.stickerView.getMCurrentView()?.setInEdit(true)
            }

            /**
             * Brings the selected sticker to the front if it's not already at the top.
             */
            override fun onStickerBroughtToFront(stickerView: StickerView2) {
                // Stacking order is list order, with the last element on top. Example: with three
                // stickers, the one at index 1 is removed, leaving two, then added at index 2, the
                // end.
                val index = binding.stickerView.getMViews().indexOf(stickerView)
                if (index == binding.stickerView.getMViews().size - 1) {
                    // Already on top, so nothing moves.
                    return
                }
                val frontSticker = binding.stickerView.getMViews().removeAt(index)
                binding.stickerView.getMViews().add(binding.stickerView.getMViews().size, frontSticker)
            }

            override fun onEditModeChanged(isInEdit: Boolean) {
                // Edit mode drives the palette through the view model, so the observer in
                // initViews updates the bars.
                setOptionVisible(isInEdit)
            }

            /**
             * Deletes the currently selected sticker from the sticker view.
             */
            override fun onStickerDeleted(stickerView: StickerView2) {
                // Removes whichever sticker is current in the container; the stickerView argument
                // is not used.
                binding.stickerView.removeCurrentSticker()
            }

            fun setOptionVisible(visible: Boolean) {
                viewModel.setOptionVisibility(visible)
            }
        })
        // The new sticker starts in edit mode before it is handed to the container.
        stickerView.setInEdit(true)
        binding.stickerView.addSticker(stickerView)
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onOptionClick(view: View) {
        showOptionMenu()
    }

    /**
     * Removes the selected sticker and hides the color palette.
     */
    private fun onRemoveSticker(view: View) {
        // Clearing visibility hides the palette and shows the option bar again.
        binding.stickerView.removeCurrentSticker()
        viewModel.setOptionVisibility(false)
    }

    private fun onFlipSticker(view: View) {
        binding.stickerView.flipCurrentSticker()
    }

    /**
     * Combines the current image with the stickers.
     */
    private fun onDoneClick(view: View) {
        // Nothing happens without an images model. The sticker layer is captured at the moment of
        // the tap, and the continuation runs on the UI thread so it can touch views.
        val imagesModel = imageViewModel.getImagesModel()
        if (null != imagesModel) {
            overlayImageTask(
                imagesModel,
                binding.stickerView.captureBitmap()
            ).continueWith(getTaskCallback(), Task.UI_THREAD_EXECUTOR)
        }
    }

    private fun updateOptionVisibility(visible: Boolean) {
        // The two bars are exclusive: true shows the palette and hides the options, false does the
        // reverse.
        binding.colorView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.optionView.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Duplicates the currently selected sticker within the sticker view.
     */
    private fun onDuplicateSticker(view: View) {
        binding.stickerView.duplicateCurrentSticker()
        viewModel.setOptionVisibility(false)
    }

    /**
     * Null until initViews creates it from colorPalette.
     */
    private var colorAdapter: FastAdapter<ColorItem>? = null
    private val colorPalette = ItemAdapter<ColorItem>()
    /**
     * Read lazily from the navigation arguments, the first time it is used.
     */
    private val imageViewModel by navArgs<ImageViewModel>()

    /**
     * Creates a list of color items to display in the color palette.
     */
    private fun createColorList(): ArrayList<ColorItem> {
        // Items are shown in the order they are added here.
        val colorItemList = ArrayList<ColorItem>()
        colorItemList.add(ColorItem("#002b59"))
        colorItemList.add(ColorItem("#41487f"))
        colorItemList.add(ColorItem("#21abcd"))
        colorItemList.add(ColorItem("#080a14"))
        colorItemList.add(ColorItem("#c9252c"))
        colorItemList.add(ColorItem("#5ed11d"))
        colorItemList.add(ColorItem("#616161"))
        colorItemList.add(ColorItem("#FBC02D")) // Yellow
        colorItemList.add(ColorItem("#00796B"))
        colorItemList.add(ColorItem("#D50000")) // Red
        colorItemList.add(ColorItem("#2E7D32")) // Emerald
        colorItemList.add(ColorItem("#37474F")) // BlueGrey
        colorItemList.add(ColorItem("#C62828")) // Deep Red
        colorItemList.add(ColorItem("#9c27b0"))
        return colorItemList
    }

    /**
     * Displays the option menu using a bottom sheet fragment.
     */
    private fun showOptionMenu() {
        // Stops a second bottom sheet from opening while one is showing; onDismiss clears the
        // field so the next tap builds a new one.
        if (null != bottomMenu && null != bottomMenu!!.dialog && bottomMenu!!.dialog!!.isShowing) {
            return
        }
        bottomMenu = OptionBottomSheetFragment.newInstance(object : OptionBottomSheetFragment.OptionListener {
            override fun onOptionSelected(pos: Int) {
                // Position 1 opens the camera and position 2 opens media content with the argument
                // 1; any other position is ignored.
                when (pos) {
                    1 -> openSingleCamera()
                    2 -> openMediaContent(1)
                }
            }

            override fun onDismiss() {
                bottomMenu = null
            }
        }, "OptionMenu", null, "", DocumentUtils.buildSignatureSourceItems())
        bottomMenu?.setShowsDialog(true)
        if (null != bottomMenu) {
            // The cast requires this fragment to be hosted in AppMainActivity; any other host
            // throws ClassCastException.
            bottomMenu!!.show(
                (context as AppMainActivity).supportFragmentManager,
                "ExtraBottomMenuFragment"
            )
        }
    }

    /**
     * Applies a color filter to a bitmap using the given hex color.
     */
    private fun applyColorFilter(bitmap: Bitmap, color: String): Bitmap {
        // SRC_IN keeps each pixel's alpha and replaces its color with the filter color. For
        // example, a black pixel at alpha 128 filtered with #c9252c becomes #c9252c at alpha 128,
        // so the signature keeps its shape. Color.parseColor throws on a malformed string.
        val paint = Paint()
        paint.setColorFilter(
            PorterDuffColorFilter(
                Color.parseColor(color),
                PorterDuff.Mode.SRC_IN
            )
        )
        // Drawn into a new ARGB_8888 bitmap of the same size, so the input bitmap itself is not
        // drawn on.
        val bitmapResult = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapResult)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return bitmapResult
    }
}
