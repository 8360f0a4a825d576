// Stand-in for Google Maps' Polyline (not the real SDK): a line that is kept, not drawn.
// remove() takes it off its GoogleMap. Stand-in test hook (not in the real API): isRemoved().
// The public constructor is for the GoogleMap stand-in (GoogleMap.addPolyline).
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<LatLng> points;
    private final int color;
    private final float width;
    private boolean removed;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
        this.width = options.width;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void remove() {
        removed = true;
    }

    /** Stand-in test hook: whether remove() was called. */
    public boolean isRemoved() {
        return removed;
    }

    @Override
    public String toString() {
        return "Polyline{points=" + points + ", color=#" + Integer.toHexString(color) + ", width=" + width + "}";
    }
}
