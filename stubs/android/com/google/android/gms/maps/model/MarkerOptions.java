// Stand-in for Google Maps' MarkerOptions (play-services-maps), used because the maps SDK needs Google Play services
// on a device. Holds the position a marker is added at.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        position = latLng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
