/*
 * Room data access for the airlines table: reading all rows, bulk insert, lookup of one airline by
 * ICAO code, and text search.
 */
package com.live.flighttracker.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.live.flighttracker.flights.AirlinesModel;

import java.util.List;

@Dao
public interface AirlinesDAO {

    @Query("SELECT * FROM airlines")
    List<AirlinesModel> getAllAirlines();

    /**
     * REPLACE swaps out a row whose primary key already exists in place of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAirlines(List<AirlinesModel> airlines);

    /**
     * Returns the first matching row, or null when no airline has this code.
     */
    @Query("SELECT * FROM airlines WHERE airlineICAOCode = :icaoCode LIMIT 1")
    AirlinesModel getAirlineByICAOCode(String icaoCode);

    // Matches the text anywhere in the airline's name or ICAO code.
    @Query("SELECT * FROM airlines WHERE airlineName LIKE '%' || :query || '%'"
            + " OR airlineICAOCode LIKE '%' || :query || '%'"
            + " ORDER BY airlineName")
    List<AirlinesModel> searchAirlines(String query);
}
