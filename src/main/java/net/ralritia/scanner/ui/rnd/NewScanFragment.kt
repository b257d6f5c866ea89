/*
 * Lets the user pick a filter for one scanned page, tune its brightness and contrast, rotate it,
 * and then either save a full-resolution result or leave without saving. The mode index stored as
 * the resolution in the activity-wide ScannerOptions chooses the filter: 1 original, 3 color, 5
 * first black-and-white, 6 second black-and-white, 7 grey. Glide first loads a low-resolution copy
 * of the source into originalImage. updateSeekBars then maps the mode's config onto the two seek
 * bars and starts a preview. Every filter run is a Bolts chain: load a Mat, rotate it, apply the
 * mode's steps in the view model, then show the preview or save and navigate on the UI thread.
 */
package net.ralritia.scanner.ui.rnd

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.BaseBindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import app.databinding.ListEditBinding
import app.livedata.NamedEvent
import doc.filter.FilterAdapter
import doc.filter.FilterViewModel
import doc.filter.ImageAnalyzer
import doc.filter.NewScanFragmentArgs
import doc.filter.NewScanFragmentDirections
import app.icon.factory.IconFactory
import scanner.ImageUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.ralritia.scanner.R
import org.opencv.core.Mat
import app.scanner.ScanState
import app.scanner.ScannerOptions
import app.storage.ImageStore
import bolts.Continuation
import bolts.Task
import app.pdf.util.DocUtils
import app.pdf.util.DocumentUtils

/**
 * Acts as the listener for its own filter thumbnail adapter, so tapping a thumbnail lands in
 * onFilterSelected.
 */
class NewScanFragment : BaseBindingFragment<ListEditBinding, FilterViewModel>(),
    FilterAdapter.OnFilterSelectedListener {
    /**
     * Carries docBeen, the document this screen edits; initViews copies it into the view model's
     * currentDoc.
     */
    private val navArgs: NewScanFragmentArgs by navArgs()
    /**
     * Obtained from the activity's ViewModelProvider, so the mode index and quality written here
     * live in the instance other fragments of that activity get too; assigned in onCreate.
     */
    private lateinit var mainVM: ScannerOptions
    private lateinit var scannerFilterThumbnailAdapter: FilterAdapter
    /**
     * Shared by both seek bars: true only if the latest progress change came from the user, so
     * onStopTrackingTouch skips a touch whose last change was made by code.
     */
    var tracking: Boolean = false

    override fun getLayoutRes(): Int {
        return R.layout.new_scan_doc_view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to requireActivity() rather than this fragment, so the chosen mode and quality
        // outlive this screen.
        mainVM = ViewModelProvider(requireActivity()).get(
            ScannerOptions::class.java
        )
    }

    override fun createViewModel(): FilterViewModel {
        return FilterViewModel()
    }

    override fun initViews() {
        // saveScanResult later writes the saved file's URI into this same currentDoc.
        viewModel.currentDoc = navArgs.docBeen
        // The next button leaves without saving, while the apply button (firstImage) renders at
        // full resolution and saves.
        binding.secondImage.setOnClickListener { view: View? -> this.onNextClick(view) }
        binding.firstImage.setOnClickListener { view: View? -> this.onApplyFilterClick(view) }
        // Only the rotate buttons get click handlers below; the brightness and contrast icons get
        // no listener here.
        binding.fourthIconButton.setImageDrawable(IconFactory.createSizedIcon(
            CommunityMaterial.Icon3.cmd_rotate_right,
            R.color.text_white_color_80, 32
        )
        )
        binding.thirdIconButton.setImageDrawable(IconFactory.createSizedIcon(
            CommunityMaterial.Icon3.cmd_rotate_left, R.color.text_white_color_80,
            32
        )
        )
        binding.firstIconButton.setImageDrawable(IconFactory.createSizedIcon(
            CommunityMaterial.Icon.cmd_brightness_7,
            R.color.text_white_color_80, 32
        )
        )
        binding.secondIconButton.setImageDrawable(IconFactory.createSizedIcon(
            CommunityMaterial.Icon.cmd_contrast_circle,
            R.color.text_white_color_80, 32
        )
        )
        binding.fourthIconButton.setOnClickListener { view: View? -> this.onRotateRightClick(view) }
        binding.thirdIconButton.setOnClickListener { view: View? -> this.onRotateLeftClick(view) }
        val layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL, false
        )
        binding.thumbnailList.setLayoutManager(layoutManager)
        scannerFilterThumbnailAdapter = FilterAdapter(this)
        // Fills the strip with the view model's thumbnails and the stored quality; onEvent
        // resubmits them when thumbnails finish loading.
        scannerFilterThumbnailAdapter.submitData(
            viewModel.getThumbList(requireContext()),
            mainVM.getQuality()
        )
        binding.thumbnailList.setAdapter(scannerFilterThumbnailAdapter)
        // Registers the ready observer and starts the thumbnail load, and both of these lead to
        // updateSeekBars.
        this.setupSeekBars()
    }

    private fun showProgressBar() {
        // Only updateSeekBars toggles secondLayout, showing it for mode 6 and hiding it for every
        // other handled mode.
        binding.secondLayout.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.secondLayout.visibility = View.GONE
    }

    override fun navigateUp() {
        // Passes null instead of the current document, so the multi-scan screen receives no edited
        // page; saveScanResult uses the same action with currentDoc.
        val action = NewScanFragmentDirections
            .actionNewScannerToMultiScanFragment(null)
        DocumentUtils.navigateToDirections(this, action)
    }

    override fun onEvent(event: NamedEvent) {
        // Only ThumbLoaded is handled: it re-reads the thumbnails so the strip shows the freshly
        // loaded images with the current quality.
        if ((event as ScanState) is ScanState.ThumbLoaded) {
            val docThumbs = viewModel.getThumbList(requireContext())
            scannerFilterThumbnailAdapter.submitData(docThumbs, mainVM.getQuality())
        }
    }

    /**
     * Called by the adapter when a thumbnail is picked; resolution is the mode index that the
     * other methods switch on. It must reach mainVM before the seek bars are moved, because
     * applyAdjustment and onReadyChanged read the mode back from mainVM and not from this
     * argument.
     */
    override fun onFilterSelected(resolution: Int, quality: Int, dialogsVisible: Boolean) {
        binding.bottomLayout.visibility =
            if (dialogsVisible) View.VISIBLE else View.GONE
        mainVM.setQuality(quality)
        mainVM.setResolution(resolution)
        updateSeekBars(resolution)
    }

    /**
     * The zoom bar sets brightness (type 2) and the size bar sets contrast (type 1), both through
     * applyAdjustment.
     */
    private fun setupSeekBars() {
        // Observed with this fragment as lifecycle owner; each time the view model reports ready
        // as true, the bars and preview are rebuilt for the stored mode.
        viewModel.liveData.observe(this)
        { value: Boolean -> onReadyChanged(this, value) }

        // Posting queues the Glide load on the view's message queue, so it starts after initViews
        // has returned.
        binding.closeImage.post { loadThumbnail(this@NewScanFragment) }
        binding.zoomSeekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    sb: SeekBar, progress: Int, fromUser: Boolean
                ) {
                    // Also fires when code sets the progress, with fromUser false, which clears
                    // tracking.
                    tracking = fromUser
                }

                override fun onStartTrackingTouch(sb: SeekBar) {
                }

                override fun onStopTrackingTouch(sb: SeekBar) {
                    if (tracking) {
                        // runBlocking waits for its launched child, so the adjustment runs on this
                        // calling thread after a 100 ms delay, and the thread is held for that
                        // time.
                        runBlocking {
                            launch {
                                delay(100L)
                                // Type 2 is brightness; the raw progress is turned into a value
                                // inside applyAdjustment.
                                applyAdjustment(2, sb.progress)
                            }
                        }
                    }
                }
            }
        )

        binding.sizeSeekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    sb: SeekBar, progress: Int, fromUser: Boolean
                ) {
                    tracking = fromUser
                }

                override fun onStartTrackingTouch(sb: SeekBar) {
                }

                override fun onStopTrackingTouch(sb: SeekBar) {
                    if (tracking) {
                        runBlocking {
                            launch {
                                delay(100L)
                                // Type 1 is contrast for the size bar.
                                applyAdjustment(1, sb.progress)
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds a new Mat from the low-resolution originalImage on every read; used to estimate
     * exposure for modes 3, 5 and 7 on the calling thread.
     */
    private val originalMat: Mat
        get() {
            val bitmap = viewModel.originalImage
            val ed_img = ImageUtils.bitToMat(bitmap)
            return ed_img
        }

    /**
     * Maps a seek bar position onto the active mode's config as min + value * step, then
     * re-renders a preview with save false. For example, with a contrastMin of 0.5 and a
     * contrastStep of 0.1, progress 5 sets contrast to 0.5 + 5 * 0.1 = 1.0. Any other type only
     * refreshes the preview, and a mode outside 1, 3, 5, 6 and 7 does nothing.
     */
    fun applyAdjustment(type: Int, value: Int) {
        val intervalIndex = mainVM.getResolution()
        when (intervalIndex) {
            1 -> {
                when (type) {
                    1 -> viewModel.origImageConfig.setContrast(
                        viewModel.origImageConfig.contrastMin + value * viewModel.origImageConfig.contrastStep
                    )

                    2 -> viewModel.origImageConfig.setBrightness(
                        viewModel.origImageConfig.brightnessMin + value * viewModel.origImageConfig.brightnessStep
                    )
                }
                applyOriginalFilter(false)
            }

            3 -> {
                when (type) {
                    1 -> viewModel.colorImageConfig.setContrast(
                        viewModel.colorImageConfig.contrastMin + value * viewModel.colorImageConfig.contrastStep
                    )

                    2 -> viewModel.colorImageConfig.setBrightness(
                        viewModel.colorImageConfig.brightnessMin + value * viewModel.colorImageConfig.brightnessStep
                    )
                }
                // Color mode refresh.
                applyColorFilter(false)
            }

            5 -> {
                when (type) {
                    1 -> viewModel.bwImageConfig.setContrast(
                        viewModel.bwImageConfig.contrastMin + value * viewModel.bwImageConfig.contrastStep
                    )

                    2 -> viewModel.bwImageConfig.setBrightness(
                        viewModel.bwImageConfig.brightnessMin + value * viewModel.bwImageConfig.brightnessStep
                    )
                }
                applyBw1Filter(false)
            }

            6 -> {
                when (type) {
                    1 -> viewModel.newTabImageConfig.setContrast(
                        viewModel.newTabImageConfig.contrastMin + value * viewModel.newTabImageConfig.contrastStep
                    )

                    2 -> viewModel.newTabImageConfig.setBrightness(
                        viewModel.newTabImageConfig.brightnessMin + value * viewModel.newTabImageConfig.brightnessStep
                    )
                }
                applyBw2Filter(false)
            }

            7 -> {
                when (type) {
                    1 -> viewModel.greyImageConfig.setContrast(
                        viewModel.greyImageConfig.contrastMin + value * viewModel.greyImageConfig.contrastStep
                    )

                    2 -> viewModel.greyImageConfig.setBrightness(
                        viewModel.greyImageConfig.brightnessMin + value * viewModel.greyImageConfig.brightnessStep
                    )
                }
                // Grey mode refresh.
                applyGrayFilter(false)
            }
        }
    }

    /**
     * Full-resolution run for the stored mode: shows the dialog, logs the mode, and chains into a
     * save that ends by navigating away.
     */
    fun applyCurrentFilter() {
        showDialog()
        val currIntervalIndex = mainVM.getResolution()
        when (currIntervalIndex) {
            7 -> {
                logEvent("Image_Filter_Gray")
                applyGrayFilter(true)
            }
            6 -> {
                logEvent("Image_Filter_BW_2")
                applyBw2Filter(true)
            }
            5 -> {
                logEvent("Image_Filter_BW_1")
                // Only BW 1 and color clear their config's imgObj before the full-resolution run;
                // the other modes keep theirs.
                viewModel.bwImageConfig.imgObj = null
                applyBw1Filter(true)
            }

            3 -> {
                logEvent("Image_Filter_Color")
                viewModel.colorImageConfig.imgObj = null
                applyColorFilter(true)
            }

            1 -> {
                logEvent("Image_Filter_Original")
                applyOriginalFilter(true)
            }
        }
    }

    /**
     * Unlike the other chains, the grey step is given no executor. Bolts therefore runs it with
     * its immediate executor, on the thread that finished the rotation step, instead of
     * dispatching it to the background pool.
     */
    private fun applyGrayFilter(save: Boolean) {
        this.filterTask(save)
            .continueWith(viewModel.rotationTask(viewModel.rotation), Task.BACKGROUND_EXECUTOR)
            .continueWith(
                viewModel.greyTask(
                    viewModel.greyImageConfig
                )
            )
            .continueWith(
                if (save) this.createSaveCallback() else this.previewCallback,
                Task.UI_THREAD_EXECUTOR
            )
    }


    /**
     * BW 1 has two view-model steps, bwTask then bwFinishTask, both on the background pool; the
     * last continuation runs on the UI thread because it touches views.
     */
    private fun applyBw1Filter(save: Boolean) {
        this.filterTask(save)
            .continueWith(viewModel.rotationTask(viewModel.rotation), Task.BACKGROUND_EXECUTOR)
            .continueWith(viewModel.bwTask(viewModel.bwImageConfig), Task.BACKGROUND_EXECUTOR)
            .continueWith(
                viewModel.bwFinishTask(
                    viewModel.bwImageConfig
                ), Task.BACKGROUND_EXECUTOR
            )
            .continueWith(
                if (save) this.createSaveCallback() else this.previewCallback,
                Task.UI_THREAD_EXECUTOR
            )
    }

    /**
     * BW 2 uses the newTab config and task for its single filter step.
     */
    private fun applyBw2Filter(save: Boolean) {
        this.filterTask(save)
            .continueWith(viewModel.rotationTask(viewModel.rotation), Task.BACKGROUND_EXECUTOR)
            .continueWith(
                viewModel.newTabTask(
                    viewModel.newTabImageConfig
                ), Task.BACKGROUND_EXECUTOR
            )
            .continueWith(
                if (save) this.createSaveCallback() else this.previewCallback,
                Task.UI_THREAD_EXECUTOR
            )
    }


    /**
     * Color applies colorTask and then colorFinishTask, both with the same colorImageConfig.
     */
    private fun applyColorFilter(save: Boolean) {
        this.filterTask(save)
            .continueWith(viewModel.rotationTask(viewModel.rotation), Task.BACKGROUND_EXECUTOR)
            .continueWith(
                viewModel.colorTask(
                    viewModel.colorImageConfig
                ), Task.BACKGROUND_EXECUTOR
            )
            .continueWith(
                viewModel.colorFinishTask(
                    viewModel.colorImageConfig
                ), Task.BACKGROUND_EXECUTOR
            )
            .continueWith(
                if (save) this.createSaveCallback() else this.previewCallback,
                Task.UI_THREAD_EXECUTOR
            )
    }

    /**
     * Original applies only rotation plus the originalTask step with origImageConfig.
     */
    private fun applyOriginalFilter(save: Boolean) {
        this.filterTask(save)
            .continueWith(viewModel.rotationTask(viewModel.rotation), Task.BACKGROUND_EXECUTOR)
            .continueWith(
                viewModel.originalTask(
                    viewModel.origImageConfig
                ), Task.BACKGROUND_EXECUTOR
            )
            .continueWith(
                if (save) this.createSaveCallback() else this.previewCallback,
                Task.UI_THREAD_EXECUTOR
            )
    }

    /**
     * Built once with the fragment and shared by every preview chain; a failed chain leaves the
     * current preview on screen.
     */
    private val previewCallback = Continuation<Mat, Void?> { task: Task<Mat> ->
        filteredBitmap(task)?.let { showPreviewBitmap(it) }
        null
    }

    /**
     * The filter chain's image as a bitmap, or null after a failed step, which closes the progress
     * dialog and says so.
     */
    private fun filteredBitmap(task: Task<Mat>): Bitmap? {
        // continueWith hands over the previous task even when it failed, so the fault is checked
        // here before its result is converted.
        val result = task.result
        if (task.isFaulted || result == null) {
            dismissProgressDialog()
            // context is null once the fragment is detached; in that case only the dialog is
            // closed.
            context?.let { Toast.makeText(it, R.string.unable_to_process_request, Toast.LENGTH_SHORT).show() }
            return null
        }
        return ImageUtils.matToBit(result)
    }

    /**
     * Saving converts with ImageUtils, like previews.
     */
    private fun createSaveCallback() = Continuation<Mat, Void?> { task: Task<Mat> ->
        filteredBitmap(task)?.let { saveScanResult(it) }
        null
    }

    /**
     * Replaces the image in closeImage with the filtered preview and closes the dialog opened by
     * updateSeekBars or applyCurrentFilter.
     */
    private fun showPreviewBitmap(bitmap: Bitmap) {
        binding.closeImage.setImageBitmap(bitmap)
        dismissProgressDialog()
    }

    /**
     * The bitmap is handed to ImageStore only when currentDoc exists. With no document nothing is
     * stored, and the navigation then passes null.
     */
    private fun saveScanResult(bitmap: Bitmap) {
        val been = viewModel.currentDoc
        if (been != null) {
            been.setUriScannedFile(ImageStore.INSTANCE.saveTaskBitmapAndRecycle(bitmap))
        }
        dismissProgressDialog()
        val action = NewScanFragmentDirections
            .actionNewScannerToMultiScanFragment(viewModel.currentDoc)
        DocumentUtils.navigateToDirections(this, action)
    }

    /**
     * Starts every chain on Bolts' background pool; applyFullres is the save flag.
     */
    private fun filterTask(applyFullres: Boolean): Task<Mat> {
        return Task.callInBackground { computeFilteredMat(applyFullres) }
    }

    /**
     * Saving reloads the best version of sourceUri and converts it with DocUtils, while previews
     * convert the low-resolution originalImage with ImageUtils.
     */
    private fun computeFilteredMat(applyFullres: Boolean): Mat {
        val mat =
            if (applyFullres) DocUtils.bitmapToMat(ImageUtils.loadBest(viewModel.sourceUri, requireContext())) else ImageUtils.bitToMat(viewModel.originalImage)
        return mat
    }

    /**
     * Shows the dialog, loads the mode's limits and current values into the bars, then starts a
     * preview whose callback closes the dialog. max is set before progress because a SeekBar
     * clamps progress to its current max. Setting progress in code also calls onProgressChanged
     * with fromUser false, which resets tracking.
     */
    fun updateSeekBars(intervalIndex: Int) {
        showDialog()
        when (intervalIndex) {
            1 -> {
                binding.zoomSeekBar.max = viewModel.origImageConfig.getBrightMax()
                binding.sizeSeekBar.max = viewModel.origImageConfig.getContrastMax()
                binding.zoomSeekBar.progress =
                    viewModel.origImageConfig.getBrightPro(viewModel.origImageConfig.brightness)
                binding.sizeSeekBar.progress =
                    viewModel.origImageConfig.getContrastPro(viewModel.origImageConfig.contrast)
                hideProgressBar()
                applyOriginalFilter(false)
            }

            3 -> {
                // A brightness of -1 means it has not been estimated for this image yet.
                if (viewModel.colorImageConfig.brightness == -1.0f) {
                    // The estimate is taken once per image from the low-resolution preview Mat;
                    // later calls keep whatever brightness is stored.
                    viewModel.colorImageConfig.brightness =
                        ImageAnalyzer().estimateExposure(originalMat)
                }
                binding.zoomSeekBar.max = viewModel.colorImageConfig.getBrightMax()
                binding.sizeSeekBar.max = viewModel.colorImageConfig.getContrastMax()
                binding.zoomSeekBar.progress =
                    viewModel.colorImageConfig.getBrightPro(viewModel.colorImageConfig.brightness)
                binding.sizeSeekBar.progress =
                    viewModel.colorImageConfig.getContrastPro(viewModel.colorImageConfig.contrast)
                hideProgressBar()
                applyColorFilter(false)
            }


            5 -> {
                // BW 1 uses the same -1 check and exposure estimate as color.
                if (viewModel.bwImageConfig.brightness == -1.0f) {
                    viewModel.bwImageConfig.brightness =
                        ImageAnalyzer().estimateExposure(originalMat)
                }
                binding.zoomSeekBar.max = viewModel.bwImageConfig.getBrightMax()
                binding.sizeSeekBar.max = viewModel.bwImageConfig.getContrastMax()
                binding.zoomSeekBar.progress =
                    viewModel.bwImageConfig.getBrightPro(viewModel.bwImageConfig.brightness)
                binding.sizeSeekBar.progress =
                    viewModel.bwImageConfig.getContrastPro(viewModel.bwImageConfig.contrast)
                hideProgressBar()
                applyBw1Filter(false)
            }

            6 -> {
                binding.zoomSeekBar.max = viewModel.newTabImageConfig.getBrightMax()
                binding.sizeSeekBar.max = viewModel.newTabImageConfig.getContrastMax()
                binding.zoomSeekBar.progress =
                    viewModel.newTabImageConfig.getBrightPro(viewModel.newTabImageConfig.brightness)
                binding.sizeSeekBar.progress =
                    viewModel.newTabImageConfig.getContrastPro(viewModel.newTabImageConfig.contrast)
                // Mode 6 shows secondLayout where the others hide it, and it takes no exposure
                // estimate.
                showProgressBar()
                applyBw2Filter(false)
            }


            7 -> {
                // Grey hands the whole config to adjustBrightnessContrast instead of assigning
                // brightness here, so whatever that call sets decides whether the -1 check passes
                // next time.
                if (viewModel.greyImageConfig.brightness == -1.0f) {
                    ImageAnalyzer().adjustBrightnessContrast(viewModel.greyImageConfig, originalMat)
                }
                binding.zoomSeekBar.max = viewModel.greyImageConfig.getBrightMax()
                binding.sizeSeekBar.max = viewModel.greyImageConfig.getContrastMax()
                binding.zoomSeekBar.progress =
                    viewModel.greyImageConfig.getBrightPro(viewModel.greyImageConfig.brightness)
                binding.sizeSeekBar.progress =
                    viewModel.greyImageConfig.getContrastPro(viewModel.greyImageConfig.contrast)
                hideProgressBar()
                applyGrayFilter(false)
            }
        }
    }

    private fun onNextClick(v: View?) {
        // Leaves through navigateUp, so the filtered image is not saved.
        navigateUp()
    }

    private fun onApplyFilterClick(v: View?) {
        applyCurrentFilter()
    }

    private fun onRotateRightClick(v: View?) {
        // Only changes the view model's rotation; each later chain reads it through
        // rotationTask(viewModel.rotation).
        viewModel.rotateRight()
    }

    private fun onRotateLeftClick(v: View?) {
        viewModel.rotateLeft()
    }

    companion object {
        /**
         * A false value is ignored, so the bars refresh only when the view model turns ready.
         */
        private fun onReadyChanged(de: NewScanFragment, ready: Boolean) {
            if (ready) {
                de.updateSeekBars(de.mainVM.getResolution())
            }
        }

        /**
         * Loads sourceUri at the DocUtils.sizeLow target size, skipping Glide's memory and disk
         * caches so each call decodes the source again. The !! throws if sourceUri is null.
         */
        private fun loadThumbnail(fragment: NewScanFragment) {
            val requestOptions =
                RequestOptions()
                    .dontTransform()
                    .override(DocUtils.sizeLow)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)

            Glide.with(fragment.requireContext())
                .asBitmap()
                .load(fragment.viewModel.sourceUri!!)
                .encodeQuality(80)
                .encodeFormat(Bitmap.CompressFormat.PNG)
                .apply(requestOptions)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        bitmap: Bitmap, glideAnimation: Transition<in Bitmap>?
                    ) {
                        // The decoded bitmap becomes both the visible image and originalImage, the
                        // source of every preview, before updateSeekBars runs the first preview.
                        fragment.binding.closeImage.setImageBitmap(bitmap)
                        fragment.viewModel.originalImage = bitmap
                        fragment.updateSeekBars(fragment.mainVM.getResolution())
                    }

                    // Nothing is cleared here, so closeImage and originalImage keep the last
                    // loaded bitmap.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }
}
