package com.live.flighttracker.flights;

import java.util.List;

/**
 * The radarbox style flight search: the request body (the search criteria) and the answer (the
 * found flights). Gson leaves the fields that are null out of the request.
 */
public class Flights {

    private String scheduledDepartureFrom;
    private String scheduledDepartureTo;
    private String[] originAirports;
    private String[] destinationAirports;
    private String[] flightNumbers;
    private String[] aircraftRegistrations;
    private String[] airlines;
    private List<Object> flights;

    public Flights(String startDate, String endDate, String[] originAirports, String[] destinationAirports) {
        this.scheduledDepartureFrom = startDate;
        this.scheduledDepartureTo = endDate;
        this.originAirports = originAirports;
        this.destinationAirports = destinationAirports;
    }

    public void setFlightNumbers(String[] flightNumbers) {
        this.flightNumbers = flightNumbers;
    }

    public void setAircraftRegistrations(String[] aircraftRegistrations) {
        this.aircraftRegistrations = aircraftRegistrations;
    }

    public void setAirlines(String[] airlines) {
        this.airlines = airlines;
    }

    public List<Object> getFlights() {
        return flights;
    }
}
