/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not on Maven Central: loads nothing and reaches no network. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer of every load here: no ad, as with no network. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "No ad: the ads stand-in loads nothing", "com.google.android.gms.ads");
    }
}
