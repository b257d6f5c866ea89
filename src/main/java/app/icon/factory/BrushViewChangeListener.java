package app.icon.factory;

/**
 * Listener type that the brush views accept; they keep no reference to it and call nothing on it.
 */
public interface BrushViewChangeListener {
}
