package com.live.flighttracker.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.live.flighttracker.flights.AirlinesModel;
import com.live.flighttracker.flights.AirportsModel;

/**
 * The app's database: the airports and airlines tables, filled once from the assets CSV files.
 * One instance serves the whole app; its DAOs are used on AppExecutors' disk executor.
 */
@Database(entities = {AirportsModel.class, AirlinesModel.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "live_flight_tracker_db";
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract AirportsDAO airportsDAO();

    public abstract AirlinesDAO airlinesDAO();
}
