/*
 * Loads one AdMob interstitial into a static slot that callers read with getInterstitialAd and
 * empty with setInterstitialAdNull once the ad has been used. Loading is skipped when ads are
 * removed. Otherwise the load runs asynchronously, and its callback fills the slot on success or
 * empties it on failure.
 */
package com.live.flighttracker.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.preferences.Constants;

/**
 * Holds the main screen's interstitial ad between loading it and showing it.
 */
public class LoadInterstitialAd {

    /**
     * This slot is shared by every caller in the process. It is null before any successful load,
     * after a failed load, and after setInterstitialAdNull.
     */
    private static InterstitialAd mInterstitialAd;

    public static InterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    public static void setInterstitialAdNull() {
        mInterstitialAd = null;
    }

    public static void loadInterstitialAd(Context context) {
        // Premium users get no interstitial ads
        if (AppPreferences.isRemoveAds())
            return;

        AdRequest adRequest = new AdRequest.Builder().build();

        // The call returns before the ad arrives, so a read straight after it still sees the
        // slot's previous value.
        InterstitialAd.load(context, Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                mInterstitialAd = interstitialAd;
                Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitialAd = null;
                Log.v("Ad", "AdMob Interstitial Ad Failed to Load! " + loadAdError);
            }
        });
    }
}
