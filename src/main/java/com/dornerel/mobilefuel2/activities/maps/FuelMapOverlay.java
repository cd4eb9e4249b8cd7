/*
 * Embeds a Google map in a given container, draws one marker per fuel station and keeps the camera
 * framed on them. The constructor adds a map fragment and asks for the map asynchronously;
 * onMapReady then configures it, replays any stations stored earlier through updateStations, and
 * registers this overlay for map clicks and container touches. updateStations builds the markers
 * and a bounds box, and mapLoadedCallback fits the camera to that box once the map has loaded,
 * then starts listening to camera moves. Camera idles report the new center to the owning
 * fragment, while touch-down and touch-up toggle a surrounding pull-to-refresh so map drags are
 * not taken as refreshes.
 */
package com.dornerel.mobilefuel2.activities.maps;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dornerel.mobilefuel2.activities.fragment.BaseFragment;
import com.dornerel.mobilefuel2.activities.fragment.FuelStoreLocatorFragment;
import com.dornerel.mobilefuel2.activities.model.FuelStation;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.vons.mobilefuel2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Map overlay that sets up the map, its station markers and the camera.
 */
public class FuelMapOverlay implements GoogleMap.OnMapClickListener, FuelMapContainer.OnTouchListener, OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMarkerClickListener {


    /**
     * Null until onMapReady runs; while it is null, updateStations only stores the list, and
     * onMapReady replays it.
     */
    private GoogleMap map = null;
    private SupportMapFragment mapFragment = null;
    private Context context = null;
    /**
     * Links each marker id to its station, only for stations with a store id; it is created on
     * first use and cleared on every update.
     */
    private Map<String, FuelStation> markerStations;

    private ArrayList<FuelStation> stations;
    private ViewGroup container = null;
    private ListView listView = null;
    private ImageButton mapButton = null;
    /**
     * Static, so it is shared by all overlays; updateStations resets it to zero on each redraw.
     */
    private static Integer markerCount;
    /**
     * Receives the camera target in onCameraIdle.
     */
    private BaseFragment fragment;

    @Inject
    Activity activity;
    private String[] args = new String[2];
    /**
     * Initial camera center used by onMapReady.
     */
    private Double longitude, latitude;

    /**
     * Adds a map fragment to the container and requests the map asynchronously.
     */
    public FuelMapOverlay(Context ctx, final ViewGroup container, final ListView listView, final BaseFragment fragment, Double longitude, Double latitude) {
        try {
            context = ctx;
            this.container = container;
            this.longitude = longitude;
            this.latitude = latitude;
            this.listView = listView;
            this.fragment = fragment;
            mapFragment = new SupportMapFragment();
            FragmentTransaction transaction;
            try {
                // Prefers the fragment's child manager so the map lives inside that fragment; a
                // null manager, or a NullPointerException from a null fragment, falls back to the
                // current activity's manager from GlobalSettings.
                FragmentManager fm = fragment.getChildFragmentManager();
                if(null == fm) {
                    fm = GlobalSettings.obtainInstance().getCurrentActivity().getSupportFragmentManager() ;
                }
                transaction = fm.beginTransaction();
            } catch (NullPointerException exception) {
                transaction = GlobalSettings.obtainInstance().getCurrentActivity().getSupportFragmentManager().beginTransaction();
            }
            // The fragment is added by the container's id, so the container must have one that the
            // chosen manager can resolve.
            transaction.add(this.container.getId(), mapFragment);
            transaction.disallowAddToBackStack();
            // Commits even if the activity state was already saved, and keeps the map fragment off
            // the back stack.
            transaction.commitAllowingStateLoss();
            // onMapReady is called later, so map stays null until then.
            mapFragment.getMapAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves every field at its default and requests no map.
     */
    public FuelMapOverlay() {
    }

    @Override
    public void onTouch(MotionEvent event) {
        try {
            // Asks the list view and its parents not to intercept the rest of this gesture, so
            // drags move the map instead of scrolling the list.
            listView.requestDisallowInterceptTouchEvent(true);
            // The pull-to-refresh parent, if any, is disabled on touch-down and re-enabled on
            // touch-up; the container forwards only these two actions.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (listView.getParent() instanceof SwipeRefreshLayout) {
                    SwipeRefreshLayout parent = (SwipeRefreshLayout) listView
                            .getParent();
                    parent.setEnabled(false);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (listView.getParent() instanceof SwipeRefreshLayout) {
                    SwipeRefreshLayout parent = (SwipeRefreshLayout) listView
                            .getParent();
                    parent.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Create and add stations to map.
     * Find center bounds based on markers and move map to display all stations.
     *
     * @param retailers stations to show
     */
    public void updateStations(ArrayList<FuelStation> retailers) {
        // Stored whether or not the map exists, so a call made before onMapReady is replayed from
        // there.
        this.stations = retailers;
        if (map != null) {
            // Removes every earlier marker, so each call redraws the whole set.
            map.clear();
            markerCount = 0;
            if (markerStations != null) {
                markerStations.clear();
            } else {
                markerStations = new HashMap<String, FuelStation>();
            }

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // The index i chooses the numbered icon, so null entries still use up a number.
            for (int i = 0, size = stations.size(); i < size; i++) {
                final FuelStation station = stations.get(i);
                if (station != null) {
                    // Coordinates are strings; a non-numeric value throws NumberFormatException
                    // out of this method, and the remaining stations are not drawn.
                    double latitude = Double.parseDouble(station.getLatitude());
                    double longitude = Double.parseDouble(station.getLongitude());
                    LatLng position = new LatLng(latitude, longitude);
                    if (!TextUtils.isEmpty(station.getStoreId())) {
                        MarkerOptions markerOptions;
                        // A first-fuel-type credit price that prints as "0" gives the address as
                        // the title with an empty snippet; otherwise the title is "$" plus the
                        // price and the address is the snippet, e.g. 3.49 gives "$3.49".
                        if (TextUtils.equals(station.getFuelTypes().get(0).getCreditPrice().toString(), "0")) {
                            markerOptions = new MarkerOptions().position(position).visible(true).title(station.getAddress()).snippet("").
                                    icon(BitmapDescriptorFactory.fromResource(
                                            getMarkerIcon(i, station.getStoreId().equals("0"))));
                        } else {
                            markerOptions = new MarkerOptions().position(position).visible(true).title("$" + (station.getFuelTypes().get(0).getCreditPrice())).snippet(station.getAddress()).
                                    icon(BitmapDescriptorFactory.fromResource(
                                            getMarkerIcon(i, station.getStoreId().equals("0"))));
                        }
                        final Marker marker = map.addMarker(markerOptions
                        );
                        // The map holds one click listener, so each station replaces the previous
                        // one; the last drawn station decides whether this overlay or the
                        // anonymous handler below gets marker clicks.
                        map.setOnMarkerClickListener(this);
                        map.getUiSettings().setMapToolbarEnabled(false);

                        builder.include(marker.getPosition());
                        // The marker id assigned by the map is the only link from a clicked marker
                        // back to its station.
                        markerStations.put(marker.getId(), station);
                    } else {
                        // No store id: add a plain marker and include it in the bounds
                        final MarkerOptions markerOptions = new MarkerOptions().position(
                                position).visible(true).title("").icon(BitmapDescriptorFactory.fromResource(
                                getMarkerIcon(i, station.getStoreId().equals("0"))));
                        final Marker marker = map
                                .addMarker(markerOptions
                                );
                        // Replaces the listener for every marker on the map; it shows the info
                        // window and returns true, which consumes the click so the map does not
                        // center on the marker.
                        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                            @Override
                            public boolean onMarkerClick(Marker currentMarker) {
                                currentMarker.showInfoWindow();
                                String marker1 = station.getStoreId() + " ======================Why r u nt working " + currentMarker.getTitle() + " " + currentMarker.getSnippet();
                                return true;
                            }
                        });
                        map.getUiSettings().setMapToolbarEnabled(false);
                        builder.include(marker.getPosition());
                    }

                }
            }
            map.setOnInfoWindowClickListener(this);
            // With no stations, the camera centers on FuelStoreLocatorFragment's static
            // destination at zoom 8 with a single pin. It returns early, so bounds keep their old
            // value and no new map-loaded callback is registered.
            if (stations.size() == 0) {
                try {
                    LatLng position = new LatLng(FuelStoreLocatorFragment.destinationLatitude, FuelStoreLocatorFragment.destinationLongitude);
                    map.moveCamera(CameraUpdateFactory.newLatLng(position));
                    map.moveCamera(CameraUpdateFactory.zoomTo(8));
                    final MarkerOptions markerOptions = new MarkerOptions().position(
                            position).visible(true).icon(BitmapDescriptorFactory.fromResource(
                            R.drawable.maps_pin));
                    map
                            .addMarker(markerOptions);
                    // Registered here because this early return skips mapLoadedCallback, which
                    // registers them in the other case.
                    map.setOnCameraMoveStartedListener(this);
                    map.setOnCameraIdleListener(this);
                    return;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                // build throws IllegalStateException when no point was included, e.g. a non-empty
                // list holding only null entries.
                bounds = builder.build();
            }
            // Fitting to bounds with an explicit size waits until the map has loaded and is done
            // in mapLoadedCallback.
            map.setOnMapLoadedCallback(mapLoadedCallback);
        }
    }

    /**
     * Only stores the list; nothing is drawn until updateStations or onMapReady runs.
     */
    public void setStations(ArrayList<FuelStation> fuelStations) {
        this.stations = fuelStations;
    }

    /**
     * Set by updateStations for a non-empty list and read by mapLoadedCallback to fit the camera.
     */
    private LatLngBounds bounds = null;


    /**
     * Passes the camera target to the fragment when the camera stops moving.
     */
    @Override
    public void onCameraIdle() {
        try {
            if(map != null) {
                CameraPosition cameraPosition = map.getCameraPosition();
                // Once registered, idle fires after every gesture or programmatic move, so the
                // fragment is told each new center point.
                fragment.onLocationUpdate(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the map button while the container is visible, hides it otherwise.
     */
    @Override
    public void onCameraMoveStarted(int reason) {
        // The reason argument is ignored, so programmatic moves are treated like user gestures.
        if (mapButton != null) {
            try {
                if (container.getVisibility() == View.VISIBLE) {
                    mapButton.setVisibility(View.VISIBLE);
                } else {
                    mapButton.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Create map, setup settings, and center on the given location.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            map = googleMap;
            try {
                // Failure here is printed and map setup continues.
                MapsInitializer.initialize(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            map.getUiSettings().setZoomControlsEnabled(false);
            map.getUiSettings().setScrollGesturesEnabled(true);
            map.getUiSettings().setZoomGesturesEnabled(true);
            map.getUiSettings().setAllGesturesEnabled(true);
            // Starts with a very close street-level view of the given point; when stations exist,
            // mapLoadedCallback later replaces it with the bounds fit.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(latitude, longitude), 21));
            // The my-location layer is enabled only when fine location permission is granted; the
            // inner catch keeps the rest of the setup going if enabling fails.
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.
                            ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                try {
                    map.setMyLocationEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Replays stations stored while map was null, through setStations or an earlier
            // updateStations call.
            if (stations != null) {
                updateStations(stations);
                stations.toString();
            }
            map.setOnMapClickListener(this);
            // Only a FuelMapContainer forwards touches; with any other container the list can
            // still intercept map drags.
            if (container instanceof FuelMapContainer) {
                FuelMapContainer mapContainer = (FuelMapContainer) container;
                mapContainer.setListener(this);
            }
            map.setOnInfoWindowClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapClick(LatLng arg0) {
    }


    /**
     * Callback for map loaded.
     * Resize and center map.
     */
    private GoogleMap.OnMapLoadedCallback mapLoadedCallback = new GoogleMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {
            if (bounds != null && map != null) {
                try {
                    int width = context.getResources().getDisplayMetrics().widthPixels;
                    int height = context.getResources().getDisplayMetrics().heightPixels;
                    // Padding is a tenth of the screen width on every side, e.g. 108 px on a 1080
                    // px wide screen. The full display size is passed rather than the map view's
                    // own size.
                    int padding = (int) (width * 0.10);
                    map.moveCamera(CameraUpdateFactory
                            .newLatLngBounds(bounds, width, height, padding));
                    // Camera listeners are registered only after a successful fit (or in the
                    // empty-list branch), so camera reporting starts from here.
                    map.setOnCameraMoveStartedListener(FuelMapOverlay.this);
                    map.setOnCameraIdleListener(FuelMapOverlay.this);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    @Override
    public void onInfoWindowClick(Marker arg0) {

    }

    /**
     * Maps a zero-based index to the numbered circles 1 to 20, e.g. 0 gives map_circle_1 and 19
     * gives map_circle_20; 20 or higher falls back to maps_pin. isUserLocation does not affect the
     * result.
     */
    private int getMarkerIcon(int count, boolean isUserLocation) {
        switch (count) {
            case 0:
                return R.drawable.map_circle_1;
            case 1:
                return R.drawable.map_circle_2;
            case 2:
                return R.drawable.map_circle_3;
            case 3:
                return R.drawable.map_circle_4;
            case 4:
                return R.drawable.map_circle_5;
            case 5:
                return R.drawable.map_circle_6;
            case 6:
                return R.drawable.map_circle_7;
            case 7:
                return R.drawable.map_circle_8;
            case 8:
                return R.drawable.map_circle_9;
            case 9:
                return R.drawable.map_circle_10;
            case 10:
                return R.drawable.map_circle_11;
            case 11:
                return R.drawable.map_circle_12;
            case 12:
                return R.drawable.map_circle_13;
            case 13:
                return R.drawable.map_circle_14;
            case 14:
                return R.drawable.map_circle_15;
            case 15:
                return R.drawable.map_circle_16;
            case 16:
                return R.drawable.map_circle_17;
            case 17:
                return R.drawable.map_circle_18;
            case 18:
                return R.drawable.map_circle_19;
            case 19:
                return R.drawable.map_circle_20;
        }
        return R.drawable.maps_pin;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        String markerTitle = marker.getTitle();
        String s2 = " MArker " + markerTitle + " pos " + marker.getPosition();
        // Returning false lets the map also run its default click behavior; this handler is active
        // only when the last drawn station had a store id.
        return false;
    }
}
