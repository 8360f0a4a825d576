package com.live.flighttracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.live.flighttracker.activities.SplashActivity;
import com.live.flighttracker.database.AppDatabase;
import com.live.flighttracker.database.AppExecutors;
import com.live.flighttracker.flights.AirlinesModel;
import com.live.flighttracker.flights.AirportsModel;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.preferences.Constants;
import com.live.flighttracker.utils.CSVReader;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import flightdata.FlightDataServer;

/** Shared set-up for the tests: a Play Store install, a clean app state and the flight-data stand-in. */
public final class TestSupport {

    public static final String AVIATION_KEY = "ae-local-key";
    public static final String RADAR_KEY = "rb-local-key";

    static {
        // Retrofit and OkHttp pick their Android behaviour (callbacks on the main thread) by this name, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private TestSupport() {
    }

    /** As on a device that installed the app from the Play Store; also clears what static fields kept from an earlier test. */
    public static Application installedFromPlay() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        // SplashActivity asks getInstallerPackageName, which Robolectric answers from this map, not from the install source info
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        setStatic(AppPreferences.class, "sharedPreferences", null);
        setStatic(AppDatabase.class, "instance", null);
        // Material's process-wide Snackbar queue: an earlier test's Snackbar would stay current (its timeout went with
        // the looper reset), and a new one queued behind it is held only weakly, so a garbage collection could drop it.
        try {
            setStatic(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return app;
    }

    /** Starts the flight-data stand-in and points the app's base URLs and the live-data key at it. */
    public static FlightDataServer startFlightData() throws Exception {
        FlightDataServer server = new FlightDataServer(AVIATION_KEY, RADAR_KEY);
        String url = server.start();
        Constants.AVIATION_EDGE_BASE_URL = url;
        Constants.RADAR_BOX_BASE_URL = url;
        SplashActivity.APIKey = AVIATION_KEY;
        return server;
    }

    /** The airports and airlines tables as SplashActivity fills them from the assets. */
    public static void seedDatabase(Application app) throws Exception {
        insertAirports(app, new CSVReader(app, "airports.csv").readCSV());
        List<AirlinesModel> airlines = new ArrayList<>();
        for (String[] row : new CSVReader(app, "airlines.csv").readCSV()) {
            AirlinesModel airline = new AirlinesModel();
            airline.setAirlineName(row[0]);
            airline.setAirlineICAOCode(row[1]);
            airlines.add(airline);
        }
        onDisk(() -> {
            AppDatabase.getInstance(app).airlinesDAO().insertAirlines(airlines);
            return null;
        });
    }

    /** Airport rows in the columns of airports.csv, stored on the app's disk executor. */
    public static void insertAirports(Application app, List<String[]> rows) throws Exception {
        List<AirportsModel> airports = new ArrayList<>();
        for (String[] row : rows) {
            AirportsModel airport = new AirportsModel();
            airport.setCity(row[0]);
            airport.setCountry(row[1]);
            airport.setAirportICAOCode(row[2]);
            airport.setAirportIATACode(row[3]);
            airport.setAirportName(row[4]);
            airport.setLatitude(row[5]);
            airport.setLongitude(row[6]);
            airports.add(airport);
        }
        onDisk(() -> {
            AppDatabase.getInstance(app).airportsDAO().insertAirports(airports);
            return null;
        });
    }

    /** Runs the work on the app's disk executor after what is queued there, and returns its result. */
    public static <T> T onDisk(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        AppExecutors.getInstance().diskIO().execute(task);
        return task.get(10, TimeUnit.SECONDS);
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
