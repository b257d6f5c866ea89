/*
 * Hosts a multi-image scan flow. It imports the image URIs passed in the intent, appends the
 * resulting documents to scannedDocs and wires the toolbar to a navigation graph. The import runs
 * asynchronously. Its continuation runs on the UI thread, where it dismisses the progress dialog
 * and then either refreshes the scan fragment or reports the error. Pressing back on the scan
 * destination goes through confirmDiscard, which deletes every document's files, clears the
 * external cache and finishes the activity.
 */
package net.ralritia.scanner.ui.multi

import app.actions.BaseActivity
import app.ads.InterstitialAd
import android.annotation.SuppressLint
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.databinding.AppBarBinding
import app.error.ErrorHandler
import java.io.File
import net.ralritia.scanner.R
import net.ralritia.scanner.model.DocBeen
import net.ralritia.scanner.model.FoldersModel
import app.ui.options.ConfirmListener
import app.ui.options.ScannerDialogs
import app.scanner.ScannerOptions
import app.storage.ImageStore
import bolts.Task
import android.net.Uri
import app.pdf.util.DocUtils

class MultiScanActivity : BaseActivity<AppBarBinding, ScannerOptions>() {

    override fun getLayoutRes(): Int {
        return R.layout.activity_multi_scan
    }

    @SuppressLint("CheckResult")
    override fun initViews() {
        // interstitialAds is lateinit, so it must be assigned here before initAds or any later
        // use.
        interstitialAds=InterstitialAd()
        interstitialAds.initAds(this)
        showProgressDialog()
        // The "obj" extra must hold a Uri list, and the !! throws if it is absent.
        val documents = intent.getParcelableArrayListExtra<Uri>("obj")!!
        // folderModel stays null without a "folderBean" extra, and only this class can set it.
        folderModel= intent.getSerializableExtra("folderBean") as FoldersModel?
        // Imports the picked images, the result is handled on the UI thread executor
        ImageStore.INSTANCE.importUrisAsync(documents, false).continueWith({ task ->
            dismissProgressDialog()
            if (!task.isFaulted) {
                val documentsUriList: List<DocBeen>? = task.result as List<DocBeen>?
                if (documentsUriList != null) {
                    // A null or empty result leaves scannedDocs and the fragment unchanged. The
                    // progress dialog has already been dismissed at that point.
                    if (documentsUriList.isNotEmpty()) {
                        // Documents are appended, so any earlier entries remain.
                        scannedDocs.addAll(documentsUriList)
                        runOnUiThread { refreshScanFragment() }
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show()
                ErrorHandler.showError(task.error, this, 0)
            }
        }, Task.UI_THREAD_EXECUTOR)
        // The continuation is posted to the main thread, so navController is assigned here before
        // refreshScanFragment reads it.
        setupNavigation()
    }

    fun hideActionBar(){
        supportActionBar?.hide()
    }

    lateinit var navController:NavController
    lateinit var appBarConfiguration:AppBarConfiguration
    lateinit var interstitialAds: InterstitialAd
    var folderModel: FoldersModel?=null
        private set
    private fun setupNavigation(){
        setSupportActionBar(binding.toolbar)
        val navHost = supportFragmentManager.findFragmentById(R.id.navScanner) as NavHostFragment
        navController = navHost.navController
        // These destinations count as top-level, so the action bar shows no Up arrow on them.
        val topLevelDestinations = setOf(R.id.multiScanFragment,R.id.imageCropFragment,R.id.movableFragment)
        appBarConfiguration =
            AppBarConfiguration.Builder(topLevelDestinations).apply {
                setOpenableLayout(null)
                setFallbackOnNavigateUpListener { false }
            }.build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
        // Each destination change hides the action bar again.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            hideActionBar()
        }
    }
    private fun refreshScanFragment() {
        // The fragment is refreshed only when the current route is "multi_scan_fragment".
        // Otherwise the new documents are simply kept in scannedDocs.
        if(navController.currentDestination?.route.equals("multi_scan_fragment")) {
            val navHost = supportFragmentManager.getPrimaryNavigationFragment()
            var fragment: Fragment?=null
            if(navHost!=null)
                // The first child of the primary navigation fragment is taken to be the
                // MultiScanFragment.
                fragment=navHost.childFragmentManager.getFragments()[0]
            (fragment as MultiScanFragment).refreshAdapter()
        }
    }
    fun confirmDiscard(){
        ScannerDialogs.showConfirmDialogWithDefaults(ScannerDialogs.INSTANCE, this, getString(R.string.confirmation), getString(R.string.confirm_discard_image),
        object : ConfirmListener {
            override fun onConfirm() {
                // Each document's source, cropped and original files are deleted when they exist.
                // A failure on the cropped file is caught and printed, so the original image is
                // still deleted.
                scannedDocs.forEach { docBeen ->
                    val file=docBeen.sourceFile
                    if (file.exists())
                        file.delete()
                    try {
                        if(docBeen.croppedFile!=null) {
                            val croppedFile = File(docBeen.croppedFile!!.path!!)
                            if(croppedFile.exists())
                                croppedFile.delete()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    docBeen.originalImage?.let { originalImage ->
                        if (originalImage.exists())
                            originalImage.delete()
                    }
                }
                // The cache is cleared and the activity finishes only after every document has
                // been processed.
                DocUtils.clearExternalCache(this@MultiScanActivity)
                finish()
            }
        }, false, null, 0x30, null)
    }

    // On the scan screen, back asks before the captured images are discarded
    override fun onBackPressed() {
        val destination = navController.currentBackStackEntry?.destination?.route ?: ""
        // Matching is by destination id. Any other destination gets the default back behaviour.
        if((navController.currentBackStackEntry?.destination?.id?:"") == R.id.multiScanFragment){
            confirmDiscard()
        }else{
            super.onBackPressed()
        }
    }

    override fun createViewModel(): ScannerOptions {
        return ScannerOptions()
    }

    /**
     * Filled by the import in initViews and iterated by confirmDiscard.
     */
    val scannedDocs = arrayListOf<DocBeen>()
}
