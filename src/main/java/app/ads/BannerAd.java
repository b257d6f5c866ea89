/*
 * Puts an AdMob banner into a container and forwards lifecycle calls to it. pause, resume and
 * destroy do nothing until attachBanner has created the view.
 */
package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.pdf.util.DocUtils;

/**
 * A banner in the given container; premium users get none.
 */
public final class BannerAd {
    private AdView adView;

    public final void attachBanner(Activity activity, FrameLayout container) {
        // For premium users the container is still cleared, so any view left in it is removed.
        if (DocUtils.isPremium()) {
            container.removeAllViews();
            return;
        }
        adView = new AdView(activity);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.setAdSize(AdSize.BANNER);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public final void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    public final void resume() {
        if (adView != null) {
            adView.resume();
        }
    }

    public final void destroy() {
        if (adView != null) {
            adView.destroy();
            // Clearing the field makes later pause, resume and destroy calls no-ops.
            adView = null;
        }
    }
}
