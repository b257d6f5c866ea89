/*
 * Builds filtered previews of one scanned page and supplies the image-processing steps for the
 * filter screens. getThumbList either returns the thumbnails already stored on currentDoc or
 * starts applyFilters. applyFilters scales the source image, runs each listed filter on a Mat
 * copy, writes each result as a PNG into the crop directory and collects FilterThumb entries. When
 * it finishes, the list goes onto currentDoc and scanState becomes ThumbLoaded. The ConfigImage
 * objects from initConfigs hold each filter's brightness and contrast and are shared by the
 * thumbnail pass and the Continuation steps, while rotateLeft and rotateRight turn the Mats cached
 * in those configs and signal liveData.
 */
package doc.filter

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.icon.factory.launch
import app.pdf.util.DocUtils
import app.pdf.util.StringResources
import app.scanner.FilterName
import app.scanner.FilterThumb
import app.scanner.ScanState
import app.storage.BaseViewModel
import app.storage.ImageFileNames
import java.io.File
import java.io.FileOutputStream
import net.ralritia.scanner.R
import net.ralritia.scanner.model.ConfigImage
import net.ralritia.scanner.model.DocBeen
import net.ralritia.scanner.model.ImagesModel
import net.ralritia.scanner.model.lb.DCImageWrapper
import bolts.Continuation
import org.opencv.core.Mat
import scanner.ImageUtils

/**
 * Keeps the page source (currentDoc, imagesModel or imagePath), the summed rotation and one
 * ConfigImage per filter; the configs are created once in init and never replaced, so values
 * written by applyFilters or by callers stay for the life of the instance.
 */
class FilterViewModel : BaseViewModel() {
    var originalImage: Bitmap? = null
    var currentDoc: DocBeen? = null
    lateinit var origImageConfig: ConfigImage
    lateinit var bwImageConfig: ConfigImage
    lateinit var newBWImageConfig: ConfigImage
    lateinit var greyImageConfig: ConfigImage
    lateinit var colorImageConfig: ConfigImage
    lateinit var newColorImageConfig: ConfigImage
    lateinit var newTabImageConfig: ConfigImage
    /**
     * Sum of all quarter turns in degrees, never wrapped: three rotateLeft calls leave -270 and a
     * following rotateRight gives -180.
     */
    var rotation: Int
        private set
    var imagesModel: ImagesModel? = null
    var imagePath: String? = null
    /**
     * Only the value 4 is checked here; it lets imagePath act as the source when currentDoc and
     * imagesModel give none.
     */
    var sourceType = 0

    val liveData: LiveData<Boolean> get() = _liveData
    /**
     * Only rotateLeft and rotateRight write this, and both always post true, so each emission just
     * means the rotation changed.
     */
    private val _liveData = MutableLiveData<Boolean>()

    /**
     * initConfigs has to run here because applyFilters and the rotate methods read the lateinit
     * configs, and reading one before assignment throws UninitializedPropertyAccessException.
     */
    init {
        rotation = 0
        initConfigs()
    }

    private fun initConfigs() {
        // With brightness 1.0 and contrast 0.0 used as the convertTo scale and offset in
        // originalTask, every pixel stays unchanged; a pixel of 100 becomes 130 at brightness 1.2
        // and contrast 10.
        origImageConfig = ConfigImage().apply {
            brightness = 1.0f
            contrast = 0.0f
            brightnessStep = 0.2f
            brightnessMin = 0.0f
            brightnessMax = 5.0f
            contrastStep = 1.0f
            contrastMin = -100.0f
            contrastMax = 100.0f
        }
        // B&W and Color leave brightness at ConfigImage's default; applyFilters fills it in only
        // when it reads -1, so a value set earlier is kept.
        bwImageConfig = ConfigImage().apply {
            contrast = -8.0f
            brightnessStep = 0.2f
            brightnessMin = 5.0f
            brightnessMax = 15.0f
            contrastStep = 1.0f
            contrastMin = -10.0f
            contrastMax = 10.0f
        }
        colorImageConfig = ConfigImage().apply {
            contrast = -8.0f
            brightnessStep = 0.2f
            brightnessMin = 5.0f
            brightnessMax = 15.0f
            contrastStep = 1.0f
            contrastMin = -10.0f
            contrastMax = 10.0f
        }
        // These variants start at brightness 6 and allow a much higher maximum of 120 than the 15
        // of the plain B&W and Color configs.
        newBWImageConfig = ConfigImage().apply {
            brightness = 6.0f
            contrast = -8.0f
            brightnessStep = 0.2f
            brightnessMin = 5.0f
            brightnessMax = 120.0f
            contrastStep = 1.0f
            contrastMin = -10.0f
            contrastMax = 10.0f
        }
        newColorImageConfig = ConfigImage().apply {
            brightness = 6.0f
            contrast = -8.0f
            brightnessStep = 0.2f
            brightnessMin = 5.0f
            brightnessMax = 120.0f
            contrastStep = 1.0f
            contrastMin = -10.0f
            contrastMax = 10.0f
        }
        greyImageConfig = ConfigImage().apply {
            brightness = 1.0f
            contrast = 0.0f
            brightnessStep = 0.2f
            brightnessMin = 0.0f
            brightnessMax = 5.0f
            contrastStep = 1.0f
            contrastMin = -100.0f
            contrastMax = 100.0f
        }
        // Unlike the others, this config sets a positive contrast range of 5 to 50 and starts at
        // 15.
        newTabImageConfig = ConfigImage().apply {
            brightness = 2.0f
            contrast = 15.0f
            brightnessStep = 0.2f
            brightnessMin = 0.0f
            brightnessMax = 5.0f
            contrastStep = 1.0f
            contrastMin = 5.0f
            contrastMax = 50.0f
        }
    }

    /**
     * Launches the thumbnail pass. Each filter branch has its own catch, so one failing filter
     * still adds an entry with a null path and the loop goes on to the next filter.
     */
    private fun applyFilters(context: Context) {
        val filterThumbList = ArrayList<FilterThumb>()
        // This local shadows the sourcePath property; the catch branches below use it, while
        // saveBitmapAndAdd uses the property.
        val sourcePath = File(sourceUri.toString()).path
        viewModelScope.launch({ }, {
            val bitmap =
                scaleBitmapFromUri(context, sourcePath)
            // origMat is read only by the B&W and Grey branches to estimate their settings. It is
            // released in the Grey branch.
            val origMat = ImageUtils.bitToMat(bitmap)
            
            val filterNames = buildFilterItems()
            // Order comes from buildFilterItems, where id 7 is last; that matters because its
            // branch recycles the shared bitmap.
            for (filter in filterNames) {
                when (filter.id) {
                    1 -> {
                        // Original
                        try {
                            val origBitmap = bitmap
                            saveBitmapAndAdd(filter.id, filter.name, origBitmap, filterThumbList, context)
                        } catch (e: Exception) {
                            filterThumbList.add(FilterThumb(filter.id, filter.name, null, sourcePath))
                        }
                    }
                    2 -> {
                        // Fast document filter (DCImageWrapper)
                        try {
                            val resultBitmap = DCImageWrapper.processFastDocument(context, 6f, bitmap)
                            saveBitmapAndAdd(filter.id, filter.name, resultBitmap, filterThumbList, context)
                        } catch (e: Exception) {
                            filterThumbList.add(FilterThumb(filter.id, filter.name, null, sourcePath))
                        }
                    }
                    3 -> {
                        // Color
                        try {
                            // -1 marks an unset brightness: only then is the fixed 9.5 used, so a
                            // brightness already chosen survives repeated passes.
                            if (colorImageConfig.brightness == -1f) {
                                colorImageConfig.brightness = 9.5f
                            }
                            val mat = ImageUtils.bitToMat(bitmap)
                            val preparedMat = prepareMat(mat, 0)
                            val colorMat = applyColorFilter(preparedMat, colorImageConfig)
                            val resultBitmap = ImageUtils.matToBit(colorMat)
                            saveBitmapAndAdd(filter.id, filter.name, resultBitmap, filterThumbList, context)
                        } catch (e: Exception) {
                            filterThumbList.add(FilterThumb(filter.id, filter.name, null, sourcePath))
                        }
                    }
                    4 -> {
                        // Adaptive threshold filter (DCImageWrapper)
                        try {
                            val resultBitmap = DCImageWrapper.processFastAdaptiveThreshold(context, 6f, bitmap)
                            saveBitmapAndAdd(filter.id, filter.name, resultBitmap, filterThumbList, context)
                        } catch (e: Exception) {
                            filterThumbList.add(FilterThumb(filter.id, filter.name, null, sourcePath))
                        }
                    }
                    5 -> {
                        // B&W
                        try {
                            if (bwImageConfig.brightness == -1f) {
                                // The exposure estimate comes from the untouched origMat and is
                                // computed only while brightness is still -1.
                                bwImageConfig.brightness = ImageAnalyzer().estimateExposure(origMat)
                            }
                            val mat = ImageUtils.bitToMat(bitmap)
                            val preparedMat = prepareMat(toBwMat(mat), 0)
                            val bwMat = applyBwFilter(preparedMat, bwImageConfig)
                            val resultBitmap = ImageUtils.matToBit(bwMat)
                            saveBitmapAndAdd(filter.id, filter.name, resultBitmap, filterThumbList, context)
                        } catch (t: Throwable) {
                            filterThumbList.add(FilterThumb(filter.id, filter.name, null, sourcePath))
                        }
                    }
                    6 -> {
                        // B&W 1 (tab filter)
                        try {
                            val mat = ImageUtils.bitToMat(bitmap)
                            val preparedMat = prepareMat(mat, 0)
                            val tabMat = applyTabFilter(preparedMat, newTabImageConfig)
                            val resultBitmap = ImageUtils.matToBit(tabMat)
                            saveBitmapAndAdd(filter.id, filter.name, resultBitmap, filterThumbList, context)
                        } catch (e: Exception) {
                            filterThumbList.add(FilterThumb(filter.id, filter.name, null, sourcePath))
                        }
                    }
                    7 -> {
                        // Grey
                        try {
                            if (greyImageConfig.brightness == -1f) {
                                val analyzer = ImageAnalyzer()
                                // Called for its effect on greyImageConfig; no return value is
                                // used.
                                analyzer.adjustBrightnessContrast(greyImageConfig, origMat)
                            }
                            val mat = ImageUtils.bitToMat(bitmap)
                            val preparedMat = prepareMat(mat, 0)
                            val greyMat = applyGreyFilter(preparedMat, greyImageConfig)
                            val resultBitmap = ImageUtils.matToBit(greyMat)
                            saveBitmapAndAdd(filter.id, filter.name, resultBitmap, filterThumbList, context)
                        } catch (e: Exception) {
                            filterThumbList.add(FilterThumb(filter.id, filter.name, null, sourcePath))
                        }

                        // Last filter: free the source bitmap and mat
                        try {
                            if (!bitmap.isRecycled) {
                                bitmap.recycle()
                            }
                            origMat.release()
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                    }
                }
            }
        }) {
            // Creates a DocBeen if needed so the list has somewhere to live; the next getThumbList
            // call then returns it instead of starting a new pass.
            if (currentDoc == null) {
                currentDoc = DocBeen()
            }
            currentDoc?.filterThumbList = filterThumbList
            scanState().value = ScanState.ThumbLoaded(true)
        }
    }

    /**
     * Placeholder entries with null paths and an empty source, one per filter in buildFilterItems,
     * returned while the real pass is still running.
     */
    private fun buildThumbResults(): ArrayList<FilterThumb> {
        val thumbList = ArrayList<FilterThumb>()
        val filterNames = buildFilterItems()
        for (filter in filterNames) {
            thumbList.add(FilterThumb(filter.id, filter.name, null, ""))
        }
        return thumbList
    }

    private fun buildFilterItems(): ArrayList<FilterName> {
        val names = ArrayList<FilterName>()
        names.add(FilterName(1, StringResources.getString2(R.string.original)))
        names.add(FilterName(3, StringResources.getString2(R.string.color)))
        names.add(FilterName(5, "B&W"))
        names.add(FilterName(6, "B&W 1"))
        names.add(FilterName(7, StringResources.getString2(R.string.gray)))
        return names
    }

    /**
     * The path is parsed back into a Uri for ImageUtils.scaleBitmapLow.
     */
    private fun scaleBitmapFromUri(ctx: Context, path: String): Bitmap {
        return ImageUtils.scaleBitmapLow(Uri.parse(path), ctx)
    }

    /**
     * Falls through in order: for example, no currentDoc source, no imagesModel, sourceType 4 and
     * imagePath set gives imagePath; with sourceType 3 it gives "".
     */
    private val sourcePath: String
        get() = currentDoc?.sourceFile?.path ?: imagesModel?.path ?: if (sourceType == 4) imagePath ?: "" else ""

    private fun saveBitmapAndAdd(
        id: Int,
        name: String,
        bitmap: Bitmap,
        filterThumbList: ArrayList<FilterThumb>,
        context: Context
    ) {
        // Each call asks ImageFileNames for a new file name, so every filter result is written to
        // its own file in the crop directory.
        val newFilePath = DocUtils.getCropDirectory(context).path + "/" + ImageFileNames.newImageFileName()
        try {
            val out = FileOutputStream(newFilePath)
            // PNG is lossless, so Bitmap.compress ignores the quality value of 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.flush()
            out.close()
            // The fourth argument is the sourcePath property, not the local value computed in
            // applyFilters.
            filterThumbList.add(FilterThumb(id, name, newFilePath, sourcePath))
        } catch (e: Exception) {
            filterThumbList.add(FilterThumb(id, name, null, sourcePath))
        }
    }

    /**
     * A cropped Uri on currentDoc wins; otherwise the first of sourceFile, imagesModel.path or
     * imagePath (when sourceType is 4) becomes a file Uri, and null is returned when none exists
     * or an exception occurs.
     */
    val sourceUri: Uri?
        get() {
            try {
                currentDoc?.croppedFile?.let { return it }
                val sourcePath = currentDoc?.sourceFile
                    ?: imagesModel?.path?.let { File(it) }
                    ?: if (sourceType == 4 && imagePath != null) File(imagePath!!) else null
                return sourcePath?.let { Uri.fromFile(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

    /**
     * Returns the stored list if present; otherwise it starts applyFilters and immediately returns
     * placeholders, and the caller sees the finished list after scanState turns ThumbLoaded.
     */
    fun getThumbList(ctx: Context): ArrayList<FilterThumb> {
        var thumbs = currentDoc?.filterThumbList
        if (thumbs == null) {
            applyFilters(ctx)
            return buildThumbResults()
        }
        return thumbs
    }

    /**
     * The cached prepared Mats are rotated into themselves so later colorTask and bwTask calls,
     * which reuse the cache and skip their input, match the new orientation.
     */
    fun rotateLeft() {
        rotation -= 90
        if (bwImageConfig.imgObj != null) {
            rotateMat(bwImageConfig.imgObj as Mat, bwImageConfig.imgObj as Mat, -90)
        }
        if (colorImageConfig.imgObj != null) {
            rotateMat(colorImageConfig.imgObj as Mat, colorImageConfig.imgObj as Mat, -90)
        }
        _liveData.value = true
    }

    fun rotateRight() {
        rotation += 90
        if (bwImageConfig.imgObj != null) {
            rotateMat(bwImageConfig.imgObj as Mat, bwImageConfig.imgObj as Mat, 90)
        }
        if (colorImageConfig.imgObj != null) {
            rotateMat(colorImageConfig.imgObj as Mat, colorImageConfig.imgObj as Mat, 90)
        }
        _liveData.value = true
    }

    /** Pipeline steps of the filter screens; each takes the previous step's Mat. */
    fun rotationTask(rotation: Int) = Continuation<Mat, Mat> { task ->
        val mat = task.result
        // Rotates in place and passes the same Mat on, so this step makes no copy.
        rotateMat(mat, mat, rotation)
        mat
    }

    fun originalTask(config: ConfigImage) = Continuation<Mat, Mat> { task ->
        val mat = prepareMat(task.result, 0)
        // rtype -1 keeps the Mat type; each value becomes value times brightness plus contrast,
        // saturated to the type's range.
        mat.convertTo(mat, -1, config.brightness.toDouble(), config.contrast.toDouble())
        mat
    }

    /** The Color and B&W steps keep their prepared Mat in imgObj, so slider changes reuse it. */
    private fun cachedMat(config: ConfigImage, make: () -> Mat): Mat {
        // The first call builds the Mat with make and stores it in imgObj; later calls skip make
        // entirely.
        val mat = config.imgObj as Mat? ?: make().also { config.imgObj = it }
        // The clone lets the finish step change its copy freely while the cached Mat stays as
        // prepared.
        return mat.clone()
    }

    /**
     * After the first run the cached Mat is used and task.result is ignored, so changes made
     * upstream reach this step only through the rotate methods.
     */
    fun colorTask(config: ConfigImage) = Continuation<Mat, Mat> { task -> cachedMat(config) { prepareMat(task.result, 0) } }

    fun colorFinishTask(config: ConfigImage) = Continuation<Mat, Mat> { task -> applyColorFilter(task.result, config) }

    /**
     * Like colorTask, but the Mat is converted to B&W before preparation, and that converted
     * result is what gets cached.
     */
    fun bwTask(config: ConfigImage) = Continuation<Mat, Mat> { task -> cachedMat(config) { prepareMat(toBwMat(task.result), 0) } }

    fun bwFinishTask(config: ConfigImage) = Continuation<Mat, Mat> { task -> applyBwFilter(task.result, config) }

    /**
     * Not cached: the incoming Mat is prepared again on every run before the tab filter is
     * applied.
     */
    fun newTabTask(config: ConfigImage) = Continuation<Mat, Mat> { task -> applyTabFilter(prepareMat(task.result, 0), config) }

    /**
     * The grey filter works directly on the incoming Mat, with no prepareMat call in this step.
     */
    fun greyTask(config: ConfigImage) = Continuation<Mat, Mat> { task -> applyGreyFilter(task.result, config) }
}
