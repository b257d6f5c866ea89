/*
 * Loads one rewarded ad ahead of time and runs a caller's action when the user earns its reward.
 * Loading is asynchronous and the field holds at most one ad. With none loaded, or for premium
 * users, the action runs at once. Each ad is shown once, then the field is cleared, and the next
 * ad comes from initAds, called again or through reload.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.pdf.util.DocUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A rewarded ad shown before an action; the action runs once the reward is earned, or at once when
 * no ad is loaded or the user is premium.
 */
public final class RewardedAd {
    private com.google.android.gms.ads.rewarded.RewardedAd ad;

    public final void initAds(Activity activity) {
        if (DocUtils.isPremium()) {
            return;
        }
        com.google.android.gms.ads.rewarded.RewardedAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd loaded) {
                        ad = loaded;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        ad = null;
                    }
                });
    }

    /**
     * @param reload loads the next ad after this one closes
     */
    public final void showRewardedAd(Activity activity, boolean reload, Function0<Unit> onReward) {
        if (ad == null || DocUtils.isPremium()) {
            onReward.invoke();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            // Dismissal only reloads and does not run the action, so closing the ad without
            // earning the reward skips the action.
            @Override
            public void onAdDismissedFullScreenContent() {
                if (reload) {
                    initAds(activity);
                }
            }
        });
        ad.show(activity, reward -> onReward.invoke());
        // Cleared after show so the same ad is not shown again.
        ad = null;
    }
}
