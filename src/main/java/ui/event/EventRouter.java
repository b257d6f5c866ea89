/*
 * Keeps at most one listener per event kind and forwards link taps, positions, dimensions and
 * errors to them, dropping an event when its listener is null. Several dispatch, set and get
 * methods have empty bodies or return null or false, so touch, scale, index, info and detail
 * events are ignored here.
 */
package ui.event;

import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;

// Routes events to the registered listeners.
public final class EventRouter {

    /**
     * Field names differ from their types: this holds the ErrorListener set by setErrorListener.
     */
    private ErrorListener positionListener;
    /**
     * Holds the PositionListener set by setPositionListener.
     */
    private PositionListener frameListener;
    private DimensionListener dimensionListener;
    /**
     * Holds the LinkHandler set through setFrameListener.
     */
    private LinkHandler errorListener;

    public final void dispatchEvent(LinkTapEvent event) {
        if (errorListener != null) {
            LinkHandler l = errorListener;
            l.handleLinkEvent(event);
        }
    }

    public final void dispatchPosition(int position) {
        if (frameListener != null) {
            PositionListener listener = frameListener;
            listener.onPosition(position);
        }
    }

    public final void dispatchTouch(MotionEvent event) {
    }

    public final void dispatchDimension(int width, int height) {
        if (dimensionListener != null) {
            DimensionListener l = dimensionListener;
            l.onDimension(width, height);
        }
    }

    /**
     * Returns true only when an ErrorListener received the error, so a false result tells the
     * caller nobody handled it.
     */
    public final boolean dispatchError(int position, Throwable e) {
        if (positionListener != null) {
            ErrorListener l = positionListener;
            l.onError(position, e);
            return true;
        }
        return false;
    }

    public final void dispatchScale(int position, float scale) {
    }

    public final void dispatchIndex(int index) {
    }

    public final boolean consumeTouch(MotionEvent event) {
        return false;
    }

    public final EventInfo getPrimaryInfo() {
        return null;
    }

    public final EventInfo getSecondaryInfo() {
        return null;
    }

    public final EventDetails getDetails() {
        return null;
    }

    /**
     * Despite its name this sets the link handler used by dispatchEvent.
     */
    public final void setFrameListener(LinkHandler l) {
        errorListener = l;
    }

    public final void setPrimaryInfo(EventInfo info) {
    }

    public final void setSecondaryInfo(EventInfo info) {
    }

    public final void setDetails(EventDetails details) {
    }

    public final void setPositionListener(PositionListener l) {
        frameListener = l;
    }

    public final void setTouchListener(TouchListener listener) {
    }

    public final void setDimensionListener(DimensionListener l) {
        dimensionListener = l;
    }

    public final void setErrorListener(ErrorListener l) {
        positionListener = l;
    }

    public final void setIndexListener(IndexListener listener) {
    }

    public final void setGestureListener(GestureListener listener) {
    }

    public final void setLayoutListener(LayoutListener listener) {
    }
}
