/*
 * Callback receiving a position, called by EventRouter.dispatchPosition.
 */
package ui.event;

public interface PositionListener {


    void onPosition(int position);
}
