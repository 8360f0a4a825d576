// Stand-in for the AdMob SDK's FullScreenContentCallback (not the real SDK): full-screen ad callbacks, empty by default.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
