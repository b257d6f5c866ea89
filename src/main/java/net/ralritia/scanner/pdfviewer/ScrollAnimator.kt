/*
 * Animates a PDFView's scrolling and zoom in two ways: flings through an OverScroller that the
 * view polls via computeScroll, and 400 ms decelerating ValueAnimator runs that move the X offset,
 * move the Y offset or zoom around a point. Every fling or animation start first calls
 * cancelAnimation, so only one animator and one fling are live at a time. The flinging and
 * animating flags record what is running, for isBusy. Each step moves the view and calls
 * loadPageByOffset, and when a run ends loadPages refreshes the pages; fling and zoom endings also
 * hide the scroll handle and snap to a page.
 */
package net.ralritia.scanner.pdfviewer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller

class ScrollAnimator(private val pdfView: PDFView) {

    /**
     * The single running animator; each new animation replaces it, and cancelAnimation cancels and
     * clears it.
     */
    private var animator: ValueAnimator? = null
    /**
     * True from startFling until computeScroll sees the scroller finish or stopFling runs.
     */
    private var flinging = false
    /**
     * Set only by animateToCurrentOffset and cleared only by the X and Y offset listeners, so a
     * zoom run never makes isBusy true.
     */
    private var animating = false
    private val scroller = OverScroller(pdfView.context)

    private fun hideHandle() {
        if (pdfView.scrollHandle != null) {
            pdfView.scrollHandle.hideDelayed()
        }
    }

    /**
     * Meant to be called on each frame. While the scroller still has an offset, the view is moved
     * there and the page under it loaded. The first call after a fling finishes clears flinging,
     * so loadPages, handle hiding and the page snap run once per fling.
     */
    fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            pdfView.moveTo(
                scroller.getCurrX().toFloat(),
                scroller.getCurrY().toFloat()
            )
            pdfView.loadPageByOffset()
        } else if (flinging) {
            flinging = false
            pdfView.loadPages()
            hideHandle()
            pdfView.performPageSnap()
        }
    }

    fun isBusy(): Boolean {
        return flinging || animating
    }

    fun startFling(
        startX: Int,
        startY: Int,
        velocityX: Int,
        velocityY: Int,
        minX: Int,
        maxX: Int,
        minY: Int,
        maxY: Int
    ) {
        // Cancels any animator and any fling in progress, so the new fling starts from a stopped
        // scroller.
        cancelAnimation()
        flinging = true
        scroller.fling(
            startX,
            startY,
            velocityX,
            velocityY,
            minX,
            maxX,
            minY,
            maxY
        )
    }

    fun animateToCurrentOffset(position: Float) {
        if (pdfView.isSwipeVertical()) {
            animateYOffset(pdfView.currentYOffset, position)
        } else {
            animateXOffset(pdfView.currentXOffset, position)
        }
        // Set after the new animator starts. The start cancels the old animator, whose listener
        // clears animating, so setting the flag earlier would be undone.
        animating = true
    }

    fun animateXOffset(from: Float, to: Float) {
        cancelAnimation()
        animator = ValueAnimator.ofFloat(from, to)
        val listener = XOffsetAnimListener()
        animator!!.setInterpolator(DecelerateInterpolator())
        animator!!.addUpdateListener(listener)
        animator!!.addListener(listener)
        // Fixed at 400 ms with deceleration, the same as the Y and zoom runs.
        animator!!.setDuration(400)
        animator!!.start()
    }

    fun animateYOffset(from: Float, to: Float) {
        cancelAnimation()
        animator = ValueAnimator.ofFloat(from, to)
        val listener = YOffsetAnimListener()
        animator!!.setInterpolator(DecelerateInterpolator())
        animator!!.addUpdateListener(listener)
        animator!!.addListener(listener)
        animator!!.setDuration(400)
        animator!!.start()
    }

    /**
     * Animates the zoom level from from to to while zoomCenteredTo keeps pointX, pointY in place.
     */
    fun animateToPoint(pointX: Float, pointY: Float, from: Float, to: Float) {
        cancelAnimation()
        animator = ValueAnimator.ofFloat(from, to)
        animator!!.setInterpolator(DecelerateInterpolator())
        val listener = PointAnimListener(pointX, pointY)
        animator!!.addUpdateListener(listener)
        animator!!.addListener(listener)
        animator!!.setDuration(400)
        animator!!.start()
    }

    /**
     * Also stops any fling, so this one call halts all motion.
     */
    fun cancelAnimation() {
        if (animator != null) {
            animator!!.cancel()
            animator = null
        }
        stopFling()
    }

    fun stopFling() {
        flinging = false
        // After forceFinished(true), computeScrollOffset returns false. Because flinging is
        // already cleared, computeScroll then skips the end-of-fling steps.
        scroller.forceFinished(true)
    }

    inner class PointAnimListener(
        private val pointX: Float,
        private val pointY: Float
    ) :
        ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {}

        override fun onAnimationCancel(animator: Animator) {
        }

        /**
         * Only a normal end reloads pages and snaps; a cancelled zoom leaves the pages as they
         * are.
         */
        override fun onAnimationEnd(animator: Animator) {
            pdfView.loadPages()
            hideHandle()
            pdfView.performPageSnap()
        }

        override fun onAnimationStart(animator: Animator) {}

        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            pdfView.zoomCenteredTo(
                valueAnimator.getAnimatedValue() as Float,
                PointF(pointX, pointY)
            )
        }
    }

    inner class XOffsetAnimListener : AnimatorListenerAdapter(),
        ValueAnimator.AnimatorUpdateListener {
        /**
         * Both cancel and end reload pages and clear animating, so an interrupted scroll still
         * leaves the view loaded and not busy.
         */
        override fun onAnimationCancel(animation: Animator) {
            pdfView.loadPages()
            animating = false
        }

        override fun onAnimationEnd(animation: Animator) {
            pdfView.loadPages()
            animating = false
        }

        /**
         * Moves only the X offset and keeps the current Y offset.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            pdfView.moveTo(
                animation.getAnimatedValue() as Float,
                pdfView.currentYOffset
            )
            pdfView.loadPageByOffset()
        }
    }

    inner class YOffsetAnimListener : AnimatorListenerAdapter(),
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationCancel(animation: Animator) {
            pdfView.loadPages()
            animating = false
        }

        override fun onAnimationEnd(animation: Animator) {
            pdfView.loadPages()
            animating = false
        }

        override fun onAnimationUpdate(animation: ValueAnimator) {
            pdfView.moveTo(
                pdfView.currentXOffset,
                animation.getAnimatedValue() as Float
            )
            pdfView.loadPageByOffset()
        }
    }
}
