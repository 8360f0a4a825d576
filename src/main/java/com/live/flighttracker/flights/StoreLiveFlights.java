package com.live.flighttracker.flights;

import java.util.ArrayList;

/**
 * Keeps the last fetched live flights for the screens that come back to them.
 */
public class StoreLiveFlights {

    private static ArrayList<LiveFlight> liveFlights;

    public static ArrayList<LiveFlight> getLiveFlights() {
        return liveFlights;
    }

    public static void setLiveFlights(ArrayList<LiveFlight> liveFlights) {
        StoreLiveFlights.liveFlights = liveFlights;
    }
}
