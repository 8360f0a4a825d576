/*
 * Runs the app's launch screen. It sets the UI language before any resource is loaded, then checks
 * which app installed this one. If that check fails, it shows a blocking dialog. Otherwise it
 * gathers ad consent and then, in splashCode, fetches remote settings that fill the API key,
 * credit amounts and ad unit ids, seeds the airport and airline tables from bundled CSV files on a
 * disk thread, loads the splash ads and checks for an immediate Play update. Stored preferences
 * choose the next step: a language dialog that leads to the user agreement and onboarding, or a
 * Continue button that leads to the purchase panel or MainActivity.
 */
package com.live.flighttracker.activities;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.live.flighttracker.R;
import com.live.flighttracker.database.AppDatabase;
import com.live.flighttracker.database.AppExecutors;
import com.live.flighttracker.flights.AirlinesModel;
import com.live.flighttracker.flights.AirportsModel;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.preferences.Constants;
import com.live.flighttracker.utils.AdsHandler;
import com.live.flighttracker.utils.CSVReader;
import com.live.flighttracker.utils.InAppPurchasePanel;
import com.live.flighttracker.utils.LocaleHelper;
import com.live.flighttracker.locale.SelectLanguage;
import com.mckrpk.animatedprogressbar.AnimatedProgressBar;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements SelectLanguage.ShowUserAgreement and registers itself with the language dialog, so
 * that dialog can call back into showUserAgreementDialog to open the agreement panel.
 */
public class SplashActivity extends AppCompatActivity implements SelectLanguage.ShowUserAgreement {

    /**
     * Holds the splash interstitial once a load callback delivers it and is set back to null when
     * a load fails. The Continue and Accept click handlers read it at click time, so a click that
     * comes before the ad arrives skips the ad.
     */
    private InterstitialAd mAdMobInterstitial;

    /**
     * Request code passed to startUpdateFlowForResult in CheckAppUpdate and onResume, and matched
     * in onActivityResult to pick out the update flow's result.
     */
    private final int MY_REQUEST_CODE = 999;

    /**
     * Percentage shown in the loading text. The timer thread raises it by one on each 50 ms tick
     * until it reaches 100.
     */
    private int loadingProgress = 0;

    private ConsentInformation consentInformation;
    /**
     * Flipped to true by the first initializeMobileAdsSdk call, so later calls return without
     * initializing the SDK again.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    private AdsHandler adsHandler;
    private Dialog dialog;
    private AppUpdateManager appUpdateManager;
    private FrameLayout adaptiveAdContainer;
    public static int inAppPanel;
    /**
     * Filled from remote config in the fetch listener inside splashCode. Until that listener runs
     * they keep their Java defaults (0 and null), so any code that reads them earlier sees those
     * values.
     */
    public static long FirstTimeCredits, RewardedCredits;
    public static String APIKey;
    /**
     * Parsed CSV rows, one String array per line. A list stays null when its file could not be
     * read, and then the matching table is not seeded.
     */
    List<String[]> listAirports = null;
    List<String[]> listAirlines = null;

    @Override
    protected void attachBaseContext(Context base) {

        // Maps the stored language name to a locale code before super.attachBaseContext, so every
        // resource this activity loads uses that locale. Matching is exact and case-sensitive, so
        // the stored value must be "CZech" to get cs; any name not listed falls back to English.
        switch (AppPreferences.getLANGUAGE()) {
            case "English":
                super.attachBaseContext(LocaleHelper.setLocale(base, "en"));
                break;
            case "Spanish":
                super.attachBaseContext(LocaleHelper.setLocale(base, "es"));
                break;
            case "French":
                super.attachBaseContext(LocaleHelper.setLocale(base, "fr"));
                break;
            case "Italian":
                super.attachBaseContext(LocaleHelper.setLocale(base, "it"));
                break;
            case "Chinese":
                super.attachBaseContext(LocaleHelper.setLocale(base, "zh"));
                break;
            case "Korean":
                super.attachBaseContext(LocaleHelper.setLocale(base, "ko"));
                break;
            case "Indonesian":
                super.attachBaseContext(LocaleHelper.setLocale(base, "in"));
                break;
            case "Malay":
                super.attachBaseContext(LocaleHelper.setLocale(base, "ms"));
                break;
            case "Japanese":
                super.attachBaseContext(LocaleHelper.setLocale(base, "ja"));
                break;
            case "Arabic":
                super.attachBaseContext(LocaleHelper.setLocale(base, "ar"));
                break;
            case "Portuguese":
                super.attachBaseContext(LocaleHelper.setLocale(base, "pt"));
                break;
            case "German":
                super.attachBaseContext(LocaleHelper.setLocale(base, "de"));
                break;
            case "Russian":
                super.attachBaseContext(LocaleHelper.setLocale(base, "ru"));
                break;
            case "Dutch":
                super.attachBaseContext(LocaleHelper.setLocale(base, "nl"));
                break;
            case "Hindi":
                super.attachBaseContext(LocaleHelper.setLocale(base, "hi"));
                break;
            case "Greek":
                super.attachBaseContext(LocaleHelper.setLocale(base, "el"));
                break;
            case "Thai":
                super.attachBaseContext(LocaleHelper.setLocale(base, "th"));
                break;
            case "Vietnamese":
                super.attachBaseContext(LocaleHelper.setLocale(base, "vi"));
                break;
            case "Afrikaans":
                super.attachBaseContext(LocaleHelper.setLocale(base, "af"));
                break;
            case "Norwegian":
                super.attachBaseContext(LocaleHelper.setLocale(base, "no"));
                break;
            case "CZech":
                super.attachBaseContext(LocaleHelper.setLocale(base, "cs"));
                break;
            case "Persian":
                super.attachBaseContext(LocaleHelper.setLocale(base, "fa"));
                break;
            default:
                super.attachBaseContext(LocaleHelper.setLocale(base, "en"));
                break;
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "SourceLockedOrientationActivity", "CutPasteId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the splash layout is laid out
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // When the installer check fails, only the blocking dialog appears and the progress and ad
        // views are hidden. Consent, remote config, database seeding and ads are all skipped,
        // because they live in the else branch.
        if (!verifyInstallerId()) {
            showPiracyCheckerDialog();
            findViewById(R.id.ad_container_bottom).setVisibility(View.GONE);
            findViewById(R.id.progressbar).setVisibility(View.GONE);
            findViewById(R.id.loadingText).setVisibility(View.GONE);
            findViewById(R.id.loading).setVisibility(View.GONE);
        } else {

            // Firebase is initialized here, before splashCode uses Remote Config and Messaging.
            FirebaseApp.initializeApp(this);
            AnimatedProgressBar animatedProgressBar = findViewById(R.id.progressbar);
            TextView loadingText = findViewById(R.id.loadingText);

            // The progress bar animates from 0 to 100 over 4000 ms. This matches the 4000 ms delay
            // before the Continue button appears in splashCode.
            ValueAnimator anim = ValueAnimator.ofInt(0, 100);
            anim.setDuration(4000);
            anim.addUpdateListener(animation -> animatedProgressBar.setProgress((Integer) animation.getAnimatedValue(), false));
            anim.start();

            // The Timer runs on its own thread, so each text update is posted to the main looper.
            // 100 increments at 50 ms apart take about 5 seconds, and the 101st tick finds 100 and
            // cancels the timer.
            final Timer myTimer = new Timer();
            myTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (loadingProgress < 100) {
                        loadingProgress++;
                        // The posted lambda reads loadingProgress when it runs, not when it is
                        // posted, so the text can briefly skip or repeat a value.
                        new Handler(Looper.getMainLooper()).post(() ->
                                loadingText.setText(String.valueOf(loadingProgress).concat("%")));
                    } else
                        myTimer.cancel();
                }
            }, 0L, 50L);

            ConsentRequestParameters params = new ConsentRequestParameters
                    .Builder()
                    .build();

            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            // splashCode runs from both outcomes: once after the consent form step completes, or
            // once when the consent info update fails. Start-up therefore continues even without
            // consent, but the ads SDK is initialized only on the success path and only when
            // canRequestAds() is true.
            consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this,
                            loadAndShowError -> {
                                // Consent gathering failed.
                                if (loadAndShowError != null) {
                                    Log.w("GDPR", String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }

                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    // Guarded by isMobileAdsInitializeCalled, so a repeated
                                    // callback cannot initialize the SDK twice.
                                    initializeMobileAdsSdk();
                                }
                                splashCode();
                            }
                    ),
                    requestConsentError -> {
                        // Consent gathering failed.
                        Log.w("GDPR", String.format("%s: %s",
                                requestConsentError.getErrorCode(),
                                requestConsentError.getMessage()));
                        splashCode();
                    });
        }
    }

    /**
     * Main start-up sequence, reached only from the consent callbacks. It starts the remote config
     * fetch, seeds the database, builds the ad views whose unit ids wait on that fetch, starts the
     * update check, and wires the language or Continue path.
     */
    private void splashCode() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 900-second minimum interval, a fetchAndActivate within 15 minutes of the last
        // successful fetch serves cached values instead of contacting the server.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(900)
                .build();

        remoteConfig.setConfigSettingsAsync(configSettings);
        // Defaults from the XML resource supply every key that has not been fetched, so the
        // getString and getLong calls below return those values on a first launch without network.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // Two completion listeners are attached to this same task. This first one copies values
        // into static fields and Constants. The one added further down reads the Constants ad ids
        // this one writes.
        Task<Boolean> remoteConfigFetch = remoteConfig.fetchAndActivate();
        remoteConfigFetch
                .addOnCompleteListener(task -> {
                    // A failed fetch leaves the defaults (or the last fetched values) active, and those are read.
                    if (!task.isSuccessful())
                        Log.d("firebase", "task unsuccessful: " + task.getException());
                    APIKey = FirebaseRemoteConfig.getInstance().getString("aviation_edge_key");
                    FirstTimeCredits = FirebaseRemoteConfig.getInstance().getLong("first_time_credits");
                    RewardedCredits = FirebaseRemoteConfig.getInstance().getLong("rewarded_credits");

                    // Replaces the APPLICATION_ID entry in the metaData bundle returned by the
                    // package manager with the remote value, and logs the entry before and after.
                    // A missing package or a null metaData bundle is caught and logged, and the
                    // rest of the listener still runs.
                    String appid = FirebaseRemoteConfig.getInstance().getString("admob_app_id");

                    try {
                        ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                        Bundle aBundle = ai.metaData;
                        String adMobAppId = aBundle.getString("com.google.android.gms.ads.APPLICATION_ID");
                        Log.d("appID", "Name Found: " + adMobAppId); //Key before
                        ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", appid);
                        adMobAppId = aBundle.getString("com.google.android.gms.ads.APPLICATION_ID");
                        Log.d("appID", "Renamed Found: " + adMobAppId); //Key after
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("appID", "Failed to load meta-data, NameNotFound: " + e.getMessage());
                    } catch (NullPointerException e) {
                        Log.e("appID", "Failed to load meta-data, NullPointer: " + e.getMessage());
                    }

                    // Each ad unit id in Constants is overwritten with its remote value. Other
                    // screens read these fields after this listener has run.
                    Constants.ADMOB_APP_OPEN_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_app_open_ad_id");
                    Constants.ADMOB_APP_OPEN_AD_ID_2 = FirebaseRemoteConfig.getInstance().getString("admob_app_open_ad_id_2");
                    Constants.ADMOB_APP_OPEN_AD_ID_3 = FirebaseRemoteConfig.getInstance().getString("admob_app_open_ad_id_3");
                    Constants.ADMOB_SPLASH_ADAPTIVE_BANNER_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_splash_adaptive_banner_ad_id");
                    Constants.ADMOB_SPLASH_RECTANGLE_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_splash_rectangle_ad_id");
                    Constants.ADMOB_SPLASH_NATIVE_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_splash_native_ad_id");
                    Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_splash_interstitial_ad_id");
                    Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID_2 = FirebaseRemoteConfig.getInstance().getString("admob_splash_interstitial_ad_id_2");
                    Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID_3 = FirebaseRemoteConfig.getInstance().getString("admob_splash_interstitial_ad_id_3");
                    Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_main_adaptive_banner_ad_id");
                    Constants.ADMOB_MAIN_RECTANGLE_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_main_rectangle_ad_id");
                    Constants.ADMOB_MAIN_NATIVE_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_main_native_ad_id");
                    Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_main_interstitial_ad_id");
                    Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID_2 = FirebaseRemoteConfig.getInstance().getString("admob_main_interstitial_ad_id_2");
                    Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID_3 = FirebaseRemoteConfig.getInstance().getString("admob_main_interstitial_ad_id_3");
                    Constants.ADMOB_IN_APP_REWARDED_AD_ID = FirebaseRemoteConfig.getInstance().getString("admob_in_app_rewarded_ad_id");

                    Log.d("ads_ids", "App Open Ad Id: " + Constants.ADMOB_APP_OPEN_AD_ID);
                    Log.d("ads_ids", "Splash Interstitial Ad Id: " + Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID);
                    Log.d("ads_ids", "Main Interstitial Ad Id: " + Constants.ADMOB_MAIN_INTERSTITIAL_AD_ID);
                });

        // Fetch the FCM registration token
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    // On failure the listener logs the exception and returns. The token is only
                    // logged, never stored.
                    if (!task.isSuccessful()) {
                        Log.w("fcm", "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();
                    Log.d("msg", token);
                });

        // Runs on every launch. The CSV files are read on this thread, while the emptiness checks
        // and inserts run on the disk executor.
        insertAirportsAndAirlinesIntoDatabase();

        // Supplies the adaptive banner size here and the native ad in the user agreement dialog,
        // so it must exist before displayUserAgreementDialog runs.
        adsHandler = new AdsHandler(this);

        // A single AdRequest is reused for the banner, the rectangle and the interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        final RelativeLayout adContainer = findViewById(R.id.ad_container_bottom);
        FrameLayout RectangleAdContainer = findViewById(R.id.rectangle_ad_container);

        // Both AdViews are sized and attached to their containers now, but get their unit ids and
        // load only after the remote config fetch completes.
        AdView mainRectangleAdView = new AdView(this);
        AdView mainAdaptiveAdView = new AdView(this);

        AdSize adaptiveAdSize = adsHandler.getAdaptiveBannerAdSize();
        adaptiveAdContainer = findViewById(R.id.adaptive_banner_container);

        mainRectangleAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        RectangleAdContainer.addView(mainRectangleAdView);
        mainAdaptiveAdView.setAdSize(adaptiveAdSize);
        adaptiveAdContainer.addView(mainAdaptiveAdView);

        // Only the adaptive banner reports back. A failed load hides the whole bottom ad
        // container, and a successful load removes the loading label and shows the container. The
        // rectangle's outcome is not observed.
        mainAdaptiveAdView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.v("Ad", "AdMob Ad Failed to Load!");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.v("Ad", "AdMob Ad Loaded!");
                findViewById(R.id.loadingAdTxt).setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // The ad unit ids come from the remote settings, so the ads are loaded once their fetch is complete.
        remoteConfigFetch.addOnCompleteListener(task -> {

            try {

                mainRectangleAdView.setAdUnitId(Constants.ADMOB_SPLASH_RECTANGLE_AD_ID);
                mainAdaptiveAdView.setAdUnitId(Constants.ADMOB_SPLASH_ADAPTIVE_BANNER_AD_ID);

                // With ads removed, no interstitial is requested, so mAdMobInterstitial stays null
                // and every click path goes straight to its next screen.
                if (!AppPreferences.isRemoveAds()) {
                    mainAdaptiveAdView.loadAd(adRequest);
                    mainRectangleAdView.loadAd(adRequest);
                    requestInterstitialAd(adRequest);
                } else
                    findViewById(R.id.ad_container_bottom).setVisibility(View.GONE);

            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });

        CheckAppUpdate();

        Button btnContinue = findViewById(R.id.continueBtn);

        // First launch: after a 2-second delay the language dialog opens with this activity as its
        // listener. SELECT_LANGUAGE is stored as true at the moment the dialog opens, so the next
        // launch takes the Continue path even if the user never finished the dialog. In this
        // branch the Continue button is not wired or shown.
        if (!AppPreferences.getSELECT_LANGUAGE()) {
            SelectLanguage selectLanguage = new SelectLanguage(this, this);
            new Handler().postDelayed(() -> {
                selectLanguage.showSelectLanguageDialog();
                selectLanguage.setShowUserAgreement(this);
                AppPreferences.setSELECT_LANGUAGE(true);
            }, 2000);
        } else {
            // The content callback is set right after show(). Whether the ad is dismissed or fails
            // to show, the next screen opens after 1 second. Example: ads not removed,
            // interstitial loaded, user closes the ad, and 1 second later the purchase panel
            // opens. With no ad, the next screen opens at once. This activity is not finished on
            // this path.
            btnContinue.setOnClickListener(v -> {
                if (mAdMobInterstitial != null) {
                    mAdMobInterstitial.show(SplashActivity.this);
                    mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            if (!AppPreferences.isRemoveAds()) {
                                new Handler().postDelayed(() -> new InAppPurchasePanel(SplashActivity.this, SplashActivity.this).showInAppPurchasePanel(false), 1000);
                            } else
                                new Handler().postDelayed(() -> startActivity(new Intent(SplashActivity.this, MainActivity.class)), 1000);

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            if (!AppPreferences.isRemoveAds()) {
                                new Handler().postDelayed(() -> new InAppPurchasePanel(SplashActivity.this, SplashActivity.this).showInAppPurchasePanel(false), 1000);
                            } else
                                new Handler().postDelayed(() -> startActivity(new Intent(SplashActivity.this, MainActivity.class)), 1000);
                        }
                    });
                } else if (!AppPreferences.isRemoveAds())
                    new InAppPurchasePanel(SplashActivity.this, SplashActivity.this).showInAppPurchasePanel(false);
                else
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
            });

            // The button appears after 4000 ms, when the progress bar animation has finished.
            new Handler().postDelayed(() -> btnContinue.setVisibility(View.VISIBLE), 4000);
        }

    }


    /**
     * Initialize the Google Mobile Ads SDK only once.
     */
    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller sees false and goes on to
        // initialize.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize Google Mobile Ads SDK.
        MobileAds.initialize(this);
    }

    /**
     * Seeds the airports and airlines tables from bundled CSV files. Each table is filled only
     * when it is empty, so seeding happens on the first launch and is skipped on later ones.
     */
    private void insertAirportsAndAirlinesIntoDatabase() {

        CSVReader airportsCSVReader = new CSVReader(this, "airports.csv");
        CSVReader airlinesCSVReader = new CSVReader(this, "airlines.csv");

        // Both files are read in one try. If the airports read throws, the airlines file is never
        // read, and neither table is seeded on this launch.
        try {
            listAirports = airportsCSVReader.readCSV();
            listAirlines = airlinesCSVReader.readCSV();
        } catch (IOException e) {
            e.printStackTrace();
        }

        final AppDatabase db = AppDatabase.getInstance(this);

        if (listAirports != null) {
            // The list is created here but filled inside the executor task, so it is touched only
            // on the disk thread.
            List<AirportsModel> airportsModelList = new ArrayList<>();
            AppExecutors.getInstance().diskIO().execute(() -> {
                // Fill the database with data from the CSV file if it was empty
                if (db.airportsDAO().getAllAirports().isEmpty()) {

                    // Columns map by position: city, country, ICAO, IATA, name, latitude,
                    // longitude. Each row needs at least seven fields.
                    for (int i = 0; i < listAirports.size(); i++) {
                        AirportsModel airportsModel = new AirportsModel();
                        airportsModel.setCity(listAirports.get(i)[0]);
                        airportsModel.setCountry(listAirports.get(i)[1]);
                        airportsModel.setAirportICAOCode(listAirports.get(i)[2]);
                        airportsModel.setAirportIATACode(listAirports.get(i)[3]);
                        airportsModel.setAirportName(listAirports.get(i)[4]);
                        airportsModel.setLatitude(listAirports.get(i)[5]);
                        airportsModel.setLongitude(listAirports.get(i)[6]);
                        airportsModelList.add(airportsModel);
                    }
                    // All rows are inserted in one call, after the whole list is built.
                    db.airportsDAO().insertAirports(airportsModelList);
                }
            });
        }

        if (listAirlines != null) {
            List<AirlinesModel> airlinesModelList = new ArrayList<>();
            AppExecutors.getInstance().diskIO().execute(() -> {
                // Fill the database with data from the CSV file if it was empty
                if (db.airlinesDAO().getAllAirlines().isEmpty()) {

                    // Columns map by position: name, then ICAO code. Each row needs at least two
                    // fields.
                    for (int i = 0; i < listAirlines.size(); i++) {
                        AirlinesModel airlinesModel = new AirlinesModel();
                        airlinesModel.setAirlineName(listAirlines.get(i)[0]);
                        airlinesModel.setAirlineICAOCode(listAirlines.get(i)[1]);
                        airlinesModelList.add(airlinesModel);
                    }
                    db.airlinesDAO().insertAirlines(airlinesModelList);
                }
            });
        }

    }

    /**
     * Loads the interstitial from the first splash id into the shared field. On failure the field
     * is cleared, so the click handlers fall back to their no-ad path.
     */
    private void requestInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this, Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                mAdMobInterstitial = interstitialAd;

                Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                mAdMobInterstitial = null;

                Log.v("Ad", "AdMob Interstitial Ad Failed to Load!");
            }
        });
    }

    /**
     * Same as requestInterstitialAd but uses the second splash id. It writes the same field, so
     * when several of these loads run, the last one to complete decides what is stored.
     */
    private void requestInterstitialAd2(AdRequest adRequest) {
        InterstitialAd.load(this, Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID_2, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                mAdMobInterstitial = interstitialAd;

                Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                mAdMobInterstitial = null;

                Log.v("Ad", "AdMob Interstitial Ad Failed to Load!");
            }
        });
    }

    /**
     * Same as requestInterstitialAd but uses the third splash id, and writes the same shared
     * field.
     */
    private void requestInterstitialAd3(AdRequest adRequest) {
        InterstitialAd.load(this, Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID_3, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);

                mAdMobInterstitial = interstitialAd;

                Log.v("Ad", "AdMob Interstitial Ad Successfully Loaded!");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                mAdMobInterstitial = null;

                Log.v("Ad", "AdMob Interstitial Ad Failed to Load!");
            }
        });
    }

    /**
     * Starts an immediate, blocking Play update only when one is available and that type is
     * allowed. The flow's result comes back to onActivityResult under MY_REQUEST_CODE. The manager
     * is kept in a field so onResume can resume an update that is in progress.
     */
    private void CheckAppUpdate() {

        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Returns a task that delivers the update info.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, SplashActivity.this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns true only when the installing package is in validInstallers. A null installer, as
     * with a sideloaded install, and any other package, including those in invalidInstallers, give
     * false.
     */
    private boolean verifyInstallerId() {
        // A list with valid installers package name
        List<String> validInstallers = new ArrayList<>(Arrays
                .asList("com.android.vending", "com.google.android.feedback"));

        List<String> invalidInstallers = new ArrayList<>(Arrays
                .asList("com.lenovo.anyshare.gps", "com.dewmobile.kuaiya.play"));

        // The package name of the app that has installed your app
        String installer = getPackageManager().getInstallerPackageName(getPackageName());

        // true if your app has been downloaded from Play Store
        if (installer != null) {
            if (validInstallers.contains(installer))
                return true;
            invalidInstallers.contains(installer);
        }
        return false;
    }

    /**
     * Shows a non-cancelable dialog that cannot be dismissed with Back. Close ends every activity
     * in the task.
     */
    private void showPiracyCheckerDialog() {
        final Dialog tempDialog = new Dialog(this);
        tempDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        tempDialog.setContentView(R.layout.appcheckerrdialog);
        tempDialog.setCancelable(false);
        Button accept = tempDialog.findViewById(R.id.accept);
        ImageView close = tempDialog.findViewById(R.id.close);

        close.setOnClickListener(v -> finishAffinity());

        accept.setOnClickListener(v -> {
            try {
                // Tries the market scheme first. If no app can handle it, the RuntimeException
                // from startActivity triggers the web listing URL instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.airport.flightsschedule.flightstatus")));
            } catch (RuntimeException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.airport.flightsschedule.flightstatus")));
            }
        });

        // The transparent background lets the layout's own shape show, and the dialog is stretched
        // to full width.
        tempDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tempDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        tempDialog.show();
    }

    /**
     * Builds the user agreement panel with a native ad, a privacy link and an Accept button.
     * Accepting stores USER_AGREEMENT, opens onboarding 1 second later and finishes this activity.
     */
    private void displayUserAgreementDialog() {
        dialog = new Dialog(this);
        @SuppressLint("InflateParams") View panelView = getLayoutInflater().inflate(R.layout.privacy_policy_panel, null, false);
        TextView privacyPolicy = panelView.findViewById(R.id.privacyPolicy);
        ImageView panelImg = panelView.findViewById(R.id.panelImg);
        LinearLayout adUnifiedLayout = panelView.findViewById(R.id.ad_unified_layout);
        NativeAdView adView = panelView.findViewById(R.id.ad_view);
        RadioButton privacyPolicyLink = panelView.findViewById(R.id.privacyLink);
        Button accept = panelView.findViewById(R.id.accept);

        privacyPolicy.setText(getString(R.string.user_agreement));
        panelImg.setImageResource(R.drawable.user_agreement_illustration);
        accept.setText(getString(R.string.accept_continue));

        // Reads the native ad id from Constants, which holds its remote value only after the
        // remote config fetch listener has run.
        adsHandler.showAdMobNativeAd(adView, adUnifiedLayout, Constants.ADMOB_SPLASH_NATIVE_AD_ID);

        dialog.setContentView(panelView);
        dialog.setCancelable(false);

        privacyPolicyLink.setOnClickListener(view -> {

            Intent tempIntent = new Intent(Intent.ACTION_VIEW);
            tempIntent.setData(Uri.parse("http://privacy.example/privacypolicy.htm"));

            try {
                startActivity(tempIntent);
            } catch (RuntimeException e) {
                // A device with no app able to open the link gets a toast instead of an error.
                Toast.makeText(this, getString(R.string.no_browser), Toast.LENGTH_SHORT).show();
            }

        });

        // With an interstitial loaded, only the dismissal callback is set, so the dialog stays
        // open and nothing is stored until the ad is closed.
        accept.setOnClickListener(view -> {

            if (mAdMobInterstitial != null) {
                mAdMobInterstitial.show(this);
                mAdMobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        dialog.dismiss();
                        AppPreferences.setUSER_AGREEMENT(true);
                        new Handler().postDelayed(() -> {
                            startActivity(new Intent(SplashActivity.this, OnBoardingScreensActivity.class));
                            finish();
                        }, 1000);
                    }
                });
            } else {
                dialog.dismiss();
                AppPreferences.setUSER_AGREEMENT(true);
                new Handler().postDelayed(() -> {
                    startActivity(new Intent(SplashActivity.this, OnBoardingScreensActivity.class));
                    finish();
                }, 1000);
            }

        });

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown only when the activity is not finishing and has window focus.
        // Otherwise it is built but never appears.
        if (!isFinishing() && hasWindowFocus())
            dialog.show();
    }

    /**
     * Entry point for SelectLanguage's ShowUserAgreement callback.
     */
    @Override
    public void showUserAgreementDialog() {
        displayUserAgreementDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // appUpdateManager stays null until CheckAppUpdate runs in splashCode, so resumes before
        // then, or on the blocked-installer path, skip this check.
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                // Reopens an immediate update that was already started when the user returns to
                // the app, so the blocking flow resumes.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, SplashActivity.this, MY_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the update flow are handled here. Any result other than RESULT_OK
        // shows a failure message.
        if (requestCode == MY_REQUEST_CODE) {

            if (resultCode != RESULT_OK) {
                // The Snackbar needs a view to attach to. adaptiveAdContainer is set only in
                // splashCode, so before that a Toasty error is shown instead.
                if (adaptiveAdContainer != null)
                    Snackbar.make(adaptiveAdContainer, "Installation Failed!", Snackbar.LENGTH_LONG).show();
                else Toasty.error(this, "Installation Failed!").show();
            }
        }
    }
}
