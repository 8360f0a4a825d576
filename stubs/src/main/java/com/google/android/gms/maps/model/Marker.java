// Stand-in for Google Maps' Marker (not the real SDK): a marker that is kept, not drawn.
// remove() takes it off its GoogleMap. Stand-in test hooks (not in the real API): getIcon() and
// isRemoved(). The public constructor is for the GoogleMap stand-in (GoogleMap.addMarker).
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean visible = true;
    private boolean removed;

    public Marker(MarkerOptions options) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void remove() {
        removed = true;
    }

    /** Stand-in test hook: the icon last given to this marker. */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** Stand-in test hook: whether remove() was called. */
    public boolean isRemoved() {
        return removed;
    }

    @Override
    public String toString() {
        return "Marker{title=" + title + ", position=" + position + ", visible=" + visible + "}";
    }
}
