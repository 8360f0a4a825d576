/*
 * Room entity for one airline row, holding its name and ICAO code under a generated numeric id.
 */
package com.live.flighttracker.flights;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One airline of the airlines table, as read from airlines.csv.
 */
@Entity(tableName = "airlines")
public class AirlinesModel {

    /**
     * With autoGenerate, an id of 0 counts as unset and Room assigns the next id when the row is
     * inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String airlineName;
    private String airlineICAOCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public String getAirlineICAOCode() {
        return airlineICAOCode;
    }

    public void setAirlineICAOCode(String airlineICAOCode) {
        this.airlineICAOCode = airlineICAOCode;
    }
}
