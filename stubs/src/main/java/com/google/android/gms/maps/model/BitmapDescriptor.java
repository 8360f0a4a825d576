// Stand-in for Google Maps' BitmapDescriptor (not the real SDK): remembers the drawable resource
// id it was made from. getResourceId() is a stand-in test hook (not in the real API), so tests can
// tell which icon a marker shows.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
