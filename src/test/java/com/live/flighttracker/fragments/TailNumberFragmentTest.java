/*
 * Checks the tail-number tab. Each test starts with TestSupport.installedFromPlay(), a fresh
 * FlightDataServer and MainActivity with tab 4 open, and the server is stopped afterwards. The
 * test searches the last word of the search field's hint, waits for the answer list, and requires
 * exactly one row. Opening that row's details must carry registration A6-EDA and flight EK761. The
 * tab opening, searching, waiting and tapping go through FlightNumberFragmentTest's static
 * helpers.
 */
package com.live.flighttracker.fragments;

import static com.live.flighttracker.fragments.FlightNumberFragmentTest.awaitAnswer;
import static com.live.flighttracker.fragments.FlightNumberFragmentTest.openTab;
import static com.live.flighttracker.fragments.FlightNumberFragmentTest.search;
import static com.live.flighttracker.fragments.FlightNumberFragmentTest.tapDetails;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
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

import flightdata.FlightDataServer;

/** The tail number tab (the search rules it shares with the other tabs: FlightNumberFragmentTest). */
@RunWith(RobolectricTestRunner.class)
public class TailNumberFragmentTest {

    private FlightDataServer server;
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() throws Exception {
        TestSupport.installedFromPlay();
        server = TestSupport.startFlightData();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = openTab(main, 4);
    }

    @After
    public void tearDown() {
        // Each setUp starts a new server instance, so every test must stop its own to free the
        // port and its threads.
        server.stop();
    }

    @Test
    public void foundFlightOpensPlaneDetails() {
        // The example the field's hint gives, in the form registrations are searched
        String hint = ((EditText) tab.findViewById(R.id.searchFlight)).getHint().toString();
        // Only the text after the hint's last space is searched, so a hint ending in "e.g. X1-ABC"
        // searches "X1-ABC"; a hint with no space gives index -1 + 1 = 0 and searches the whole
        // hint.
        search(tab, hint.substring(hint.lastIndexOf(' ') + 1));
        RecyclerView list = awaitAnswer(tab, R.id.flightsStatus);
        assertEquals(1, list.getAdapter().getItemCount());

        Intent details = tapDetails(main, list, 0);
        assertEquals("A6-EDA", details.getStringExtra("aircraftRegistration"));
        assertEquals("EK761", details.getStringExtra("flightNumberIata"));
    }
}
