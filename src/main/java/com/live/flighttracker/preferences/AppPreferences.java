/*
 * Persists app settings, credit counts and package state in one private SharedPreferences file,
 * through static getter and setter pairs keyed by string constants. The file handle is opened
 * lazily from App.getContext() on first access and cached in a static field, so that context must
 * be available before any method here runs. Every setter writes with apply(), which updates the
 * in-memory values at once and saves to disk asynchronously, so a read right after a write already
 * sees the new value. Each getter supplies its own default for a key that was never written.
 */
package com.live.flighttracker.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.flighttracker.App;

public class AppPreferences {

    /**
     * Key strings must stay unchanged. Renaming one makes existing installs read the default
     * instead of their stored value.
     */
    private static final String APP_USER = "AppUser";

    private static final String USER_AGREEMENT = "UserAgreement";

    private static final String SELECT_LANGUAGE = "SelectLanguage";
    private static final String LANGUAGE = "Language";
    private static final String LANGUAGE_CODE = "LanguageCode";
    private static final String LOCALE = "Locale";
    private static final String SELECTED = "Selected";

    private static final String IS_FIRST_TIME = "IsFirstTime";
    private static final String IS_REMOVE_ADS = "IsRemoveAds";

    private static final String REWARDED_CREDITS = "RewardedCredits";
    private static final String PURCHASED_CREDITS = "PurchasedCredits";
    private static final String REMAINING_CREDITS = "RemainingCredits";
    private static final String CREDITS_CLAIMED = "CreditsClaimed";
    private static final String PACKAGE_NAME = "PackageName";
    private static final String SILVER_PACKAGE = "SilverPackage";
    private static final String GOLD_PACKAGE = "GoldPackage";
    private static final String PLATINUM_PACKAGE = "PlatinumPackage";

    /**
     * Null until the first getter or setter call opens the file, and then reused for every later
     * call.
     */
    private static SharedPreferences sharedPreferences = null;

    private static SharedPreferences getAppSharedPreferences() {
        if (sharedPreferences == null)
            sharedPreferences = App.getContext().getSharedPreferences("LiveFlightTrackerPreferences", Context.MODE_PRIVATE);

        return sharedPreferences;
    }

    public static void setAPP_USER(String appUser) {
        getAppSharedPreferences().edit().putString(APP_USER, appUser).apply();
    }

    public static String getAPP_USER() {
        // Returns LFT until setAPP_USER has stored a value.
        return getAppSharedPreferences().getString(APP_USER, "LFT");
    }

    public static void setUSER_AGREEMENT(boolean isUserAgreed) {
        getAppSharedPreferences().edit().putBoolean(USER_AGREEMENT, isUserAgreed).apply();
    }

    public static boolean getUSER_AGREEMENT() {
        return getAppSharedPreferences().getBoolean(USER_AGREEMENT, false);
    }

    public static void setSELECT_LANGUAGE(boolean isLanguageSelected) {
        getAppSharedPreferences().edit().putBoolean(SELECT_LANGUAGE, isLanguageSelected).apply();
    }

    public static boolean getSELECT_LANGUAGE() {
        return getAppSharedPreferences().getBoolean(SELECT_LANGUAGE, false);
    }

    public static void setLANGUAGE(String language) {
        getAppSharedPreferences().edit().putString(LANGUAGE, language).apply();
    }

    /**
     * LANGUAGE and LOCALE are separate keys that both default to English, while LANGUAGE_CODE
     * defaults to en. Setting one does not update the others.
     */
    public static String getLANGUAGE() {
        return getAppSharedPreferences().getString(LANGUAGE, "English");
    }

    public static void setLANGUAGE_CODE(String languageCode) {
        getAppSharedPreferences().edit().putString(LANGUAGE_CODE, languageCode).apply();
    }

    public static String getLANGUAGE_CODE() {
        return getAppSharedPreferences().getString(LANGUAGE_CODE, "en");
    }

    public static void setLOCALE(String locale) {
        getAppSharedPreferences().edit().putString(LOCALE, locale).apply();
    }

    public static String getLOCALE() {
        return getAppSharedPreferences().getString(LOCALE, "English");
    }

    public static void setSelected(int selected) {
        getAppSharedPreferences().edit().putInt(SELECTED, selected).apply();
    }

    /**
     * Returns 0 when no selection has been stored.
     */
    public static int getSelected() {
        return getAppSharedPreferences().getInt(SELECTED, 0);
    }

    public static void setIsFirstTime(boolean isFirstTime) {
        getAppSharedPreferences().edit().putBoolean(IS_FIRST_TIME, isFirstTime).apply();
    }

    /**
     * Defaults to true, so this reads true on every launch until setIsFirstTime(false) is written.
     */
    public static boolean isFirstTime() {
        return getAppSharedPreferences().getBoolean(IS_FIRST_TIME, true);
    }

    public static void setIsRemoveAds(boolean isRemoveAds) {
        getAppSharedPreferences().edit().putBoolean(IS_REMOVE_ADS, isRemoveAds).apply();
    }

    public static boolean isRemoveAds() {
        return getAppSharedPreferences().getBoolean(IS_REMOVE_ADS, false);
    }

    /**
     * Rewarded, purchased and remaining credits are stored independently. Nothing here keeps
     * remaining in step with the other two, and any int, negatives included, is stored as given.
     */
    public static void setRewardedCredits(int rewardedCredits) {
        getAppSharedPreferences().edit().putInt(REWARDED_CREDITS, rewardedCredits).apply();
    }

    public static int getRewardedCredits() {
        return getAppSharedPreferences().getInt(REWARDED_CREDITS, 0);
    }

    public static void setPurchasedCredits(int purchasedCredits) {
        getAppSharedPreferences().edit().putInt(PURCHASED_CREDITS, purchasedCredits).apply();
    }

    public static int getPurchasedCredits() {
        return getAppSharedPreferences().getInt(PURCHASED_CREDITS, 0);
    }

    public static void setRemainingCredits(int numOfCredits) {
        getAppSharedPreferences().edit().putInt(REMAINING_CREDITS, numOfCredits).apply();
    }

    public static int getRemainingCredits() {
        return getAppSharedPreferences().getInt(REMAINING_CREDITS, 0);
    }

    public static void setCreditsClaimed(boolean creditsClaimed) {
        getAppSharedPreferences().edit().putBoolean(CREDITS_CLAIMED, creditsClaimed).apply();
    }

    public static boolean areCreditsClaimed() {
        return getAppSharedPreferences().getBoolean(CREDITS_CLAIMED, false);
    }

    public static void setPackageName(String packageName) {
        getAppSharedPreferences().edit().putString(PACKAGE_NAME, packageName).apply();
    }

    /**
     * Returns BRONZE when no package name has been written. There is no BRONZE purchase flag among
     * the keys here.
     */
    public static String getPackageName() {
        return getAppSharedPreferences().getString(PACKAGE_NAME, "BRONZE");
    }

    /**
     * Each tier has its own boolean key, so several can be true at once. Note that
     * setGoldenPackagePurchased writes the GoldPackage key.
     */
    public static void setSilverPackagePurchased(boolean silverPackagePurchased) {
        getAppSharedPreferences().edit().putBoolean(SILVER_PACKAGE, silverPackagePurchased).apply();
    }

    public static boolean isSilverPackagePurchased() {
        return getAppSharedPreferences().getBoolean(SILVER_PACKAGE, false);
    }

    public static void setGoldenPackagePurchased(boolean goldenPackagePurchased) {
        getAppSharedPreferences().edit().putBoolean(GOLD_PACKAGE, goldenPackagePurchased).apply();
    }

    public static boolean isGoldenPackagePurchased() {
        return getAppSharedPreferences().getBoolean(GOLD_PACKAGE, false);
    }

    public static void setPlatinumPackagePurchased(boolean platinumPackagePurchased) {
        // The platinum flag is read and written only through this pair; nothing in this class
        // links it to the stored package name.
        getAppSharedPreferences().edit().putBoolean(PLATINUM_PACKAGE, platinumPackagePurchased).apply();
    }

    public static boolean isPlatinumPackagePurchased() {
        return getAppSharedPreferences().getBoolean(PLATINUM_PACKAGE, false);
    }

}
