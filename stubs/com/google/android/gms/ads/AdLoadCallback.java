/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not on Maven Central: loads nothing and reaches no network. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Used by the stand-in loaders: every load fails. */
    public static void failLoad(AdLoadCallback<?> callback) {
        // Runs synchronously, inside the load call, where the SDK calls back later.
        callback.onAdFailedToLoad(LoadAdError.noFill());
    }
}
