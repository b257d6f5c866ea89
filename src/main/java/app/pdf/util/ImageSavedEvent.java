package app.pdf.util;

/**
 * Event posted after an edited page image has been saved.
 */
public final class ImageSavedEvent {
}
