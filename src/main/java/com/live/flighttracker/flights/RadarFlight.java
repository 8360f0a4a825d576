/*
 * Holds one flight of the flight search answer. GetFlights turns each parsed element back into a
 * JSON tree, and Gson maps that tree onto this class by matching each key to the field of the same
 * name. The result goes to the search tabs or to FlightsAdapter.openPlaneDetails. Keys with no
 * matching field are dropped, and fields with no key keep their defaults: null for text, 0 for
 * numbers. Every setter only stores its value, with no check.
 */
package com.live.flighttracker.flights;

/**
 * One flight found by the radarbox style flight search. The field names are the keys of a flight
 * in the search answer, so Gson can also fill it straight from that JSON.
 */
public class RadarFlight {

    /**
     * Identity of the flight: callsign and flight numbers, each kept as sent, so any of them may
     * be null where the answer leaves it out.
     */
    private String callsign;
    private String flightNumberIata;
    private String flightNumberIcao;
    /**
     * The registration is the same kind of value that a tail-number search in GetFlights sends as
     * aircraft registrations; type and description are plain text from the answer.
     */
    private String aircraftRegistration;
    private String aircraftType;
    private String aircraftTypeDescription;
    /**
     * Airline codes and name; the ICAO code is the kind of value a route search can add as its
     * third id to narrow the airline.
     */
    private String airlineIata;
    private String airlineIcao;
    private String airlineName;
    /**
     * Departure airport, from codes down to country; its ICAO code is the kind of value a route
     * search sends as the origin.
     */
    private String depAirportIcao;
    private String depAirportIata;
    private String depAirportName;
    private String depAirportCity;
    private String depAirportState;
    private String depAirportCountry;
    /**
     * Departure and takeoff times as raw text from the answer; nothing in this class parses them,
     * and each stays null when the answer has no such key.
     */
    private String scheduledDeparture;
    private String estimatedDeparture;
    private String actualDeparture;
    private String actualTakeoff;
    private String calculatedTakeoff;
    /**
     * Arrival airport, built like the departure block; a route search sends its ICAO code as the
     * destination.
     */
    private String arrAirportIcao;
    private String arrAirportIata;
    private String arrAirportName;
    private String arrAirportCity;
    private String arrAirportState;
    private String arrAirportCountry;
    /**
     * Arrival and landing times, raw text as in the departure block.
     */
    private String scheduledArrival;
    private String estimatedArrival;
    private String actualArrival;
    private String actualLanding;
    private String calculatedLanding;
    /**
     * Departure status, delay reason and detail, gate and terminal, each as text from the answer
     * and null when absent.
     */
    private String departureStatus;
    private String departureDelayReason;
    private String departureDelayDetail;
    private String departureGate;
    private String departureTerminal;
    /**
     * Arrival counterparts of the departure status block, with the same null rule.
     */
    private String arrivalStatus;
    private String arrivalDelayReason;
    private String arrivalDelayDetail;
    private String arrivalGate;
    private String arrivalTerminal;
    /**
     * Live motion as whole numbers; a missing key leaves 0, so a flight with no reported speed,
     * heading or altitude reads the same as one that is truly at 0.
     */
    private int groundSpeed;
    private int heading;
    private int altitude;
    /**
     * Overall status text, kept apart from the separate departure and arrival statuses.
     */
    private String status;
    /**
     * Position; without one in the answer both values stay 0.0, which is itself a valid point, so
     * a missing position cannot be told apart by value alone.
     */
    private double latitude;
    private double longitude;

    public String getCallsign() {
        return callsign;
    }

    /**
     * Setters let code build or adjust a flight; Gson does not call them while reading an answer,
     * since it writes the fields directly.
     */
    public void setCallsign(String callsign) {
        this.callsign = callsign;
    }

    public String getFlightNumberIata() {
        return flightNumberIata;
    }

    public void setFlightNumberIata(String flightNumberIata) {
        this.flightNumberIata = flightNumberIata;
    }

    public String getFlightNumberIcao() {
        return flightNumberIcao;
    }

    public void setFlightNumberIcao(String flightNumberIcao) {
        this.flightNumberIcao = flightNumberIcao;
    }

    public String getAircraftRegistration() {
        return aircraftRegistration;
    }

    public void setAircraftRegistration(String aircraftRegistration) {
        this.aircraftRegistration = aircraftRegistration;
    }

    public String getAircraftType() {
        return aircraftType;
    }

    public void setAircraftType(String aircraftType) {
        this.aircraftType = aircraftType;
    }

    public String getAircraftTypeDescription() {
        return aircraftTypeDescription;
    }

    public void setAircraftTypeDescription(String aircraftTypeDescription) {
        this.aircraftTypeDescription = aircraftTypeDescription;
    }

    public String getAirlineIata() {
        return airlineIata;
    }

    public void setAirlineIata(String airlineIata) {
        this.airlineIata = airlineIata;
    }

    public String getAirlineIcao() {
        return airlineIcao;
    }

    public void setAirlineIcao(String airlineIcao) {
        this.airlineIcao = airlineIcao;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setDepAirportIcao(String depAirportIcao) {
        this.depAirportIcao = depAirportIcao;
    }

    public String getDepAirportIata() {
        return depAirportIata;
    }

    public void setDepAirportIata(String depAirportIata) {
        this.depAirportIata = depAirportIata;
    }

    public String getDepAirportName() {
        return depAirportName;
    }

    public void setDepAirportName(String depAirportName) {
        this.depAirportName = depAirportName;
    }

    public String getDepAirportCity() {
        return depAirportCity;
    }

    public void setDepAirportCity(String depAirportCity) {
        this.depAirportCity = depAirportCity;
    }

    public String getDepAirportState() {
        return depAirportState;
    }

    public void setDepAirportState(String depAirportState) {
        this.depAirportState = depAirportState;
    }

    public String getDepAirportCountry() {
        return depAirportCountry;
    }

    public void setDepAirportCountry(String depAirportCountry) {
        this.depAirportCountry = depAirportCountry;
    }

    /**
     * Scheduled departure as raw text; callers format it themselves.
     */
    public String getScheduledDeparture() {
        return scheduledDeparture;
    }

    public void setScheduledDeparture(String scheduledDeparture) {
        this.scheduledDeparture = scheduledDeparture;
    }

    public String getEstimatedDeparture() {
        return estimatedDeparture;
    }

    public void setEstimatedDeparture(String estimatedDeparture) {
        this.estimatedDeparture = estimatedDeparture;
    }

    public String getActualDeparture() {
        return actualDeparture;
    }

    public void setActualDeparture(String actualDeparture) {
        this.actualDeparture = actualDeparture;
    }

    public String getActualTakeoff() {
        return actualTakeoff;
    }

    public void setActualTakeoff(String actualTakeoff) {
        this.actualTakeoff = actualTakeoff;
    }

    public String getCalculatedTakeoff() {
        return calculatedTakeoff;
    }

    public void setCalculatedTakeoff(String calculatedTakeoff) {
        this.calculatedTakeoff = calculatedTakeoff;
    }

    public void setArrAirportIcao(String arrAirportIcao) {
        this.arrAirportIcao = arrAirportIcao;
    }

    public String getArrAirportIata() {
        return arrAirportIata;
    }

    public void setArrAirportIata(String arrAirportIata) {
        this.arrAirportIata = arrAirportIata;
    }

    public String getArrAirportName() {
        return arrAirportName;
    }

    public void setArrAirportName(String arrAirportName) {
        this.arrAirportName = arrAirportName;
    }

    public String getArrAirportCity() {
        return arrAirportCity;
    }

    public void setArrAirportCity(String arrAirportCity) {
        this.arrAirportCity = arrAirportCity;
    }

    public String getArrAirportState() {
        return arrAirportState;
    }

    public void setArrAirportState(String arrAirportState) {
        this.arrAirportState = arrAirportState;
    }

    public String getArrAirportCountry() {
        return arrAirportCountry;
    }

    public void setArrAirportCountry(String arrAirportCountry) {
        this.arrAirportCountry = arrAirportCountry;
    }

    /**
     * Scheduled arrival as raw text, null when the answer has none.
     */
    public String getScheduledArrival() {
        return scheduledArrival;
    }

    public void setScheduledArrival(String scheduledArrival) {
        this.scheduledArrival = scheduledArrival;
    }

    public String getEstimatedArrival() {
        return estimatedArrival;
    }

    public void setEstimatedArrival(String estimatedArrival) {
        this.estimatedArrival = estimatedArrival;
    }

    public String getActualArrival() {
        return actualArrival;
    }

    public void setActualArrival(String actualArrival) {
        this.actualArrival = actualArrival;
    }

    public String getActualLanding() {
        return actualLanding;
    }

    public void setActualLanding(String actualLanding) {
        this.actualLanding = actualLanding;
    }

    public String getCalculatedLanding() {
        return calculatedLanding;
    }

    public void setCalculatedLanding(String calculatedLanding) {
        this.calculatedLanding = calculatedLanding;
    }

    /**
     * Departure status text, or null when the answer has none.
     */
    public String getDepartureStatus() {
        return departureStatus;
    }

    public void setDepartureStatus(String departureStatus) {
        this.departureStatus = departureStatus;
    }

    public String getDepartureDelayReason() {
        return departureDelayReason;
    }

    public void setDepartureDelayReason(String departureDelayReason) {
        this.departureDelayReason = departureDelayReason;
    }

    public String getDepartureDelayDetail() {
        return departureDelayDetail;
    }

    public void setDepartureDelayDetail(String departureDelayDetail) {
        this.departureDelayDetail = departureDelayDetail;
    }

    public String getDepartureGate() {
        return departureGate;
    }

    public void setDepartureGate(String departureGate) {
        this.departureGate = departureGate;
    }

    public String getDepartureTerminal() {
        return departureTerminal;
    }

    public void setDepartureTerminal(String departureTerminal) {
        this.departureTerminal = departureTerminal;
    }

    public String getArrivalStatus() {
        return arrivalStatus;
    }

    public void setArrivalStatus(String arrivalStatus) {
        this.arrivalStatus = arrivalStatus;
    }

    public String getArrivalDelayReason() {
        return arrivalDelayReason;
    }

    public void setArrivalDelayReason(String arrivalDelayReason) {
        this.arrivalDelayReason = arrivalDelayReason;
    }

    public String getArrivalDelayDetail() {
        return arrivalDelayDetail;
    }

    public void setArrivalDelayDetail(String arrivalDelayDetail) {
        this.arrivalDelayDetail = arrivalDelayDetail;
    }

    public String getArrivalGate() {
        return arrivalGate;
    }

    public void setArrivalGate(String arrivalGate) {
        this.arrivalGate = arrivalGate;
    }

    public String getArrivalTerminal() {
        return arrivalTerminal;
    }

    public void setArrivalTerminal(String arrivalTerminal) {
        this.arrivalTerminal = arrivalTerminal;
    }

    /**
     * Ground speed as read from the groundSpeed key; 0 when the key is absent.
     */
    public int getGroundSpeed() {
        return groundSpeed;
    }

    public void setGroundSpeed(int groundSpeed) {
        this.groundSpeed = groundSpeed;
    }

    /**
     * Heading as a whole number; 0 both when absent and when truly zero.
     */
    public int getHeading() {
        return heading;
    }

    public void setHeading(int heading) {
        this.heading = heading;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    /**
     * Status text as given; no fixed set of values is checked here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the latitude, or 0.0 when the answer gave none.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
