/*
 * Tests the airports tab of MainActivity: the airport list, the dialog of a chosen airport's
 * departures and arrivals from the FlightDataServer, search suggestions by code or name, an
 * airport with no flights, and the no-internet toast. setUp seeds the airports table from
 * airports.csv plus Nice, starts the server and switches the pager to page 1, so every test starts
 * on that tab. tearDown stops the server.
 */
package com.live.flighttracker.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.flighttracker.R;
import com.live.flighttracker.TestSupport;
import com.live.flighttracker.activities.MainActivity;
import com.live.flighttracker.utils.CSVReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import flightdata.FlightDataServer;

@RunWith(RobolectricTestRunner.class)
public class AirportsFragmentTest {

    private FlightDataServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = TestSupport.installedFromPlay();
        server = TestSupport.startFlightData();

        // Seeded as SplashActivity does, plus an airport the flight data never serves.
        List<String[]> rows = new CSVReader(app, "airports.csv").readCSV();
        // Nice is added with ICAO LFMN and IATA NCE, which the NCE search below relies on, and the
        // flight data has nothing for it.
        rows.add(new String[]{"Nice", "France", "LFMN", "NCE", "Nice Cote d'Azur Airport", "43.66", "7.21"});
        TestSupport.insertAirports(app, rows);

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager viewPager = activity.findViewById(R.id.viewpager);
        // Passing false skips the smooth scroll, so page 1 is current at once.
        viewPager.setCurrentItem(1, false);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void choosingAnAirportListsItsDeparturesAndArrivals() {
        RecyclerView airports = activity.findViewById(R.id.famousAirportsRV);
        TestSupport.idleUntil(() -> airports.getChildCount() > 0);
        // 31 rows: the 30 airports seeded from the CSV plus Nice.
        assertEquals(31, airports.getAdapter().getItemCount());
        // Nothing has scrolled, so child 0 is the first row, Dubai.
        View dubai = airports.getChildAt(0);
        assertEquals("Dubai International Airport", text(dubai, R.id.airportName));
        assertEquals("Dubai, United Arab Emirates", text(dubai, R.id.airportLocation));

        // The tap opens a dialog whose two lists fill asynchronously, so the test waits until both
        // have rows.
        dubai.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView departures = dialog.findViewById(R.id.departuresRV);
        RecyclerView arrivals = dialog.findViewById(R.id.arrivalsRV);
        TestSupport.idleUntil(() -> departures.getChildCount() > 0 && arrivals.getChildCount() > 0);

        // DXB in the data: 8 departures with timetable records (XXD has none), 1 arrival (PK213 from Karachi).
        assertEquals(8, departures.getAdapter().getItemCount());
        View first = departures.getChildAt(0);
        assertEquals("EK510", text(first, R.id.callSign));
        assertEquals("DXB", text(first, R.id.depAirportCode));
        assertEquals("DEL", text(first, R.id.arrAirportCode));
        // Each airport cell joins the name and a time with a newline, here a 03:45 departure and a
        // 07:05 arrival.
        assertEquals("Dubai International Airport\n03:45", text(first, R.id.depAirportName));
        assertEquals("Indira Gandhi International Airport\n07:05", text(first, R.id.arrAirportName));
        // The details button is GONE in these rows, unlike the flight list screen where it opens
        // PlaneDetailsActivity.
        assertEquals(View.GONE, first.findViewById(R.id.planeDetails).getVisibility());

        assertEquals(1, arrivals.getAdapter().getItemCount());
        View arrival = arrivals.getChildAt(0);
        assertEquals("PK213", text(arrival, R.id.callSign));
        assertEquals("KHI", text(arrival, R.id.depAirportCode));
        assertEquals("Jinnah International Airport\n06:30", text(arrival, R.id.depAirportName));
        assertEquals(View.GONE, dialog.findViewById(R.id.loadingText).getVisibility());
    }

    @Test
    public void searchSuggestsAirportsByCodeOrNameAndOpensTheChosenOne() {
        AutoCompleteTextView search = activity.findViewById(R.id.searchAirport);
        // Lower-case lhr matches one airport by code; London matches two by name, and the second
        // one is Heathrow.
        search.setText("lhr");
        TestSupport.idleUntil(() -> search.getAdapter().getCount() == 1);
        search.setText("London");
        TestSupport.idleUntil(() -> search.getAdapter().getCount() == 2);

        chooseSuggestion(search, 1);
        assertEquals("London Heathrow Airport", search.getText().toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView arrivals = dialog.findViewById(R.id.arrivalsRV);
        TestSupport.idleUntil(() -> arrivals.getAdapter() != null);
        // Heathrow's dialog lists 14 arrivals from the served data.
        assertEquals(14, arrivals.getAdapter().getItemCount());
    }

    @Test
    public void anAirportWithoutFlightsSaysSo() {
        AutoCompleteTextView search = activity.findViewById(R.id.searchAirport);
        search.setText("NCE");
        TestSupport.idleUntil(() -> search.getAdapter().getCount() == 1);
        chooseSuggestion(search, 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView loadingText = dialog.findViewById(R.id.loadingText);
        // For NCE the arrivals label reads No arrivals found and the empty departures come as a
        // toast; the departures list never gets an adapter.
        TestSupport.idleUntil(() -> loadingText.getText().toString().equals("No arrivals found")
                && "No departures found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, dialog.findViewById(R.id.loading).getVisibility());
        assertNull(((RecyclerView) dialog.findViewById(R.id.departuresRV)).getAdapter());
    }

    @Test
    public void withoutNetworkSaysNoInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the fragment.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        RecyclerView airports = activity.findViewById(R.id.famousAirportsRV);
        TestSupport.idleUntil(() -> airports.getChildCount() > 0);
        Dialog before = ShadowDialog.getLatestDialog();

        airports.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // The tap shows only the toast: the latest dialog is the same object as before it, so no
        // airport dialog opened.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    /** Taps a row of the suggestion drop-down. Under Robolectric the activity's window reports GONE, so the view does not open it by itself. */
    private void chooseSuggestion(AutoCompleteTextView search, int position) {
        // showDropDown creates the popup that Robolectric records as the latest ListPopupWindow;
        // idling lays out its rows so getChildAt(position) is not null at the click.
        search.showDropDown();
        ListView suggestions = shadowOf(activity.getApplication()).getLatestListPopupWindow().getListView();
        ShadowLooper.idleMainLooper();
        // performItemClick takes the row view, its position and its id; the position is passed as
        // the id too.
        suggestions.performItemClick(suggestions.getChildAt(position), position, position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
