// Stand-in for the AdMob SDK's MobileAds (not the real SDK): initialisation only notes that it ran.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
        Log.d("MobileAds", "stand-in ads SDK initialized");
    }
}
