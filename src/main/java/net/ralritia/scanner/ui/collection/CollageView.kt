/*
 * Builds a grid of collectionX by collectionY image stickers for a CollectionFragment and can
 * render the result to a bitmap. The host binds the fragment and an outside-click callback and
 * sets the grid size. Then startLoading hands layoutStickers to the main thread, unless the
 * stickers are already initialized. Each sticker is a StickerView2 holding a scaled bitmap of one
 * path from the fragment's imagePaths; currentEdit tracks the one sticker in edit mode, and mViews
 * keeps the sticker order. onLayout uses the started and needsLayout flags to ask the fragment
 * either to update its paper size or to reset the collage.
 */
package net.ralritia.scanner.ui.collection

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.zalvotor.StickerView2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import scanner.ImageUtils

class CollageView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    /**
     * The sticker in edit mode, or null before any sticker is added; currentPath exposes its path.
     */
    private var currentEdit: StickerView2? = null
    /**
     * Filled by the first onLayout; both values must be non-zero before the paper-size update
     * runs.
     */
    var viewAngelX = 0
    var viewAngleY = 0
    /**
     * Set when onLayout has asked for a paper-size update; the next onLayout then calls
     * resetCollage and clears it.
     */
    private var started = false
    /**
     * Keeps startLoading from adding the stickers a second time.
     */
    private var initialized = false

    var fragment: Fragment? = null
    var onOutSideClick: (() -> Unit)? = null
    private val mViews = ArrayList<View>()
    /**
     * Lets onLayout make one paper-size request; it is cleared after that request and can be set
     * again through setCollectionIns.
     */
    private var needsLayout = true
    var collectionX = 1
    var collectionY = 1
    private fun loadScaledBitmap(context: Context, path: String): Bitmap {
        val imageUri: Uri = Uri.parse(path)
        val bitmap: Bitmap = ImageUtils.scaleImageWithQuality(imageUri, context)
        return bitmap
    }

    /**
     * Needs bindFragment to have set a CollectionFragment first, because this cast throws for null
     * or for another fragment type.
     */
    private val collectionFragment: CollectionFragment
        private get() = fragment as CollectionFragment

    private fun clearCurrentEdit() {
        if (currentEdit != null) currentEdit?.setInEdit(false)
    }

    private fun setCurrentEdit(edit: StickerView2) {
        val previous = currentEdit
        if (previous != null) {
            previous.setInEdit(false)
        }
        currentEdit = edit
        edit.setInEdit(true)
    }

    val currentPath: String?
        get() = if (currentEdit == null) {
            null
        } else currentEdit!!.path

    /**
     * Takes the current sticker out of edit mode, then draws the whole view into an ARGB_8888
     * bitmap the size of the view. Returns null while the view has no size.
     */
    fun createSnapshot(): Bitmap? {
        clearCurrentEdit()
        var bmp: Bitmap? = null
        if (this.width > 0 && this.height > 0) {
            bmp = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            this.draw(canvas)
        }
        return bmp
    }

    fun setCollectionSize(collectionX: Int, collectionY: Int) {
        this.collectionX = collectionX

        this.collectionY = collectionY
    }

    fun bindFragment(fragment: Fragment, onOutSideClick: () -> Unit) {
        this.fragment = fragment
        this.onOutSideClick = onOutSideClick
    }

    fun startLoading() {
        // Returns when there are no paths or the stickers are already loaded. initialized is set
        // right after the thread starts.
        if (collectionFragment.imagePaths.isEmpty() || initialized) {
            return
        }
        val loader = Thread(CollageLoader())
        loader.start()
        initialized = true
    }

    inner class CollageLoader : Runnable {
        override fun run() {
            // Sticker views must be created on the main thread
            MainScope().launch {
                withContext(Dispatchers.Main) {
                    layoutStickers()
                }
            }
        }
    }

    // Places one sticker per grid cell, centered inside its cell
    fun layoutStickers() {
        var tempPath: String
        // Cell size in pixels. For example, a 1000 by 600 view with a 2 by 3 grid gives cells 500
        // wide and 200 high.
        val width = width / collectionX
        val height = height / collectionY
        // Adds nothing when a cell size is zero or less, such as before the view is measured.
        if (width <= 0 || height <= 0 || collectionX < 1 || collectionY < 1) {
            return
        }
        var index = 0
        run {
            var i = 1
            while (i <= collectionY) {
                for (j in 1..collectionX) {
                    // Stops filling this row once every path has a sticker. Each remaining row is
                    // still entered but breaks at once.
                    if (index >= collectionFragment.imagePaths.size) break
                    tempPath = collectionFragment.imagePaths[index]
                    val pathT = Uri.fromFile(File(tempPath)).toString()

                    val bm = loadScaledBitmap(context, File(pathT).path)
                    val stickerView: StickerView2 = StickerView2(context)
                    stickerView.setPath(tempPath)
                    stickerView.setBitmap(bm, width, height)
                    val rl = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // Centers the bitmap in cell (j, i). With 500-pixel cells and a 300-pixel-wide
                    // bitmap in column 2, x is 500 + (250 - 150) = 600.
                    stickerView.setLocation(
                        (j - 1) * width + (width / 2 - bm.width / 2),
                        (i - 1) * height + (height / 2 - bm.height / 2)
                    )
                    stickerView.setOperationListener(object : StickerView2.OperationListener {
                        override fun onStickerSelected(stickerView: StickerView2) {
                            // Moves edit mode from the previous sticker to the selected one.
                            currentEdit!!.setInEdit(false)
                            currentEdit = stickerView
                            currentEdit?.setInEdit(true)
                        }

                        override fun onStickerBroughtToFront(stickerView: StickerView2) {
                            // Moves the sticker to the end of mViews; a sticker that is already
                            // last is left alone.
                            val startIndex = mViews.indexOf(stickerView)
                            if (startIndex == mViews.size - 1) {
                                return
                            }
                            try {
                                val nextItem = mViews.removeAt(startIndex)
                                mViews.add(mViews.size, nextItem)
                            } catch (e: Exception) {
                            }
                        }

                        override fun onEditModeChanged(clear: Boolean) {
                            onOutSideClick?.invoke()
                        }

                        // Also clears currentEdit only when onStickerSelected or setCurrentEdit
                        // later replaces it; deletion itself does not touch currentEdit.
                        override fun onStickerDeleted(stickerView: StickerView2) {
                            // Deleting removes the sticker's own page from the fragment's list,
                            // the sticker from mViews and from the layout.
                            collectionFragment.imagePaths.remove(stickerView.path)
                            mViews.remove(stickerView)
                            removeView(stickerView)
                        }
                    })
                    addView(stickerView, rl)
                    mViews.add(stickerView)
                    // Each new sticker takes edit mode, so after the loop the last sticker added
                    // is the current edit.
                    setCurrentEdit(stickerView)
                    index++
                }
                // Ends after the last row; the while condition alone would also stop the loop
                // there.
                if (i == collectionY) break
                i++
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only the first layout stores right into viewAngleY and bottom into viewAngelX; later
        // layouts keep those values.
        if (viewAngleY == 0 && viewAngelX == 0) {
            viewAngleY = right
            viewAngelX = bottom
        }
        // A layout that follows the paper-size request resets the collage and clears started.
        if (started) {
            collectionFragment.resetCollage()
            started = false
        }
        // Runs once, until needsLayout is set again: it marks started, then passes the fragment's
        // current paper size back to updatePaperSize.
        if (needsLayout && viewAngelX != 0 && viewAngleY != 0) {
            started = true
            collectionFragment.updatePaperSize(
                collectionFragment.paperSize
            )
            needsLayout = false
        }
    }

    /**
     * With the two setters below, lets the host reset the flags so that startLoading and the
     * onLayout steps can run again.
     */
    fun setCollectionInit(initialized: Boolean) {
        this.initialized = initialized
    }

    fun setCollectionIns(needsLayout: Boolean) {
        this.needsLayout = needsLayout
    }

    fun setCollectionStart(started: Boolean) {
        this.started = started
    }
}
