/*
 * Drives the details screen end to end. Each test seeds the database, starts the local flight-data
 * server, opens the Main screen, taps a flight's marker on the live map and then Details, and
 * starts FlightDetailsActivity with the intent Main sent. The assertions then read the shown views
 * and the credit counts kept in AppPreferences. Credit values and the click counter are static and
 * shared across the app, so setUp resets them before each test, and tearDown stops the server.
 */
package com.live.flighttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.live.flighttracker.R;
import com.live.flighttracker.TestSupport;
import com.live.flighttracker.database.AppDatabase;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.preferences.Constants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import flightdata.FlightDataServer;

/** Details opened from the live map: schedule data from the timetable and the credits gate. */
@RunWith(RobolectricTestRunner.class)
public class FlightDetailsActivityTest {

    private FlightDataServer server;
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        // Seeding must follow installedFromPlay, because that call clears the cached database
        // instance the seed writes through.
        TestSupport.seedDatabase(TestSupport.installedFromPlay());
        server = TestSupport.startFlightData();
        // The first-time grant is zero and marked as claimed, so opening Main leaves each test's
        // own credit counts as they are. RewardedCredits of 10 is the amount the locked-schedule
        // test expects once the ad pays.
        SplashActivity.FirstTimeCredits = 0;
        SplashActivity.RewardedCredits = 10;
        MainActivity.clickCounter = 0;
        AppPreferences.setCreditsClaimed(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Live map, tap the flight's marker, Details: the started details screen. */
    private FlightDetailsActivity openDetails(String flightNumber, int credits) throws Exception {
        // Setting rewarded and remaining to the same number starts consumed at zero when nothing
        // has been purchased. With 3, one view leaves 2 remaining and 1 consumed.
        AppPreferences.setRewardedCredits(credits);
        AppPreferences.setRemainingCredits(credits);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = detailsIntent(main, flightNumber);
        // The window is also given focus, as on a screen that is shown, before the views are read.
        return Robolectric.buildActivity(FlightDetailsActivity.class, intent).setup().windowFocusChanged(true).get();
    }

    /** On the live map of the running Main screen, tap the flight's marker, then Details: what the details screen is sent. */
    private Intent detailsIntent(MainActivity main, String flightNumber) throws Exception {
        ((MapView) main.findViewById(R.id.mapView)).getMapAsync(m -> map = m);
        // getMapAsync answers on the main looper, and markers appear only once live data arrives
        // from another thread, so the looper runs until both the map and this flight's marker
        // exist.
        TestSupport.idleUntil(() -> map != null && marker(flightNumber) != null);
        map.performMarkerClick(marker(flightNumber));
        View details = main.findViewById(R.id.planeDetails);
        // The Details button is enabled and both airport names are filled only after the tapped
        // flight's data has come back, so the loop waits for all three before clicking.
        TestSupport.idleUntil(() -> details.isEnabled() && !text(main, R.id.arrAirportName).isEmpty()
                && !text(main, R.id.depAirportName).isEmpty());
        details.performClick();
        // An empty task queued behind everything on the disk executor returns only after the tasks
        // ahead of it have finished.
        TestSupport.onDisk(() -> null); // the airline name lookup on the disk executor ends before the 250 ms pass
        // peek checks without consuming the intent, so the get that follows still returns it.
        TestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    private Marker marker(String title) {
        // Returns the first marker whose title equals the flight number, or null while none is on
        // the map. idleUntil polls this.
        for (Marker m : map.getMarkers()) if (title.equals(m.getTitle())) return m;
        return null;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void withCreditsShowsTheScheduleSpendsOneCreditAndBackCloses() throws Exception {
        FlightDetailsActivity details = openDetails("EK510", 3);

        assertEquals("EK510", text(details, R.id.flightNumberIATA));
        assertEquals("Emirates", text(details, R.id.airlineName));
        assertEquals("Dubai", text(details, R.id.depCity));
        assertEquals("India", text(details, R.id.arrCountry));
        // Times are compared only by their endings, so the date part of the timetable value does
        // not matter.
        assertTrue(text(details, R.id.departureTime).endsWith("T04:02:00.000"));
        assertTrue(text(details, R.id.arrivalTime).endsWith("T07:10:00.000"));
        assertEquals("B24", text(details, R.id.depGate));
        assertEquals("N/A", text(details, R.id.depBaggage));
        assertEquals("5", text(details, R.id.arrBaggage));
        assertEquals(View.VISIBLE, details.findViewById(R.id.depGate).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.depGateLock).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.watchAd).getVisibility());
        // One time is sent per side: the scheduled and estimated rows have no value and stay hidden.
        assertEquals(View.GONE, details.findViewById(R.id.schDep).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.estArr).getVisibility());
        // The credits wallet counts consumed = rewarded + purchased - remaining.
        assertEquals(2, AppPreferences.getRemainingCredits());
        // With 3 rewarded, 0 purchased and 2 remaining, consumed is 3 + 0 - 2 = 1.
        assertEquals(1, AppPreferences.getRewardedCredits() + AppPreferences.getPurchasedCredits() - AppPreferences.getRemainingCredits());

        // android.R.id.home is the toolbar's up button. Closing must set both transition
        // animations, and the shadow reports the pending values.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
        assertEquals(R.anim.slide_down, shadowOf(details).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_up, shadowOf(details).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void withoutCreditsLocksTheScheduleUntilTheRewardedAdPays() throws Exception {
        // With zero credits, the schedule views are hidden behind lock views and nothing is spent.
        FlightDetailsActivity details = openDetails("EK510", 0);

        assertEquals("EK510", text(details, R.id.flightNumberIATA));
        assertEquals(View.GONE, details.findViewById(R.id.depGate).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.arrivalTime).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.depGateLock).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.arrLock).getVisibility());
        assertEquals(0, AppPreferences.getRemainingCredits());

        // The premium button only opens a dialog. Dismissing it leaves the schedule locked, as the
        // next assertion shows.
        details.findViewById(R.id.purchasePremium).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.close));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(View.GONE, details.findViewById(R.id.depGate).getVisibility());

        details.findViewById(R.id.watchAd).performClick();
        // Running the main looper briefly lets the work started by the ad click finish before the
        // checks.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, details.findViewById(R.id.depGate).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.depGateLock).getVisibility());
        // isShown is false when either the view or a parent is not visible, so this holds
        // whichever of the two the unlock hides.
        assertFalse(details.findViewById(R.id.watchAd).isShown());
        // From 0 remaining, the reward brings the count to SplashActivity.RewardedCredits, which
        // is 10 in setUp.
        assertEquals(10, AppPreferences.getRemainingCredits());
    }

    @Test
    public void withoutADepartureRecordTheArrivalRecordFillsTheSchedule() throws Exception {
        // QF1 SIN-LHR has no departure record at SIN; the arrivals at LHR hold it (those at SIN, its SYD-SIN leg).
        FlightDetailsActivity details = openDetails("QF1", 1);

        // A departure city of Singapore shows that the matched record is the SIN-LHR leg, not the
        // SYD-SIN leg listed in SIN's arrivals.
        assertEquals("Singapore", text(details, R.id.depCity));
        assertTrue(text(details, R.id.departureTime).endsWith("T15:41:00.000"));
        assertTrue(text(details, R.id.arrivalTime).endsWith("T05:02:00.000"));
        assertEquals("A9", text(details, R.id.depGate));
        assertEquals("N/A", text(details, R.id.arrGate));
        assertEquals("7", text(details, R.id.arrBaggage));
    }

    @Test
    public void anAirlineMissingFromTheDatabaseIsSentAsNaNotAsTheFlightBefore() throws Exception {
        // Deletes the QFA row directly through the open SQLite helper, so the airline-name lookup
        // for QF1 finds nothing.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM airlines WHERE airlineICAOCode = ?", new Object[]{"QFA"});
        // One Main screen serves both flights, so the second intent would carry Emirates if the
        // earlier name were reused. N/A shows that it is not.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Emirates", detailsIntent(main, "EK510").getStringExtra("airlineName"));
        assertEquals("N/A", detailsIntent(main, "QF1").getStringExtra("airlineName"));
    }

    @Test
    public void withoutScheduleRecordsOrWithAnErrorAnswerTheDetailsOpenWithTheLiveDataOnly() throws Exception {
        // In front of the stand-in: departures answer an empty list, arrivals an error without a body.
        String upstream = Constants.AVIATION_EDGE_BASE_URL;
        // Port 0 lets the system choose a free loopback port. The real port is read back when the
        // base URL is set below.
        HttpServer front = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        front.createContext("/", exchange -> {
            String request = exchange.getRequestURI().toString();
            byte[] body = new byte[0];
            int status = 404;
            // Departure timetable requests get a 200 response with an empty JSON array.
            if (request.contains("type=departure")) {
                body = "[]".getBytes(StandardCharsets.UTF_8);
                status = 200;
            } else if (!request.startsWith("/timetable")) {
                try (InputStream in = new URL(upstream + request.substring(1)).openStream()) {
                    body = in.readAllBytes();
                }
                status = 200;
            }
            // For HttpServer, a length of -1 means no body, while 0 would mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        front.start();
        // Only the Aviation Edge URL is redirected. The RadarBox URL still points straight at the
        // flight-data server.
        Constants.AVIATION_EDGE_BASE_URL = "http://127.0.0.1:" + front.getAddress().getPort() + "/";
        // finally stops the front server even when an assertion fails, so it does not keep serving
        // after the test.
        try {
            FlightDetailsActivity details = openDetails("EK510", 1);
            assertEquals("EK510", text(details, R.id.flightNumberIATA));
            assertEquals("N/A", text(details, R.id.depGate));
            // With neither record usable, the schedule fields fall back to N/A, while the flight
            // number still comes from the live data.
            assertEquals("N/A", text(details, R.id.departureTime));
        } finally {
            front.stop(0);
        }
    }
}
