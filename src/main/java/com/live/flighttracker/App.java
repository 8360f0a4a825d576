package com.live.flighttracker;

import android.app.Application;
import android.content.Context;

/**
 * The application class. It keeps the application context so that AppPreferences can reach the
 * shared preferences from anywhere, including every Activity's attachBaseContext, which runs
 * before the activity has its own context ready.
 */
public class App extends Application {

    private static Context context;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
