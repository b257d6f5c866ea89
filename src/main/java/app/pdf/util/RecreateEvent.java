package app.pdf.util;

/**
 * Sticky event asking the main screen to recreate itself, as after a language change.
 */
public final class RecreateEvent {
}
