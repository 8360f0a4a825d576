/*
 * Room entity for one airport row: its city, country, ICAO and IATA codes, name and position,
 * under a generated numeric id.
 */
package com.live.flighttracker.flights;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One airport of the airports table, as read from airports.csv.
 */
@Entity(tableName = "airports")
public class AirportsModel {

    /**
     * With autoGenerate, an id left at 0 counts as unset and Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String city;
    private String country;
    private String airportICAOCode;
    private String airportIATACode;
    private String airportName;
    /**
     * Latitude and longitude are stored as text, exactly as read, so any caller needing numbers
     * must parse them and handle a null or malformed value.
     */
    private String latitude;
    private String longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAirportICAOCode() {
        return airportICAOCode;
    }

    public void setAirportICAOCode(String airportICAOCode) {
        this.airportICAOCode = airportICAOCode;
    }

    public String getAirportIATACode() {
        return airportIATACode;
    }

    public void setAirportIATACode(String airportIATACode) {
        this.airportIATACode = airportIATACode;
    }

    public String getAirportName() {
        return airportName;
    }

    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
