/*
 * Runs a Fotoapparat camera screen that collects a batch of photos as file URIs. In ID-card mode
 * it saves them through ImageStore and posts the saved path on EventBus; in other modes it returns
 * them to the calling activity. onCreate wires the binding, camera, buttons and mode slider,
 * onStart starts the preview after a short delay, and onStop stops it. Each shutter press appends
 * one or two URIs to imageUris (plus a DocBeen in scannedFiles after the crop dialog in ID-card
 * mode), and updateImagePreview then refreshes the thumbnail and counter. imageUris survives
 * recreation through the saved-state bundle, and back press confirms, deletes the files each
 * DocBeen references, then finishes.
 */
package net.ralritia.scanner.cameraview

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import scanner.ImageUtils
import io.fotoapparat.Fotoapparat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import app.ui.options.ActionListener
import app.ui.options.ConfirmListener
import app.ui.options.ScannerDialogs
import app.error.AppException
import org.greenrobot.eventbus.EventBus
import coil.Coil
import net.ralritia.scanner.R
import net.ralritia.scanner.activity.AppConfig
import app.databinding.AlertProgressDialogBinding
import app.databinding.CameraFragmentBinding
import net.ralritia.scanner.model.DocBeen
import net.ralritia.scanner.model.FoldersModel
import io.fotoapparat.parameter.ScaleType
import app.preview.AutoCropDialog
import app.preview.CameraOption
import app.preview.ItemListAdapter
import app.preview.PreviewImageFragment
import coil.request.ImageRequest
import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.WhenDoneListener
import io.fotoapparat.selector.autoFlash
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.autoRedEye
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.front
import io.fotoapparat.selector.highestQuality
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off
import io.fotoapparat.selector.on
import io.fotoapparat.selector.standardRatio
import app.storage.IdValue
import app.storage.ImageStore
import io.fotoapparat.result.transformer.scaled
import app.pdf.util.DocUtils
import app.pdf.util.DocumentUtils
import java.io.File
import java.io.FileOutputStream

class CameraViewActivity : AppCompatActivity() {
    /**
     * Starts false, so the first tap forces the flash on and shows the flash-on icon.
     */
    private var flashOn = false
    lateinit var binding: CameraFragmentBinding
    private var progressDialog: Dialog? = null
    private var isAddFile = false
    /**
     * Comes from the "foldersModel" serializable extra and is passed to saveDocuments in the
     * ID-card finish; it is null when the extra is absent.
     */
    private var foldersModel: FoldersModel? = null
    lateinit var analytics: FirebaseAnalytics
    var isBookMode = false
    var isIdCardMode = false
    lateinit var cameraOptionAdapter: ItemListAdapter
    /**
     * Set while the ID-card action dialog is open, so reselecting the ID Card position does not
     * open a second dialog until one of the two actions clears it.
     */
    var isAutoCropPending = false
    lateinit var fotoapparat: Fotoapparat
    private var gridOn = true
    /**
     * Despite the name, onFocusToggle uses this flag to pick the lens: true selects the back
     * camera, false the front.
     */
    private var continuousFocus = true

    /**
     * The ordered batch of captured images. Its size drives the thumbnail, counter, finish check
     * and ID-card auto-finish. It is reassigned by the preview fragment and by state restore, so
     * don't keep references to an old list.
     */
    var imageUris: MutableList<Uri> = ArrayList()
    /**
     * Filled only on the ID-card crop path, with one entry per accepted shot; saveDocuments reads
     * it, and back press deletes the files it points to.
     */
    var scannedFiles: ArrayList<DocBeen> = ArrayList()

    /**
     * The option names are matched as literal strings in onPositionSelected and getCameraName, so
     * renaming one changes mode detection and the analytics event.
     */
    val cameraOptions: ArrayList<CameraOption> = createCameraOptions()

    /**
     * The number of ID-card images that triggers auto-finish: 1 by default, 2 after the second
     * dialog action.
     */
    var captureMode = 1

    /**
     * Passed only to switchTo in onFocusToggle; the camera built in onCreate does not get it. Each
     * firstAvailable takes the first supported option, e.g. continuous-picture focus, else auto,
     * else fixed.
     */
    private val cameraConfig = CameraConfiguration.builder()
        .previewResolution(standardRatio(highestResolution()))
        .focusMode(firstAvailable(continuousFocusPicture(), autoFocus(), fixed()))
        .flash(
            firstAvailable(
                autoRedEye(),
                autoFlash(),
                on(),
                off()
            )
        )
        .photoResolution(highestResolution())
        .jpegQuality(highestQuality())
        .build()

    /**
     * List order fixes the adapter positions (0 Docs, 1 Book, 2 ID Card) that onPositionSelected
     * indexes into.
     */
    private fun createCameraOptions(): ArrayList<CameraOption> {
        val list = ArrayList<CameraOption>()
        list.add(CameraOption(true, "Docs"))
        list.add(CameraOption(false, "Book"))
        list.add(CameraOption(false, "ID Card"))
        return list
    }

    private fun updateRecyclerVisibility() {
        // Hides the mode slider once the batch has any image, e.g. size 1 gives GONE, so the mode
        // cannot be changed from the slider mid-batch.
        binding.recyclerView.visibility = if (imageUris.size > 0) View.GONE else View.VISIBLE
    }

    private fun onFlashToggle(view: View) {
        flashOn = !flashOn
        binding.flashButton.setImageResource(
            if (flashOn) R.drawable.ic_baseline_flash_on_24 else R.drawable.ic_baseline_flash_off_24
        )
        // Sends only the flash setting, replacing the auto choices from cameraConfig with a fixed
        // on or off.
        fotoapparat.updateConfiguration(
            UpdateConfiguration.builder().flash(if (flashOn) on() else off()).build()
        )
    }

    private fun onGridToggle(view: View) {
        gridOn = !gridOn
        binding.gridButton.setImageResource(
            if (gridOn) R.drawable.ic_baseline_grid_off_24 else R.drawable.ic_baseline_grid_on_24
        )
    }

    private fun onFocusToggle(view: View) {
        continuousFocus = !continuousFocus
        // Restarts with cameraConfig on the chosen lens; the first tap moves to the front camera.
        fotoapparat.switchTo(
            if (continuousFocus) back() else front(), cameraConfig
        )
    }

    private fun onCaptureClick(view: View) {
        finishCapture()
    }

    private fun onShutterClick(view: View) {
        // A press in book mode adds two URIs; other modes add one.
        if (isBookMode) captureTwoSided() else captureSingle()
    }

    private fun onAutoSaveChanged(button: CompoundButton, isChecked: Boolean) {
        val bundle = Bundle()
        bundle.putString("AUTO_SAVE", isChecked.toString())
        analytics.logEvent(if (isChecked) "AUTO_SAVE_NO" else "AUTO_SAVE_OFF", bundle)
        // Stored under the same "AUTO_SAVE" key that onCreate reads to set the switch.
        AppConfig.getInstance().preferences.putBoolean("AUTO_SAVE", isChecked)
    }

    private fun onPickImagesClick(view: View) {
        // The cast holds because every assignment to imageUris in this class stores an ArrayList.
        PreviewImageFragment.show(supportFragmentManager, imageUris as ArrayList<Uri>, scannedFiles,
            object : PreviewImageFragment.PreviewInteractor {
                override fun onConfirm(arrayList: ArrayList<Uri>?, arrayList2: ArrayList<DocBeen>?) {
                    // A non-empty result replaces our list. A null or empty one clears the current
                    // list in place, so removing every image in the preview empties the batch and
                    // brings the slider back.
                    if (arrayList != null && arrayList.isNotEmpty()) imageUris = arrayList
                    else imageUris.clear()
                    if (arrayList2 != null && arrayList2.isNotEmpty()) scannedFiles = arrayList2
                    else scannedFiles.clear()
                    updateImagePreview()
                }
            }
        )
    }

    private fun startPreview() {
        fotoapparat.start()
    }

    private fun finishCapture() {
        // With an empty batch only a toast is shown and the activity stays open.
        if (imageUris.size > 0) {
            showProgressDialog()
            if (isIdCardMode) {
                // The ID-card path saves scannedFiles rather than imageUris. It posts the path as
                // a sticky event, so a subscriber that registers after this activity finishes
                // still receives it.
                val savedPath = ImageStore.INSTANCE.saveDocuments(
                    scannedFiles, foldersModel, getString(R.string.document)
                )
                DocUtils.clearExternalCache(this)
                ImageStore.INSTANCE.clear()
                hideProgressDialog()
                EventBus.getDefault().postSticky(IdValue(savedPath))
                finish()
            } else returnImagesToCaller()
        } else {
            Toast.makeText(this, R.string.pls_click_image, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupCameraOptions() {
        // Pads both sides by half the screen width minus dpToPx(40), e.g. 1080 and 105 give 435 px
        // on each side.
        val padding = DocumentUtils.getScreenWidth(this) / 2 - DocumentUtils.dpToPx(this, 40)
        binding.recyclerView.setPadding(padding, 0, padding, 0)
        binding.recyclerView.layoutManager = SliderLayoutManager(this).apply {
            setOnPositionSelectedListener(object : SliderLayoutManager.OnPositionSelectedListener {
                override fun onPositionSelected(position: Int) {
                    // Every selection resets to single-image mode, so ID Card starts at 1 until
                    // the dialog's second action sets 2.
                    captureMode = 1

                    // If the index lookup throws, this stays false and the book overlay is hidden.
                    var showBookView = false
                    try {
                        isBookMode = cameraOptions[position].name == "Book"
                        showBookView = isBookMode
                    } catch (e1: Exception) {}

                    binding.bookView.visibility = if (showBookView) View.VISIBLE else View.GONE

                    try {
                        isIdCardMode = cameraOptions[position].name == "ID Card"
                        // The first action keeps auto-finish at one image, and the second waits
                        // for two.
                        if (isIdCardMode && !isAutoCropPending) {
                            isAutoCropPending = true
                            ScannerDialogs.INSTANCE.showEditActionDialog(this@CameraViewActivity,
                                object : ActionListener {
                                    override fun onFirstAction() {
                                        isAutoCropPending = false
                                        captureMode = 1
                                    }
                                    override fun onSecondAction() {
                                        isAutoCropPending = false
                                        captureMode = 2
                                    }
                                }
                            )
                        }
                    } catch (e1: Exception) {}

                    try {
                        // Maps the option name to an event, e.g. "Book" gives "Book_Camera".
                        val eventName = getCameraName(cameraOptions[position].name)
                        analytics.logEvent(eventName, Bundle())
                    } catch (e1: Exception) {}

                    // Clears the old selection before marking the new one, so only one option
                    // stays selected; setItems then pushes the list to the adapter.
                    cameraOptions.firstOrNull { it.isSelected() }?.setSelected(false)
                    cameraOptions[position].setSelected(true)
                    cameraOptionAdapter.setItems(cameraOptions)
                }
            })
        }
        binding.recyclerView.adapter = cameraOptionAdapter.apply {
            setOnItemClickListener(object : ItemListAdapter.OnItemClickListener {
                override fun onClick(view: View) {
                    // A tap only scrolls the item into place; the mode flags change only in
                    // onPositionSelected above.
                    binding.recyclerView.smoothScrollToPosition(
                        binding.recyclerView.getChildAdapterPosition(view)
                    )
                }
            })
        }
    }

    /**
     * Call this after every change to imageUris so the slider, thumbnail and counter stay in step
     * with the batch.
     */
    private fun updateImagePreview() {
        updateRecyclerVisibility()
        binding.imageCardView.visibility = if (imageUris.size > 0) View.VISIBLE else View.GONE
        binding.imageSizeText.visibility = if (imageUris.size > 0) View.VISIBLE else View.GONE
        binding.imageSizeText.text = imageUris.size.toString()
        if (imageUris.size > 0) {
            // The thumbnail shows the newest shot, e.g. with three URIs it loads index 2.
            val lastImage = imageUris[imageUris.size - 1]
            binding.imageView.apply {
                // Coil loads the image asynchronously into the image view.
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context).data(lastImage).target(this).build()
                )
            }
        }
    }

    /**
     * Any name not listed, including "Docs", maps to "Doc_Camera".
     */
    private fun getCameraName(str: String): String {
        val suffix = when (str) {
            "ID Card" -> "ID_Card_Camera"
            "Signature" -> "Signature_Camera"
            "Book" -> "Book_Camera"
            else -> "Doc_Camera"
        }
        return suffix
    }

    private fun captureTwoSided() {
        // The dialog is hidden either in whenDone or in the outer catch.
        showProgressDialog()
        try {
            // One capture is written to two separate cache files, which become consecutive entries
            // in imageUris.
            val photo = fotoapparat.takePicture()
            val frontFile = ImageStore.INSTANCE.getCacheFile(DocUtils.newImageFileName())
            val backFile = ImageStore.INSTANCE.getCacheFile(DocUtils.newImageFileName())
            photo.saveToFile(frontFile)
            photo.saveToFile(backFile)
            // The quarter-scale bitmap itself is not read; whenDone serves as the point where the
            // dialog is hidden and the URIs are recorded.
            photo.toBitmap(scaled(0.25f)).whenDone(object : WhenDoneListener<BitmapPhoto> {
                override fun whenDone(it: BitmapPhoto?) {
                    hideProgressDialog()
                    try {
                        // If adding fails, the error goes to Crashlytics and the preview is still
                        // refreshed below.
                        imageUris.add(Uri.fromFile(frontFile))
                        imageUris.add(Uri.fromFile(backFile))
                    } catch (e1: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e1)
                    }
                    updateImagePreview()
                }
            })
        } catch (e1: Exception) {
            // Catches failures thrown before the callback is registered, e.g. from takePicture or
            // getCacheFile.
            hideProgressDialog()
            FirebaseCrashlytics.getInstance().recordException(e1)
        }
    }

    private fun captureSingle() {
        showProgressDialog()
        val photo = fotoapparat.takePicture()
        val file = ImageStore.INSTANCE.getCacheFile(DocUtils.newImageFileName())
        photo.saveToFile(file)
        photo.toBitmap(scaled(0.25f)).whenDone(object : WhenDoneListener<BitmapPhoto> {
            override fun whenDone(it: BitmapPhoto?) {
                hideProgressDialog()
                if (isIdCardMode) {
                    // In ID-card mode each shot goes through the crop dialog; a null result path
                    // shows a toast and adds nothing, so the batch and the auto-finish count stay
                    // unchanged.
                    // A typed value reaches the Java static field Companion; the bare name
                    // means the nested class.
                    val cropDialog: AutoCropDialog.Companion = AutoCropDialog.Companion
                    cropDialog.showDialog(supportFragmentManager, file.path, object : AutoCropDialog.Callback {
                            override fun onComplete(uri: Uri?, uri2: Uri?, str: String?) {
                                if (str == null) {
                                    Toast.makeText(
                                        this@CameraViewActivity,
                                        R.string.unable_to_process_request,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return
                                }
                                // Loads the cropped file at str as a Bitmap; a null result throws
                                // from inside the dialog callback and adds nothing to the batch.
                                val loadDefault = ImageUtils.loadDefault(
                                    Uri.fromFile(File(str)),
                                    AppConfig.getInstance()
                                )
                                if (loadDefault == null) {
                                    throw AppException.fileCanNotRead(
                                        null,
                                        AppConfig.getInstance().getString(R.string.image_not_open)
                                    )
                                } else {
                                    // The backup file receives a JPEG copy and becomes
                                    // originalImage, so back press can delete it.
                                    val backupFile = ImageStore.INSTANCE.getBackupFile()
                                    if (backupFile == null) {
                                        throw AppException.directoryAccessDeniedError(
                                            null,
                                            AppConfig.getInstance()
                                                .getString(R.string.error_getting_directory)
                                        )
                                    } else {
                                        val stream = FileOutputStream(backupFile)
                                        // Quality 80 on the 0–100 JPEG scale.
                                        loadDefault.compress(
                                            Bitmap.CompressFormat.JPEG,
                                            80,
                                            stream
                                        )
                                        stream.flush()
                                        // Each DocBeen links the cropped URI, the scanned URI and
                                        // the backup file; scannedFiles and imageUris each grow by
                                        // one per accepted shot.
                                        val docBeen = DocBeen()
                                        docBeen.setCroppedFile(uri)
                                        docBeen.setUriScannedFile(uri2)
                                        docBeen.originalImage = backupFile
                                        scannedFiles.add(docBeen)
                                        // Prefers the scanned URI and falls back to the path
                                        // string parsed as a URI.
                                        imageUris.add(uri2 ?: Uri.parse(str))
                                        updateImagePreview()
                                        // May finish at once, e.g. with captureMode 2 the second
                                        // accepted crop makes the size 2 and calls finishCapture.
                                        autoFinishIfEnough()
                                        return
                                    }
                                }
                            }

                            override fun onCancel() {}
                        })
                } else {
                    // Outside ID-card mode the full-size cache file is added as is.
                    imageUris.add(Uri.fromFile(file))
                    updateImagePreview()
                }
            }
        })
    }

    private fun autoFinishIfEnough() {
        if (isIdCardMode) {
            // captureMode holds a single value, so at most one of these two checks can match per
            // call.
            if (captureMode == 1 && imageUris.size >= 1) finishCapture()
            if (captureMode == 2 && imageUris.size >= 2) finishCapture()
        }
    }

    private fun returnImagesToCaller() {
        val intent = Intent()
        val bundle = Bundle()
        // The caller reads the list under the "obj" key.
        bundle.putParcelableArrayList("obj", imageUris as ArrayList<Uri>)
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun createProgressDialog() {
        // The generic inflate result is cast to the binding generated for alert_progress_dialog.
        val inflate = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(this), R.layout.alert_progress_dialog, null, false
        ) as AlertProgressDialogBinding
        progressDialog = Dialog(this, R.style.CustomAlertDialog).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable, so the dialog cannot be dismissed while a capture or save is
            // running.
            setCancelable(false)
            setContentView(inflate.rootLayout)
            // Integer division runs first, e.g. 1080/100 = 10 and 10*40 = 400 px square; a width
            // of 1079 also gives 400.
            val screenWidth = (DocumentUtils.getScreenWidth(this@CameraViewActivity) / 100) * 40
            window!!.setLayout(screenWidth, screenWidth)
        }
    }

    override fun onBackPressed() {
        ScannerDialogs.showConfirmDialogWithDefaults(
            ScannerDialogs.INSTANCE, this,
            getString(R.string.confirmation),
            getString(R.string.confirm_discard_image),
            object : ConfirmListener {
                override fun onConfirm() {
                    // Clears the external cache, then deletes each DocBeen's files. The two URI
                    // deletions sit in their own try blocks, but an exception on originalImage
                    // reaches the outer catch and ends the loop; finish still runs.
                    try {
                        DocUtils.clearExternalCache(this@CameraViewActivity)
                        for (docBeen in scannedFiles) {
                            try {
                                if (docBeen.getUriScannedFile() != null) {
                                    val path = docBeen.getUriScannedFile().path
                                    val file1 = if (path != null) File(path) else null
                                    if (file1 != null && file1.exists()) {
                                        file1.delete()
                                    }
                                }
                            } catch (th: Throwable) {}
                            try {
                                if (docBeen.getCroppedFile() != null) {
                                    val path2 = docBeen.getCroppedFile().path
                                    val file2 = if (path2 != null) File(path2) else null
                                    if (file2 != null && file2.exists()) {
                                        file2.delete()
                                    }
                                }
                            } catch (th2: Throwable) {
                                th2.printStackTrace()
                            }
                            if (docBeen.getOriginalImage() != null) {
                                val originalImage = docBeen.getOriginalImage()
                                if (originalImage.exists()) {
                                    originalImage.delete()
                                }
                            }
                        }
                    } catch (th3: Throwable) {
                        FirebaseCrashlytics.getInstance().recordException(th3)
                    }
                    // No result is set on this path, so the caller receives RESULT_CANCELED.
                    finish()
                }
            }, false, null, 0x30, null
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        analytics = FirebaseAnalytics.getInstance(this)
        binding = DataBindingUtil.setContentView(this, R.layout.camera_activity_main)
        try {
            // Only the string "1" enables the flag; a missing extra or any other value gives
            // false.
            isAddFile = if (intent.hasExtra("isAddFile")) intent.getStringExtra("isAddFile") == "1" else false
        } catch (e: Exception) {
            isAddFile = false
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // A missing extras bundle or key leaves foldersModel null.
        foldersModel = intent?.extras?.getSerializable("foldersModel") as FoldersModel?

        val displayMetrics = Resources.getSystem().displayMetrics
        // Sizes use the system display height, e.g. 2000 px gives a 200 px root layout and a 400
        // px header.
        val rootParams = binding.rootLayout.layoutParams
        rootParams.height = displayMetrics.heightPixels * 10 / 100
        binding.rootLayout.layoutParams = rootParams
        val headerParams = binding.headerLayout.layoutParams
        headerParams.height = displayMetrics.heightPixels * 20 / 100
        binding.headerLayout.layoutParams = headerParams

        // Built without cameraConfig, so only CenterCrop and the bound views are set here.
        fotoapparat = Fotoapparat.with(this)
            .into(binding.cameraView)
            .focusView(binding.focusView)
            .previewScaleType(ScaleType.CenterCrop)
            .build()

        binding.flashButton.setOnClickListener { onFlashToggle(it) }
        binding.gridButton.setOnClickListener { onGridToggle(it) }
        binding.cameraSwitchButton.setOnClickListener { onFocusToggle(it) }
        binding.doneButton.setOnClickListener { onCaptureClick(it) }
        binding.takePictureButton.setOnClickListener { onShutterClick(it) }

        // A restored list replaces the initial empty one; if the key is missing, the !! throws,
        // the error is caught and the list stays empty. scannedFiles is not restored.
        if (bundle != null) {
            try {
                imageUris = bundle.getParcelableArrayList<Uri>("CAMERA_URI_KEY")!!
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }

        // The switch defaults to on when the preference has never been written.
        binding.swOnOffSwitch.isChecked = AppConfig.getInstance().preferences.getBoolean("AUTO_SAVE", true)
        binding.swOnOffSwitch.setOnCheckedChangeListener { button, isChecked ->
            onAutoSaveChanged(button, isChecked)
        }
        createProgressDialog()
        binding.imageCardView.setOnClickListener { onPickImagesClick(it) }
        analytics.logEvent("Open_Camera", Bundle())
        // Must exist before setupCameraOptions, which attaches this adapter and calls setItems on
        // it.
        cameraOptionAdapter = ItemListAdapter(cameraOptions)
        setupCameraOptions()
        // The first UI refresh reflects any restored imageUris.
        updateImagePreview()
    }

    override fun onStart() {
        super.onStart()
        // The preview starts 60 ms after onStart, posted on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({ startPreview() }, 60L)
    }

    override fun onStop() {
        super.onStop()
        // Stops the camera that startPreview started.
        fotoapparat.stop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onCreate reads the shots back from this key.
        outState.putParcelableArrayList("CAMERA_URI_KEY", ArrayList(imageUris))
    }

    fun hideProgressDialog() {
        // The null check makes these calls no-ops until createProgressDialog has run in onCreate.
        if (progressDialog != null) progressDialog?.dismiss()
    }

    fun showProgressDialog() {
        if (progressDialog != null) progressDialog?.show()
    }
}
