/*
 * Robolectric tests for the airline and route tab, page 3 of MainActivity: airports are picked
 * from the autocomplete suggestions, an airline may be added, search is tapped, and the tests
 * check the row count and the extras of the PlaneDetailsActivity intent. Opening the tab, waiting
 * for the answer and tapping details reuse FlightNumberFragmentTest's static helpers. setUp seeds
 * the database before MainActivity is built, so the airport and airline suggestions have data to
 * list.
 */
package com.live.flighttracker.fragments;

import static com.live.flighttracker.fragments.FlightNumberFragmentTest.awaitAnswer;
import static com.live.flighttracker.fragments.FlightNumberFragmentTest.openTab;
import static com.live.flighttracker.fragments.FlightNumberFragmentTest.tapDetails;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.live.flighttracker.R;
import com.live.flighttracker.TestSupport;
import com.live.flighttracker.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import flightdata.FlightDataServer;

/** The airline / route tab (the search rules it shares with the other tabs: FlightNumberFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class RouteFragmentTest {

    private FlightDataServer server;
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() throws Exception {
        Application app = TestSupport.installedFromPlay();
        server = TestSupport.startFlightData();

        // Seeded before the activity is built, so the tab's suggestions can be drawn from it.
        TestSupport.seedDatabase(app);

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 3 is the route tab.
        tab = openTab(main, 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Types into the airport field and picks the first suggestion from its drop-down. */
    private AutoCompleteTextView pickAirport(int fieldId, String typed) {
        AutoCompleteTextView field = tab.findViewById(fieldId);
        field.setText(typed);
        // Suggestions arrive asynchronously; the looper runs until the adapter has at least one.
        TestSupport.idleUntil(() -> field.getAdapter().getCount() > 0);
        // Robolectric reports the window as gone, so the field does not open its drop-down by itself.
        field.showDropDown();
        ShadowLooper.idleMainLooper();
        field.setListSelection(0);
        ShadowLooper.idleMainLooper();
        // performCompletion puts the selected suggestion into the field, so "Dubai" becomes "Dubai
        // International Airport (DXB/OMDB)".
        field.performCompletion();
        return field;
    }

    /** Types into the airline field and taps the first airline listed. */
    private void pickAirline(String typed) {
        ((EditText) tab.findViewById(R.id.searchAirline)).setText(typed);
        RecyclerView airlines = tab.findViewById(R.id.airlinesRV);
        // Waits until the first airline row has a view holder before tapping it.
        TestSupport.idleUntil(() -> airlines.findViewHolderForAdapterPosition(0) != null);
        airlines.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void routeWithResultsOpensPlaneDetails() {
        assertEquals("Dubai International Airport (DXB/OMDB)", pickAirport(R.id.searchOrigin, "Dubai").getText().toString());
        pickAirport(R.id.searchDestination, "Delhi");
        tab.findViewById(R.id.search).performClick();
        RecyclerView list = awaitAnswer(tab, R.id.routesRV);
        // DXB to DEL gives four rows; row 1 is AI916.
        assertEquals(4, list.getAdapter().getItemCount());

        Intent details = tapDetails(main, list, 1);
        assertEquals("AI916", details.getStringExtra("flightNumberIata"));
        assertEquals("DXB", details.getStringExtra("depAirportIata"));
        assertEquals("DEL", details.getStringExtra("arrAirportIata"));
    }

    @Test
    public void pickedAirlineNarrowsTheRoute() {
        pickAirport(R.id.searchOrigin, "Dubai");
        pickAirport(R.id.searchDestination, "Delhi");
        // Picking Emirates fills the airline field and cuts the same route to two rows, with row 1
        // being EK512.
        pickAirline("Emirates");
        assertEquals("Emirates", ((EditText) tab.findViewById(R.id.searchAirline)).getText().toString());
        tab.findViewById(R.id.search).performClick();
        RecyclerView list = awaitAnswer(tab, R.id.routesRV);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("EK512", tapDetails(main, list, 1).getStringExtra("flightNumberIata"));
    }

    @Test
    public void missingAirportIsRefusedAndNothingSent() {
        pickAirport(R.id.searchOrigin, "Dubai");
        ((EditText) tab.findViewById(R.id.searchDestination)).setText("Delhi");
        tab.findViewById(R.id.search).performClick();
        assertEquals("Please select the origin and the destination airports", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tab.findViewById(R.id.loading).getVisibility());
    }
}
