/*
 * Previews a scanned page under one of five filter modes, lets the user tune brightness and
 * contrast with two seek bars, and saves the filtered image. Glide first decodes a downscaled copy
 * into viewModel.originalImage. applyFilterMode then reads the mode from the activity-shared
 * ScannerOptions.resolution, sets the seek bars from that mode's config and starts a Bolts chain:
 * load, rotation, filter steps, then a UI-thread callback. Preview runs (isSaved false) end in
 * showBitmap. Save runs reload the source through ImageUtils.loadBest and end in
 * saveProcessedImage, which writes the result, updates storage and pops the back stack.
 * originalImage must be set before any preview run or getOriginalMat call.
 */
package net.ralritia.scanner.ui.scan

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import args.ScanArgs
import app.actions.BaseBindingFragment
import bolts.Continuation
import bolts.Task
import app.collection.ParcelableStrings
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
import app.icon.factory.IconFactory
import scanner.ImageUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.ralritia.scanner.R
import org.greenrobot.eventbus.EventBus
import org.opencv.core.Mat
import app.scanner.ScanState
import app.scanner.ScannerOptions
import app.storage.AppDirectories
import app.storage.ImageStore
import app.pdf.util.DatabaseHelper
import app.pdf.util.DocUtils
import app.pdf.util.ImageSavedEvent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Implements OnFilterSelectedListener so that taps in the FilterAdapter thumbnail strip arrive in
 * onFilterSelected.
 */
class ScanFragment : BaseBindingFragment<ListEditBinding, FilterViewModel>(), FilterAdapter.OnFilterSelectedListener {
    /**
     * Holds the fromUser flag of the most recent onProgressChanged. Programmatic progress changes
     * in applyFilterMode reset it to false. So a touch that ends without a user-driven change does
     * not reprocess the image.
     */
    private var seeking = false
    private val args by navArgs<ScanArgs>()
    /**
     * Activity-scoped and shared beyond this fragment. resolution selects the filter mode used by
     * applyFilterMode, onSeekProgress and onFilterClick, and quality is passed to the thumbnail
     * adapter.
     */
    private lateinit var mainVM: ScannerOptions
    private lateinit var scannerFilterThumbnailAdapter: FilterAdapter

    override fun getLayoutRes() = R.layout.new_scan_doc_view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to requireActivity() rather than this fragment, so the chosen mode and quality
        // outlive this fragment's view model.
        mainVM =
            ViewModelProvider(requireActivity())[ScannerOptions::class.java]
    }

    override fun createViewModel(): FilterViewModel {
        return FilterViewModel()
    }

    override fun onEvent(event: NamedEvent) {
        // The cast applies to every event this fragment receives, so a NamedEvent that is not a
        // ScanState throws ClassCastException here instead of falling through to the else branch.
        when (event as ScanState) {
            is ScanState.ThumbLoaded -> {
                // Rebuilds the thumbnail strip once the thumbnails report loaded, keeping the
                // current quality selection.
                scannerFilterThumbnailAdapter.submitData(viewModel.getThumbList(requireContext()), mainVM.quality)
            }
            else -> { }
        }
    }

    override fun initViews() {
        // The navigation arguments are copied into the view model first, so every later call in
        // this method sees them.
        viewModel.currentDoc = args.currentDoc
        viewModel.imagesModel = args.imagesModel
        viewModel.imagePath = args.imagePath
        viewModel.sourceType = args.sourceType
        // secondImage leaves the screen, and firstImage saves using the current filter.
        binding.secondImage.setOnClickListener {
            navigateUp()
        }
        binding.firstImage.setOnClickListener {
            onFilterClick()
        }
        binding.fourthIconButton.setImageDrawable(
            IconFactory.createSizedIcon(
            CommunityMaterial.Icon3.cmd_rotate_right, R.color.text_white_color_80, 32)
        )

        binding.thirdIconButton.setImageDrawable(
            IconFactory.createSizedIcon(
            CommunityMaterial.Icon3.cmd_rotate_left, R.color.text_white_color_80, 32)
        )
        binding.firstIconButton.setImageDrawable(
            IconFactory.createSizedIcon(
                CommunityMaterial.Icon.cmd_brightness_7, R.color.text_white_color_80, 32)
        )
        binding.secondIconButton.setImageDrawable(
            IconFactory.createSizedIcon(
                CommunityMaterial.Icon.cmd_contrast_circle, R.color.text_white_color_80, 32)
        )
        // Rotation changes only view model state. Each pipeline reads viewModel.rotation at the
        // moment it is built, so the next render or save picks up the new angle.
        binding.fourthIconButton.setOnClickListener { viewModel.rotateRight() }
        binding.thirdIconButton.setOnClickListener { viewModel.rotateLeft() }
        binding.thumbnailList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        scannerFilterThumbnailAdapter = FilterAdapter(this)
        // The adapter gets its first data here, before it is attached, and is refreshed again on
        // ThumbLoaded.
        scannerFilterThumbnailAdapter.submitData(viewModel.getThumbList(requireContext()), mainVM.quality)
        binding.thumbnailList.adapter = scannerFilterThumbnailAdapter
        setupSeekBars()
    }

    private fun setupSeekBars() {
        // Uses the fragment as lifecycle owner. Each true emission re-renders the preview in the
        // mode currently stored in mainVM.resolution.
        viewModel.liveData.observe(this) {
            if(it) applyFilterMode(mainVM.resolution)
        }
        // post defers the Glide request until the view's message queue runs it, after initViews
        // has returned.
        binding.closeImage.post {
            // sourceUri is force-unwrapped, so a null URI throws here. Memory and disk caching are
            // both off, so every visit decodes afresh. The size is capped by DocUtils.sizeLow.
            Glide.with(requireContext()).asBitmap()
                .load(viewModel.sourceUri!!)
                .encodeQuality(80)
                .encodeFormat(Bitmap.CompressFormat.PNG)
                .apply( RequestOptions()
                .dontTransform()
                .override(DocUtils.sizeLow)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.closeImage.setImageBitmap(resource)
                        // Stored as the preview source for all non-saved pipelines and for
                        // getOriginalMat. The first filter pass starts only after it is set.
                        viewModel.originalImage = resource
                        applyFilterMode(mainVM.resolution)
                    }

                    // Nothing to release; the bitmap stays referenced by the view model and is
                    // recycled in navigateUp.
                    override fun onLoadCleared(placeholder: Drawable?) { }
                })
        }

        // 亮度
        binding.zoomSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The third parameter is SeekBar's fromUser flag.
            override fun onProgressChanged(seekBar: SeekBar, p: Int, i: Boolean) {
                setSeeking(i)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }
            // runBlocking keeps the main thread blocked for the 100 ms delay. onSeekProgress then
            // runs on the main thread and starts the pipeline from there; mode 2 selects
            // brightness.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (isSeeking()) {
                    runBlocking {
                        launch {
                            delay(100)
                            onSeekProgress(2, seekBar.progress)
                        }
                    }
                }
            }
        })

        // 对比度
        binding.sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, p: Int, i: Boolean) {
                setSeeking(i)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }
            // Same flow as the brightness bar, but mode 1 routes the progress to contrast.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (isSeeking()) {
                    runBlocking {
                        launch {
                            delay(100)
                            onSeekProgress(1, seekBar.progress)
                        }
                    }
                }
            }
        })
    }

    override fun navigateUp() {
        // Frees the preview bitmap before leaving; the view model still holds the recycled
        // reference afterwards.
        if (viewModel.originalImage != null && !viewModel.originalImage!!.isRecycled)  viewModel.originalImage!!.recycle()
        // For sourceType 2 the stack is popped back to imageSliderFragment, which stays on the
        // stack. Other sources pop just this screen.
        if (args.sourceType == 2) {
            findNavController().popBackStack(R.id.imageSliderFragment, false)
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * The mode and quality are stored in mainVM for later seek and save calls. With showPanel true
     * the bottom panel opens and no render starts; with false the panel hides and the preview
     * re-renders in the new mode at once.
     */
    override fun onFilterSelected(resolution: Int, quality: Int, showPanel: Boolean) {
        binding.bottomLayout.visibility = if (showPanel) View.VISIBLE else View.GONE
        mainVM.quality = (quality)
        mainVM.resolution = (resolution)
        if (!showPanel) {
            applyFilterMode(resolution)
        }
    }

    /** 图片加载回调 */
    private val imageCallback = Continuation<Mat, Void> { task->
        val result: Mat = task.result
        // Runs on the UI thread as the last step of a preview chain. It shows the result and
        // closes the dialog opened by applyFilterMode.
        val bitmap = ImageUtils.matToBit(result)
        showBitmap(bitmap)
        null
    }

    /** 图片保存回调 */
    private fun saveTaskCallback() = Continuation<Mat, Void> { task->
        val result: Mat = task.result
        // Built anew for each save chain. It converts the filtered Mat and hands it to
        // saveProcessedImage, which also handles navigation.
        val bitmap = ImageUtils.matToBit(result)
        handleProcessedBitmap(bitmap)
        null
    }

    private fun showBitmap(bitmap: Bitmap) {
        binding.closeImage.setImageBitmap(bitmap)
        dismissProgressDialog()
    }

    private fun handleProcessedBitmap(bitmap: Bitmap) {
        saveProcessedImage(bitmap)
    }

    /**
     * Converts the downscaled preview, not the source file. It is used only to estimate initial
     * brightness for modes 3, 5 and 7.
     */
    private fun getOriginalMat(): Mat = ImageUtils.bitToMat(viewModel.originalImage)

    /**
     * Runs on a Bolts background thread. Saving decodes from sourceUri via ImageUtils.loadBest;
     * previewing reuses originalImage, so saving never reads the Glide preview.
     */
    private fun createPreviewTask(isSaved: Boolean): Task<Mat> = Task.callInBackground { if (isSaved) {DocUtils.bitmapToMat(ImageUtils.loadBest(viewModel.sourceUri, requireContext()))} else {ImageUtils.bitToMat(viewModel.originalImage)} }

    /**
     * Every pipeline has the shape load, rotation, filter steps, then callback on the UI executor.
     * Each task is built from the config values current at call time, so a later seek starts a
     * separate chain rather than changing one in flight.
     */
    private fun runOriginalPipeline(isSaved: Boolean) {
        val loadTask = createPreviewTask(isSaved)
        val rotationTask = viewModel.rotationTask(viewModel.rotation)
        val originalTask = viewModel.originalTask(viewModel.origImageConfig)
        loadTask.continueWith(rotationTask, Task.BACKGROUND_EXECUTOR)
            .continueWith(originalTask, Task.BACKGROUND_EXECUTOR)
            .continueWith(if (isSaved) saveTaskCallback() else imageCallback, Task.UI_THREAD_EXECUTOR)
    }

    private fun runColorPipeline(isSaved: Boolean) {
        val loadTask = createPreviewTask(isSaved)
        val rotationTask = viewModel.rotationTask(viewModel.rotation)
        val colorTask = viewModel.colorTask(viewModel.colorImageConfig)
        val colorFinishTask = viewModel.colorFinishTask(viewModel.colorImageConfig)
        loadTask.continueWith(rotationTask, Task.BACKGROUND_EXECUTOR)
            .continueWith(colorTask, Task.BACKGROUND_EXECUTOR)
            .continueWith(colorFinishTask, Task.BACKGROUND_EXECUTOR)
            .continueWith(if (isSaved) saveTaskCallback() else imageCallback, Task.UI_THREAD_EXECUTOR)
    }

    private fun runGrayPipeline(isSaved: Boolean) {
        val loadTask = createPreviewTask(isSaved)
        val rotationTask = viewModel.rotationTask(viewModel.rotation)
        val greyTask = viewModel.greyTask(viewModel.greyImageConfig)
        // This continuation has no executor argument, so Bolts runs it on its immediate executor,
        // on the thread that completed the rotation step.
        loadTask.continueWith(rotationTask, Task.BACKGROUND_EXECUTOR)
            .continueWith(greyTask)
            .continueWith(if (isSaved) saveTaskCallback() else imageCallback, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * BW 1 applies two stages, bwTask then bwFinishTask, both with the same bwImageConfig.
     */
    private fun runBw1Pipeline(isSaved: Boolean) {
        val loadTask = createPreviewTask(isSaved)
        val rotationTask = viewModel.rotationTask(viewModel.rotation)
        val bwTask = viewModel.bwTask(viewModel.bwImageConfig)
        val bwFinishTask = viewModel.bwFinishTask(viewModel.bwImageConfig)
        loadTask.continueWith(rotationTask, Task.BACKGROUND_EXECUTOR)
            .continueWith(bwTask, Task.BACKGROUND_EXECUTOR)
            .continueWith(bwFinishTask, Task.BACKGROUND_EXECUTOR)
            .continueWith(if (isSaved) saveTaskCallback() else imageCallback, Task.UI_THREAD_EXECUTOR)
    }

    private fun runBw2Pipeline(isSaved: Boolean) {
        val loadTask = createPreviewTask(isSaved)
        val rotationTask = viewModel.rotationTask(viewModel.rotation)
        val newTabTask = viewModel.newTabTask(viewModel.newTabImageConfig)
        loadTask.continueWith(rotationTask, Task.BACKGROUND_EXECUTOR)
            .continueWith(newTabTask, Task.BACKGROUND_EXECUTOR)
            .continueWith(if (isSaved) saveTaskCallback() else imageCallback, Task.UI_THREAD_EXECUTOR)
    }

    /** mode: 1 原图, 3 彩色, 5 黑白1, 6 黑白2, 7 灰度 */
    fun applyFilterMode(mode: Int) {
        // The dialog opened here is closed by showBitmap when the preview chain finishes.
        showDialog()
        when (mode) {
            1 -> {
                // Setting max before progress keeps the progress inside the new range. These
                // programmatic changes reset seeking to false.
                binding.zoomSeekBar.max = viewModel.origImageConfig.getBrightMax()
                binding.sizeSeekBar.max = viewModel.origImageConfig.getContrastMax()
                binding.zoomSeekBar.progress = viewModel.origImageConfig.getBrightPro(viewModel.origImageConfig.brightness)
                binding.sizeSeekBar.progress = viewModel.origImageConfig.getContrastPro(viewModel.origImageConfig.contrast)
                hideAdjustPanel()
                runOriginalPipeline(false) }
            3 -> {
                // A brightness of -1F marks a config not yet initialised. The value is estimated
                // once from the preview Mat and stored, so later passes keep the user's adjusted
                // value.
                if (viewModel.colorImageConfig.brightness == -1F) viewModel.colorImageConfig.brightness = ImageAnalyzer().estimateExposure(getOriginalMat())
                binding.zoomSeekBar.max = viewModel.colorImageConfig.getBrightMax()
                binding.sizeSeekBar.max = viewModel.colorImageConfig.getContrastMax()
                binding.zoomSeekBar.progress = viewModel.colorImageConfig.getBrightPro(viewModel.colorImageConfig.brightness)
                binding.sizeSeekBar.progress = viewModel.colorImageConfig.getContrastPro(viewModel.colorImageConfig.contrast)
                hideAdjustPanel()
                runColorPipeline(false)
            }
            5 -> {
                if (viewModel.bwImageConfig.brightness == -1F) viewModel.bwImageConfig.brightness = ImageAnalyzer().estimateExposure(getOriginalMat())
                binding.zoomSeekBar.max = viewModel.bwImageConfig.getBrightMax()
                binding.sizeSeekBar.max = viewModel.bwImageConfig.getContrastMax()
                binding.zoomSeekBar.progress = viewModel.bwImageConfig.getBrightPro(viewModel.bwImageConfig.brightness)
                binding.sizeSeekBar.progress = viewModel.bwImageConfig.getContrastPro(viewModel.bwImageConfig.contrast)
                hideAdjustPanel()
                runBw1Pipeline(false)
            }
            6 -> {
                binding.zoomSeekBar.max = viewModel.newTabImageConfig.getBrightMax()
                binding.sizeSeekBar.max = viewModel.newTabImageConfig.getContrastMax()
                binding.zoomSeekBar.progress = viewModel.newTabImageConfig.getBrightPro(viewModel.newTabImageConfig.brightness)
                binding.sizeSeekBar.progress = viewModel.newTabImageConfig.getContrastPro(viewModel.newTabImageConfig.contrast)
                // Mode 6 is the only mode that shows secondLayout; every other branch hides it.
                showAdjustPanel()
                runBw2Pipeline(false)
            }
            7 -> {
                // Unlike modes 3 and 5, grey hands the whole config to ImageAnalyzer instead of
                // assigning brightness from a returned value.
                if (viewModel.greyImageConfig.brightness == -1F) ImageAnalyzer().adjustBrightnessContrast(viewModel.greyImageConfig, getOriginalMat())
                binding.zoomSeekBar.max = viewModel.greyImageConfig.getBrightMax()
                binding.sizeSeekBar.max = viewModel.greyImageConfig.getContrastMax()
                binding.zoomSeekBar.progress = viewModel.greyImageConfig.getBrightPro(viewModel.greyImageConfig.brightness)
                binding.sizeSeekBar.progress = viewModel.greyImageConfig.getContrastPro(viewModel.greyImageConfig.contrast)
                hideAdjustPanel()
                runGrayPipeline(false)
            }
        }
    }

    /**
     * @param mode 1 对比度, 2 亮度
     * @param progress 进度
     */
    fun onSeekProgress(mode: Int, progress: Int) {
        // The branch follows the stored filter mode, not the mode argument, which only picks
        // contrast or brightness. The value is min plus progress times step. For example, a min of
        // 0.5, a step of 0.1 and progress 5 give 1.0. The current mode's preview is then rebuilt.
        when (mainVM.resolution) {
            1 -> {
                when (mode) {
                    1 -> {
                        viewModel.origImageConfig.setContrast(viewModel.origImageConfig.contrastMin + progress * viewModel.origImageConfig.contrastStep)
                    }
                    2 -> {
                        viewModel.origImageConfig.setBrightness(viewModel.origImageConfig.brightnessMin + progress * viewModel.origImageConfig.brightnessStep)
                    }
                }
                runOriginalPipeline(false)
            }
            3 -> {
                when (mode) {
                    1 -> {
                        viewModel.colorImageConfig.setContrast(viewModel.colorImageConfig.contrastMin + progress * viewModel.colorImageConfig.contrastStep)
                    }
                    2 -> {
                        viewModel.colorImageConfig.setBrightness(viewModel.colorImageConfig.brightnessMin + progress * viewModel.colorImageConfig.brightnessStep)
                    }
                }
                runColorPipeline(false)
            }
            5 -> {
                when (mode) {
                    1 -> {
                        viewModel.bwImageConfig.setContrast(viewModel.bwImageConfig.contrastMin + progress * viewModel.bwImageConfig.contrastStep)
                    }
                    2 -> {
                        viewModel.bwImageConfig.setBrightness(viewModel.bwImageConfig.brightnessMin + progress * viewModel.bwImageConfig.brightnessStep)
                    }
                }
                runBw1Pipeline(false)
            }
            6 -> {
                when (mode) {
                    1 -> {
                        viewModel.newTabImageConfig.setContrast(viewModel.newTabImageConfig.contrastMin + progress * viewModel.newTabImageConfig.contrastStep)
                    }
                    2 -> {
                        viewModel.newTabImageConfig.setBrightness(viewModel.newTabImageConfig.brightnessMin + progress * viewModel.newTabImageConfig.brightnessStep)
                    }
                }
                runBw2Pipeline(false)
            }
            7 -> {
                when (mode) {
                    1 -> {
                        viewModel.greyImageConfig.setContrast(viewModel.greyImageConfig.contrastMin + progress * viewModel.greyImageConfig.contrastStep)
                    }
                    2 -> {
                        viewModel.greyImageConfig.setBrightness(viewModel.greyImageConfig.brightnessMin + progress * viewModel.greyImageConfig.brightnessStep)
                    }
                }
                runGrayPipeline(false)
            }
        }
    }

    /**
     * Runs the current mode with isSaved true, so the source is reloaded through loadBest and the
     * result goes to saveProcessedImage. The log event name tracks which filter was saved.
     */
    fun onFilterClick() {
        showDialog()
        when (mainVM.resolution) {
            1 -> {
                logEvent("Image_Filter_Original")
                runOriginalPipeline(true)
            }
            3 -> {
                logEvent("Image_Filter_Color")
                // Color and BW 1, the two modes whose pipelines have a finish stage, clear their
                // config's imgObj before the save run.
                viewModel.colorImageConfig.imgObj = null
                runColorPipeline(true)
            }
            5 -> {
                logEvent("Image_Filter_BW_1")
                viewModel.bwImageConfig.imgObj = null
                runBw1Pipeline(true)
            }
            6 -> {
                logEvent("Image_Filter_BW_2")
                runBw2Pipeline(true)
            }
            7 -> {
                logEvent("Image_Filter_Gray")
                runGrayPipeline(true)
            }
        }
    }

    private fun hideAdjustPanel() {
        binding.secondLayout.visibility = View.GONE
    }

    private fun showAdjustPanel() {
        binding.secondLayout.visibility = View.VISIBLE
    }

    /**
     * Read by both seek bars' onStopTrackingTouch to decide whether to reprocess.
     */
    fun isSeeking(): Boolean {
        return seeking
    }

    fun setSeeking(seeking: Boolean) {
        this.seeking = seeking
    }

    /**
     * For sourceType 4 the bitmap goes to ImageStore. The label and path return to the previous
     * back stack entry under "CollageModel", and the method returns before touching imagesModel.
     * Otherwise, if imagesModel exists, the image replaces that model's file and database paths,
     * and navigation follows.
     */
    fun saveProcessedImage(result: Bitmap) {
        if (args.sourceType == 4) {
            val fileDir = ImageStore.INSTANCE.saveCroppedBitmap(result)
            dismissProgressDialog()
            val collageModel = ParcelableStrings()
            collageModel.label = args.imagePath
            collageModel.detail = fileDir?.path
            findNavController().previousBackStackEntry?.savedStateHandle?.set<ParcelableStrings>("CollageModel", collageModel)
            findNavController().popBackStack()
            return
        }
        if (viewModel.imagesModel != null) {
            val file = AppDirectories.INSTANCE.getScannedImagesDirectory(requireContext())
            // Continues only if the directory already exists or was just created; otherwise it
            // shows a toast and returns.
            if (file.exists() || file.mkdirs()) { }
            else {
                Toast.makeText(requireContext(), getString(R.string.unable_to_get_directory), Toast.LENGTH_SHORT).show()
                return
            }
            // Produces a name of the form EMA_ followed by the current timestamp and .jpg.
            val fileName = "EMA_${DocUtils.currentTimeStamp()}${".jpg"}"
            val newImageFile = File(file.path + File.separator + fileName)
            try {
                val fileOutputStream: OutputStream = FileOutputStream(newImageFile)
                // Written as JPEG at quality 80. The bitmap is recycled right after writing and
                // must not be used again.
                result.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
                fileOutputStream.flush()
                result.recycle()
                val imagesModel = viewModel.imagesModel
                val oldImageFile = File(imagesModel!!.path)
                // The old file is deleted only after the new one has been written, so a failed
                // write leaves the old path in place.
                if (oldImageFile.exists()) oldImageFile.delete()
                imagesModel.path = newImageFile.path
                // cropImagePath is updated only when the current document has a cropped file;
                // otherwise the stored value is kept.
                if (viewModel.currentDoc != null && viewModel.currentDoc!!.croppedFile != null) imagesModel.cropImagePath = viewModel.currentDoc!!.croppedFile!!.path
                DatabaseHelper.getInstance(requireContext()).updateImagePaths(imagesModel)
            } catch (e: IOException) {
                Toast.makeText(requireContext(), R.string.unable_to_create_image_file, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(requireContext(), R.string.error_database_entry, Toast.LENGTH_SHORT).show()
            }
            EventBus.getDefault().postSticky(ImageSavedEvent())
        }
        dismissProgressDialog()
        // For sourceType 2 the stack is popped through cropFragment, removing it too. Otherwise
        // only this screen is popped.
        if (args.sourceType == 2) {
            findNavController().popBackStack(R.id.cropFragment, true)
        } else {
            findNavController().popBackStack()
        }
    }

    companion object
}
