/*
 * Runs the app's main screen: a five-page ViewPager of flight-search fragments under a
 * SmartTabLayout, a side drawer, and top-bar icons for purchases and privacy options. onCreate
 * sets things up in this order: a remote config fetch, a one-time credit grant, a consent check,
 * the pager and tabs, the drawer, the billing connection, and finally a locale check that may
 * restart the activity. Tab clicks, drawer page items and one drawer dialog all share the static
 * clickCounter, which decides when an interstitial is preloaded and when it is shown before the
 * move. Other objects register two callback interfaces so the back button and activity results can
 * reach the map page, and onResume turns stored purchase flags into a one-time toast.
 */
package com.live.flighttracker.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.live.flighttracker.R;
import com.live.flighttracker.fragments.AirportsFragment;
import com.live.flighttracker.fragments.FlightNumberFragment;
import com.live.flighttracker.fragments.LiveTrackingFragment;
import com.live.flighttracker.fragments.RouteFragment;
import com.live.flighttracker.fragments.TailNumberFragment;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.preferences.Constants;
import com.live.flighttracker.utils.AdsHandler;
import com.live.flighttracker.utils.ExitBottomSheetDialog;
import com.live.flighttracker.utils.InAppPurchasePanel;
import com.live.flighttracker.utils.LoadInterstitialAd;
import com.live.flighttracker.utils.LocaleHelper;
import com.live.flighttracker.locale.SelectLanguage;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import es.dmoral.toasty.Toasty;

import java.util.List;

public class MainActivity extends AppCompatActivity implements BillingClientStateListener, PurchasesUpdatedListener, ExitBottomSheetDialog.ExitBottomSheetListener
{
    ViewPager viewPager;
    DrawerLayout drawerLayout;
    NavigationView navigationView;
    ActionBarDrawerToggle drawerToggle;
    /**
     * Public static slot for the remote config value "radar_box_key". It keeps its initial value
     * until the fetch listener in downloadRadarBoxAPIKey runs, and onCreate does not wait for
     * that, so code reading it early can see the initial value.
     */
    public static String RBKey = "";
    /**
     * Built and connected in onCreate and disconnected in onDestroy. This activity serves as both
     * its purchase listener and its connection-state listener.
     */
    BillingClient billingClient;
    /**
     * Set through setCloseFlightDetailsPanel. onBackPressed calls it without a null check, so it
     * must be registered before LiveTrackingFragment's detail or search flag can become true.
     */
    CloseFlightDetailsPanel closeFlightDetailsPanel;
    /**
     * Set through setAnimateMapToLocation and called from onActivityResult for request code 98, so
     * it must be registered before that result arrives.
     */
    AnimateMapToLocation animateMapToLocation;
    /**
     * Static ad pacing counter shared by tab clicks, drawer page items and the privacy-policy
     * item. A move made at 2 preloads an interstitial, a move made at 3 or more shows it and
     * resets the counter to 1, and any other move adds 1. Because it starts at 2, moves run 2→3
     * (load), ad then 1, 1→2, 2→3 (load), ad then 1, so an ad is offered on every third move
     * starting with the second.
     */
    public static int clickCounter = 2;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Static flag that is true from the moment an interstitial is shown until its dismissal or
     * show-failure callback runs.
     */
    public static boolean isInterstitialAdShowing;

    // declared the consentInformation
    private ConsentInformation consentInformation;

    // defined isPrivacyOptionsRequired()
    public boolean isPrivacyOptionsRequired()
    {
        // Reads consentInformation, which onCreate assigns, so this must not run before onCreate.
        // Here it runs inside the consent form dismissal callback to decide whether the privacy
        // icon is revealed.
        return consentInformation.getPrivacyOptionsRequirementStatus() ==
                ConsentInformation
                        .PrivacyOptionsRequirementStatus.REQUIRED;
    }

    int position = 1;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Maps the stored language name to a locale code before the base context is attached, so
        // resources resolve in that language from the first inflation. Matching is exact and
        // case-sensitive, so the Czech entry only matches the stored name "CZech" with that
        // casing. Any name not listed falls through to "en".
        switch(AppPreferences.getLANGUAGE())
        {
            case "Afrikaans" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "af")); break;
            case "Arabic" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "ar")); break;
            case "Chinese" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "zh")); break;
            case "CZech" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "cs")); break;
            case "Dutch" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "nl")); break;
            case "French" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "fr")); break;
            case "German" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "de")); break;
            case "Greek" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "el")); break;
            case "Hindi" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "hi")); break;
            case "Indonesian" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "in")); break;
            case "Italian" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "it")); break;
            case "Japanese" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "ja")); break;
            case "Korean" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "ko")); break;
            case "Malay" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "ms")); break;
            case "Norwegian" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "no")); break;
            case "Persian" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "fa")); break;
            case "Portuguese" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "pt")); break;
            case "Russian" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "ru")); break;
            case "Spanish" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "es")); break;
            case "Thai" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "th")); break;
            case "Vietnamese" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "vi")); break;
            default : super.attachBaseContext(LocaleHelper.setLocale(newBase, "en")); break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_layout);

        //Auto initialize the firebase messaging (Push Notifications)
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        // Starts the asynchronous remote config fetch. The rest of onCreate goes on without
        // waiting for it.
        downloadRadarBoxAPIKey();

        // Grants the launch-time credits only once. Both the rewarded and the remaining totals are
        // set to that amount, and the claimed flag blocks the grant on later launches. The int
        // cast drops any fractional part.
        if(SplashActivity.FirstTimeCredits > 0 && !AppPreferences.areCreditsClaimed())
        {
            AppPreferences.setRewardedCredits((int) SplashActivity.FirstTimeCredits);
            AppPreferences.setRemainingCredits((int) SplashActivity.FirstTimeCredits);
            AppPreferences.setCreditsClaimed(true);
        }

        //Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Kept as a local so the consent callback and the popup listener below can both reach it.
        // This is the only code here that makes it visible.
        ImageView privacyIcon = findViewById(R.id.privacy_settings);

        // Default request parameters, with no test or debug settings.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

        // Initialized consentInformation and
        // request for consent information update
        consentInformation = UserMessagingPlatform
                .getConsentInformation(MainActivity.this);
        // Refreshes the consent status on every onCreate. On success, the UMP form is loaded and
        // shown only if required, and after it closes, with or without an error, the privacy icon
        // is shown when privacy options are required. On failure, only a warning is logged and the
        // icon keeps its layout visibility.
        consentInformation.requestConsentInfoUpdate(
                MainActivity.this, params, new
                        ConsentInformation
                                .OnConsentInfoUpdateSuccessListener() {
                            @Override
                            public void onConsentInfoUpdateSuccess()
                            {
                                // Show the consent form if needed, then
                                // reveal the privacy options button
                                // when the user must be able to reach it

                                UserMessagingPlatform.loadAndShowConsentFormIfRequired(MainActivity.this, new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        if (formError != null) {
                                            Log.w("GDPR", String.format("%s: %s",
                                                    formError.getErrorCode(),
                                                    formError.getMessage()));
                                        }

                                        if(isPrivacyOptionsRequired()){
                                            privacyIcon.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }
                        },
                new ConsentInformation
                        .OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(
                            FormError formError)
                    {
                        // Handle the error
                        Log.w("GDPR", String.format("%s: %s",
                                formError.getErrorCode(),
                                formError.getMessage()));
                    }
                });

        // The page order fixes the indices used everywhere else: 0 live tracking, 1 airports, 2
        // flight number, 3 route (titled with R.string.airline), 4 tail number. The tab analytics
        // switch and the drawer's navigateThroughDrawer calls use these numbers, so any reordering
        // here must be matched there.
        FragmentPagerItemAdapter fragmentPagerItemAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(getString(R.string.live_flight_tracking), LiveTrackingFragment.class)
                .add(getString(R.string.airport_arr_dep), AirportsFragment.class)
                .add(getString(R.string.flight_number), FlightNumberFragment.class)
                .add(getString(R.string.airline), RouteFragment.class)
                .add(getString(R.string.tail_number), TailNumberFragment.class)
                .create());

        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(fragmentPagerItemAdapter);
        // With five pages, a limit of 5 keeps every other page's fragment alive off screen, so
        // switching pages does not recreate fragments or lose their state.
        viewPager.setOffscreenPageLimit(5);
        SmartTabLayout smartTabLayout = findViewById(R.id.viewpagertab);

        // Binds the tabs to the pager, so tab titles come from the adapter's page titles and
        // swipes move the tab indicator.
        smartTabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                try
                {
                    hideKeyboard();
                }
                catch (RuntimeException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        // Each tab click runs the shared clickCounter pacing before moving the pager, then logs an
        // analytics event. The lambda's position parameter is also copied into the activity field
        // of the same name.
        smartTabLayout.setOnTabClickListener(position ->
        {
            this.position = position;

            // At 3 or more, a loaded interstitial is shown and the page switch waits for it to be
            // dismissed or to fail. With no ad loaded, the page switches at once. In both cases
            // the counter goes back to 1 straight away, not when the ad closes.
            if(clickCounter >= 3)
            {
                if(LoadInterstitialAd.getInterstitialAd() != null)
                {
                    isInterstitialAdShowing = true;
                    LoadInterstitialAd.getInterstitialAd().show(MainActivity.this);
                    // Both callbacks do the same three steps: move to the clicked page, drop the
                    // shared ad so a new one is loaded the next time the counter is 2, and clear
                    // isInterstitialAdShowing.
                    LoadInterstitialAd.getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            viewPager.setCurrentItem(position);
                            LoadInterstitialAd.setInterstitialAdNull();
                            isInterstitialAdShowing = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            viewPager.setCurrentItem(position);
                            LoadInterstitialAd.setInterstitialAdNull();
                            isInterstitialAdShowing = false;
                        }
                    });
                }
                else
                    viewPager.setCurrentItem(position);

                clickCounter = 1;
            }
            else
            {
                viewPager.setCurrentItem(position);

                // Preloads only when no ad is held, so a loaded ad is not replaced. The ad loaded
                // here is the one shown on the next move, when the counter has reached 3.
                if(clickCounter == 2)
                {
                    if(LoadInterstitialAd.getInterstitialAd() == null)
                    {
                        LoadInterstitialAd.loadInterstitialAd(MainActivity.this);
                        Log.d("counter", "click counter: " + clickCounter + " Ad loaded");
                    }
                }

                clickCounter++;
            }
            // Logs the counter after it has been updated, so an ad turn logs 1.
            Log.d("counter", "click counter: " + clickCounter);

            //Log some counted values on Firebase
            switch (position)
            {
                case 0:     //Live flight tracking tab
                    String LiveFlightTracking = "User clicked on Live Flight Tracking tab";
                    Bundle bundle0 = new Bundle();
                    bundle0.putString("B001_TabLayout_Live_Flight_Tracking_Tab", LiveFlightTracking);
                    mFirebaseAnalytics.logEvent("B001_TabLayout_Live_Flight_Tracking_Tab", bundle0);
                    break;
                case 2:     //Search by flight number tab
                    String FlightNumber = "User clicked on Flight Number tab";
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("B002_TabLayout_Flight_Number_Tab", FlightNumber);
                    mFirebaseAnalytics.logEvent("B002_TabLayout_Flight_Number_Tab", bundle1);
                    break;
                case 4:     //Search by tail number tab
                    String TailNumber = "User clicked on Tail Number tab";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("B003_TabLayout_Tail_Number_Tab", TailNumber);
                    mFirebaseAnalytics.logEvent("B003_TabLayout_Tail_Number_Tab", bundle2);
                    break;
                case 3:     //Search by Route tab
                    String Routes = "User clicked on Route tab";
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("B004_TabLayout_Route_Tab", Routes);
                    mFirebaseAnalytics.logEvent("B004_TabLayout_Route_Tab", bundle3);
                    break;
                case 1:     //Airport arr-dep tab
                    String AirportArrDep = "User clicked on Airport ArrDep tab";
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("B005_TabLayout_Airport_ArrDep_Tab", AirportArrDep);
                    mFirebaseAnalytics.logEvent("B005_TabLayout_Airport_ArrDep_Tab", bundle4);
                    break;
            }
        });

        navigationView = findViewById(R.id.nav);

        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle is registered as a drawer listener so it tracks the drawer's open and closed
        // states.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Hides the toggle's own indicator. The "more" icon below opens and closes the drawer
        // instead.
        drawerToggle.setDrawerIndicatorEnabled(false);

        // A null tint list lets drawer menu icons keep their own colors instead of one shared
        // tint.
        navigationView.setItemIconTintList(null);

        //Onclick listener on menu icon
        ImageView more = findViewById(R.id.more);
        // Toggles the drawer on the start edge, then hides the keyboard. A RuntimeException from
        // hiding is printed and ignored.
        more.setOnClickListener(v ->
        {
            if(drawerLayout.isDrawerOpen(GravityCompat.START))
                drawerLayout.closeDrawers();
            else
                drawerLayout.openDrawer(GravityCompat.START);

            try
            {
                hideKeyboard();
            }
            catch (RuntimeException e)
            {
                e.printStackTrace();
            }
        });

        //Onclick listener on pro version icon
        ImageView proVersion = findViewById(R.id.proVersion);
        // The shake animation is started once, at creation.
        proVersion.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
        proVersion.setOnClickListener(v ->
        {
            // Each click builds a new InAppPurchasePanel, passing this activity as both arguments,
            // and logs one analytics event.
            InAppPurchasePanel inAppPurchasePanel = new InAppPurchasePanel(this, this);
            inAppPurchasePanel.showInAppPurchasePanel(true);

            String iapIconClick = "User clicked on In App Purchased icon on the action bar";
            Bundle bundle5 = new Bundle();
            bundle5.putString("B006_ActionBar_IAP_Icon_Click", iapIconClick);
            mFirebaseAnalytics.logEvent("B006_ActionBar_IAP_Icon_Click", bundle5);
        });

        // Choosing the R.id.privacy_settings item opens the UMP privacy options form. After that
        // form closes, with or without an error, the activity is restarted 250 ms later through
        // refreshActivity. The menu listener returns true for every item.
        privacyIcon.setOnClickListener(v -> {
            // Create a PopupMenu, anchored to the privacy icon
            PopupMenu popupMenu = new PopupMenu(this, privacyIcon);

            // Inflating popup menu from privacy_settings_menu.xml file
            popupMenu.getMenuInflater().inflate(R.menu.privacy_settings_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                int itemId = item.getItemId();
                if (itemId == R.id.privacy_settings) {
                    UserMessagingPlatform.showPrivacyOptionsForm(
                            MainActivity.this,
                            new ConsentForm.OnConsentFormDismissedListener()
                            {
                                @Override
                                public void onConsentFormDismissed(FormError formError)
                                {
                                    if (formError != null)
                                    {
                                        Log.d("GDPR", "Form Error: " + formError);
                                    }
                                    // refresh activity
                                    new Handler().postDelayed(
                                            new Runnable() {
                                                public void run() {
                                                    runOnUiThread(() -> {
                                                        refreshActivity();
                                                    });
                                                }
                                            },
                                            250);
                                }
                            });
                }
                return true;
            });
            // Showing the popup menu
            popupMenu.show();
        });

        //Initializing BillingClient for InApp Purchase
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();

        //Connecting the BillingClient
        billingClient.startConnection(this);

        // Passed to the language dialog when the language item is chosen.
        ProgressBar loading = findViewById(R.id.loading);

        //Setting Language
        String previousLocale = AppPreferences.getLOCALE();

        // The stored locale is read before the comparison below.
        Log.d("Language", "Locale: " + previousLocale);

        // Checks the stored locale against the current context's locale with String.matches, which
        // treats the current locale string as a regular expression that must match the whole
        // stored value; for plain codes such as "en" this is an exact comparison. On a mismatch,
        // the stored language code is applied and refreshActivity finishes this instance and
        // starts a new one. The rest of onCreate still runs on the finishing instance.
        if(!previousLocale.matches(LocaleHelper.getLocale(this)))
        {
            LocaleHelper.setLocale(this, AppPreferences.getLANGUAGE_CODE());
            //Refresh activity
            refreshActivity();
            Log.d("Language", "Locale Unmatched: " + previousLocale + ", " + LocaleHelper.getLocale(this));
        }

        // Page items go through navigateThroughDrawer with their page index. The other items open
        // dialogs, intents or the language picker and close the drawer themselves. Returning true
        // for every item shows the chosen item as selected.
        navigationView.setNavigationItemSelectedListener(item ->
        {
            int id = item.getItemId();

            if(id == R.id.liveFlight)
            {
                navigateThroughDrawer(0);

                String liveTrackingTab = "User clicked on Live Flight Tracking menu item in, side drawer menu";
                Bundle bundle6 = new Bundle();
                bundle6.putString("B009_Drawer_LiveFlightTracking", liveTrackingTab);
                mFirebaseAnalytics.logEvent("B009_Drawer_LiveFlightTracking", bundle6);
            }
            else if(id == R.id.flightNumber)
            {
                navigateThroughDrawer(2);

                String flightNumberTab = "User clicked on Search by Flight Number menu item in, side drawer menu";
                Bundle bundle7 = new Bundle();
                bundle7.putString("B010_Drawer_FlightNumber", flightNumberTab);
                mFirebaseAnalytics.logEvent("B010_Drawer_FlightNumber", bundle7);
            }
            else if(id == R.id.tailNumber)
            {
                navigateThroughDrawer(4);

                String tailNumberTab = "User clicked on Search by Tail Number menu item in, side drawer menu";
                Bundle bundle8 = new Bundle();
                bundle8.putString("B011_Drawer_TailNumber", tailNumberTab);
                mFirebaseAnalytics.logEvent("B011_Drawer_TailNumber", bundle8);
            }
            else if(id == R.id.routes)
            {
                navigateThroughDrawer(3);

                String routeTab = "User clicked on Search by Routes menu item in, side drawer menu";
                Bundle bundle9 = new Bundle();
                bundle9.putString("B012_Drawer_Routes", routeTab);
                mFirebaseAnalytics.logEvent("B012_Drawer_Routes", bundle9);
            }
            else if(id == R.id.airports)
                navigateThroughDrawer(1);
            else if(id == R.id.language)
            {
                // The loading bar is handed over after the language dialog is shown.
                SelectLanguage selectLanguage = new SelectLanguage(this, this);
                selectLanguage.showSelectLanguageDialog();
                selectLanguage.setLoading(loading);

                String language = "User clicked on Select Language menu item in, side drawer menu";
                Bundle bundle9 = new Bundle();
                bundle9.putString("B013_Drawer_SelectLanguage", language);
                mFirebaseAnalytics.logEvent("B013_Drawer_SelectLanguage", bundle9);

                drawerLayout.closeDrawers();
            }
            else if(id == R.id.rateUs)
            {
                // Builds the rate dialog from a layout inflated without a parent, so the Dialog
                // becomes its host through setContentView.
                Dialog rateUsDialog = new Dialog(this);
                View rateUsView = getLayoutInflater().inflate(R.layout.rate_us_layout, null, false);

                Button close = rateUsView.findViewById(R.id.close);
                Button rate = rateUsView.findViewById(R.id.rate);

                FrameLayout container = rateUsView.findViewById(R.id.rectangle_ad_container);

                // The rectangle banner is created in code, given its unit id and size before
                // loadAd, and added to the dialog's container. Its listener only logs whether the
                // ad loaded.
                AdView adView = new AdView(this);
                adView.setAdUnitId(Constants.ADMOB_MAIN_RECTANGLE_AD_ID);

                AdSize adSize = AdSize.MEDIUM_RECTANGLE;
                adView.setAdSize(adSize);

                container.addView(adView);

                adView.setAdListener(new AdListener()
                {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError)
                    {
                        super.onAdFailedToLoad(adError);
                        Log.v("Ad", "AdMob Ad Failed to Load!");
                    }

                    @Override
                    public void onAdLoaded()
                    {
                        super.onAdLoaded();
                        Log.v("Ad", "AdMob Ad Loaded!");
                    }
                });

                adView.loadAd(new AdRequest.Builder().build());

                rateUsDialog.setContentView(rateUsView);

                close.setOnClickListener(v -> rateUsDialog.dismiss());

                rate.setOnClickListener(v ->
                {
                    // Opens the app's store listing with ACTION_VIEW, then closes both the dialog
                    // and the drawer.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.live.flighttracker"));
                    startActivity(i);
                    rateUsDialog.dismiss();
                    drawerLayout.closeDrawers();
                });

                // The window is null-checked. A transparent background leaves only the inflated
                // layout's own drawing visible.
                if(rateUsDialog.getWindow() != null)
                    rateUsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                rateUsDialog.show();

                drawerLayout.closeDrawers();
            }
            else if(id == R.id.selectLanguage)
            {
                // The R.id.selectLanguage item opens a privacy policy dialog that carries a native
                // ad. It uses the same clickCounter pacing as navigateThroughDrawer, except that
                // it shows this dialog instead of changing the page.
                Dialog privacyPolicy = new Dialog(this);
                View privacyView = getLayoutInflater().inflate(R.layout.privacy_policy_panel, null, false);
                RadioButton privacyLink = privacyView.findViewById(R.id.privacyLink);

                LinearLayout layout = privacyView.findViewById(R.id.ad_unified_layout);
                NativeAdView nativeAdView = privacyView.findViewById(R.id.ad_view);

                AdsHandler adsHandler = new AdsHandler(this);
                adsHandler.showAdMobNativeAd(nativeAdView, layout, Constants.ADMOB_MAIN_NATIVE_AD_ID);

                Button accept = privacyView.findViewById(R.id.accept);
                accept.setText(getString(R.string.accept));

                privacyPolicy.setContentView(privacyView);

                // RuntimeException covers ActivityNotFoundException, so when nothing can open the
                // page a short toast appears instead of a crash.
                privacyLink.setOnClickListener(v -> {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://developer.example/privacypolicy.htm"));
                    try
                    {
                        startActivity(i);
                    }
                    catch (RuntimeException e)
                    {
                        Toast.makeText(MainActivity.this, getString(R.string.no_browser), Toast.LENGTH_SHORT).show();
                    }
                });
                accept.setOnClickListener(v -> privacyPolicy.dismiss());

                if(privacyPolicy.getWindow() != null)
                    privacyPolicy.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // At 3 or more, the dialog and the drawer close wait for the interstitial's
                // dismissal or failure. Below 3, the dialog opens at once and the counter
                // advances, with a preload when the counter is 2.
                if(clickCounter >= 3)
                {
                    if(LoadInterstitialAd.getInterstitialAd() != null)
                    {
                        isInterstitialAdShowing = true;
                        LoadInterstitialAd.getInterstitialAd().show(MainActivity.this);
                        LoadInterstitialAd.getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                privacyPolicy.show();

                                drawerLayout.closeDrawers();
                                LoadInterstitialAd.setInterstitialAdNull();
                                isInterstitialAdShowing = false;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                privacyPolicy.show();

                                drawerLayout.closeDrawers();

                                LoadInterstitialAd.setInterstitialAdNull();
                                isInterstitialAdShowing = false;
                            }
                        });
                    }
                    else
                    {
                        privacyPolicy.show();
                        drawerLayout.closeDrawers();
                    }

                    clickCounter = 1;
                }
                else
                {
                    privacyPolicy.show();
                    drawerLayout.closeDrawers();

                    if(clickCounter == 2)
                    {
                        if(LoadInterstitialAd.getInterstitialAd() == null)
                            LoadInterstitialAd.loadInterstitialAd(MainActivity.this);
                    }

                    clickCounter++;
                }
            }
            else if(id == R.id.creditsWallet)
            {
                Dialog creditsPanel = new Dialog(this);
                View creditsView = getLayoutInflater().inflate(R.layout.credits_panel_layout, null, false);

                ProgressBar progressBar = creditsView.findViewById(R.id.progressbar);
                TextView purchased = creditsView.findViewById(R.id.purchasedCredits);
                TextView rewarded = creditsView.findViewById(R.id.rewardedCredits);
                TextView consumed = creditsView.findViewById(R.id.consumed);
                TextView left = creditsView.findViewById(R.id.left);

                TextView close = creditsView.findViewById(R.id.close);
                TextView moreCredits = creditsView.findViewById(R.id.more);

                // All three totals are read synchronously from preferences, which is why the
                // progress bar is hidden straight away below.
                int rewardedCredits = AppPreferences.getRewardedCredits();
                int purchasedCredits = AppPreferences.getPurchasedCredits();
                int remainingCredits = AppPreferences.getRemainingCredits();

                purchased.setText(String.valueOf(purchasedCredits));
                rewarded.setText(String.valueOf(rewardedCredits));

                // Consumed credits are derived, not stored: rewarded plus purchased, minus what
                // remains. For 50 rewarded, 500 purchased and 120 remaining, the panel shows 430
                // consumed and 120 left.
                int totalCredits = rewardedCredits + purchasedCredits;
                int consumedCredits = totalCredits - remainingCredits;

                consumed.setText(String.valueOf(consumedCredits));
                left.setText(String.valueOf(remainingCredits));

                progressBar.setVisibility(View.GONE);

                // With no credits left, the "more" text is relabeled with R.string.purchase.
                // Either label opens the same purchase panel.
                if(remainingCredits == 0)
                    moreCredits.setText(getString(R.string.purchase));

                creditsPanel.setContentView(creditsView);

                close.setOnClickListener(v -> creditsPanel.dismiss());

                moreCredits.setOnClickListener(v ->
                {
                    creditsPanel.dismiss();

                    // The purchase panel opens 250 ms after the credits dialog is dismissed, not
                    // immediately.
                    new Handler().postDelayed(() ->
                    {
                        InAppPurchasePanel inAppPurchasePanel = new InAppPurchasePanel(MainActivity.this, MainActivity.this);
                        inAppPurchasePanel.showInAppPurchasePanel(true);
                    }, 250);

                    String purchaseMore = "User clicked on purchase more text in the credits wallet dialog box";
                    Bundle bundle10 = new Bundle();
                    bundle10.putString("B008_CreditsWallet_PurchaseMore", purchaseMore);
                    mFirebaseAnalytics.logEvent("B008_CreditsWallet_PurchaseMore", bundle10);
                });

                String creditWalletOption = "User clicked on Credits Wallet menu item in, side drawer menu";
                Bundle bundle11 = new Bundle();
                bundle11.putString("B007_Drawer_CreditsWallet", creditWalletOption);
                mFirebaseAnalytics.logEvent("B007_Drawer_CreditsWallet", bundle11);

                // The same transparent-window treatment as the other dialogs, guarded against a
                // null window.
                if(creditsPanel.getWindow() != null)
                    creditsPanel.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                creditsPanel.show();

                drawerLayout.closeDrawers();
            }
            else if(id == R.id.shareApp)
            {
                // Shares a plain-text message made of the localized invitation, a blank line and
                // the store link, through a chooser, so the user always picks the target app.
                Intent share = new Intent(Intent.ACTION_SEND);
                String shareBody = getString(R.string.try_flight_tracker);
                share.setType("text/plain");
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, "Live Flight Tracker");
                share.putExtra(Intent.EXTRA_TEXT, shareBody.concat("\n\n").concat(Uri.parse("https://play.google.com/store/apps/details?id=com.live.flighttracker").toString()));
                startActivity(Intent.createChooser(share, "Live Flight Tracker"));

                drawerLayout.closeDrawers();
            }
            else if(id == R.id.moreApps)
            {
                // Opens the developer's store page with ACTION_VIEW and closes the drawer.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio"));
                startActivity(i);

                drawerLayout.closeDrawers();
            }
            return true;
        });
    }

    /**
     * Moves the pager to pos from the drawer, using the same clickCounter pacing as a tab click.
     * At 3 or more, a loaded interstitial is shown first and the move and drawer close happen in
     * its callbacks; otherwise they happen at once. Example: with clickCounter at 2, choosing the
     * routes item moves to page 3, starts a load if no ad is held, and leaves the counter at 3.
     */
    private void navigateThroughDrawer(final int pos)
    {
        if(clickCounter >= 3)
        {
            if(LoadInterstitialAd.getInterstitialAd() != null)
            {
                isInterstitialAdShowing = true;
                LoadInterstitialAd.getInterstitialAd().show(MainActivity.this);
                LoadInterstitialAd.getInterstitialAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        viewPager.setCurrentItem(pos);
                        drawerLayout.closeDrawers();

                        LoadInterstitialAd.setInterstitialAdNull();
                        isInterstitialAdShowing = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        viewPager.setCurrentItem(pos);
                        drawerLayout.closeDrawers();
                        LoadInterstitialAd.setInterstitialAdNull();
                        isInterstitialAdShowing = false;
                    }
                });
            }
            else
            {
                viewPager.setCurrentItem(pos);
                drawerLayout.closeDrawers();
            }

            // The reset happens right after show is called, before the ad has closed.
            clickCounter = 1;
        }
        else
        {
            viewPager.setCurrentItem(pos);
            drawerLayout.closeDrawers();

            // Same preload rule as for tab clicks: load only at 2 and only when no ad is held.
            if(clickCounter == 2)
            {
                if(LoadInterstitialAd.getInterstitialAd() == null)
                    LoadInterstitialAd.loadInterstitialAd(MainActivity.this);
            }

            clickCounter++;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Syncs again after the restored state is applied, so the toggle matches a drawer that was
        // restored open.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the toggle can update itself after a configuration change.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume()
    {
        // Runs on every return to the foreground, so a purchase flag set while the user was away
        // gets its toast here.
        super.onResume();
        //Check if purchase has been made & notify the user
        manageInAppPurchase();
    }

    @Override
    protected void onDestroy()
    {
        // Ends the billing connection opened in onCreate before the activity is torn down.
        billingClient.endConnection();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 98 sets LiveTrackingFragment's static location flag and asks the registered
        // callback to move the map, for any resultCode. Request code 99 re-checks the purchase
        // flags.
        if (requestCode == 98)
        {
            //Get the current location
            LiveTrackingFragment.isLocationEnabled = true;
            animateMapToLocation.animateMapToLocation();
        }
        else if(requestCode == 99)
            manageInAppPurchase();  //Check if purchase has been made & notify the user
    }

    /**
     * Falls back to a new View when nothing has focus, so getWindowToken always has an object to
     * call it on. Every caller here wraps it in a RuntimeException catch.
     */
    private void hideKeyboard()
    {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        View focusedView = getCurrentFocus();
        if(focusedView == null)
            focusedView = new View(MainActivity.this);

        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    /**
     * Turns stored purchase flags into an ad removal and a single toast per call. Any set flag
     * turns on remove-ads; then only the first set flag, in silver, golden, platinum order, gets
     * its toast and is cleared. Example: if silver and platinum are both set, this call shows
     * "500" and clears silver, and the next call, such as the next onResume, shows "2000".
     */
    private void manageInAppPurchase()
    {
        if(AppPreferences.isSilverPackagePurchased() || AppPreferences.isGoldenPackagePurchased() || AppPreferences.isPlatinumPackagePurchased())
        {
            AppPreferences.setIsRemoveAds(true);

            if (AppPreferences.isSilverPackagePurchased())
            {
                Toasty.success(this, "500 " + getString(R.string.credits_purchased)).show();
                AppPreferences.setSilverPackagePurchased(false);
            }
            else if (AppPreferences.isGoldenPackagePurchased())
            {
                Toasty.success(this, "1000 " + getString(R.string.credits_purchased)).show();
                AppPreferences.setGoldenPackagePurchased(false);
            }
            else if (AppPreferences.isPlatinumPackagePurchased())
            {
                Toasty.success(this, "2000 " + getString(R.string.credits_purchased)).show();
                AppPreferences.setPlatinumPackagePurchased(false);
            }
        }
    }

    /**
     * Initializes Firebase, then fetches remote config with a 60-second minimum fetch interval and
     * defaults from R.xml.remote_config_defaults; fetches within that interval are served from the
     * cache. The settings and defaults calls are asynchronous and are not awaited before
     * fetchAndActivate.
     */
    private void downloadRadarBoxAPIKey()
    {
        //Handling Firebase Remote Config
        FirebaseApp.initializeApp(this);
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();    //Get instance

        //Setup ConfigSettings for fetching data from Firebase
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(60)       //Time to wait after successive fetches
                .build();

        firebaseRemoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings);
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        //Fetch & Activate the data
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            // The completion listener runs for both success and failure and reads the key in both
            // cases. The separate failure listener only logs.
            if(!task.isSuccessful())
            {
                Log.d("RadarBox", "task exception: " + task.getException());
            }
            //A failed fetch leaves the defaults (or the last fetched values) active
            RBKey = FirebaseRemoteConfig.getInstance().getString("radar_box_key");
        }).addOnFailureListener(e -> Log.d("RadarBox", "task failed: " + e));
    }

    /**
     * Restarts the activity with the intent it was launched with. Both transitions are suppressed,
     * so the restart shows no animation.
     */
    private void refreshActivity()
    {
        Intent i = getIntent();
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        overridePendingTransition(0, 0);
        finish();

        startActivity(i);
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed()
    {
        // Back handling goes in order: close an open drawer, then the live tracking detail panel,
        // then its search view, and only then offer the exit sheet.
        if(drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawers();
        else
        {
            if(LiveTrackingFragment.isDetailPanelShowed)
            {
                // Each flag is cleared before its callback, so the next back press goes on to the
                // next case.
                LiveTrackingFragment.isDetailPanelShowed = false;
                closeFlightDetailsPanel.closeFlightDetailsPanel();
            }
            else if(LiveTrackingFragment.isSearchViewShowed)
            {
                LiveTrackingFragment.isSearchViewShowed = false;
                closeFlightDetailsPanel.closeSearchViewPanel();
            }
            else
            {
                // The sheet's exit button comes back through onExitButtonClicked.
                ExitBottomSheetDialog exitBottomSheet = new ExitBottomSheetDialog();
                exitBottomSheet.show(getSupportFragmentManager(), "ExitBottomSheet");
            }
        }
    }

    /**
     * Empty body: no reconnection is attempted when the billing service drops.
     */
    @Override
    public void onBillingServiceDisconnected() {}

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult)
    {
        // After a successful setup, queries the INAPP purchase history. The callback only logs
        // each record's SKUs, with an extra line for the three listed bundle SKUs. Nothing is
        // granted or acknowledged here.
        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
        {
            billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (billingResult1, purchaseHistoryRecords)
                -> {
                Log.d("InApp", "Query Purchase History Async Response");

                if(purchaseHistoryRecords != null && !purchaseHistoryRecords.isEmpty())
                {
                    Log.d("InApp", "Query Purchase List isn't empty");

                    for(PurchaseHistoryRecord purchase: purchaseHistoryRecords)
                    {
                        if(purchase != null)
                        {
                            Log.d("InApp", "purchase isn't null");

                            // A single history record can hold several SKUs, and each one is
                            // logged.
                            for(String sku : purchase.getSkus())
                            {
                                Log.d("InApp", "sku: " + sku);

                                switch (sku)
                                {
                                    case "silver_credit_bundle2" :
                                        Log.d("InApp", "sc sku: " + sku);
                                        break;
                                    case "golden_credit_bundle2" :
                                        Log.d("InApp", "sc sku: " + sku);
                                        break;
                                    case "diamond_credit_bundle2" :
                                        Log.d("InApp", "sc sku: " + sku);
                                        break;
                                }
                            }
                        }
                        else
                            Log.d("InApp", "purchase is null");
                    }
                }
                else
                    Log.d("InApp", "Query Purchase List is null or empty");
            });
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // Only logs. The result and the purchase list are not inspected.
        Log.d("InApp", "Query Purchase Async Response");
    }

    @Override
    public void onExitButtonClicked()
    {
        // finishAffinity closes this activity and every activity below it in the same task.
        finishAffinity();
    }

    /**
     * Used by onBackPressed: closeFlightDetailsPanel runs when
     * LiveTrackingFragment.isDetailPanelShowed is set, and closeSearchViewPanel runs when
     * isSearchViewShowed is set.
     */
    public interface CloseFlightDetailsPanel
    {
        void closeFlightDetailsPanel();
        void closeSearchViewPanel();
    }

    /**
     * Holds a single listener. A later call replaces the earlier one.
     */
    public void setCloseFlightDetailsPanel(CloseFlightDetailsPanel closeFlightDetailsPanel)
    {
        this.closeFlightDetailsPanel = closeFlightDetailsPanel;
    }

    /**
     * Single callback run when request code 98 comes back in onActivityResult.
     */
    public interface AnimateMapToLocation
    {
        void animateMapToLocation();
    }

    /**
     * Holds a single listener. A later call replaces the earlier one.
     */
    public void setAnimateMapToLocation(AnimateMapToLocation animateMapToLocation)
    {
        this.animateMapToLocation = animateMapToLocation;
    }
}
