package com.live.flighttracker.flights;

/**
 * One record of the flight data API's "timetable" answer (read by Gson): the schedule of a flight
 * at its departure and arrival airports. Fields the answer leaves out stay null.
 */
public class FlightDetailModel {

    private AirportTime departure;
    private AirportTime arrival;
    private Flight flight;

    public AirportTime getDeparture() {
        return departure;
    }

    public AirportTime getArrival() {
        return arrival;
    }

    public Flight getFlight() {
        return flight;
    }

    /** The flight's times and places at its departure or arrival airport. */
    public static class AirportTime {
        private String iataCode;
        private String actualTime;
        private String estimatedTime;
        private String scheduledTime;
        private String terminal;
        private String gate;
        private String baggage;

        public String getIataCode() {
            return iataCode;
        }

        public String getActualTime() {
            return actualTime;
        }

        public String getEstimatedTime() {
            return estimatedTime;
        }

        public String getScheduledTime() {
            return scheduledTime;
        }

        public String getTerminal() {
            return terminal;
        }

        public String getGate() {
            return gate;
        }

        public String getBaggage() {
            return baggage;
        }
    }

    public static class Flight {
        private String iataNumber;

        public String getIataNumber() {
            return iataNumber;
        }
    }
}
