/*
 * Callback receiving a width and a height, called by EventRouter.dispatchDimension.
 */
package ui.event;

public interface DimensionListener {


    void onDimension(int width, int height);
}
