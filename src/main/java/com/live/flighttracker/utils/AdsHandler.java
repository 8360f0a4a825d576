package com.live.flighttracker.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Sizes for the banner ads and the native ad areas of the screens.
 */
public class AdsHandler {

    private final Context context;

    public AdsHandler(Context context) {
        this.context = context;
    }

    /**
     * The width of the screen in dp, the width an adaptive banner takes.
     */
    public int adaptiveBannerAdWidth() {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        return (int) (outMetrics.widthPixels / outMetrics.density);
    }

    /**
     * An anchored adaptive banner size for the full screen width in the current orientation.
     */
    public AdSize getAdaptiveBannerAdSize() {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adaptiveBannerAdWidth());
    }

    /**
     * The native ad area of a panel. The ad SDK this app is built with offers no native ad loader,
     * so no native ad can be had: the area is hidden and the panel shows without it.
     */
    public void showAdMobNativeAd(NativeAdView nativeAdView, LinearLayout adLayout, String adUnitId) {
        Log.v("Ad", "No native ad for " + adUnitId + ", ad area hidden");

        if (nativeAdView != null)
            nativeAdView.setVisibility(View.GONE);

        if (adLayout != null)
            adLayout.setVisibility(View.GONE);
    }
}
