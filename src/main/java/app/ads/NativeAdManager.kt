/*
 * Loads one Google Mobile Ads native ad for non-premium users, keeps it in nativeAd, and later
 * shows it inside a dialog that cannot be cancelled. loadAd must complete before showAd does
 * anything, because showAd works only on an ad already held. The loader callback destroys any
 * earlier ad before storing the new one, and discards ads that arrive once the activity is going
 * away. showAd logs an analytics event, inflates the dialog and ad layout, and binds the ad's
 * fields into that layout. It then wires two buttons: one finishes the activity, the other posts
 * DismissEvent on the default EventBus.
 */
package app.ads

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.databinding.PopupMainBaseBinding
import app.pdf.util.DismissEvent
import app.pdf.util.DocUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import net.ralritia.scanner.R
import org.greenrobot.eventbus.EventBus

class NativeAdManager {
    /**
     * Holds at most one loaded ad; onNativeAdLoaded replaces it, while showAd and getNativeAd only
     * read it.
     */
    private var nativeAd: NativeAd? = null

    private val adUnitId: String
        get() = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"

    fun getNativeAd() = nativeAd

    fun loadAd(context: Activity) {
        // Premium users load nothing, so nativeAd stays as it was and showAd may show no dialog.
        if (DocUtils.isPremium()) return

        MobileAds.initialize(context)

        val adLoaderBuilder = AdLoader.Builder(context, adUnitId)
        // Inside this lambda, `this` is the manager, so the loaded ad is stored on this instance.
        adLoaderBuilder.forNativeAd { ad -> onNativeAdLoaded(context, this, ad) }
        adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().build())
        val adLoader = adLoaderBuilder.withAdListener(AdLoadFailedListener()).build()

        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()

        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        adLoaderBuilder.withNativeAdOptions(adOptions)

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Only logs the failure; any ad already held in nativeAd is kept.
     */
    class AdLoadFailedListener() : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.e(
                "test", "domain: ${loadAdError.domain}, code: ${loadAdError.code}, " +
                        "message: ${loadAdError.message}\n          \""
            )
        }
    }

    private fun onNativeAdLoaded(
        context: Activity,
        manager: NativeAdManager,
        ad: NativeAd
    ) {
        // An ad that arrives while the activity is finishing, destroyed or changing configuration
        // is destroyed at once rather than stored.
        if (context.isDestroyed || context.isFinishing || context.isChangingConfigurations) {
            ad.destroy()
            return
        }
        // The previous ad is destroyed before it is replaced, so only one ad holds resources at a
        // time.
        manager.nativeAd?.destroy()
        manager.nativeAd = ad
    }

    /**
     * Each asset view is registered by id before setNativeAd is called, so the SDK knows which
     * views belong to the ad.
     */
    private fun populateAdView(ad: NativeAd, view: NativeAdView) {
        view.mediaView = view.findViewById<MediaView>(R.id.ad_media)
        view.headlineView = view.findViewById(R.id.ad_headline)
        view.bodyView = view.findViewById(R.id.ad_body)
        view.callToActionView = view.findViewById(R.id.ad_call_to_action)
        view.iconView = view.findViewById(R.id.ad_app_icon)
        view.priceView = view.findViewById(R.id.ad_price)
        view.starRatingView = view.findViewById(R.id.ad_stars)
        view.storeView = view.findViewById(R.id.ad_store)
        view.advertiserView = view.findViewById(R.id.ad_advertiser)

        (view.headlineView as TextView).text = ad.headline
        view.mediaView?.setMediaContent(ad.mediaContent)

        val body = ad.body
        // Missing optional assets are set to INVISIBLE, which keeps their layout space; only the
        // icon uses GONE and collapses.
        if (body == null) {
            view.bodyView?.visibility = View.INVISIBLE
        } else {
            view.bodyView?.visibility = View.VISIBLE
            (view.bodyView as TextView).text = body
        }

        val cta = ad.callToAction
        if (cta == null) {
            view.callToActionView?.visibility = View.INVISIBLE
        } else {
            view.callToActionView?.visibility = View.VISIBLE
            (view.callToActionView as AppCompatTextView).text = cta
        }

        val icon = ad.icon
        if (icon == null) {
            view.iconView?.visibility = View.GONE
        } else {
            (view.iconView as ImageView).setImageDrawable(icon.drawable)
            view.iconView?.visibility = View.VISIBLE
        }

        val price = ad.price
        if (price == null) {
            view.priceView?.visibility = View.INVISIBLE
        } else {
            view.priceView?.visibility = View.VISIBLE
            (view.priceView as TextView).text = price
        }

        val store = ad.store
        if (store == null) {
            view.storeView?.visibility = View.INVISIBLE
        } else {
            view.storeView?.visibility = View.VISIBLE
            (view.storeView as TextView).text = store
        }

        val starRating = ad.starRating
        if (starRating == null) {
            view.starRatingView?.visibility = View.INVISIBLE
        } else {
            (view.starRatingView as RatingBar).rating = starRating.toFloat()
            view.starRatingView?.visibility = View.VISIBLE
        }

        val advertiser = ad.advertiser
        if (advertiser == null) {
            view.advertiserView?.visibility = View.INVISIBLE
        } else {
            (view.advertiserView as TextView).text = advertiser
            view.advertiserView?.visibility = View.VISIBLE
        }

        // Called after every asset view is assigned and filled, so the ad is bound to a complete
        // view.
        view.setNativeAd(ad)

        val vc = ad.mediaContent?.videoController
        // A null controller makes the comparison false, so a video callback is set only when video
        // content exists.
        if (vc?.hasVideoContent() == true) {
            vc.setVideoLifecycleCallbacks(VideoEndCallback())
        }
    }

    class VideoEndCallback : VideoController.VideoLifecycleCallbacks() {
        override fun onVideoEnd() {
            super.onVideoEnd()
        }
    }

    fun showAd(context: Activity) {
        // With no held ad, nothing is logged and no dialog appears.
        nativeAd?.let { ad ->
            try {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val params = Bundle()
                firebaseAnalytics.logEvent("Click_NativeAd", params)

            } catch (ex: Throwable) {
            }

            val b = PopupMainBaseBinding.inflate(LayoutInflater.from(context))
            val d = Dialog(context, R.style.CustomAlertDialog)

            d.setContentView(b.root)

            val adView: NativeAdView = LayoutInflater.from(context)
                .inflate(R.layout.ad_unified, null) as NativeAdView

            populateAdView(ad, adView)
            // The placeholder is cleared first so it holds only this ad view.
            b.flAdplaceholder.removeAllViews()
            b.flAdplaceholder.addView(adView)

            b.exitButton.setOnClickListener { view -> onCloseClick(d, context, view) }
            b.noButton.setOnClickListener { view -> onDismissClick(d, view) }

            // The dialog can then be closed only through its two buttons.
            d.setCancelable(false)
            d.setCanceledOnTouchOutside(false)

            d.show()
        }
    }

    /**
     * Dismisses the dialog if it is still showing, then always finishes the host activity.
     */
    private fun onCloseClick(mainDialog: Dialog, context: Activity, view: View) {
        if (mainDialog.isShowing) {
            mainDialog.dismiss()
        }
        context.finish()
    }

    private fun onDismissClick(mainDialog: Dialog, view: View) {
        // Notifies EventBus subscribers first, then closes the dialog while the activity stays
        // open.
        EventBus.getDefault().post(DismissEvent())
        if (mainDialog.isShowing) {
            mainDialog.dismiss()
        }
    }
}
