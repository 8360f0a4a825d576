/*
 * Runs the splash screen end to end under Robolectric. Remote settings and ad ids land in static
 * fields, the airports and airlines tables are seeded, the progress bar runs to 100, and continue
 * leads through the premium panel to MainActivity. Other tests cover running without ad consent or
 * without a network, seeding that skips a table already holding rows, and the first-run path of
 * language dialog, user agreement and onboarding. setUp clears every static the tests check, and
 * the Firebase Remote Config singleton too, so no value leaks in from an earlier test.
 */
package com.live.flighttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.live.flighttracker.R;
import com.live.flighttracker.TestSupport;
import com.live.flighttracker.database.AppDatabase;
import com.live.flighttracker.database.AppExecutors;
import com.live.flighttracker.flights.AirportsModel;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.preferences.Constants;
import com.live.flighttracker.utils.LocaleHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Each launch wraps this in new Intent(LAUNCHER), so the activity gets a copy and the shared
     * constant is never changed.
     */
    private static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    @Before
    public void setUp() throws Exception {
        TestSupport.installedFromPlay();
        // The config singleton sits in the private static field instance; nulling it by reflection
        // keeps a test from reusing the config that an earlier test loaded.
        Field config = FirebaseRemoteConfig.class.getDeclaredField("instance");
        config.setAccessible(true);
        config.set(null, null);
        // These are reset to null and 0 so the asserts can only pass if the splash set them during
        // this test.
        SplashActivity.APIKey = null;
        SplashActivity.FirstTimeCredits = 0;
        SplashActivity.RewardedCredits = 0;
        Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID = null;
    }

    private static SplashActivity launch() {
        // The running progress animator makes Robolectric idle through its 4 s; hold its frames until the
        // window has focus, as a device gives it long before the 2 s language dialog
        ShadowChoreographer.setPaused(true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, new Intent(LAUNCHER)).setup();
        idle(20);
        controller.windowFocusChanged(true);
        ShadowChoreographer.setPaused(false);
        // After focus, another 20 ms of idling lets the frames held while paused run, along with
        // any work the splash starts on focus.
        idle(20);
        return controller.get();
    }

    /**
     * Advances the main looper's clock by ms and runs everything due by then, so delayed posts
     * such as the 2 s language dialog can be reached.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Rows of airports and airlines, counted on the database thread after the seeding queued there. */
    private static int[] tableSizes() throws Exception {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        return TestSupport.onDisk(() -> new int[]{
                db.airportsDAO().getAllAirports().size(), db.airlinesDAO().getAllAirlines().size()});
    }

    @Test
    public void splashLoadsSettingsSeedsTablesRunsTo100AndContinuesThroughPremiumPanelToMain() throws Exception {
        // Marks a language as already chosen; the tests that leave this unset see the language
        // dialog after 2 s instead of going straight to loading.
        AppPreferences.setSELECT_LANGUAGE(true);
        SplashActivity splash = launch();

        assertEquals("ae-local-key", SplashActivity.APIKey);
        assertEquals(10, SplashActivity.FirstTimeCredits);
        assertEquals(5, SplashActivity.RewardedCredits);
        assertEquals("ca-app-pub-3940256099942544/10331737121", Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID);
        // The first child of the rectangle container must be an AdView that has been asked to
        // load.
        assertTrue(((AdView) ((FrameLayout) splash.findViewById(R.id.rectangle_ad_container)).getChildAt(0)).isLoadRequested());
        int[] sizes = tableSizes();
        // Both tables hold the 30 seeded rows.
        assertEquals(30, sizes[0]);
        assertEquals(30, sizes[1]);

        View continueBtn = splash.findViewById(R.id.continueBtn);
        TextView loadingText = splash.findViewById(R.id.loadingText);
        // 4000 ms covers the progress run, after which the bar reads 100 and continue is visible;
        // the 100% label can update later, so it is polled with idleUntil.
        idle(4000);
        assertEquals(100, ((ProgressBar) splash.findViewById(R.id.progressbar)).getProgress());
        assertEquals(View.VISIBLE, continueBtn.getVisibility());
        TestSupport.idleUntil(() -> "100%".contentEquals(loadingText.getText()));

        continueBtn.performClick();
        // The premium panel appears after a delay, and 1500 ms of idling is enough for it to be
        // showing.
        idle(1500);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        assertNotNull(panel.findViewById(R.id.goldPkg));

        panel.findViewById(R.id.close).performClick();
        idle(100);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutConsentToAdsTheSplashStillLoadsAndContinues() {
        AppPreferences.setSELECT_LANGUAGE(true);
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication());
        // Refusing ads must not stop loading; the setting is restored in finally so a failing
        // assert cannot leave ads refused for later tests.
        consent.setCanRequestAds(false);
        try {
            SplashActivity splash = launch();
            assertEquals("ae-local-key", SplashActivity.APIKey);
            idle(4000);
            assertEquals(View.VISIBLE, splash.findViewById(R.id.continueBtn).getVisibility());
        } finally {
            consent.setCanRequestAds(true);
        }
    }

    @Test
    public void offlineTheDefaultSettingsAreRead() {
        AppPreferences.setSELECT_LANGUAGE(true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline; the asserts show the same key,
        // credits and ad id are still set from the defaults.
        shadowOf(cm).setActiveNetworkInfo(null);
        launch();

        assertEquals("ae-local-key", SplashActivity.APIKey);
        assertEquals(5, SplashActivity.RewardedCredits);
        assertEquals("ca-app-pub-3940256099942544/10331737121", Constants.ADMOB_SPLASH_INTERSTITIAL_AD_ID);
    }

    @Test
    public void seedingFillsOnlyEmptyTables() throws Exception {
        AppPreferences.setSELECT_LANGUAGE(true);
        // One airport is inserted on the database thread before launch, so the seeding queued
        // after it finds the airports table non-empty and leaves it at 1 row, while airlines still
        // get 30.
        AirportsModel home = new AirportsModel();
        home.setAirportICAOCode("OMDB");
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        AppExecutors.getInstance().diskIO().execute(() -> db.airportsDAO().insertAirports(Collections.singletonList(home)));

        launch();
        int[] sizes = tableSizes();
        assertEquals(1, sizes[0]);
        assertEquals(30, sizes[1]);
    }

    @Test
    public void firstRunLanguageOkSavesChoiceAndRestartsInThatLocale() {
        SplashActivity splash = launch();
        // No language is stored here, so 2000 ms reaches the language dialog.
        idle(2000);
        Dialog languages = ShadowDialog.getLatestDialog();
        assertTrue(languages.isShowing());

        // Choosing French and then OK stores the name and the code fr, finishes the splash and
        // starts it again.
        languages.findViewById(R.id.french).performClick();
        languages.findViewById(R.id.ok).performClick();
        assertEquals("French", AppPreferences.getLANGUAGE());
        assertEquals("fr", AppPreferences.getLANGUAGE_CODE());
        assertTrue(splash.isFinishing());

        Intent restart = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent is built into a new splash to check that it runs in the fr locale.
        SplashActivity restarted = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals("fr", LocaleHelper.getLocale(restarted));
    }

    @Test
    public void cancelShowsUserAgreementWithPrivacyLinkAndAcceptOpensOnboarding() {
        SplashActivity splash = launch();
        idle(2000);
        // Cancel on the language dialog leads, within 1500 ms, to the user agreement dialog, which
        // carries its own ad view.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        idle(1500);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertNotNull(agreement.findViewById(R.id.ad_view));

        agreement.findViewById(R.id.privacyLink).performClick();
        // The first privacy tap produces an ACTION_VIEW intent for an http or https address.
        Intent browser = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("http"));

        // With checkActivities(true), startActivity fails when no activity can handle the intent,
        // so the second tap takes the no-browser path and shows its toast, and the agreement is
        // still not accepted.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        agreement.findViewById(R.id.privacyLink).performClick();
        assertEquals(splash.getString(R.string.no_browser), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.getUSER_AGREEMENT());

        agreement.findViewById(R.id.accept).performClick();
        // After accept, 1100 ms is enough for the dialog to close, the flag to be saved and
        // onboarding to start as the splash finishes.
        idle(1100);
        assertFalse(agreement.isShowing());
        assertTrue(AppPreferences.getUSER_AGREEMENT());
        assertEquals(OnBoardingScreensActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
