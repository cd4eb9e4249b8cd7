// Part of the stand-in for Google Maps SDK (play-services-maps, left out: its map needs Google Play
// services to draw): the view SupportMapFragment shows. It draws no tiles; it shows each visible
// marker of its GoogleMap that falls inside it as a TextView (the marker's title, its image above)
// at the marker's place under the camera, and the open info window (title and snippet) above its
// marker. Taps go to the map: on a marker, on the info window, or on the map at a point.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

final class MapSurface extends FrameLayout {
    final GoogleMap map;
    private boolean loaded;
    private float touchX = -1, touchY = -1;

    MapSurface(Context context) {
        super(context);
        map = new GoogleMap(this);
        // A flat colour takes the place of the map tiles the real map draws, whatever the map
        // type.
        setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
    }

    boolean isLoaded() {
        return loaded;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Views can't be added during layout: draw the markers for the new size right after it.
        post(this::redraw);
        if (!loaded && w > 0 && h > 0) {
            loaded = true;
            post(map::loaded);
        }
    }

    void redraw() {
        removeAllViews();
        Marker open = map.infoWindowMarker();
        for (Marker marker : map.markers()) {
            if (!marker.isVisible()) continue;
            float[] at = project(marker.getPosition());
            if (getWidth() > 0 && (at[0] < 0 || at[0] >= getWidth() || at[1] < 0 || at[1] >= getHeight())) continue;
            String title = marker.getTitle() == null ? "" : marker.getTitle();
            TextView markerView = new TextView(getContext());
            markerView.setText(title);
            markerView.setGravity(Gravity.CENTER_HORIZONTAL);
            // A marker without an image shows only its title text, where the real map draws its
            // default pin.
            if (marker.getIcon() != null) {
                try {
                    markerView.setCompoundDrawablesWithIntrinsicBounds(0, marker.getIcon().getResourceId(), 0, 0);
                } catch (RuntimeException missingImage) {
                    // drawn without its image
                }
            }
            markerView.setOnClickListener(v -> map.markerTapped(marker));
            float top = place(markerView, at[0], at[1]);
            if (marker == open) {
                TextView window = new TextView(getContext());
                window.setText(TextUtils.isEmpty(marker.getSnippet()) ? title : title + "\n" + marker.getSnippet());
                window.setBackgroundColor(Color.WHITE);
                window.setOnClickListener(v -> map.infoWindowTapped());
                place(window, at[0], top);
            }
        }
    }

    /** Adds the view with its bottom centre at (x, y); returns its top. */
    private float place(View view, float x, float y) {
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        params.leftMargin = Math.round(x - view.getMeasuredWidth() / 2f);
        params.topMargin = Math.round(y - view.getMeasuredHeight());
        addView(view, params);
        return y - view.getMeasuredHeight();
    }

    /** Screen point of a place under the current camera. */
    private float[] project(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double world = Mercator.worldSize(camera.zoom);
        double dx = Mercator.x(point.longitude) - Mercator.x(camera.target.longitude);
        dx -= Math.floor(dx + 0.5); // the shorter way round
        double dy = Mercator.y(point.latitude) - Mercator.y(camera.target.latitude);
        return new float[]{(float) (dx * world + getWidth() / 2.0), (float) (dy * world + getHeight() / 2.0)};
    }

    /** Place under a screen point under the current camera. */
    private LatLng unproject(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double world = Mercator.worldSize(camera.zoom);
        double mx = Mercator.x(camera.target.longitude) + (x - getWidth() / 2.0) / world;
        double my = Mercator.y(camera.target.latitude) + (y - getHeight() / 2.0) / world;
        return Mercator.latLng(mx - Math.floor(mx), Math.max(0, Math.min(1, my)));
    }

    /**
     * Only taps are handled: unlike the real map, drags and pinches neither scroll nor zoom the
     * camera, whatever UiSettings holds.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - touchX, event.getY() - touchY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            performClick();
        }
        return true;
    }

    /** A tap on the map: at the last touch point, or at the centre when clicked without one. */
    @Override
    public boolean performClick() {
        super.performClick();
        float x = touchX < 0 ? getWidth() / 2f : touchX, y = touchY < 0 ? getHeight() / 2f : touchY;
        touchX = touchY = -1;
        map.mapTapped(unproject(x, y));
        return true;
    }
}
