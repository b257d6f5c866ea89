/*
 * Lets a dragged holder react when ImagesItemTouchCallback picks it up or releases it.
 */
package app.itemtouch;

/**
 * A view holder told about its drag: logDebug when it is picked up, onViewRecycled when it is
 * released.
 */
public interface ViewHolderCallbacks {
    void onViewRecycled();

    void logDebug();
}
