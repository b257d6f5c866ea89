package app.pdf.util;

/**
 * Sticky event asking the main screen to load a native ad.
 */
public final class NativeAdsEvent {
}
