/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not on Maven Central: loads nothing and reaches no network. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClosed() {
    }
}
