/*
 * Shows one tracked flight's details from the intent extras and gates its schedule rows behind
 * credits. onCreate reads every extra, writes strings through valueOf and numbers as plain text,
 * then decides whether the schedule rows are unlocked. A fresh open spends one stored credit if
 * any remain. A rewarded video adds credits and unlocks the rows. The purchase button opens the
 * in-app purchase panel instead. isScheduleUnlocked is the single state the methods share:
 * showScheduleRows draws it, onSaveInstanceState keeps it across recreation, and the ad callbacks
 * read it to decide whether another rewarded ad is needed.
 */
package com.live.flighttracker.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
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

    /**
     * Bundle key for isScheduleUnlocked; onSaveInstanceState writes it and onCreate reads it back,
     * so both must use this same key.
     */
    private static final String SCHEDULE_UNLOCKED = "ScheduleUnlocked";

    private ActivityFlightDetailsBinding binding;

    /**
     * Eight value rows and eight lock icons, paired by index in the same order: departure time,
     * terminal, gate and baggage, then the same four for arrival. showScheduleRows always shows
     * one of each pair and hides the other.
     */
    TextView[] scheduleValues;
    ImageView[] scheduleLocks;

    /**
     * Becomes true when a credit is spent, when the saved state says so, or when a reward arrives.
     * The dismissal callback reads it to decide whether to load another rewarded ad.
     */
    private boolean isScheduleUnlocked = false;
    /**
     * Null until a load succeeds, and null again after a failed load, a failed show or a
     * dismissal. showRewardedVideoAd branches on this.
     */
    private RewardedAd mRewardedAd;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the saved language before the activity uses it, so every
        // string this screen loads comes out in that language.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, AppPreferences.getLANGUAGE_CODE()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflated and set as content before any view of the binding is touched below.
        binding = ActivityFlightDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The toolbar's home arrow is routed to onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_backspace);
        }

        loadBannerAds();

        // Extras exactly as LiveTrackingFragment puts them (sendPlaneData / getFlightDetails)
        String flightNumberIata = getIntent().getStringExtra("flightNumberIata");
        String flightNumberIcao = getIntent().getStringExtra("flightNumberIcao");
        String aircraftRegistration = getIntent().getStringExtra("aircraftRegistration");
        String airlineIcao = getIntent().getStringExtra("airlineIcao");
        String airlineName = getIntent().getStringExtra("airlineName");
        String depAirportIata = getIntent().getStringExtra("depAirportIata");
        String depAirportName = getIntent().getStringExtra("depAirportName");
        String depCity = getIntent().getStringExtra("depCity");
        String depCountry = getIntent().getStringExtra("depCountry");
        String arrAirportIata = getIntent().getStringExtra("arrAirportIata");
        String arrAirportName = getIntent().getStringExtra("arrAirportName");
        String arrCity = getIntent().getStringExtra("arrCity");
        String arrCountry = getIntent().getStringExtra("arrCountry");
        // Missing numeric extras default to 0 and so display as "0.0", never as "N/A".
        double planeSpeed = getIntent().getDoubleExtra("planeSpeed", 0);
        double heading = getIntent().getDoubleExtra("heading", 0);
        double altitude = getIntent().getDoubleExtra("altitude", 0);
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        String status = getIntent().getStringExtra("status");
        String departureTime = getIntent().getStringExtra("departureTime");
        String arrivalTime = getIntent().getStringExtra("arrivalTime");
        String departureTerminal = getIntent().getStringExtra("departureTerminal");
        String departureGate = getIntent().getStringExtra("departureGate");
        String departureBaggage = getIntent().getStringExtra("departureBaggage");
        String arrivalTerminal = getIntent().getStringExtra("arrivalTerminal");
        String arrivalGate = getIntent().getStringExtra("arrivalGate");
        String arrivalBaggage = getIntent().getStringExtra("arrivalBaggage");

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

        // String.valueOf on a double always keeps a decimal, e.g. 512 becomes "512.0", and a
        // heading of 87.5 becomes "87.5°".
        binding.speed.setText(String.valueOf(planeSpeed));
        binding.planeSpeed.setVisibility(View.VISIBLE);
        binding.heading.setText(String.valueOf(heading).concat("°"));
        binding.altitude.setText(String.valueOf(altitude));
        binding.latitude.setText(String.valueOf(latitude));
        binding.longitude.setText(String.valueOf(longitude));

        // Schedule data: only the preferred time (actual, else estimated, else scheduled) is sent,
        // so the separate scheduled and estimated rows have no value of their own and stay hidden.
        binding.departureTime.setText(valueOf(departureTime));
        binding.depTerminal.setText(valueOf(departureTerminal));
        binding.depGate.setText(valueOf(departureGate));
        binding.depBaggage.setText(valueOf(departureBaggage));

        binding.arrivalTime.setText(valueOf(arrivalTime));
        binding.arrTerminal.setText(valueOf(arrivalTerminal));
        binding.arrGate.setText(valueOf(arrivalGate));
        binding.arrBaggage.setText(valueOf(arrivalBaggage));

        // Built after the texts are set and before showScheduleRows runs, which iterates both
        // arrays.
        scheduleValues = new TextView[]{binding.departureTime, binding.depTerminal, binding.depGate, binding.depBaggage,
                binding.arrivalTime, binding.arrTerminal, binding.arrGate, binding.arrBaggage};

        scheduleLocks = new ImageView[]{binding.depLock, binding.depTerminalLock, binding.depGateLock, binding.depBaggageLock,
                binding.arrLock, binding.arrTerminalLock, binding.arrGateLock, binding.arrBaggageLock};

        // Credits gate: opening the details spends one credit when some remain. A recreated
        // activity keeps the state it had and does not spend again.
        if (savedInstanceState != null) {
            isScheduleUnlocked = savedInstanceState.getBoolean(SCHEDULE_UNLOCKED, false);
        } else {
            // Only on a fresh open: with 3 credits stored, 2 are written back and the rows unlock;
            // with 0, nothing is written and the rows stay locked.
            int remainingCredits = AppPreferences.getRemainingCredits();
            if (remainingCredits > 0) {
                AppPreferences.setRemainingCredits(remainingCredits - 1);
                isScheduleUnlocked = true;
            }
        }

        // Runs on every create, so the rows always match the flag whether it was restored, spent
        // or left false.
        showScheduleRows(isScheduleUnlocked);

        if (!isScheduleUnlocked) {
            // A rewarded ad is preloaded only while the rows are locked, so it is ready when
            // watchAd is tapped.
            loadRewardedAd();
        }

        binding.watchAd.setOnClickListener(v -> showRewardedVideoAd());

        binding.purchasePremium.setOnClickListener(v -> {
            // Both arguments are this activity, passed as context and as activity.
            InAppPurchasePanel inAppPurchasePanel = new InAppPurchasePanel(FlightDetailsActivity.this, FlightDetailsActivity.this);
            inAppPurchasePanel.showInAppPurchasePanel(true);
        });
    }

    /**
     * Null and "" both become "N/A"; a string of only spaces is shown unchanged.
     */
    private String valueOf(String value) {
        if (value == null || value.isEmpty())
            return "N/A";
        return value;
    }

    private void loadBannerAds() {
        // With ads removed, all three containers are hidden and no AdView is created.
        if (AppPreferences.isRemoveAds()) {
            binding.adaptiveBannerContainerTop.setVisibility(View.GONE);
            binding.adaptiveBannerContainerMid.setVisibility(View.GONE);
            binding.adaptiveBannerContainerCenter.setVisibility(View.GONE);
            return;
        }

        // One adaptive size and one request serve all three banners.
        AdsHandler adsHandler = new AdsHandler(FlightDetailsActivity.this);
        AdSize adSize = adsHandler.getAdaptiveBannerAdSize();

        AdRequest globalAdRequest = new AdRequest.Builder().build();
        for (FrameLayout container : new FrameLayout[]{binding.adaptiveBannerContainerTop,
                binding.adaptiveBannerContainerMid, binding.adaptiveBannerContainerCenter}) {
            AdView adaptiveAdView = new AdView(FlightDetailsActivity.this);
            adaptiveAdView.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);
            adaptiveAdView.setAdSize(adSize);
            // Each banner is put in its container and the container shown before its load is
            // requested.
            container.addView(adaptiveAdView);
            container.setVisibility(View.VISIBLE);
            adaptiveAdView.loadAd(globalAdRequest);
        }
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
        // The load is asynchronous; until onAdLoaded runs, mRewardedAd stays null and a tap on
        // watchAd gets the no-ad toast.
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
            // The callback is set before show so a failure or dismissal of this ad is always
            // caught.
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // A failed show drops the ad and clears the shared flag without reloading; the
                    // next tap takes the else branch, which reloads.
                    mRewardedAd = null;
                    MainActivity.isInterstitialAdShowing = false;
                    Log.d("rewarded", "Rewarded Ad Failed to show: " + adError.getCode() + ", " + adError);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The shown ad is dropped after dismissal. A new one loads only if the rows
                    // are still locked, so a reward received before dismissal stops the reload.
                    mRewardedAd = null;
                    MainActivity.isInterstitialAdShowing = false;
                    if (!isScheduleUnlocked)
                        loadRewardedAd();
                }
            });
            // The rows unlock only when the reward callback fires, not when the ad is merely shown.
            mRewardedAd.show(FlightDetailsActivity.this, rewardItem -> incrementRewardedCredits());
            // Shared flag read outside this activity; it is set after the show call and cleared by
            // either callback above.
            MainActivity.isInterstitialAdShowing = true;
        } else {
            // With no ad ready, the user is told so and a new load starts, so a later tap can
            // succeed.
            Toasty.info(this, getString(R.string.no_ad), Toast.LENGTH_SHORT).show();
            loadRewardedAd();
        }
    }

    /**
     * Adds the reward to both stored totals as the live map's video panel does, then unlocks the
     * schedule rows of this flight.
     */
    private void incrementRewardedCredits() {
        // Adds SplashActivity.RewardedCredits to both totals; if it were 10, with 20 rewarded and
        // 0 remaining stored, 30 and 10 are written back. The unlock below does not take a credit
        // from the new remaining total.
        int count = AppPreferences.getRewardedCredits();
        int count1 = AppPreferences.getRemainingCredits();
        // The cast to int drops any fractional part of the reward.
        int count2 = (int) (count + SplashActivity.RewardedCredits);
        int count3 = (int) (count1 + SplashActivity.RewardedCredits);
        AppPreferences.setRewardedCredits(count2);
        AppPreferences.setRemainingCredits(count3);
        Toasty.success(this, String.format(Locale.getDefault(), getString(R.string.ten_credits), SplashActivity.RewardedCredits), Toast.LENGTH_LONG).show();

        // Setting the flag keeps the unlock across recreation and stops the dismissal callback
        // from loading another ad.
        isScheduleUnlocked = true;
        showScheduleRows(true);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate in place of spending a credit again.
        outState.putBoolean(SCHEDULE_UNLOCKED, isScheduleUnlocked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes through onBackPressed so it gets the same exit animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the closing uses the slide animation instead of the default one.
        overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
    }
}
