package com.live.flighttracker.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.live.flighttracker.R;
import com.live.flighttracker.databinding.ActivityFlightDetailsBinding;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.preferences.Constants;
import com.live.flighttracker.utils.AdsHandler;
import com.live.flighttracker.utils.InAppPurchasePanel;
import com.live.flighttracker.utils.LocaleHelper;

import java.util.Locale;

import es.dmoral.toasty.Toasty;

public class FlightDetailsActivity extends AppCompatActivity {

    private static final String SCHEDULE_UNLOCKED = "ScheduleUnlocked";

    private ActivityFlightDetailsBinding binding;

    String flightNumberIata, flightNumberIcao, aircraftRegistration,
            airlineIata, airlineIcao, airlineName,
            depAirportIata, depAirportName, depCity, depCountry,
            arrAirportIata, arrAirportName, arrCity, arrCountry,
            status, departureTime, arrivalTime,
            departureTerminal, departureGate, departureBaggage,
            arrivalTerminal, arrivalGate, arrivalBaggage;

    double planeSpeed, heading, altitude, latitude, longitude;

    TextView[] scheduleValues;
    ImageView[] scheduleLocks;

    private boolean isScheduleUnlocked = false;
    private RewardedAd mRewardedAd;

    @Override
    protected void attachBaseContext(Context newBase) {
        switch (AppPreferences.getLANGUAGE()){
            case "English" : super.attachBaseContext(LocaleHelper.setLocale(newBase, "en")); break;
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
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityFlightDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_backspace);
        }

        loadBannerAds();

        // Extras exactly as LiveTrackingFragment puts them (sendPlaneData / getFlightDetails)
        flightNumberIata = getIntent().getStringExtra("flightNumberIata");
        flightNumberIcao = getIntent().getStringExtra("flightNumberIcao");
        aircraftRegistration = getIntent().getStringExtra("aircraftRegistration");
        airlineIata = getIntent().getStringExtra("airlineIata");
        airlineIcao = getIntent().getStringExtra("airlineIcao");
        airlineName = getIntent().getStringExtra("airlineName");
        depAirportIata = getIntent().getStringExtra("depAirportIata");
        depAirportName = getIntent().getStringExtra("depAirportName");
        depCity = getIntent().getStringExtra("depCity");
        depCountry = getIntent().getStringExtra("depCountry");
        arrAirportIata = getIntent().getStringExtra("arrAirportIata");
        arrAirportName = getIntent().getStringExtra("arrAirportName");
        arrCity = getIntent().getStringExtra("arrCity");
        arrCountry = getIntent().getStringExtra("arrCountry");
        planeSpeed = getIntent().getDoubleExtra("planeSpeed", 0);
        heading = getIntent().getDoubleExtra("heading", 0);
        altitude = getIntent().getDoubleExtra("altitude", 0);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        status = getIntent().getStringExtra("status");
        departureTime = getIntent().getStringExtra("departureTime");
        arrivalTime = getIntent().getStringExtra("arrivalTime");
        departureTerminal = getIntent().getStringExtra("departureTerminal");
        departureGate = getIntent().getStringExtra("departureGate");
        departureBaggage = getIntent().getStringExtra("departureBaggage");
        arrivalTerminal = getIntent().getStringExtra("arrivalTerminal");
        arrivalGate = getIntent().getStringExtra("arrivalGate");
        arrivalBaggage = getIntent().getStringExtra("arrivalBaggage");

        binding.flightNumberIATA.setText(valueOf(flightNumberIata));
        binding.flightNumberICAO.setText(valueOf(flightNumberIcao));
        binding.aircraftReg.setText(valueOf(aircraftRegistration));
        binding.airlineICAO.setText(valueOf(airlineIcao));
        binding.airlineName.setText(valueOf(airlineName));
        binding.flightStatus.setText(valueOf(status));

        binding.depAirportCode.setText(valueOf(depAirportIata));
        binding.depAirportName.setText(valueOf(depAirportName));
        binding.depCity.setText(valueOf(depCity));
        binding.depCountry.setText(valueOf(depCountry));

        binding.arrAirportCode.setText(valueOf(arrAirportIata));
        binding.arrAirportName.setText(valueOf(arrAirportName));
        binding.arrCity.setText(valueOf(arrCity));
        binding.arrCountry.setText(valueOf(arrCountry));

        binding.speed.setText(String.valueOf(planeSpeed));
        binding.planeSpeed.setVisibility(View.VISIBLE);
        binding.heading.setText(String.valueOf(heading).concat("°"));
        binding.altitude.setText(String.valueOf(altitude));
        binding.latitude.setText(String.valueOf(latitude));
        binding.longitude.setText(String.valueOf(longitude));

        // Schedule data: only the preferred time (actual, else estimated, else scheduled) is sent,
        // so the separate scheduled and estimated rows have no value of their own.
        binding.departureTime.setText(valueOf(departureTime));
        binding.depScheduled.setText(valueOf(null));
        binding.depEstimated.setText(valueOf(null));
        binding.depTerminal.setText(valueOf(departureTerminal));
        binding.depGate.setText(valueOf(departureGate));
        binding.depBaggage.setText(valueOf(departureBaggage));

        binding.arrivalTime.setText(valueOf(arrivalTime));
        binding.arrScheduled.setText(valueOf(null));
        binding.arrEstimated.setText(valueOf(null));
        binding.arrTerminal.setText(valueOf(arrivalTerminal));
        binding.arrGate.setText(valueOf(arrivalGate));
        binding.arrBaggage.setText(valueOf(arrivalBaggage));

        binding.schDep.setVisibility(View.VISIBLE);
        binding.estDep.setVisibility(View.VISIBLE);
        binding.schArr.setVisibility(View.VISIBLE);
        binding.estArr.setVisibility(View.VISIBLE);

        scheduleValues = new TextView[]{binding.departureTime, binding.depScheduled, binding.depEstimated,
                binding.depTerminal, binding.depGate, binding.depBaggage,
                binding.arrivalTime, binding.arrScheduled, binding.arrEstimated,
                binding.arrTerminal, binding.arrGate, binding.arrBaggage};

        scheduleLocks = new ImageView[]{binding.depLock, binding.depSchLock, binding.depEstLock,
                binding.depTerminalLock, binding.depGateLock, binding.depBaggageLock,
                binding.arrLock, binding.arrSchLock, binding.arrEstLock,
                binding.arrTerminalLock, binding.arrGateLock, binding.arrBaggageLock};

        // Credits gate: opening the details spends one credit when some remain. A recreated
        // activity keeps the state it had and does not spend again.
        if (savedInstanceState != null) {
            isScheduleUnlocked = savedInstanceState.getBoolean(SCHEDULE_UNLOCKED, false);
        } else {
            int remainingCredits = AppPreferences.getRemainingCredits();
            if (remainingCredits > 0) {
                AppPreferences.setRemainingCredits(remainingCredits - 1);
                isScheduleUnlocked = true;
            }
        }

        showScheduleRows(isScheduleUnlocked);

        if (!isScheduleUnlocked) {
            loadRewardedAd();
        }

        binding.watchAd.setOnClickListener(v -> showRewardedVideoAd());

        binding.purchasePremium.setOnClickListener(v -> {
            InAppPurchasePanel inAppPurchasePanel = new InAppPurchasePanel(FlightDetailsActivity.this, FlightDetailsActivity.this);
            inAppPurchasePanel.showInAppPurchasePanel(true);
        });
    }

    private String valueOf(String value) {
        if (value == null || value.isEmpty())
            return "N/A";
        return value;
    }

    private void loadBannerAds() {
        if (AppPreferences.isRemoveAds()) {
            binding.adaptiveBannerContainerTop.setVisibility(View.GONE);
            binding.adaptiveBannerContainerMid.setVisibility(View.GONE);
            binding.adaptiveBannerContainerCenter.setVisibility(View.GONE);
            return;
        }

        AdsHandler adsHandler = new AdsHandler(FlightDetailsActivity.this);
        AdSize adSize = adsHandler.getAdaptiveBannerAdSize();

        AdView adaptiveAdViewTop = new AdView(FlightDetailsActivity.this);
        AdView adaptiveAdViewMid = new AdView(FlightDetailsActivity.this);
        AdView adaptiveAdViewCenter = new AdView(FlightDetailsActivity.this);

        adaptiveAdViewTop.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);
        adaptiveAdViewTop.setAdSize(adSize);

        adaptiveAdViewMid.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);
        adaptiveAdViewMid.setAdSize(adSize);

        adaptiveAdViewCenter.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);
        adaptiveAdViewCenter.setAdSize(adSize);

        binding.adaptiveBannerContainerTop.addView(adaptiveAdViewTop);
        binding.adaptiveBannerContainerMid.addView(adaptiveAdViewMid);
        binding.adaptiveBannerContainerCenter.addView(adaptiveAdViewCenter);

        AdRequest globalAdRequest = new AdRequest.Builder().build();
        binding.adaptiveBannerContainerTop.setVisibility(View.VISIBLE);
        binding.adaptiveBannerContainerMid.setVisibility(View.VISIBLE);
        binding.adaptiveBannerContainerCenter.setVisibility(View.VISIBLE);
        adaptiveAdViewTop.loadAd(globalAdRequest);
        adaptiveAdViewMid.loadAd(globalAdRequest);
        adaptiveAdViewCenter.loadAd(globalAdRequest);
    }

    /**
     * Unlocked: the schedule values show and the locks, watch-ad and purchase rows are hidden.
     * Locked: the lock icons stand in place of the values, with the watch-ad and purchase rows.
     */
    private void showScheduleRows(boolean unlocked) {
        for (TextView value : scheduleValues)
            value.setVisibility(unlocked ? View.VISIBLE : View.GONE);

        for (ImageView lock : scheduleLocks)
            lock.setVisibility(unlocked ? View.GONE : View.VISIBLE);

        binding.watchAd.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        binding.purchasePremium.setVisibility(unlocked ? View.GONE : View.VISIBLE);
    }

    private void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, Constants.ADMOB_IN_APP_REWARDED_AD_ID, adRequest, new RewardedAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mRewardedAd = null;
                Log.d("rewarded", "Rewarded Ad failed to load: " + loadAdError);
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                Log.d("rewarded", "Rewarded Ad loaded");
            }
        });
    }

    private void showRewardedVideoAd() {
        if (mRewardedAd != null) {
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    mRewardedAd = null;
                    MainActivity.isInterstitialAdShowing = false;
                    Log.d("rewarded", "Rewarded Ad Failed to show: " + adError.getCode() + ", " + adError);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    mRewardedAd = null;
                    MainActivity.isInterstitialAdShowing = false;
                    if (!isScheduleUnlocked)
                        loadRewardedAd();
                }
            });
            // The rows unlock only when the reward callback fires, not when the ad is merely shown.
            mRewardedAd.show(FlightDetailsActivity.this, rewardItem -> incrementRewardedCredits());
            MainActivity.isInterstitialAdShowing = true;
        } else {
            Toasty.info(this, getString(R.string.no_ad), Toast.LENGTH_SHORT).show();
            loadRewardedAd();
        }
    }

    /**
     * Adds the reward to both stored totals as the live map's video panel does, then unlocks the
     * schedule rows of this flight.
     */
    private void incrementRewardedCredits() {
        int count = AppPreferences.getRewardedCredits();
        int count1 = AppPreferences.getRemainingCredits();
        int count2 = (int) (count + SplashActivity.RewardedCredits);
        int count3 = (int) (count1 + SplashActivity.RewardedCredits);
        AppPreferences.setRewardedCredits(count2);
        AppPreferences.setRemainingCredits(count3);
        Toasty.success(this, String.format(Locale.getDefault(), getString(R.string.ten_credits), SplashActivity.RewardedCredits), Toast.LENGTH_LONG).show();

        isScheduleUnlocked = true;
        showScheduleRows(true);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SCHEDULE_UNLOCKED, isScheduleUnlocked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
    }
}
