/*
 * Builds an AdMob adaptive banner, attaches it to a container and shows or hides an outer
 * container when loading finishes. loadAdMobAdaptiveBannerAd asks adaptiveBannerAdView for a view,
 * and that helper gets its size from adaptiveBannerAdSize. adaptiveBannerAdSize turns a pixel
 * width into dp and picks either an inline or an anchored banner size. The view is added to the
 * container and given a listener before the request is sent.
 */
package com.live.flighttracker.adverts

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.Display
import android.view.View
import android.view.WindowMetrics
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

object AdaptiveAdHandler {

    fun loadAdMobAdaptiveBannerAd(
        context: Context,
        activity: Activity,
        adaptiveAdContainer: FrameLayout,
        adMobAdaptiveBannerId: String,
        adsContainer: FrameLayout,
        isInlineAdaptiveBanner: Boolean = false,
        onBannerAdLoaded: () -> Unit = {}
    ) {
        // The size is worked out here, before the view is added, so it uses the container's
        // current width, which is still 0 if layout has not run.
        val adView = adaptiveBannerAdView(
            context,
            activity,
            adMobAdaptiveBannerId,
            adaptiveAdContainer,
            isInlineAdaptiveBanner
        )
        adaptiveAdContainer.addView(adView)
        // The listener is set before loadAd so that no result callback can arrive without it.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adsContainer.visibility = View.VISIBLE
                // onBannerAdLoaded runs on both success and failure, so callers can only learn
                // that loading ended, not whether it worked.
                onBannerAdLoaded.invoke()
                Log.d("ads", "AdMob Adaptive Ad Loaded Successfully")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // GONE removes the empty ad area from the layout so it takes no space.
                adsContainer.visibility = View.GONE
                onBannerAdLoaded.invoke()
                Log.d("ads", "AdMob Adaptive Banner Ad Failed to Load with $loadAdError")
            }
        }
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    private fun adaptiveBannerAdView(context: Context,
                                     activity: Activity,
                                     adMobAdaptiveBannerId: String,
                                     adaptiveAdContainer: FrameLayout,
                                     isInlineAdaptiveBanner: Boolean,
    ): AdView {
        val adView = AdView(context)
        val adSize = adaptiveBannerAdSize(context, activity, adaptiveAdContainer, isInlineAdaptiveBanner)
        adView.adUnitId = adMobAdaptiveBannerId
        adView.setAdSize(adSize)
        return adView
    }

    /**
     * Returns an AdSize whose width in dp comes from the container, the window or the display,
     * depending on the API level.
     */
    private fun adaptiveBannerAdSize(context: Context, activity: Activity, adaptiveAdContainer: FrameLayout, isInlineAdaptiveBanner: Boolean): AdSize {
        val display: Display
        val outMetrics = activity.resources.displayMetrics
        val widthPixels: Float
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // for Android 11 and higher
            val windowMetrics: WindowMetrics = activity.windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            var adWidthPixels: Float = adaptiveAdContainer.width.toFloat()
            // A container that has not been laid out reports 0, so the full window width is used
            // instead.
            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
            widthPixels = adWidthPixels
        } else {
            // lower version of Android
            display = activity.windowManager.defaultDisplay
            // Before API 30 the full display width is always used, and the container width is
            // ignored.
            display.getMetrics(outMetrics)
            widthPixels = outMetrics.widthPixels.toFloat()
        }
        // Converts pixels to dp and drops the fraction, e.g. 1080 px at density 2.75 gives 392 dp.
        var adWidth: Int = (widthPixels / outMetrics.density).toInt()
        var adSize: AdSize
        if (isInlineAdaptiveBanner) {
            // Leaves 20 dp of margin, e.g. 392 becomes 372, before asking for an inline size up to
            // 250 dp tall.
            adWidth -= 20
            // Inline banner with a maximum height of 250dp
            adSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, 250)
        } else {
            // Anchored banners get a height that the SDK picks for this width in the current
            // orientation.
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
        }
        return adSize
    }

}
