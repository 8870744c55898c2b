// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps), used because the maps SDK needs Google Play
// services on a device. Called with the map once the stand-in SupportMapFragment has it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
