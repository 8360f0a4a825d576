/*
 * Holds one live flight as Gson reads it from the flight data API's answer. Each top-level field
 * holds a nested JSON object, mapped onto one of the static part classes below, and
 * StoreLiveFlights keeps a list of these flights between screens. Only getters are declared,
 * because Gson sets the private fields itself by reflection.
 */
package com.live.flighttracker.flights;

/**
 * One live flight of the flight data API's "flights" answer (read by Gson). Each JSON object of
 * the answer has its own part class below.
 */
public class LiveFlight {

    /**
     * Any of these parts is null when its key is missing from the JSON object, so a caller checks
     * the part before reading from it.
     */
    private Geography geography;
    private Speed speed;
    private Airport departure;
    private Airport arrival;
    private Aircraft aircraft;
    private Airline airline;
    private Flight flight;
    private String status;

    public Geography getGeography() {
        return geography;
    }

    public Speed getSpeed() {
        return speed;
    }

    public Airport getDeparture() {
        return departure;
    }

    public Airport getArrival() {
        return arrival;
    }

    public Aircraft getAircraft() {
        return aircraft;
    }

    public Airline getAirline() {
        return airline;
    }

    public Flight getFlight() {
        return flight;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Position values of the flight; a missing key leaves a double at 0.0, which cannot be told
     * apart from a real zero.
     */
    public static class Geography {
        private double latitude;
        private double longitude;
        private double altitude;
        private double direction;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getAltitude() {
            return altitude;
        }

        public double getDirection() {
            return direction;
        }
    }

    /**
     * Only the horizontal speed is read; Gson ignores any other keys of the speed object.
     */
    public static class Speed {
        private double horizontal;

        public double getHorizontal() {
            return horizontal;
        }
    }

    /** The departure or the arrival airport of the flight. */
    public static class Airport {
        private String iataCode;
        private String icaoCode;

        public String getIataCode() {
            return iataCode;
        }

        public String getIcaoCode() {
            return icaoCode;
        }
    }

    public static class Aircraft {
        private String regNumber;

        public String getRegNumber() {
            return regNumber;
        }
    }

    public static class Airline {
        private String iataCode;
        private String icaoCode;

        public String getIataCode() {
            return iataCode;
        }

        public String getIcaoCode() {
            return icaoCode;
        }
    }

    /**
     * Flight numbers in IATA and ICAO form plus the plain number, all kept as text exactly as the
     * answer sends them.
     */
    public static class Flight {
        private String iataNumber;
        private String icaoNumber;
        private String number;

        public String getIataNumber() {
            return iataNumber;
        }

        public String getIcaoNumber() {
            return icaoNumber;
        }

        public String getNumber() {
            return number;
        }
    }
}
