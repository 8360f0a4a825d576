package com.live.flighttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void listsTodaysDubaiToDelhiFlights() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.routesRV);
        TestSupport.idleUntil(() -> list.getAdapter() != null);
        assertNotNull(list.getAdapter());
        assertEquals(4, list.getAdapter().getItemCount());

        TestSupport.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("UAE510", ((TextView) row.findViewById(R.id.callSign)).getText().toString());
        assertEquals("DXB", ((TextView) row.findViewById(R.id.depAirportCode)).getText().toString());
        assertEquals("Indira Gandhi International Airport", ((TextView) row.findViewById(R.id.arrAirportName)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void serverFailureShowsItsToast() {
        server.stop();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        TestSupport.idleUntil(() -> "Failed!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
    }
}
