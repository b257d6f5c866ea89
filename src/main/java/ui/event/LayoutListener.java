package ui.event;

/**
 * Listener type that EventRouter's setters take; nothing is called on it.
 */
public interface LayoutListener {
}
