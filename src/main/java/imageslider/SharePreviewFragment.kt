/*
 * Reads the image list, start position and share flag from its arguments and shows the images in a
 * horizontal list for marking. Select all marks every image; Done passes the marked ones on and
 * closes the sheet; Cancel and reset only close it. The share flag picks both the labels and the
 * action, and newInstance writes the arguments onCreateView reads.
 */
package imageslider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CropOverlayBinding
import app.imageslider.SharePreviewAdapter
import app.pdf.util.DocUtils
import app.ui.options.ScannerDialogs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.ralritia.scanner.R
import net.ralritia.scanner.model.ImagesModel

/**
 * Sheet over the page viewer: the folder's pages with the ones marked selected, then either one
 * PDF made of the selected pages or the share dialog for them.
 */
class SharePreviewFragment : BottomSheetDialogFragment() {
    private lateinit var binding: CropOverlayBinding
    /**
     * These same objects carry the isSelected flags that the adapter and Select all change and
     * that onDone reads.
     */
    private var images = ArrayList<ImagesModel>()
    private var share = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing or null "images" falls back to an empty list, so the sheet opens empty rather
        // than failing.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        images = arguments?.getSerializable("images") as ArrayList<ImagesModel>? ?: ArrayList()
        // Without the flag the sheet works in PDF mode.
        share = arguments?.getBoolean("share") ?: false
        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_share_preview, container, false)
        binding.cropFrame.setTitle(getString(if (share) R.string.share else R.string.open_pdf))
        val adapter = SharePreviewAdapter(images)
        binding.cornerList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.cornerList.adapter = adapter
        // The list only scrolls to this position (0 when absent) and marks nothing.
        binding.cornerList.scrollToPosition(arguments?.getInt("position") ?: 0)
        binding.leftLabel.setText(R.string.share_select_all)
        binding.leftLabel.setOnClickListener {
            // Every row is redrawn since any flag may have changed.
            images.forEach { it.isSelected = true }
            adapter.notifyDataSetChanged()
        }
        binding.topLabel.setText(R.string.cancel)
        binding.topLabel.setOnClickListener { dismiss() }
        binding.resetLabel.setOnClickListener { dismiss() }
        binding.bottomLabel.setText(if (share) R.string.share else R.string.create_pdf)
        binding.bottomLabel.setOnClickListener { onDone() }
        return binding.root
    }

    private fun onDone() {
        // Example: of five images with the second and fourth marked, selected holds those two in
        // list order.
        val selected = images.filter { it.isSelected }
        // With nothing marked the user is told, and the sheet stays open for another try.
        if (selected.isEmpty()) {
            Toast.makeText(requireContext(), R.string.select_document_first, Toast.LENGTH_SHORT).show()
            return
        }
        // Both actions get the same timestamped name.
        val name = "Document_" + DocUtils.currentTimeStamp()
        if (share) {
            ScannerDialogs.INSTANCE.showImagesShareDialog(requireActivity(), selected, name)
        } else {
            DocUtils.createPdfAsync(requireContext(), selected, 60, name)
        }
        // The sheet closes as soon as either call returns.
        dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(images: ArrayList<ImagesModel>?, position: Int, share: Boolean): SharePreviewFragment {
            val fragment = SharePreviewFragment()
            // A null list is stored as it is and read back in onCreateView as an empty list.
            fragment.arguments = Bundle().apply {
                putSerializable("images", images)
                putInt("position", position)
                putBoolean("share", share)
            }
            return fragment
        }
    }
}
