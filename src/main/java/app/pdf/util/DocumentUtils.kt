/*
 * Static helpers for a PDF scanner screen: timestamp strings, dp-to-pixel conversion, screen
 * width, guarded navigation, fixed menu item lists and printing a PDF file. Printing runs from
 * printFile, which fixes A4 paper with no margins, to printPdf, which hands a FilePrintAdapter to
 * the system PrintManager. The adapter then answers the print system's layout request and streams
 * the file's bytes into the descriptor it is given. Navigation goes through findNavController,
 * which gives null for a fragment that is not added, and navigateToDirections checks the current
 * destination before it moves.
 */
package app.pdf.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.icon.factory.IconFactory
import app.ui.options.BottomMenuItem
import app.scanner.ScannerItem
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.ralritia.scanner.R

/**
 * The private constructor plus abstract means no instance can exist, so every member is reached
 * through the companion.
 */
internal abstract class DocumentUtils private constructor() {

    companion object {

        @JvmStatic
        fun createFileStamp(): String = safeTimestamp()

        private fun currentDateText(): String{
            // Day and month names follow the device locale, so the text changes with language. The
            // pattern has no year and stops at seconds, so two calls within one second return
            // equal text.
            val sdf = SimpleDateFormat("EEE MMM dd HH:mm:ss", Locale.getDefault())

            return sdf.format(Date())
        }

        private fun printPdf(context: Context, pdfFile: File, printAttrs: PrintAttributes?): PrintJob? {
            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
            // The job name is the millisecond clock as text, not the file name.
            val jobName: String = System.currentTimeMillis().toString()
            val printAdapter: PrintDocumentAdapter = FilePrintAdapter(pdfFile)

            // The returned PrintJob is only the handle; the print system later calls the adapter's
            // onLayout and then onWrite.
            return printManager.print(jobName, printAdapter, printAttrs)
        }

        fun dpToPx(context: Context, dp: Int): Int {
            // applyDimension multiplies dp by the screen density, and toInt truncates: 10 dp at
            // density 2.625 gives 26.25, which becomes 26.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
            ).toInt()
        }

        fun findNavController(fragment: Fragment): NavController? {
            // Returns null when fragment.isAdded is false, so callers must handle a missing
            // controller.
            return if (!fragment.isAdded) null else NavHostFragment.findNavController(fragment)
        }

        fun safeTimestamp(): String {
            val timestamp = currentDateText()

            // Both spaces and colons become underscores, so "EEE MMM dd HH:mm:ss" turns into the
            // shape EEE_MMM_dd_HH_mm_ss with no spaces or colons left.
            return timestamp.replace(" ", "_").replace(":", "_")
        }

        fun buildDrawMenuItems():ArrayList<BottomMenuItem>{
            val items = arrayListOf<BottomMenuItem>(
                BottomMenuItem(
                    202,
                    R.string.draw,
                    IconFactory.createTextIcon(CommunityMaterial.Icon3.cmd_marker)
                ),
                BottomMenuItem(
                    201,
                    R.string.eraser,
                    IconFactory.createTextIcon(CommunityMaterial.Icon3.cmd_marker_cancel)
                ),
                BottomMenuItem(
                    101,
                    R.string.signature,
                    IconFactory.createTextIcon(CommunityMaterial.Icon2.cmd_image)
                )
            )

            return items
        }

        fun buildEditMenuItems(ctx: Context):ArrayList<ScannerItem>{
            // The color is resolved to an int here because setTint needs it, while the other icons
            // receive the resource id through createColoredIcon.
            val whiteColorID = ContextCompat.getColor(ctx, R.color.text_white_color_80)
            val pdfIconID = R.drawable.ic_pdf
            // getDrawable can return null; the safe call then skips tinting and null is passed on
            // to the ScannerItem.
            var pdfIcon = ContextCompat.getDrawable(ctx, pdfIconID)
            pdfIcon?.setTint(whiteColorID)

            val items = arrayListOf<ScannerItem>(
                ScannerItem(106,
                    IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_crop, R.color.text_white_color_80),
                    ctx.getString(R.string.crop),
                    false
                ),
                ScannerItem(108, pdfIcon, ctx.getString(R.string.create_pdf), false),
                ScannerItem(103, IconFactory.createColoredIcon(CommunityMaterial.Icon2.cmd_file_document_edit_outline, R.color.text_white_color_80), ctx.getString(R.string.edit), false),
                ScannerItem(102, IconFactory.createColoredIcon(CommunityMaterial.Icon2.cmd_file_plus_outline, R.color.text_white_color_80), ctx.getString(R.string.add_page), false),
                ScannerItem(104, IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_cursor_move, R.color.text_white_color_80), ctx.getString(R.string.reorder), false),
                ScannerItem(105, IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_delete, R.color.text_white_color_80), ctx.getString(R.string.delete), false),
            )

            return items
        }

        fun getScreenWidth(activity: Activity): Int {
            val metrics = DisplayMetrics()
            // The metrics are filled in place, and widthPixels reflects the display in its current
            // orientation.
            activity.windowManager.defaultDisplay.getMetrics(metrics)

            return metrics.widthPixels
        }

        fun buildSignatureSourceItems(): ArrayList<BottomMenuItem> {
            val items = arrayListOf<BottomMenuItem>(
                BottomMenuItem(
                    1,
                    R.string.scan_your_signature,
                    IconFactory.createTextIcon(CommunityMaterial.Icon.cmd_camera)
                ),
                BottomMenuItem(
                    2,
                    R.string.import_from_album,
                    IconFactory.createTextIcon(CommunityMaterial.Icon2.cmd_image)
                )
            )

            return items
        }

        fun printFile(activity: Context, pdfFileToPrint: File)
        {
            // A4 with zero minimum margins is only the starting choice passed to
            // PrintManager.print.
            val builder = PrintAttributes.Builder()
            builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS)

            printPdf(activity, pdfFile = pdfFileToPrint, printAttrs = builder.build())
        }

        fun navigateToDirections(fragment: Fragment, directions: NavDirections)
        {
            val fragmentName = fragment::class.java.name
            val navController = findNavController(fragment)
            // With a null controller this is null, which differs from any class name, so the
            // method returns without navigating.
            val currentFragmentName = (navController?.currentDestination as FragmentNavigator.Destination?)?.className

            // Navigation happens only while the controller still shows this fragment, so a
            // repeated call after the first navigation has moved on does nothing.
            if (fragmentName != currentFragmentName) return

            navController?.navigate(directions)
        }

        /**
         * Streams an existing file as-is; it never renders pages itself and sets no page count.
         */
        private class FilePrintAdapter(private val file: File) : PrintDocumentAdapter() {
            override fun onLayout(
                oldAttributes: PrintAttributes?,
                newAttributes: PrintAttributes,
                cancellationSignal: CancellationSignal,
                callback: LayoutResultCallback,
                extras: Bundle
            ) {
                // If printing is canceled, no further action is required
                if (cancellationSignal.isCanceled) {
                    // Reporting the cancel tells the print system layout stopped, so no write
                    // follows.
                    callback.onLayoutCancelled()
                    return
                }

                // Notify the print system that the document layout has finished
                val info: PrintDocumentInfo = PrintDocumentInfo.Builder(file.name)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build()
                // Passing true marks the layout as changed, which makes the print system go on to
                // request onWrite.
                callback.onLayoutFinished(info, true)
            }

            override fun onWrite(
                pages: Array<PageRange>, destination: ParcelFileDescriptor,
                cancellationSignal: CancellationSignal, callback: WriteResultCallback
            ) {
                // Write the file to the print system
                var `in`: FileInputStream? = null
                var out: FileOutputStream? = null
                // The source file is copied byte for byte into the print system's descriptor,
                // ignoring which pages were asked for.
                try {
                    `in` = FileInputStream(file)
                    out = FileOutputStream(destination.fileDescriptor)

                    // Copy the data from the file in chunks
                    val buf = ByteArray(1024)
                    var size: Int
                    // read returns -1 at end of file, which ends the loop; a 0 return would also
                    // end it.
                    while (`in`.read(buf).also { size = it } > 0) {
                        out.write(buf, 0, size)
                    }

                    // Notify the print system that writing has finished
                    callback.onWriteFinished(arrayOf<PageRange>(PageRange.ALL_PAGES))
                } catch (e: Exception) {
                    // Any failure while opening or copying is only printed to the log.
                    e.printStackTrace()
                } finally {
                    // Close the streams
                    try {
                        // The null checks cover a failure before a stream was opened, and both
                        // closes run whether the copy succeeded or not.
                        if (`in` != null) `in`.close()
                        if (out != null) out.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
