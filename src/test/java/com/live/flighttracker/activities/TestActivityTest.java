/*
 * Tests the list of the day's OMDB to VIDP flights against a FlightDataServer started for each
 * test, with the key it accepts set on MainActivity. The cases cover the rows shown for the served
 * data, and a search date that is the UTC date in ASCII digits whatever the device zone and
 * locale. They also check that values in a search response do not spill from one flight to the
 * next, and that a refused key or a stopped server shows the Failed! toast with the spinner
 * hidden.
 */
package com.live.flighttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.live.flighttracker.R;
import com.live.flighttracker.TestSupport;
import com.live.flighttracker.flights.RadarFlight;
import com.live.flighttracker.preferences.Constants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Locale;
import java.util.TimeZone;

import flightdata.FlightDataServer;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    private FlightDataServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.installedFromPlay();
        server = TestSupport.startFlightData();
        MainActivity.RBKey = TestSupport.RADAR_KEY;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the activity and idles until the asynchronous load has installed an adapter on the
     * routes list.
     */
    private static TestActivity listed() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.routesRV);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        return activity;
    }

    @Test
    public void listsTodaysDubaiToDelhiFlights() {
        TestActivity activity = listed();
        RecyclerView list = activity.findViewById(R.id.routesRV);
        assertNotNull(list.getAdapter());
        assertEquals(4, list.getAdapter().getItemCount());
        // Serialising the first item with Gson checks both airport codes by field name whatever
        // the item's class; the JSON doubles as the failure message.
        String first = new Gson().toJson(activity.recyclerViewItems.get(0));
        assertTrue(first, first.contains("\"depAirportIcao\":\"OMDB\"") && first.contains("\"arrAirportIcao\":\"VIDP\""));

        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 shows the callsign UAE510, the departure IATA code DXB and the full arrival
        // airport name.
        assertEquals("UAE510", ((TextView) row.findViewById(R.id.callSign)).getText().toString());
        assertEquals("DXB", ((TextView) row.findViewById(R.id.depAirportCode)).getText().toString());
        assertEquals("Indira Gandhi International Airport", ((TextView) row.findViewById(R.id.arrAirportName)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void searchesTodayAsTheUtcDateInAsciiDigitsWhateverTheDeviceZoneAndLanguage() {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        // a zone where the date is not the UTC date now
        TimeZone.setDefault(TimeZone.getTimeZone(ZonedDateTime.now(ZoneOffset.UTC).getHour() < 12 ? "Etc/GMT+12" : "Etc/GMT-14"));
        // Under fa the default number formatting can use Persian digits; getting all 4 flights
        // shows the request still carried the UTC date in ASCII digits.
        Locale.setDefault(new Locale("fa"));
        try {
            RecyclerView list = listed().findViewById(R.id.routesRV);
            assertEquals(4, list.getAdapter().getItemCount());
        } finally {
            // Both defaults are JVM-wide, so they are restored in finally for the tests that
            // follow.
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aValueMissingFromALaterFlightIsNotTakenFromAnEarlierOne() throws Exception {
        // A second HTTP server on a free loopback port (port 0 lets the system choose) answers
        // /flights/search with two flights: the first has a gate and an airline name, the second
        // only a callsign.
        HttpServer radar = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        radar.createContext("/flights/search", exchange -> {
            byte[] body = ("{\"flights\": [{\"callsign\": \"UAE510\", \"departureGate\": \"B24\", \"airlineName\": \"Emirates\"},"
                    + " {\"callsign\": \"AIC916\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        radar.start();
        // Pointing the static base URL at this server sends the list's search request here.
        Constants.RADAR_BOX_BASE_URL = "http://127.0.0.1:" + radar.getAddress().getPort() + "/";
        try {
            // Item 1 is the second flight; its missing gate and airline read N/A, not B24 and
            // Emirates carried over from the first flight.
            RadarFlight later = (RadarFlight) listed().recyclerViewItems.get(1);
            assertEquals("AIC916", later.getCallsign());
            assertEquals("N/A", later.getDepartureGate());
            assertEquals("N/A", later.getAirlineName());
        } finally {
            radar.stop(0);
        }
    }

    @Test
    public void refusedKeyShowsTheFailureToast() {
        // A key the server does not accept makes the load fail, so the test waits for the Failed!
        // toast and then checks the spinner is hidden.
        MainActivity.RBKey = "not-the-key";
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        TestSupport.idleUntil(() -> "Failed!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void serverFailureShowsItsToast() {
        // With the server stopped before the activity is built, the request cannot connect and
        // ends in the same toast.
        server.stop();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        TestSupport.idleUntil(() -> "Failed!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
    }
}
