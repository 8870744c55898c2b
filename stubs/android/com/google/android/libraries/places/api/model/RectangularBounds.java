// Stand-in for the Google Places SDK's RectangularBounds, used because the served Places versions lack the API the
// code calls and the real one talks to Google's servers. A latitude/longitude box used as a search bias.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class RectangularBounds implements LocationBias {
    private final LatLngBounds bounds;

    private RectangularBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        return new RectangularBounds(new LatLngBounds(southwest, northeast));
    }

    public LatLng getSouthwest() {
        return bounds.southwest;
    }

    public LatLng getNortheast() {
        return bounds.northeast;
    }

    /** Stand-in only: whether the point lies in the box. */
    public boolean contains(LatLng point) {
        return bounds.contains(point);
    }
}
