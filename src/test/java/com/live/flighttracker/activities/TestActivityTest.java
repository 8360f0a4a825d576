package com.live.flighttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
    }
}
