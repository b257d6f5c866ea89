/*
 * Places a 30dp handle along the PDFView's scroll edge and links the handle position and the
 * document position in both directions. setupLayout must run first, because it sizes and aligns
 * the handle for the swipe direction and stores the PDFView that every other method reads.
 * setScroll turns the view's scroll fraction into a pixel position, while a drag turns the
 * handle's position back into a fraction for setPositionOffset. Both paths pass through
 * setPosition, which clamps the handle inside the view and updates offset. The delayed hide runs
 * through a Handler.
 */
package app.pdf.scroll;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.ralritia.scanner.R;
import com.github.barteksc.pdfviewer.PDFView;

import app.pdf.util.DocumentUtils;

/**
 * Draggable page indicator pinned to one edge of a PDFView. It starts hidden, appears on
 * setScroll, and hides one second after hideDelayed unless it is touched or scrolled again.
 */
public class DefaultScrollHandle extends RelativeLayout implements ScrollHandle {

    protected TextView pageNumText;

    protected Context context;

    private boolean isLeftOrTop;

    private PDFView pdfView;

    /**
     * Part of the handle's own length that lies before the current scroll point: 0 at the document
     * start, rising to the full handle length at the end. setPosition subtracts it, so the handle
     * slides from flush with the start edge to flush with the end edge.
     */
    private float offset = 0f;

    /**
     * Distance along the scroll axis from the finger's raw screen coordinate to the handle's edge.
     * It is recorded on touch down so the grab point stays under the finger while dragging.
     */
    private float touchOffset;

    /**
     * Bound to the looper of the thread that constructs the handle, so hideRunnable runs there;
     * hideDelayed posts it, and touch down and continued scrolling remove it.
     */
    private Handler handler = new Handler(Looper.myLooper());

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public DefaultScrollHandle(Context context) {
        this(context, false);
    }

    public DefaultScrollHandle(Context context, boolean leftOrTop) {
        super(context);
        this.context = context;
        this.isLeftOrTop = leftOrTop;
        pageNumText = new TextView(context);
        // The handle stays hidden until the first setScroll shows it.
        setVisibility(INVISIBLE);
        setTextColor(Color.BLACK);
        setTextSize(16);
    }

    @Override
    public void setupLayout(PDFView pdfView) {
        int align, width, height;
        Drawable background;

        if (pdfView.isSwipeVertical()) {
            background = isLeftOrTop ? ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_left) : ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_right);
            // Sizes are in dp and converted to pixels below; the same 30dp is the end margin
            // setPosition clamps against.
            height = 30;//dp
            width = 30;//dp
            align = isLeftOrTop ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT;
        } else {
            background = isLeftOrTop ? ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_top) : ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_bottom);
            height = 30;//dp
            width = 30;//dp
            align = isLeftOrTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM;
        }

        setBackground(background);

        LayoutParams lp = new LayoutParams(DocumentUtils.Companion.dpToPx(context, width), DocumentUtils.Companion.dpToPx(context, height));
        lp.setMargins(0, 0, 0, 0);

        LayoutParams tvlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, which centres the page number inside the handle.
        tvlp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        addView(pageNumText, tvlp);

        // Pins the handle to the chosen edge of the PDFView; its place along that edge is then
        // driven by setX or setY.
        lp.addRule(align);
        pdfView.addView(this, lp);

        this.pdfView = pdfView;
    }

    @Override
    public void destroyLayout() {
        // Needs the pdfView stored by setupLayout.
        pdfView.removeView(this);
    }

    @Override
    public void setScroll(float position) {
        // When the handle is already visible, removing the pending hide keeps it up while
        // scrolling continues.
        if (!shown()) {
            show();
        } else {
            handler.removeCallbacks(hideRunnable);
        }
        // position is a fraction of the document. For example, 0.5 on a 2000px-tall vertical view
        // gives 1000px before setPosition takes off offset.
        setPosition((pdfView.isSwipeVertical() ? pdfView.getHeight() : pdfView.getWidth()) * position);
    }

    private void setPosition(float pos) {
        // A NaN or infinite position leaves the handle and offset unchanged.
        if (Float.isInfinite(pos) || Float.isNaN(pos)) {
            return;
        }
        float pdfViewSize;
        if (pdfView.isSwipeVertical()) {
            pdfViewSize = pdfView.getHeight();
        } else {
            pdfViewSize = pdfView.getWidth();
        }

        pos -= offset;
        if (pos < 0) {
            pos = 0;
        } else if (pos > pdfViewSize - DocumentUtils.Companion.dpToPx(context, 30)) {
            pos = pdfViewSize - DocumentUtils.Companion.dpToPx(context, 30);
        }

        if (pdfView.isSwipeVertical()) {
            setY(pos);

        } else {
            setX(pos);
        }

        // offset must be refreshed after every move, because the next setPosition and the drag's
        // setPositionOffset both read it.
        recalculateOffset();
        invalidate();
    }

    private void recalculateOffset() {
        float pos;
        float viewSize;
        float pdfViewSize;
        if (pdfView.isSwipeVertical()) {
            pos = getY();
            viewSize = getHeight();
            pdfViewSize = pdfView.getHeight();
        } else {
            pos = getX();
            viewSize = getWidth();
            pdfViewSize = pdfView.getWidth();
        }
        // Adds back the previous offset to recover the scroll point, then scales it to the handle
        // length. With getY 455, old offset 0, a 1000px view and a 90px handle, offset becomes 455
        // / 1000 * 90 = 40.95. A handle not yet laid out has size 0, which gives offset 0.
        offset = (pos + offset) / pdfViewSize * viewSize;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    public void hideDelayed() {
        handler.postDelayed(hideRunnable, 1000);
    }

    @Override
    public boolean shown() {
        return getVisibility() == VISIBLE;
    }

    private boolean isScrollable() {
        // Without a PDFView, without pages, or when the whole document already fits, there is
        // nothing to drag, so those touches get the default handling.
        return pdfView != null && pdfView.getPageCount() > 0 && !pdfView.documentFitsView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isScrollable()) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Stops any fling so it cannot move the document under the drag, and cancels the
                // pending hide so the handle stays visible while held.
                pdfView.stopFling();
                handler.removeCallbacks(hideRunnable);
                if (pdfView.isSwipeVertical()) {
                    touchOffset = event.getRawY() - getY();
                } else {
                    // Raw coordinates are screen-based, so this difference stays valid while the
                    // PDFView itself does not move on screen.
                    touchOffset = event.getRawX() - getX();
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Down falls through so the document syncs to the handle at once. Because
                // touchOffset is fresh, the handle itself stays where it is.
                if (pdfView.isSwipeVertical()) {
                    // Adding offset cancels the subtraction in setPosition, so the handle edge
                    // follows the finger. Because offset ends up as the scroll fraction times the
                    // handle length, offset divided by the handle length is that 0-to-1 fraction.
                    setPosition(event.getRawY() - touchOffset + offset);
                    pdfView.setPositionOffset(offset / getHeight(), false);
                } else {
                    setPosition(event.getRawX() - touchOffset + offset);
                    pdfView.setPositionOffset(offset / getWidth(), false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                // Releasing the handle schedules the hide one second later and snaps the document
                // to a page.
                hideDelayed();
                pdfView.performPageSnap();
                break;
            default:
                return super.onTouchEvent(event);
        }
        // Returning true consumes the event, which keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    @Override
    public void setPageNum(int pageNum) {
        String text = String.valueOf(pageNum);
        // Skips setText when the displayed text already matches, avoiding needless text updates.
        if (!pageNumText.getText().equals(text)) {
            pageNumText.setText(text);
        }
    }

    public void setTextColor(int color) {
        pageNumText.setTextColor(color);
    }

    public void setTextSize(int size) {
        // DIP units scale with screen density but not with the user's font size setting.
        pageNumText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

}
