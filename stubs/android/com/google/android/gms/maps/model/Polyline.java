// Stand-in for Google Maps' Polyline (play-services-maps), used because the maps SDK needs Google Play services on
// a device. A line the stand-in GoogleMap keeps in its list until remove() takes it off.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private final List<Polyline> shownOn;

    /** Made by the stand-in GoogleMap.addPolyline, which passes its line list. */
    public Polyline(PolylineOptions options, List<Polyline> shownOn) {
        this.points = new ArrayList<>(options.getPoints());
        this.color = options.getColor();
        this.width = options.getWidth();
        this.shownOn = shownOn;
        shownOn.add(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void remove() {
        shownOn.remove(this);
    }
}
