/*
 * Robolectric tests for the flight-number search tab, which is page 2 of MainActivity's ViewPager:
 * text is typed, search is tapped, and the tests check the result list, the messages, the
 * keyboard, the refresh button and the intent that opens PlaneDetailsActivity. The static helpers
 * openTab, search, awaitAnswer and tapDetails are package-visible, and RouteFragmentTest imports
 * openTab, awaitAnswer and tapDetails statically. setUp starts a FlightDataServer and tearDown
 * stops whichever server the field holds at that point.
 */
package com.live.flighttracker.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.flighttracker.R;
import com.live.flighttracker.TestSupport;
import com.live.flighttracker.activities.MainActivity;
import com.live.flighttracker.activities.PlaneDetailsActivity;
import com.live.flighttracker.preferences.Constants;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import flightdata.FlightDataServer;

/** The flight number tab; also the search rules the three search tabs share through GetFlights. */
@RunWith(RobolectricTestRunner.class)
public class FlightNumberFragmentTest {

    /**
     * One test replaces this with a second server, so tearDown stops the replacement, not the one
     * setUp started.
     */
    private FlightDataServer server;
    private MainActivity main;
    private View tab;

    /** Starts MainActivity and goes to the tab at the page; returns the tab's view. */
    static View openTab(MainActivity main, int page) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The page is selected before it is fetched; requireView fails the test with an exception
        // rather than returning null if that page's fragment has no view yet.
        pager.setCurrentItem(page);
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(page).requireView();
    }

    /** Types the text into the tab's field and taps search. */
    static void search(View tab, String text) {
        ((EditText) tab.findViewById(R.id.searchFlight)).setText(text);
        // performClick runs the search listener on the calling thread, so callers can assert on
        // toasts right after this returns.
        tab.findViewById(R.id.search).performClick();
    }

    /** Waits for the search's answer: rows listed, or noFlightsFound / refresh shown. */
    static RecyclerView awaitAnswer(View tab, int listId) {
        RecyclerView list = tab.findViewById(listId);
        // The only condition is the loading view being GONE, so this returns as soon as loading is
        // hidden; a search that never showed loading gives no list rows to wait for.
        TestSupport.idleUntil(() -> tab.findViewById(R.id.loading).getVisibility() == View.GONE);
        return list;
    }

    /** Taps the details button of the list's row and returns the intent it started. */
    static Intent tapDetails(MainActivity main, RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A view holder exists only once the RecyclerView has laid out the scrolled-to row, so the
        // looper is run until it appears.
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.planeDetails).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities;
        // if nothing was started it is null and getComponent throws.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlaneDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.installedFromPlay();
        server = TestSupport.startFlightData();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 2 is the flight number tab; the search helpers below find their fields inside this
        // view.
        tab = openTab(main, 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void foundFlightOpensPlaneDetails() {
        InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so the assertFalse after the search proves the search hid
        // it.
        keyboard.showSoftInput(tab.findViewById(R.id.searchFlight), 0);
        search(tab, "ek510");
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        RecyclerView list = awaitAnswer(tab, R.id.flightsStatus);
        // The lowercase "ek510" still yields one row, and the extras read back as "EK510", so the
        // query is not case-sensitive.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, tab.findViewById(R.id.noFlightsFound).getVisibility());

        Intent details = tapDetails(main, list, 0);
        assertEquals("EK510", details.getStringExtra("flightNumberIata"));
        assertEquals("A6-EGO", details.getStringExtra("aircraftRegistration"));
    }

    @Test
    public void emptyFieldIsRefusedAndNothingSent() {
        // Whitespace-only text counts as empty; loading staying GONE shows no request was started.
        search(tab, "  ");
        assertEquals("Please enter a flight number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tab.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void noMatchShowsNoFlightsFound() {
        search(tab, "ZZ999");
        RecyclerView list = awaitAnswer(tab, R.id.flightsStatus);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.noFlightsFound).getVisibility());
    }

    @Test
    public void noNetworkOffersRefreshWhichSearchesAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be put back later in this test; setting it to null
        // makes the app see no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search(tab, "AI916");
        assertEquals(main.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.refresh).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Refresh repeats the last query, AI916, now that the network is back, giving one row and
        // hiding refresh again.
        tab.findViewById(R.id.refresh).performClick();
        RecyclerView list = awaitAnswer(tab, R.id.flightsStatus);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, tab.findViewById(R.id.refresh).getVisibility());
    }

    @Test
    public void refusedKeyShowsItsMessageAndRefresh() throws Exception {
        server.stop();
        // The new server takes TestSupport.AVIATION_KEY and "another-key"; pointing the static
        // RADAR_BOX_BASE_URL at it sends the app's search there, where its key is expected to be
        // refused.
        server = new FlightDataServer(TestSupport.AVIATION_KEY, "another-key");
        Constants.RADAR_BOX_BASE_URL = server.start();
        search(tab, "EK510");
        // The returned list is not needed; the wait only makes sure the refusal has arrived before
        // the toast is read.
        awaitAnswer(tab, R.id.flightsStatus);
        assertEquals("Flight search refused: invalid API key", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.refresh).getVisibility());
    }
}
