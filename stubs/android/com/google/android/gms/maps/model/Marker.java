// Stand-in for Google Maps' Marker (play-services-maps), used because the maps SDK needs Google Play services on a
// device. A marker the stand-in GoogleMap keeps in its list until remove() takes it off.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final List<Marker> shownOn;

    /** Made by the stand-in GoogleMap.addMarker, which passes its marker list. */
    public Marker(LatLng position, List<Marker> shownOn) {
        this.position = position;
        this.shownOn = shownOn;
        shownOn.add(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        shownOn.remove(this);
    }
}
