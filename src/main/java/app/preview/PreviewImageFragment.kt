/*
 * Shows a non-cancelable dialog that pages through captured image Uris and lets the user delete
 * pages before handing the remaining lists back. show stores the listener in the companion and
 * passes both lists as arguments; onCreate reads them back, and setupView binds an
 * ImageListAdapter over the Uri list to the cameraViews pager. Delete removes the current page
 * from both lists and erases its DocBeen files on disk, treating the two lists as aligned by
 * index. The back button, the system back key and deleting the last page all report the lists
 * through PreviewInteractor.onConfirm.
 */
package app.preview

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import app.actions.BaseBindingDialogFragment
import app.databinding.CameraPagerBinding
import java.io.File
import net.ralritia.scanner.R
import net.ralritia.scanner.model.DocBeen
import viewmodel.FreeCropViewModel

class PreviewImageFragment : BaseBindingDialogFragment<CameraPagerBinding, FreeCropViewModel>() {
    /**
     * Filled in onCreate from the arguments; index i here and in docBeens is meant to be the same
     * page.
     */
    private var imageUris: ArrayList<Uri>? = null
    private var docBeens: ArrayList<DocBeen>? = null
    lateinit var adapter: ImageListAdapter

    interface PreviewInteractor {
        fun onConfirm(imageUris: ArrayList<Uri>?,docBeens: ArrayList<DocBeen>?)
    }

    companion object {

        /**
         * Kept in the companion, so every instance shares it and it outlives the fragment; each
         * show or setInteractor call replaces it.
         */
        private var interactor: PreviewInteractor? = null

        fun show(
            fragmentManager: FragmentManager,
            list: ArrayList<Uri>,
            docBeenList: ArrayList<DocBeen>,
            interactor: PreviewInteractor
        ) {
            this.interactor = interactor
            val previewImageFragment = PreviewImageFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList("path", list)
            bundle.putParcelableArrayList("docBeenList", docBeenList)
            previewImageFragment.arguments = bundle
            // Not cancelable, so touches outside do not close it; the overridden onBackPressed
            // still closes it and reports.
            previewImageFragment.isCancelable = false
            previewImageFragment.show(fragmentManager, "PreViewImageFragment")
        }

        fun getInteractor(): PreviewInteractor? {
            return interactor
        }

        fun setInteractor(interactor: PreviewInteractor?) {
            Companion.interactor = interactor
        }
    }

    private fun onConfirmClicked(view: View?) {
        dismiss()
        interactor?.onConfirm(imageUris,docBeens)
    }

    private fun onDeleteClicked(view: View?) {
        // The pager's current page picks the item in both lists; an index past either list throws
        // and is caught below.
        val currentItem = binding.cameraViews.currentItem
        try {
            val deleteUri = imageUris?.get(currentItem)
            imageUris?.let {
                // Removes the first Uri equal to it, so with duplicate Uris an earlier page can be
                // dropped.
                it.remove(deleteUri)
            }
            Log.e("tag",imageUris?.size.toString())
            imageUris?.let { adapter.setList(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Runs in its own try so a failure on the Uri list does not stop the file cleanup.
            val docBeen = docBeens?.get(currentItem)
            docBeen?.let {
                try {
                    docBeen.uriScannedFile?.let { file ->
                        val actualFile = File(file.path)
                        if (actualFile.exists()) actualFile.delete()
                    }

                } catch (e: Exception) {
                }
                try{
                    docBeen.croppedFile?.let { file ->
                        val actualFile = File(file.path)
                        if (actualFile.exists()) actualFile.delete()
                    }

                }catch (e :Exception){
                    e.printStackTrace()
                }
                docBeen.originalImage?.apply {
                   apply { if (exists()) delete() }
                }
                // Removed by index only after its files are deleted.
                docBeens?.removeAt(currentItem)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adapter.notifyDataSetChanged()
        // Deleting the last image sends the now-empty lists to the listener.
        if (imageUris?.size == 0){
            interactor?.onConfirm(imageUris,docBeens)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back key is treated like the back button: close, then report the current lists.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                dismiss()
                interactor?.onConfirm(imageUris,docBeens)
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.camera_view_pager

    override fun createViewModel(): FreeCropViewModel {
        return FreeCropViewModel()
    }

    override fun setupView() {
        imageUris?.let {
            adapter = ImageListAdapter(it)
            binding.cameraViews.adapter = adapter
        }
        binding.backButton.setOnClickListener { onConfirmClicked(it) }
        binding.deleteButton.setOnClickListener(View.OnClickListener { view ->
            onDeleteClicked(view)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            imageUris = args.getParcelableArrayList<Uri>("path") as ArrayList<Uri>
            docBeens = args.getParcelableArrayList<DocBeen>("docBeenList") as ArrayList<DocBeen>
        }
    }
}
