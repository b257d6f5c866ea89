/*
 * Lets the user place a text sticker over the editor's current image, either as plain text or as a
 * semi-transparent watermark, depending on the constructor flag. initViews wires the buttons, the
 * opacity seek bar and the color list, and loads the image path from EditorActivity through Glide.
 * Only once that bitmap arrives is the default sticker added and a GalleryFragment swapped into
 * the bottom area. The seek bar and color swatches then edit whichever TextSticker is current,
 * with stickerAlpha carrying the last opacity so that recoloring in watermark mode keeps it.
 * Saving flattens the sticker view into a bitmap and overlays it through overlayImageTask, and
 * both save outcomes finish the activity.
 */
package app.editor.text

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.StickerEditorBinding
import bolts.Task
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import app.icon.factory.IconFactory
import app.pdf.util.DocUtils
import app.pdf.util.StringResources
import net.ralritia.scanner.R
import net.ralritia.scanner.rnd.EditorActivity
import sticker.GalleryFragment
import sticker.TextSticker
import viewmodel.FreeCropViewModel

/**
 * watermarkMode decides the seek bar's starting position, the default sticker's alpha, the hint
 * label, and whether picking a color reapplies stickerAlpha.
 */
class TextFragment(private final val watermarkMode: Boolean) : ImageEditFragment<StickerEditorBinding, FreeCropViewModel>() {
    /**
     * Last opacity taken from the seek bar. It starts at 50, the same alpha showWatermarkHint
     * gives its sticker, so in watermark mode the seek bar and the sticker agree before any drag.
     */
    private var stickerAlpha = 50
    /**
     * Flipped by onOpacityToggle to show or hide the opacity header.
     */
    private var panelVisible = false
    private var colorAdapter: FastAdapter<ColorItem>? = null
    /**
     * Backing list for the swatch row, filled from createColorList only after colorAdapter is
     * attached.
     */
    private val colorListModel = ItemAdapter<ColorItem>()

    override fun getLayoutRes(): Int = R.layout.fragment_text

    override fun onSaveSuccess() = requireActivity().finish()

    override fun onSaveError() = requireActivity().finish()

    override fun createViewModel() = FreeCropViewModel()

    override fun initViews() {
        binding.backButton.setImageDrawable(IconFactory.createDefaultIcon(CommunityMaterial.Icon.cmd_close))
        binding.backButton.setOnClickListener { onBackClick(it) }

        binding.saveButton.setImageDrawable(IconFactory.createDefaultIcon(CommunityMaterial.Icon.cmd_content_save))
        binding.saveButton.setOnClickListener { onSaveClick(it) }

        binding.opacityImage.setImageDrawable(IconFactory.createDefaultIcon(CommunityMaterial.Icon3.cmd_opacity))
        binding.opacityLayout.setOnClickListener { onOpacityToggle(it) }

        // Progress runs from 0 to 225 and is passed straight to TextSticker.setAlpha. In watermark
        // mode it starts at stickerAlpha (50); otherwise it starts at the maximum of 225.
        binding.brushSizeSeekBar.max = 225
        binding.brushSizeSeekBar.progress = if (watermarkMode) stickerAlpha else 225
        binding.brushSizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Alpha is stored and applied only when the current sticker is a TextSticker.
                // Otherwise the drag just asks the view to select a sticker, and the progress
                // value is dropped.
                if (binding.stickerView.currentSticker is TextSticker) {
                    stickerAlpha = progress
                    (binding.stickerView.currentSticker as TextSticker).setAlpha(progress)
                    binding.stickerView.invalidate()
                } else {
                    if (!binding.stickerView.isStickerSelected()) {
                        binding.stickerView.setStickerSelected(true)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // Sticker setup waits for the bitmap, so showBottomGallery computes the sticker view's
        // size from a photo view that already holds the image.
        val requestBuilder = Glide.with(this).asBitmap()
        requestBuilder.load((requireActivity() as EditorActivity).getImagesModel()?.path)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.photo.setImageBitmap(resource)
                    if (watermarkMode) {
                        showWatermarkHint()
                    } else {
                        showTextHint()
                    }
                }

                // Nothing beyond the image view holds the bitmap, so there is nothing to release
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        colorAdapter = FastAdapter.with(colorListModel)
        binding.colorList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.colorList.adapter = colorAdapter
        // Returning true marks the click as handled.
        colorAdapter?.onClickListener = { _, _, item, _ ->
            if (binding.stickerView.currentSticker is TextSticker) {
                (binding.stickerView.currentSticker as TextSticker)
                    .setText((binding.stickerView.currentSticker as TextSticker).getText())
                (binding.stickerView.currentSticker as TextSticker).setTextColor(Color.parseColor(item.color))
                // align alpha with current seekbar
                if (watermarkMode) {
                    (binding.stickerView.currentSticker as TextSticker).setAlpha(stickerAlpha)
                }
                binding.stickerView.invalidate()
            } else if (!binding.stickerView.isStickerSelected()) {
                binding.stickerView.setStickerSelected(true)
                try {
                    // apply the color once the sticker view has picked a sticker
                    Handler(Looper.getMainLooper()).postDelayed({
                        applyColorToSticker(item)
                    }, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            true
        }
        // Set after the adapter is attached, so the list shows through colorAdapter.
        colorListModel.set(createColorList())

        binding.photo.setOnClickListener { onPreviewClick(it) }
        // The hint label follows the mode: water_mark or text.
        binding.hintText.setText(if (watermarkMode) R.string.water_mark else R.string.text)
    }

    private fun onBackClick(view: View) = requireActivity().onBackPressed()

    /**
     * The stickers are rendered into one bitmap with createBitmap and overlaid onto the model's
     * image. The continuation runs on the UI thread. When there is no images model, only the
     * dialog is shown.
     */
    private fun onSaveClick(view: View) {
        showDialog()
        val model = (requireActivity() as EditorActivity).getImagesModel()
        if (model != null) {
            overlayImageTask(model, binding.stickerView.createBitmap())
                .continueWith(getTaskCallback(), Task.UI_THREAD_EXECUTOR)
        }
    }

    private fun onOpacityToggle(view: View?) {
        if (panelVisible) {
            panelVisible = false
            binding.opacityHeader.visibility = View.GONE
        } else {
            panelVisible = true
            binding.opacityHeader.visibility = View.VISIBLE
        }
    }

    /**
     * Tapping the photo itself hides the sticker border.
     */
    private fun onPreviewClick(view: View) {
        binding.stickerView.setBorder(false)
    }

    /**
     * Adds a centered, black placeholder sticker whose alpha is left at the TextSticker default,
     * matching the seek bar's starting position of 225.
     */
    private fun showTextHint() {
        showBottomGallery()
        val textSticker = TextSticker(context!!)
        textSticker.setText(StringResources.getString2(R.string.click_edit))
        textSticker.setTextColor(Color.BLACK)
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER)
        textSticker.resizeText()
        binding.stickerView.addSticker(textSticker)
    }

    /**
     * Same as showTextHint but with alpha 50, equal to stickerAlpha's starting value.
     */
    private fun showWatermarkHint() {
        showBottomGallery()
        val textSticker = TextSticker(context!!)
        textSticker.setText(StringResources.getString2(R.string.click_edit))
        textSticker.setTextColor(Color.BLACK)
        textSticker.setAlpha(50)
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER)
        textSticker.resizeText()
        binding.stickerView.addSticker(textSticker)
    }

    /**
     * Eight hex strings, parsed with Color.parseColor only when a swatch is clicked.
     */
    private fun createColorList(): ArrayList<ColorItem> {
        val list = ArrayList<ColorItem>()
        list.add(ColorItem("#616161"))
        list.add(ColorItem("#FBC02D"))
        list.add(ColorItem("#00796B"))
        list.add(ColorItem("#D50000"))
        list.add(ColorItem("#2E7D32"))
        list.add(ColorItem("#37474F"))
        list.add(ColorItem("#C62828"))
        list.add(ColorItem("#9c27b0"))
        return list
    }

    /**
     * Shows the sticker view sized to the photo with DocUtils.computeFitLayoutParams, then
     * replaces whatever fragment sits in bottom_gallery with a new GalleryFragment. It runs on
     * each image load, committing a new transaction every time.
     */
    private fun showBottomGallery() {
        binding.stickerView.visibility = View.VISIBLE
        binding.stickerView.layoutParams = DocUtils.computeFitLayoutParams(binding.photo)
        val fragment = GalleryFragment()
        val supportFragmentManager = requireActivity().supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        beginTransaction.replace(R.id.bottom_gallery, fragment).commit()
    }

    /**
     * Mirrors the swatch click's TextSticker branch for the delayed case. In watermark mode it
     * reapplies stickerAlpha after the color, so a recolor keeps the seek bar's opacity.
     */
    private fun applyColorToSticker(item: ColorItem) {
        (binding.stickerView.currentSticker as TextSticker)
            .setText((binding.stickerView.currentSticker as TextSticker).getText())
        (binding.stickerView.currentSticker as TextSticker).setTextColor(Color.parseColor(item.color))
        if (watermarkMode) {
            (binding.stickerView.currentSticker as TextSticker).setAlpha(stickerAlpha)
        }
        binding.stickerView.invalidate()
    }
}
