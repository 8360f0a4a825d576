/*
 * Holds ad unit identifiers for the app's ad placements and the base URLs of two HTTP APIs as
 * public static strings. The fields are not final, so any code can reassign them at runtime, and
 * readers see the current value rather than a compile-time constant.
 */
package com.live.flighttracker.preferences;

public class Constants {

    public static String ADMOB_APP_OPEN_AD_ID = "ca-app-pub-3940256099942544/34198352941";
    public static String ADMOB_MAIN_INTERSTITIAL_AD_ID = "ca-app-pub-3940256099942544/10331737121";
    public static String ADMOB_MAIN_NATIVE_AD_ID = "ca-app-pub-3940256099942544/22476961101";
    public static String ADMOB_MAIN_RECTANGLE_AD_ID = "ca-app-pub-3940256099942544/63009781111";
    public static String ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID = "ca-app-pub-3940256099942544/92145897411";
    public static String ADMOB_SPLASH_INTERSTITIAL_AD_ID = "ca-app-pub-3940256099942544/10331737121";
    public static String ADMOB_SPLASH_NATIVE_AD_ID = "ca-app-pub-3940256099942544/22476961101";
    public static String ADMOB_SPLASH_RECTANGLE_AD_ID = "ca-app-pub-3940256099942544/63009781111";
    public static String ADMOB_SPLASH_ADAPTIVE_BANNER_AD_ID = "ca-app-pub-3940256099942544/92145897411";

    /**
     * The numbered _2 and _3 variants hold the same values as their base fields, so code that
     * picks among the numbered variants gets identical identifiers.
     */
    public static String ADMOB_APP_OPEN_AD_ID_2 = "ca-app-pub-3940256099942544/34198352941";
    public static String ADMOB_APP_OPEN_AD_ID_3 = "ca-app-pub-3940256099942544/34198352941";
    public static String ADMOB_MAIN_INTERSTITIAL_AD_ID_2 = "ca-app-pub-3940256099942544/10331737121";
    public static String ADMOB_MAIN_INTERSTITIAL_AD_ID_3 = "ca-app-pub-3940256099942544/10331737121";
    public static String ADMOB_SPLASH_INTERSTITIAL_AD_ID_2 = "ca-app-pub-3940256099942544/10331737121";
    public static String ADMOB_SPLASH_INTERSTITIAL_AD_ID_3 = "ca-app-pub-3940256099942544/10331737121";

    /**
     * The rewarded placement has one identifier and no numbered variants.
     */
    public static String ADMOB_IN_APP_REWARDED_AD_ID = "ca-app-pub-3940256099942544/53540463791";

    /**
     * Both base URLs end with a slash, so relative endpoint paths resolve beneath them rather than
     * replacing their last segment.
     */
    public static String AVIATION_EDGE_BASE_URL = "https://aviation-edge.com/v2/public/";
    public static String RADAR_BOX_BASE_URL = "https://api.radarbox.com/v2/";

}
