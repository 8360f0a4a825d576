/*
 * Room data access for the airports table: reading all rows, bulk insert, lookups of one airport
 * by ICAO or IATA code, and text search over names, cities and codes.
 */
package com.live.flighttracker.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.live.flighttracker.flights.AirportsModel;

import java.util.List;

@Dao
public interface AirportsDAO {

    @Query("SELECT * FROM airports")
    List<AirportsModel> getAllAirports();

    /**
     * REPLACE overwrites a row with the same primary key instead of failing the whole insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAirports(List<AirportsModel> airports);

    /**
     * Each lookup returns the first matching row, or null when no airport has that code.
     */
    @Query("SELECT * FROM airports WHERE airportICAOCode = :icaoCode LIMIT 1")
    AirportsModel getAirportByICAOCode(String icaoCode);

    @Query("SELECT * FROM airports WHERE airportIATACode = :iataCode LIMIT 1")
    AirportsModel getAirportByIATACode(String iataCode);

    // Matches the text anywhere in the airport's name, city, ICAO or IATA code.
    @Query("SELECT * FROM airports WHERE airportName LIKE '%' || :query || '%'"
            + " OR city LIKE '%' || :query || '%'"
            + " OR airportICAOCode LIKE '%' || :query || '%'"
            + " OR airportIATACode LIKE '%' || :query || '%'"
            + " ORDER BY airportName")
    List<AirportsModel> searchAirports(String query);
}
