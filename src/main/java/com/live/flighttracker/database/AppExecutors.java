package com.live.flighttracker.database;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the database work off the main thread, one task after another.
 */
public class AppExecutors {

    private static final Object LOCK = new Object();
    private static volatile AppExecutors instance;
    private final Executor diskIO;

    private AppExecutors(Executor diskIO) {
        this.diskIO = diskIO;
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null)
                    instance = new AppExecutors(Executors.newSingleThreadExecutor());
            }
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
