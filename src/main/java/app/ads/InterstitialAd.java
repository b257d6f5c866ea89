/*
 * Loads one interstitial ahead of time and shows it before running a caller's action. The field
 * holds at most one loaded ad. Loading is asynchronous, so a show request that arrives before
 * onAdLoaded runs the action at once, with no ad. After a show the field is cleared, so the next
 * ad needs initAds, either called again or through reload.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.pdf.util.DocUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A full-screen ad shown before an action; the action runs when the ad closes, or at once when no
 * ad is loaded or the user is premium.
 */
public final class InterstitialAd {
    private com.google.android.gms.ads.interstitial.InterstitialAd ad;

    public final void initAds(Activity activity) {
        if (DocUtils.isPremium()) {
            return;
        }
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd loaded) {
                        ad = loaded;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load leaves no ad, so the next show runs the action directly.
                        ad = null;
                    }
                });
    }

    /**
     * @param reload loads the next ad after this one closes
     */
    public final void showInterstitial(Activity activity, boolean reload, Function0<Unit> onDone) {
        if (ad == null || DocUtils.isPremium()) {
            onDone.invoke();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The action runs only on dismissal, so it waits until the user closes the ad.
                onDone.invoke();
                if (reload) {
                    initAds(activity);
                }
            }
        });
        ad.show(activity);
        // Cleared right after show so the same ad object is never shown twice.
        ad = null;
    }
}
