package com.live.flighttracker.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.live.flighttracker.preferences.AppPreferences;

import java.util.Locale;

/**
 * Applies the app's language to a context.
 */
public class LocaleHelper {

    /**
     * Returns a context whose resources use the given language. The language applied is kept as
     * the app's locale (AppPreferences' LOCALE, in the form getLocale gives), so a screen can tell
     * whether the language it shows is the last one applied.
     */
    public static Context setLocale(Context context, String langCode) {
        Locale locale = new Locale(langCode);

        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);

        AppPreferences.setLOCALE(locale.getLanguage());

        return context.createConfigurationContext(configuration);
    }

    /**
     * The language code of the locale the context's resources use, e.g. "en".
     */
    public static String getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
