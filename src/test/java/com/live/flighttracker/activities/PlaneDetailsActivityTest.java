/*
 * Checks the flight details screen reached from the flight list. The list activity is built
 * against a FlightDataServer started for each test, a row's details button is tapped, and the
 * recorded intent is used to build the details activity. The tests then compare the text and
 * visibility of rows for an airborne, delayed flight and for a flight that is only scheduled. The
 * server is stopped in tearDown, so each test gets its own.
 */
package com.live.flighttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.flighttracker.R;
import com.live.flighttracker.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flightdata.FlightDataServer;

/** A found flight's details button (TestActivity's list of today's OMDB to VIDP flights) and PlaneDetailsActivity. */
@RunWith(RobolectricTestRunner.class)
public class PlaneDetailsActivityTest {

    private FlightDataServer server;
    private TestActivity flights;

    @Before
    public void setUp() throws Exception {
        TestSupport.installedFromPlay();
        server = TestSupport.startFlightData();
        // The list needs a key the server accepts (TestActivityTest shows a wrong one ending in
        // the Failed! toast), so the static field is set before the activity is built.
        MainActivity.RBKey = TestSupport.RADAR_KEY;
        flights = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits for the adapter, which arrives only after the asynchronous load, then scrolls so the
     * row at position gets bound before its details button is tapped. The started intent must
     * target PlaneDetailsActivity and is passed on unchanged, so the details screen receives
     * whatever extras the list put in it.
     */
    private PlaneDetailsActivity tapDetails(int position) {
        RecyclerView list = flights.findViewById(R.id.routesRV);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        list.scrollToPosition(position);
        // Scrolling does not bind the holder at once; idling until it exists keeps the click below
        // from hitting a null holder.
        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.planeDetails).performClick();
        Intent intent = shadowOf(flights).getNextStartedActivity();
        assertEquals(PlaneDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PlaneDetailsActivity.class, intent).setup().get();
    }

    private static String text(PlaneDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE as an int for the asserts.
     */
    private static int visibility(PlaneDetailsActivity details, int id) {
        return details.findViewById(id).getVisibility();
    }

    @Test
    public void airborneDelayedFlightShowsItsRowsAndSpeed() {
        // Position 1 of the served list is AI916: departed late with a reason, still airborne, so
        // actual departure, the departure delay reason and the speed row show.
        PlaneDetailsActivity details = tapDetails(1);
        assertEquals("AI916", text(details, R.id.flightNumberIATA));
        assertEquals("VT-EXN", text(details, R.id.aircraftReg));
        assertEquals("New Delhi", text(details, R.id.arrCity));
        assertEquals(View.VISIBLE, visibility(details, R.id.actDep));
        assertEquals(View.VISIBLE, visibility(details, R.id.depDelayReason));
        assertEquals("Late inbound aircraft", text(details, R.id.departureDelayReason));
        // Not landed, no arrival delay reason: "N/A" rows stay hidden.
        assertEquals(View.GONE, visibility(details, R.id.actLanding));
        assertEquals(View.GONE, visibility(details, R.id.arrDelayReason));
        assertEquals(View.VISIBLE, visibility(details, R.id.planeSpeed));
        assertEquals("452", text(details, R.id.speed));

        // Back on the details screen finishes it.
        details.onBackPressed();
        assertTrue(details.isFinishing());
    }

    @Test
    public void scheduledFlightHidesWhatIsNotKnownAndTheSpeed() {
        // Position 3 is EK512, known only by its schedule, so the actual, take-off and estimated
        // departure rows and the speed row are all GONE while the scheduled row stays.
        PlaneDetailsActivity details = tapDetails(3);
        assertEquals("EK512", text(details, R.id.flightNumberIATA));
        assertEquals(View.VISIBLE, visibility(details, R.id.schDep));
        assertEquals(View.GONE, visibility(details, R.id.actDep));
        assertEquals(View.GONE, visibility(details, R.id.actTakeOff));
        assertEquals(View.GONE, visibility(details, R.id.estDep));
        assertEquals(View.GONE, visibility(details, R.id.planeSpeed));
    }
}
