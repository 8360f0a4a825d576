package com.live.flighttracker.database;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the database work off the main thread, one task after another.
 */
public class AppExecutors {

    private static final AppExecutors instance = new AppExecutors(Executors.newSingleThreadExecutor());
    private final Executor diskIO;

    private AppExecutors(Executor diskIO) {
        this.diskIO = diskIO;
    }

    public static AppExecutors getInstance() {
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
