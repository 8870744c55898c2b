// Stand-in for Google Maps' MapStyleOptions (play-services-maps), used because the maps SDK needs Google Play
// services on a device. Holds a style's JSON text.
package com.google.android.gms.maps.model;

public final class MapStyleOptions {
    private final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    /** The JSON text the style was made from (the stand-in's GoogleMap reads it). */
    public String getJson() {
        return json;
    }
}
