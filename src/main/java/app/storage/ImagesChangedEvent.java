package app.storage;

/**
 * Posted (sticky) after pages were saved, so that an open page list reloads.
 */
public final class ImagesChangedEvent {
}
