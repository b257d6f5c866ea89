/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which is not on Maven Central: loads nothing and reaches no network. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
