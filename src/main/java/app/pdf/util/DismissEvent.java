package app.pdf.util;

/**
 * Posted when the user closes the exit ad dialog without leaving the app.
 */
public final class DismissEvent {
}
