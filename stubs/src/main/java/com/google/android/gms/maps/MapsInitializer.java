// Stand-in for Google Maps' MapsInitializer (not the real SDK): there is nothing to load.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
        // The stand-in needs no renderer or Play services; initialisation always succeeds.
    }
}
