/*
 * Shows the host MultiScanActivity's scanned pages in a swipeable pager and lets the user add
 * pages from the camera or album, edit, crop, move or delete them from an option strip, rename the
 * document, and save it or export it to PDF. The page list belongs to the activity (scannedDocs).
 * This fragment changes that list in place and then notifies the DocumentAdapter and refreshes the
 * page indicator. Camera and album results become URIs that ImageStore imports on a background
 * task, and the new pages are appended on the UI thread. The current page index is mirrored into
 * the activity's viewModel.mode, which is the slot replaced when an edited DocBeen comes back
 * through navigation args or the SavedStateHandle.
 */
package net.ralritia.scanner.ui.multi

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.actions.BaseBindingFragment
import app.databinding.DocumentPagerBinding
import app.icon.factory.IconFactory
import app.imageselect.ImageItem
import app.pdf.util.DocUtils
import app.pdf.util.DocumentUtils
import app.pdf.util.PdfExporter
import app.scanner.ScannerOptionAdapter
import app.scanner2.DocumentAdapter
import app.scanner2.MultiScanFragmentArgs
import app.scanner2.MultiScanFragmentDirections
import app.scanner2.ScanFlagState
import app.storage.ImageStore
import app.storage.ImagesChangedEvent
import app.ui.options.ConfirmListener
import app.ui.options.ScannerDialogs
import app.ui.sorting.TextInputListener
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import net.ralritia.scanner.R
import net.ralritia.scanner.cameraview.CameraViewActivity
import net.ralritia.scanner.gallery.activity.AlbumActivity
import net.ralritia.scanner.model.DocBeen
import net.ralritia.scanner.ui.process_utils.PageIndicator
import bolts.Task
import org.greenrobot.eventbus.EventBus
import java.io.File

class MultiScanFragment : BaseBindingFragment<DocumentPagerBinding, ScanFlagState>(),
    ScannerOptionAdapter.OnItemSelectedListener {
    /**
     * Page currently on screen, and the target of the crop and edit actions (103 and 106). It is
     * updated on every page selection and after a deletion, and is null when the looked-up index
     * was out of range.
     */
    private var selectedDoc: DocBeen? = null
    /**
     * Makes the navigation-arg page replace the list entry only once on this fragment instance,
     * even if initViews runs again for a new view.
     */
    private var docArgApplied = false
    val sharedModel: MultiScanFragmentArgs by navArgs()
    private lateinit var multiScannerAdapter: DocumentAdapter
    /**
     * Both launchers are registered as field initializers because the Activity Result API requires
     * registration before the fragment reaches STARTED.
     */
    private val albumLauncher: ActivityResultLauncher<Intent?> =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            onAlbumResult(
                this,
                result
            )
        }
    private val cameraLauncher: ActivityResultLauncher<Intent?> =
        registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            onCameraResult(
                this,
                result
            )
        }
    /**
     * Throws ClassCastException if the fragment is hosted by any other activity, so every use
     * below assumes MultiScanActivity.
     */
    private val multiActivity: MultiScanActivity
        get() = requireActivity() as MultiScanActivity

    private fun launchCamera() {
        val intent = Intent(activity, CameraViewActivity::class.java)
        // The flag is passed as the string "1", not as a boolean.
        intent.putExtra("isAddFile", "1")
        cameraLauncher.launch(intent)
    }

    private fun launchAlbum() {
        val intent = Intent(activity, AlbumActivity::class.java)
        intent.putExtra("limit", 50)
        intent.putExtra("minimum",1)
        albumLauncher.launch(intent)
    }

    private fun addUris(uris: ArrayList<Uri>) {
        // The import returns a bolts Task. The continuation runs on the UI executor, where
        // onUrisProcessed dismisses the progress dialog opened by the result handlers.
        ImageStore.INSTANCE.importUrisAsync(uris, false)
            .continueWith({ task -> onUrisProcessed(this, task) },
                Task.UI_THREAD_EXECUTOR)
    }

    private fun setupPageListeners() {
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The position is recorded only while isEnabled is true. restorePagerPosition
                // turns it on right before jumping to the saved page, and initViews turns it off
                // when a page arrived through navigation args.
                if (viewModel.isEnabled) multiActivity.viewModel.mode =
                    position
                // Runs whether or not recording is enabled, so selectedDoc always follows the
                // visible page.
                setCurrentDoc(getDocBeenAt(position))
            }
        })
        binding.bottomLayout.setOnClickListener { view: View? -> onSaveClick(this, view) }
        binding.contentFrame.setOnClickListener { view: View? -> onRenameClick(this, view) }
        binding.pageLabel.setOnClickListener { view: View? -> onCameraClick(this, view) }
        binding.sideText.setOnClickListener { view: View? -> onAlbumClick(this, view) }
    }

    private fun showRenameDialog() {
        val ctx = activity ?: return
        ScannerDialogs.INSTANCE.showRenameDialog(
            ctx,
            binding.titleText.text.toString(),
            object : TextInputListener {
                override fun onTextEntered(text: String) {
                    // Blank input is ignored and the existing title is kept.
                    if (!text.isBlank())
                        binding.titleText.setText(text)
                }
            })
    }

    /**
     * clearCache is true for the save buttons and false after PDF export. Pages are saved with the
     * folder and the current title, the in-memory store is cleared, the cache and task files are
     * deleted only when clearCache is true, and then the activity finishes.
     */
    private fun saveAndFinish(clearCache: Boolean = true) {
        ImageStore.INSTANCE.saveDocuments(
            multiActivity.scannedDocs,
            multiActivity.folderModel,
            binding.titleText.text.toString()
        )
        ImageStore.INSTANCE.clear()
        if (clearCache) {
            DocUtils.clearExternalCache(context)
            ImageStore.INSTANCE.deleteTaskFiles()
        }
        // Sticky, so subscribers that register after this post still receive the change.
        EventBus.getDefault().postSticky(ImagesChangedEvent())

        if (clearCache) {
            (activity as MultiScanActivity?)?.interstitialAds?.showInterstitial(
                requireActivity(), false
            ) {
                // On the save path, finishing happens inside the interstitial's completion
                // callback rather than right away.
                requireActivity().finish()
            }
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Returns the activity's own list, not a copy, so every change through it is shared with the
     * activity and the adapter.
     */
    val docs: ArrayList<DocBeen>
        get() {
            val multiActivity = multiActivity
            return multiActivity.scannedDocs
        }

    override fun getLayoutRes(): Int {
        return R.layout.multi_scan_fragment
    }

    override fun initViews() {
        if (sharedModel.docBeen != null) {
            if (!docArgApplied) {
                // Replaces the page at the recorded index with the edited one while keeping the
                // count. For example, with 4 pages and mode 2, the entry at 2 is removed and the
                // argument page is inserted at 2, so the size stays 4.
                docs.removeAt(multiActivity.viewModel.mode)
                docs.add(
                    multiActivity.viewModel.mode,
                    sharedModel.docBeen!!
                )
                docArgApplied = true
            }
            viewModel.isEnabled = false
        }
        setupPageListeners()

        binding.leftImage.setImageDrawable(
            IconFactory.createSizedIcon(
                CommunityMaterial.Icon.cmd_arrow_left,
                R.color.text_white_color_80,
                26
            )
        )
        binding.leftImage.setOnClickListener { onBackClick(this) }

        binding.closeImage.setImageDrawable(
            IconFactory.createSizedIcon(
                CommunityMaterial.Icon.cmd_check_all,
                R.color.text_white_color_80,
                32
            )
        )

        // Default title is the localized "document" string followed by a timestamp; the user can
        // change it with the rename dialog.
        binding.titleText.text = getString(R.string.document) + " " + DocumentUtils.safeTimestamp()

        // Adapter setup
        val docs: ArrayList<DocBeen> = docs
        multiScannerAdapter = DocumentAdapter(docs)
        binding.pager.adapter = multiScannerAdapter
        val hasPages = (binding.pager.adapter?.itemCount ?: 0) > 0
        if (hasPages) {
            // Posted so the jump runs after the pager has attached its adapter and laid out. It is
            // skipped when there are no pages.
            binding.pager.post {
                restorePagerPosition(this)
            }
        }

        // Adapter setup
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.thumbnailList.layoutManager = manager

        // Selections from this menu come back through onItemSelected with a type code.
        val items =
            DocumentUtils.buildEditMenuItems(requireContext())

        val adapter = ScannerOptionAdapter(items, this)
        binding.thumbnailList.adapter = adapter

        binding.pageIndicator.setViewPager(binding.pager)

        val currentBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle: SavedStateHandle? =
            currentBackStackEntry?.savedStateHandle
        if (savedStateHandle != null) {
            // Edited pages come back from other destinations under the key "DocBeen". The handler
            // removes the key after use so the same value is not applied twice, and
            // viewLifecycleOwner detaches the observer when the view is destroyed.
            savedStateHandle.getLiveData<DocBeen>("DocBeen")
                ?.observe(
                    viewLifecycleOwner, { docBeen ->
                        onDocBeenChanged(this, savedStateHandle, docBeen)
                    })
        }
        if (savedStateHandle != null) {
            // The "Moved" key is handled the same way: the handler refreshes the views and then
            // removes the key.
            savedStateHandle.getLiveData<Boolean>("Moved")
                ?.observe(
                    viewLifecycleOwner) { changed ->
                    onMovedChanged(this, savedStateHandle, changed)
                }
        }
        // The previous button saves and finishes, and the next button asks the activity to confirm
        // discarding.
        binding.previousImage.setOnClickListener { view: View? -> onDoneClick(this, view) }
        binding.nextImage.setOnClickListener { view: View? -> onCloseClick(this, view) }
    }

    override fun createViewModel(): ScanFlagState {
        return ScanFlagState()
    }

    /**
     * type is a code from buildEditMenuItems and position is not used. Unknown codes do nothing.
     */
    override fun onItemSelected(type: Int, position: Int) {
        when (type) {
            102 -> {
                // Toggle the add-image panel
                binding.rootLayout.visibility =
                    if (binding.rootLayout.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            }

            103 -> {
                // A page that already has a cropped file opens the new-scanner destination.
                // Otherwise it opens the crop screen with mode "1", while action 106 opens it with
                // "0".
                val docBeen = selectedDoc
                DocumentUtils.navigateToDirections(
                    this, if (docBeen?.croppedFile != null) MultiScanFragmentDirections.actionToNewScanner(docBeen)
                    else MultiScanFragmentDirections.actionToImageCrop(docBeen, "1")
                )
            }

            104 -> DocumentUtils.navigateToDirections(
                this, MultiScanFragmentDirections.actionToMovable()
            )

            105 -> ScannerDialogs.showConfirmDialogWithDefaults(
                ScannerDialogs.INSTANCE, requireActivity(), getString(R.string.remove_file),
                getString(R.string.are_you_sure_you_want_to_remove_file),
                object : ConfirmListener {
                    override fun onConfirm() {
                        // If this is the last page the activity is finished, but the removal below
                        // still runs.
                        if (multiScannerAdapter.itemCount == 1) requireActivity().finish()
                        val pageIndex = binding.pager.currentItem
                        // Removes the page at the pager's index, then selectedDoc is re-read from
                        // the pager's index after the refresh. If that index is now past the end,
                        // getDocBeenAt returns null.
                        docs.remove(getDocBeenAt(pageIndex))
                        multiScannerAdapter.notifyDataSetChanged()
                        setCurrentDoc(getDocBeenAt(binding.pager.currentItem))
                        binding.pageIndicator.setIndicatorType(PageIndicator.IndicatorType.FRACTION)
                    }
                }, false, null, 0x30, null
            )

            106 -> {
                DocumentUtils.navigateToDirections(
                    this,
                    MultiScanFragmentDirections.actionToImageCrop(selectedDoc, "0")
                )
            }

            108 -> {
                val paths: ArrayList<String> = ArrayList()
                // Builds one path per page from the best image source: a File gives its path, and
                // a Uri gives its path component. Any other type, or a Uri with no path, is
                // skipped, so the PDF can have fewer pages than the list.
                for (docBeen in multiActivity.scannedDocs) {
                    val resourceObj =
                        ImageStore.INSTANCE.getBestImageSource(docBeen)
                    val filePath = if (resourceObj is File) resourceObj.path
                    else {
                        if (resourceObj !is Uri) continue
                        resourceObj.path ?: continue
                    }
                    paths.add(filePath)
                }
                PdfExporter.createPdf(
                    context,
                    paths,
                    60,
                    binding.titleText.text.toString()
                ) { onExportFinished(this) }
            }

            else -> {}
        }
    }

    /**
     * Any failed lookup returns null instead of throwing. For example, index 3 on a 3-page list,
     * or index -1, both give null.
     */
    fun getDocBeenAt(index: Int): DocBeen? {
        return try {
            docs[index]
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Hands the current list to the adapter again before a full rebind, then resets the indicator
     * to fraction style.
     */
    fun refreshAdapter() {
        multiScannerAdapter.setItems(this.docs)
        multiScannerAdapter.notifyDataSetChanged()
        binding.pageIndicator.setIndicatorType(PageIndicator.IndicatorType.FRACTION)
    }

    fun setCurrentDoc(docBeen: DocBeen?) {
        this.selectedDoc = docBeen
    }

    companion object {
        private fun onUrisProcessed(
            fragment: MultiScanFragment,
            task: Task<*>
        ) {
            // Dismissed first, so the progress dialog closes on both success and failure.
            fragment.dismissProgressDialog()
            if (!task.isFaulted) {
                // The task result is cast to a page list, and the pages are added on the UI
                // thread.
                val docs = task.result as List<DocBeen>?
                fragment.requireActivity().runOnUiThread { addPagesToUi(docs, fragment) }
            } else {
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.unable_to_process_request), Toast.LENGTH_SHORT).show()
            }
        }

        private fun addPagesToUi(docs: List<DocBeen>?, fragment: MultiScanFragment) {
            // Null or empty results change nothing. Otherwise the pages are appended and the pager
            // scrolls smoothly to the last one. For example, 3 existing pages plus 2 new ones
            // gives setCurrentItem(4).
            if (docs == null || docs.isEmpty()) return
            fragment.docs.addAll(docs)
            fragment.multiScannerAdapter.notifyDataSetChanged()
            fragment.binding.pageIndicator.setIndicatorType(PageIndicator.IndicatorType.FRACTION)
            val hasPages = (fragment.binding.pager.adapter?.itemCount ?: 0) > 0
            if (hasPages) {
                fragment.binding.pager.setCurrentItem(fragment.docs.size - 1, true)
            }
        }

        private fun onBackClick(fragment: MultiScanFragment) {
            fragment.multiActivity.confirmDiscard()
        }

        private fun restorePagerPosition(fragment: MultiScanFragment) {
            // Turns on position recording before the jump so the resulting selection is stored.
            // The jump itself is not animated.
            val position = fragment.multiActivity.viewModel.mode
            fragment.viewModel.isEnabled = true
            fragment.binding.pager.setCurrentItem(position, false)
        }

        private fun onDocBeenChanged(
            fragment: MultiScanFragment,
            savedStateHandle: SavedStateHandle,
            docBeen: DocBeen
        ) {
            // Same remove-then-insert at the recorded index as in initViews, but only that item is
            // rebound.
            val docs: MutableList<DocBeen> = fragment.docs
            docs.removeAt(fragment.multiActivity.viewModel.mode)
            docs.add(fragment.multiActivity.viewModel.mode, docBeen)
            fragment.multiScannerAdapter.notifyItemChanged(fragment.multiActivity.viewModel.mode)
            fragment.binding.pageIndicator.setIndicatorType(PageIndicator.IndicatorType.FRACTION)
            savedStateHandle.remove<DocBeen>("DocBeen")
        }

        private fun onMovedChanged(
            fragment: MultiScanFragment,
            savedStateHandle: SavedStateHandle,
            moved: Boolean
        ) {
            // The Boolean value is not inspected; any emission triggers a full rebind.
            fragment.multiScannerAdapter.notifyDataSetChanged()
            fragment.binding.pageIndicator.setIndicatorType(PageIndicator.IndicatorType.FRACTION)
            savedStateHandle.remove<Boolean>("Moved")
        }

        private fun onAlbumResult(fragment: MultiScanFragment, result: ActivityResult) {
            // -1 is Activity.RESULT_OK. A cancelled pick does nothing and opens no dialog.
            if (result.resultCode == -1) {
                fragment.showDialog()
                val data = result.data
                val images = data?.getParcelableArrayListExtra<ImageItem>("images")
                val uris: ArrayList<Uri> = ArrayList()
                for (item in images!!) {
                    // Each selected image path is wrapped as a file Uri before import.
                    uris.add(Uri.fromFile(File(item.path)))
                }
                fragment.addUris(uris)
            }
        }

        private fun onExportFinished(fragment: MultiScanFragment) {
            fragment.saveAndFinish(false)
        }

        private fun onSaveClick(fragment: MultiScanFragment, view: View?) {
            fragment.saveAndFinish()
        }

        private fun onRenameClick(fragment: MultiScanFragment, view: View?) {
            fragment.showRenameDialog()
        }

        private fun onCameraClick(fragment: MultiScanFragment, btn: View?) {
            fragment.binding.rootLayout.visibility = View.GONE
            fragment.launchCamera()
        }

        private fun onAlbumClick(fragment: MultiScanFragment, btn: View?) {
            fragment.binding.rootLayout.visibility = View.GONE
            fragment.launchAlbum()
        }

        private fun onDoneClick(fragment: MultiScanFragment, view: View?) {
            fragment.saveAndFinish()
        }

        private fun onCloseClick(fragment: MultiScanFragment, view: View?) {
            fragment.multiActivity.confirmDiscard()
        }

        private fun onCameraResult(fragment: MultiScanFragment, result: ActivityResult) {
            // The camera returns its captured images as a Uri list under the "obj" extra, and they
            // go through the same import path as album picks.
            if (result.resultCode == -1) {
                fragment.showDialog()
                val data = result.data
                val extras = data?.extras
                val uris =
                    extras!!.getParcelableArrayList<Uri>("obj") as ArrayList<Uri>
                fragment.addUris(uris)
            }
        }
    }
}
