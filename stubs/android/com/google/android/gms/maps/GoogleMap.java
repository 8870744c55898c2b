// Stand-in for Google Maps' GoogleMap (play-services-maps), used because the maps SDK needs Google Play services
// on a device and never hands out a map here. It keeps the markers, lines, camera moves, padding and style it is
// given (readable by tests) and snapshot() draws them: a white bitmap of the map view's size (256 x 256 before
// layout) with the lines and markers placed by the last camera move, in a plain equirectangular projection.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public final class GoogleMap {
    private static final int TILE_SIZE = 256;
    private static final int MAX_ZOOM = 21;
    private static final float MARKER_RADIUS = 12f;

    private final SupportMapFragment fragment;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<CameraUpdate> cameraUpdates = new ArrayList<>();
    private final int[] padding = new int[4];
    private String mapStyle;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** A null style goes back to the default look; text that is not a JSON array is refused, as the real map does. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) {
            mapStyle = null;
            return true;
        }
        try {
            new JSONArray(style.getJson());
        } catch (JSONException e) {
            Log.e("GoogleMap", "Failed to parse map style", e);
            return false;
        }
        mapStyle = style.getJson();
        return true;
    }

    public Marker addMarker(MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        return new Marker(options.getPosition(), markers);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options, polylines);
    }

    public void moveCamera(CameraUpdate update) {
        cameraUpdates.add(update);
    }

    public void animateCamera(CameraUpdate update) {
        cameraUpdates.add(update);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = draw();
        mainHandler.post(() -> callback.onSnapshotReady(bitmap));
    }

    /** Stand-in only: the markers on the map now. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Stand-in only: the lines on the map now. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    /** Stand-in only: every camera move so far, oldest first. */
    public List<CameraUpdate> getCameraUpdates() {
        return Collections.unmodifiableList(cameraUpdates);
    }

    /** Stand-in only: left, top, right, bottom padding. */
    public int[] getPadding() {
        return padding.clone();
    }

    /** Stand-in only: the JSON of the style in use, null for the default look. */
    public String getMapStyle() {
        return mapStyle;
    }

    private Bitmap draw() {
        View view = fragment.getView();
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : TILE_SIZE;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : TILE_SIZE;
        double left = padding[0];
        double top = padding[1];
        double right = width - padding[2];
        double bottom = height - padding[3];

        CameraUpdate camera = cameraUpdates.isEmpty() ? null : cameraUpdates.get(cameraUpdates.size() - 1);
        LatLng center;
        double degreesPerPixel;
        if (camera == null) {
            center = new LatLng(0, 0);
            degreesPerPixel = 360.0 / TILE_SIZE;
        } else if (camera.bounds != null) {
            center = camera.bounds.getCenter();
            double longitudeSpan = (camera.bounds.northeast.longitude - camera.bounds.southwest.longitude + 360.0) % 360.0;
            double latitudeSpan = camera.bounds.northeast.latitude - camera.bounds.southwest.latitude;
            double fitWidth = Math.max(1, right - left - 2 * camera.padding);
            double fitHeight = Math.max(1, bottom - top - 2 * camera.padding);
            degreesPerPixel = Math.max(Math.max(longitudeSpan / fitWidth, latitudeSpan / fitHeight),
                    360.0 / (TILE_SIZE * Math.pow(2, MAX_ZOOM)));
        } else {
            center = camera.target;
            degreesPerPixel = 360.0 / (TILE_SIZE * Math.pow(2, camera.zoom));
        }
        double centerX = (left + right) / 2;
        double centerY = (top + bottom) / 2;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : polylines) {
            Path path = new Path();
            for (LatLng point : polyline.getPoints()) {
                float x = (float) (centerX + longitudeOffset(center, point) / degreesPerPixel);
                float y = (float) (centerY - (point.latitude - center.latitude) / degreesPerPixel);
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        for (Marker marker : markers) {
            LatLng point = marker.getPosition();
            canvas.drawCircle((float) (centerX + longitudeOffset(center, point) / degreesPerPixel),
                    (float) (centerY - (point.latitude - center.latitude) / degreesPerPixel), MARKER_RADIUS, paint);
        }
        return bitmap;
    }

    private static double longitudeOffset(LatLng center, LatLng point) {
        return (point.longitude - center.longitude + 540.0) % 360.0 - 180.0;
    }
}
