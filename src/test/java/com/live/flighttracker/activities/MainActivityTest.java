/*
 * Exercises MainActivity against the local flight-data server. The tests cover its start and tabs,
 * the interstitial shown on every third navigation tap, the drawer's dialogs and outgoing intents,
 * the credits wallet, the premium and privacy options, the order in which back closes things, and
 * first-time credits with the purchase notice. setUp resets the static values that survive between
 * tests so each test starts from the same state. start builds the activity with window focus and
 * drains the main looper before any checks.
 */
package com.live.flighttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.live.flighttracker.R;
import com.live.flighttracker.TestSupport;
import com.live.flighttracker.fragments.AirportsFragment;
import com.live.flighttracker.fragments.FlightNumberFragment;
import com.live.flighttracker.fragments.LiveTrackingFragment;
import com.live.flighttracker.fragments.RouteFragment;
import com.live.flighttracker.fragments.TailNumberFragment;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.utils.ExitBottomSheetDialog;
import com.live.flighttracker.utils.LoadInterstitialAd;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import flightdata.FlightDataServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private FlightDataServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.installedFromPlay();
        server = TestSupport.startFlightData();
        MainActivity.clickCounter = 2;
        // An empty RBKey lets the first test show that starting the screen fetched the RadarBox
        // key from the server.
        MainActivity.RBKey = "";
        // No interstitial is cached at the start, so the tap-counting test can watch the load
        // happen on its second tap.
        LoadInterstitialAd.setInterstitialAdNull();
        LiveTrackingFragment.isDetailPanelShowed = false;
        LiveTrackingFragment.isSearchViewShowed = false;
        SplashActivity.FirstTimeCredits = 0;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity start() {
        // focused, as a shown activity is (the language and premium panels show only then)
        activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        // Idling runs the work that start posted to the main looper, so views and dialogs are
        // settled before the assertions.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private void drawer(int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav);
        // performIdentifierAction runs the item's action just as tapping the item would.
        nav.getMenu().performIdentifierAction(itemId, 0);
        ShadowLooper.idleMainLooper();
    }

    private void tab(int position) {
        SmartTabLayout tabs = activity.findViewById(R.id.viewpagertab);
        // No idle follows a tab tap, so the interstitial test can check isInterstitialAdShowing
        // before the looper runs.
        tabs.getTabAt(position).performClick();
    }

    private Dialog latestDialog() {
        // Fails the test unless the newest dialog is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void startsOnceWithTheRadarBoxKeyAndFiveTabsInOrder() {
        start();
        // Nothing was started and the activity is not finishing, so the screen did not restart
        // itself over the locale.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(TestSupport.RADAR_KEY, MainActivity.RBKey);
        // built again after a language choice: the locale check passes, no self-restart
        AppPreferences.setLANGUAGE("French");
        AppPreferences.setLANGUAGE_CODE("fr");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(again).getNextStartedActivity());
        // The second instance's resources use the saved language code, fr.
        assertEquals("fr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());

        ViewPager pager = activity.findViewById(R.id.viewpager);
        FragmentPagerItemAdapter adapter = (FragmentPagerItemAdapter) pager.getAdapter();
        // Page classes and titles are checked in pairs by index, so reordering the tabs fails
        // here.
        Class<?>[] tabs = {LiveTrackingFragment.class, AirportsFragment.class, FlightNumberFragment.class,
                RouteFragment.class, TailNumberFragment.class};
        int[] titles = {R.string.live_flight_tracking, R.string.airport_arr_dep, R.string.flight_number,
                R.string.airline, R.string.tail_number};
        assertEquals(5, adapter.getCount());
        for (int i = 0; i < 5; i++) {
            Fragment page = adapter.getPage(i);
            assertEquals(tabs[i], page.getClass());
            assertEquals(activity.getString(titles[i]), adapter.getPageTitle(i));
        }
    }

    @Test
    public void everyThirdTabOrDrawerTapShowsTheInterstitialFirst() {
        start();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Starting from 1, every third tap shows the interstitial. After such a tap the counter is
        // back at 1, as checked below.
        MainActivity.clickCounter = 1;

        tab(1);                                   // first: switches
        assertEquals(1, pager.getCurrentItem());
        drawer(R.id.flightNumber);                // second: switches and loads the interstitial
        assertEquals(2, pager.getCurrentItem());
        assertNotNull(LoadInterstitialAd.getInterstitialAd());
        // The ad is loaded but not yet shown. It appears only on the third tap.
        assertFalse(MainActivity.isInterstitialAdShowing);

        drawer(R.id.tailNumber);
        assertEquals(4, pager.getCurrentItem());  // third: the ad was shown, the page switched once it closed
        // After the ad has been shown, the shared slot is empty.
        assertNull(LoadInterstitialAd.getInterstitialAd());
        assertEquals(1, MainActivity.clickCounter);

        drawer(R.id.routes);
        // Routes is page 3 and airports is page 1, matching the tab order checked in the first
        // test.
        assertEquals(3, pager.getCurrentItem());
        drawer(R.id.airports);
        assertEquals(1, pager.getCurrentItem());
        tab(0);                                   // third again, by tab: the ad is shown first
        // Right after the tab tap the ad is up and the page has not changed yet. Idling the looper
        // lets the ad close, after which the page becomes 0.
        assertTrue(MainActivity.isInterstitialAdShowing);
        ShadowLooper.idleMainLooper();
        assertFalse(MainActivity.isInterstitialAdShowing);
        assertEquals(0, pager.getCurrentItem());
        drawer(R.id.liveFlight);
        // The first tap of the new cycle takes the counter from 1 to 2.
        assertEquals(2, MainActivity.clickCounter);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerItemsOpenTheirDialogsAndIntents() {
        start();
        drawer(R.id.language);
        // latestDialog returns the newest dialog, so each one is closed before the next drawer
        // item opens its own.
        assertNotNull(latestDialog().findViewById(R.id.radioGroup));
        latestDialog().dismiss();

        drawer(R.id.rateUs);
        Dialog rateUs = latestDialog();
        rateUs.findViewById(R.id.rate).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate opens the app's Play Store page by package name and also closes the rate dialog.
        assertEquals("https://play.google.com/store/apps/details?id=com.live.flighttracker", store.getDataString());
        assertFalse(rateUs.isShowing());

        // The selectLanguage item opens the privacy dialog, which is recognised by its privacy
        // link, and accept closes it.
        drawer(R.id.selectLanguage);
        Dialog privacy = latestDialog();
        assertNotNull(privacy.findViewById(R.id.privacyLink));
        privacy.findViewById(R.id.accept).performClick();
        assertFalse(privacy.isShowing());

        drawer(R.id.shareApp);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text sits in the chooser's EXTRA_INTENT and begins with the try_flight_tracker
        // string.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.try_flight_tracker)));

        drawer(R.id.moreApps);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // More apps opens a Play Store developer page.
        assertTrue(more.getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void creditsWalletAddsUpTheCreditsAndLeadsToThePremiumPanel() {
        start();
        // Consumed is purchased + rewarded - remaining: 500 + 20 - 470 = 50.
        AppPreferences.setPurchasedCredits(500);
        AppPreferences.setRewardedCredits(20);
        AppPreferences.setRemainingCredits(470);
        drawer(R.id.creditsWallet);
        Dialog wallet = latestDialog();
        assertEquals("500", text(wallet, R.id.purchasedCredits));
        assertEquals("20", text(wallet, R.id.rewardedCredits));
        assertEquals("50", text(wallet, R.id.consumed));
        assertEquals("470", text(wallet, R.id.left));
        // While credits remain, the more button shows some label other than purchase.
        assertFalse(text(wallet, R.id.more).equals(activity.getString(R.string.purchase)));
        wallet.dismiss();

        // With nothing left, consumed becomes 500 + 20 - 0 = 520 and the button switches to
        // purchase. Pressing it closes the wallet, and after 250 ms on the looper the premium
        // panel with the silver package opens.
        AppPreferences.setRemainingCredits(0);
        drawer(R.id.creditsWallet);
        wallet = latestDialog();
        assertEquals("520", text(wallet, R.id.consumed));
        assertEquals(activity.getString(R.string.purchase), text(wallet, R.id.more));
        wallet.findViewById(R.id.more).performClick();
        assertFalse(wallet.isShowing());
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertNotNull(latestDialog().findViewById(R.id.silverPkg));
    }

    @Test
    public void proIconOpensThePremiumPanelAndPrivacyOptionsRefreshTheActivity() {
        start();
        // The pro icon opens the same premium panel that the wallet leads to.
        activity.findViewById(R.id.proVersion).performClick();
        assertNotNull(latestDialog().findViewById(R.id.silverPkg));

        View privacyIcon = activity.findViewById(R.id.privacy_settings);
        assertEquals(View.GONE, privacyIcon.getVisibility());   // the consent stand-in requires no options entry
        // The icon is hidden but can still be clicked. The click opens a popup, and its privacy
        // item is invoked through the popup's listener.
        privacyIcon.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.privacy_settings));
        // Running the looper for 250 ms lets the delayed restart happen: the activity finishes and
        // starts a new MainActivity.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesDrawerThenPanelsThenAsksToExit() {
        start();
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        // A one-element array lets the anonymous listener record the latest drawer state.
        int[] state = {-1};
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                state[0] = newState;
            }
        });
        drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back starts closing it, shown by the settling state, instead of
        // acting on the panels.
        activity.onBackPressed();
        assertEquals(DrawerLayout.STATE_SETTLING, state[0]);   // closing
        // The drawer is closed without animation so the following back presses reach the panels.
        drawerLayout.closeDrawer(GravityCompat.START, false);

        StringBuilder closed = new StringBuilder();
        activity.setCloseFlightDetailsPanel(new MainActivity.CloseFlightDetailsPanel() {
            public void closeFlightDetailsPanel() { closed.append("details "); }
            public void closeSearchViewPanel() { closed.append("search"); }
        });
        LiveTrackingFragment.isDetailPanelShowed = true;
        LiveTrackingFragment.isSearchViewShowed = true;
        // Each back press closes one panel, the detail panel first and then search, and no exit
        // sheet appears while either is open.
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals("details search", closed.toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet"));

        // With the drawer and panels closed, back shows the exit bottom sheet. Continue removes
        // the sheet and the activity keeps running.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        ExitBottomSheetDialog sheet = (ExitBottomSheetDialog) activity.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet");
        sheet.requireView().findViewById(R.id.continue_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet"));
        assertFalse(activity.isFinishing());

        // A second back opens a new exit sheet, and its exit button finishes the activity.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        sheet = (ExitBottomSheetDialog) activity.getSupportFragmentManager().findFragmentByTag("ExitBottomSheet");
        sheet.requireView().findViewById(R.id.exit_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstTimeCreditsAreGrantedOnceAndAPurchaseIsAnnouncedOnResume() {
        // 30 first-time credits go to both rewarded and remaining on the first start.
        SplashActivity.FirstTimeCredits = 30;
        start();
        assertEquals(30, AppPreferences.getRewardedCredits());
        assertEquals(30, AppPreferences.getRemainingCredits());
        AppPreferences.setRemainingCredits(10);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A second start leaves remaining at the 10 set between the two starts, so the grant is
        // not repeated.
        assertEquals(10, AppPreferences.getRemainingCredits());

        AppPreferences.setGoldenPackagePurchased(true);
        // On resume, the golden purchase flag becomes a toast about 1000 credits, the flag is
        // cleared and ads are removed.
        controller.pause().resume();
        assertEquals("1000 " + activity.getString(R.string.credits_purchased), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.isGoldenPackagePurchased());
        assertTrue(AppPreferences.isRemoveAds());
        controller.pause().resume();
        // A second resume shows no second toast, because the flag was already cleared.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
