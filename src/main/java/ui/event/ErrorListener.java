/*
 * Callback receiving an int and a Throwable, called by EventRouter.dispatchError.
 */
package ui.event;

public interface ErrorListener {


    void onError(int code, Throwable e);
}
