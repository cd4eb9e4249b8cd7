/*
 * Shows the fuel stations near the user as a scrollable list whose header carries a map, a
 * current-station panel and a fueling button, and lets the user search by place instead of by
 * device position. Fixes from the fused location callback and from LocationManager are stored in
 * locationField and can start fetchStations; shouldSearchAgain decides whether a new request is
 * sent. The response is cached and appended to the shared stations list by storeStations, and
 * showStations pushes that list to the adapter and map overlay before checkGeofence decides
 * whether the user stands at the first station. Search text, a chosen autocomplete place or a tap
 * on the field's location icon is geocoded in searchStoresNearZipcode, which also ends in
 * fetchStations. The lifecycle methods pair up: the GoogleApiClient is connected in
 * onCreate/onStart/onResume and disconnected in onPause/onStop, and location updates and the
 * connectivity receiver are registered in onResume and removed in onPause.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.HttpRequestTracker;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences;
import com.dornerel.authenticator.token.data.TokenRepository;
import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.core.component.data.DataWrapper;
import com.dornerel.mobilefuel2.activities.MobileFuelApplication;
import com.dornerel.mobilefuel2.activities.adapters.FuelStoreAdapter;
import com.dornerel.mobilefuel2.activities.adapters.GooglePlacesAutoCompleteAdapter;
import com.dornerel.mobilefuel2.activities.components.FuelMapComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.location.GeofenceHandler;
import com.dornerel.mobilefuel2.activities.location.LocationHandler;
import com.dornerel.mobilefuel2.activities.location.OTFLocation;
import com.dornerel.mobilefuel2.activities.maps.FuelMapOverlay;
import com.dornerel.mobilefuel2.activities.model.FuelStation;
import com.dornerel.mobilefuel2.activities.model.GetAllGasStationResponse;
import com.dornerel.mobilefuel2.activities.model.GetAllGasStationsRequest;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.okta.OktaHandler;
import com.dornerel.mobilefuel2.activities.preferences.FuelStationPreferences;
import com.dornerel.mobilefuel2.activities.pushnotifications.GeofencePushIntentService;
import com.dornerel.mobilefuel2.activities.receivers.ConnectivityReceiver;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;
import com.dornerel.mobilefuel2.activities.stations.FuelStationHandler;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.dornerel.mobilefuel2.activities.util.MySnackbar;
import com.dornerel.mobilefuel2.activities.util.Recycler_Listener;
import com.dornerel.mobilefuel2.activities.util.Utils;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationItemViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterViewModel;
import com.vons.mobilefuel2.R;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FuelStoreLocatorFragment extends BaseFragment implements LocationListener, AdapterView.OnItemClickListener, View.OnClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
   /**
    * Holds the coordinates of the last address resolved by geocodeAddress; nothing else in the
    * class assigns it.
    */
   private static Location geocodedLocation;

   /**
    * Set together with destinationLatitude and destinationLongitude by searchStoresNearZipcode
    * from the first geocoder hit; geocodeAddress measures its distance from this location.
    */
   public static Location destinationLocation;
   public static double destinationLatitude;
   public static double destinationLongitude;
   /**
    * Passed to the FuelMapOverlay constructor in onCreateView as the initial map center; as static
    * doubles they hold 0.0 until something assigns them.
    */
   public static double centerLatitude;
   public static double centerLongitude;
   private ViewGroup mapContainer;
   private RelativeLayout noInternetLayout;
   private ListView stationList;
   private LayoutInflater layoutInflater;
   private FuelStoreAdapter stationAdapter;
   private RecyclerView placesList;
   private LinearLayoutManager placesLayoutManager;
   private GooglePlacesAutoCompleteAdapter mAdapter;
   private ImageView menuButton;
   private ImageView beginFuelingButton;
   private SharedPreferences preferences;
   private TextView currentCityText;
   protected GoogleApiClient apiClient;
   /**
    * Coordinates of the last position for which shouldSearchAgain allowed a station request; 0.00
    * in either one means no accepted position, and onPause resets both to 0.00 so the first fix
    * after resuming always searches.
    */
   private double currentLatitude = 0.00;
   private double currentLongitude = 0.00;
   private boolean started = false;
   boolean waiting = false;
   private String currentCity = "";
   private FuelMapComponent mapComponent;
   private ConnectivityReceiver connectivityReceiver;
   /**
    * Latest device fix from locationCallback or handleNewLocation; handleLocationIconTouch reads
    * it to reverse-geocode the user's position.
    */
   private ObservableField<OTFLocation> locationField = new ObservableField<>();
   private Location mapLocation;
   private View headerView = null;
   /**
    * These static panels are assigned in onCreateView from the list header view and are shown or
    * hidden by checkGeofence and the place-selection handlers, so those paths need onCreateView to
    * have run first.
    */
   public static LinearLayout currentStationLayout;
   public static LinearLayout locationDialogLayout;
   public static LinearLayout distanceErrorLayout;
   public static RelativeLayout footerContainer;
   /**
    * Shared result list: fetchStations clears it before each request, storeStations appends the
    * response, and index 0 is treated as the nearest station by checkGeofence, shouldSearchAgain
    * and the preference writes.
    */
   private ArrayList<FuelStation> stations = new ArrayList<>();
   /**
    * Bound in onCreateView to the same R.id.search_store view as searchField.
    */
   public static EditText searchStoreField;
   private boolean placeSelected = false;
   PumpActivationViewModel pumpActivationViewModel;
   RegisterViewModel registerViewModel;
   RegisterClickViewModel registerClickViewModel;
   PumpActivationItemViewModel pumpActivationItemViewModel;
   Activity activity;
   UserRegisterRequest registerRequest;
   FuelApiService fuelApiService;
   private LocationManager locationManager;
   private boolean paused = false;
   private static final String TAG = FuelStoreLocatorFragment.class.getSimpleName();
   private int loopCounter = 0;
   /**
    * Gates autocomplete in the search field's TextWatcher; it is set to false before the code
    * writes geocoded text into the field so that text does not open the suggestion list, and set
    * back to true when the user taps the field.
    */
   private boolean searchEnabled = true;

   FuelMapOverlay mapOverlay;
   Observable<RxInteractionModule.RxInteractionStatus> rxObservable;
   Observer<RxInteractionModule.RxInteractionStatus> rxObserver;
   private EditText searchField;
   /**
    * The no-internet snackbar currently shown, if any; onConnectivityChanged dismisses it on every
    * change so at most one is on screen.
    */
   private BaseTransientBottomBar noInternetBar;
   private View clearButton;
   private View rootView;


   /**
    * Builds a settings check from the LocationRequest that LocationHandler creates and lets
    * resolveLocationSettings react to the outcome; when the fragment has no activity nothing is
    * checked.
    */
   public void requestLocationSettings() {
      Activity activity = getActivity();
      if (activity != null) {
         LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
         LocationRequest locationRequest = LocationHandler.create(activity).createLocationRequest();
         builder.addLocationRequest(locationRequest);

         LocationServices.getSettingsClient(activity)
            .checkLocationSettings(builder.build())
            .addOnCompleteListener(task -> {
               resolveLocationSettings(activity, task);
            });
      }
   }

   /**
    * getResult throws ApiException when the device settings do not satisfy the request; only
    * RESOLUTION_REQUIRED is acted on, by showing the system dialog with request code 1, whose
    * answer reaches the host activity's onActivityResult. Every other status code and any failure
    * to start the dialog is dropped silently.
    */
   private static void resolveLocationSettings(Activity activity, Task<LocationSettingsResponse> task) {
      try {
         LocationSettingsResponse response = task.getResult(ApiException.class);
      } catch (ApiException exception) {
         switch (exception.getStatusCode()) {
            case LocationSettingsStatusCodes
               .RESOLUTION_REQUIRED:
               try {
                  ResolvableApiException resolvable = (ResolvableApiException) exception;
                  resolvable.startResolutionForResult(activity, 1);
               } catch (IntentSender.SendIntentException e) {
               } catch (ClassCastException e) {
               }
         }
      }
   }

   /**
    * Registered with the fused location client in onConnected and onResume and removed in onPause,
    * so fixes arrive only while the fragment is resumed.
    */
   protected LocationCallback locationCallback = new LocationCallback() {
      @Override
      public void onLocationAvailability(LocationAvailability locationAvailability) {
         super.onLocationAvailability(locationAvailability);
         // When the provider reports location as unavailable, the settings check is run again,
         // which can show the enable-location dialog each time this happens.
         if (!locationAvailability.isLocationAvailable()) {
            requestLocationSettings();
         }
      }

      @Override
      public void onLocationResult(LocationResult locationResult) {
         super.onLocationResult(locationResult);
         if (locationResult != null) {
            if (locationResult.getLastLocation() != null) {
               OTFLocation location = new OTFLocation();
               location.setLongitude(locationResult.getLastLocation().getLongitude());
               location.setLatitude(locationResult.getLastLocation().getLatitude());
               location.setAccuracy(locationResult.getLastLocation().getAccuracy());
               location.setStatus("UPDATE");
               location.setProvider(locationResult.getLastLocation().getProvider());
               location.setDate(new Date(locationResult.getLastLocation().getTime()));

               if(getActivity()!=null) {
                  LocationHandler.create(getActivity()).saveLastKnownLocation(getActivity(), location);
               }
               locationField.set(location);

            } else if (locationResult.getLocations().size() >= 1) {
               List<OTFLocation> receviedLocations = new ArrayList<>(locationResult.getLocations().size());
               for (android.location.Location location : locationResult.getLocations()) {
                  OTFLocation otfLocation;
                  otfLocation = new OTFLocation();
                  otfLocation.setLongitude(location.getLongitude());
                  otfLocation.setLatitude(location.getLatitude());
                  otfLocation.setAccuracy(location.getAccuracy());
                  otfLocation.setStatus("UPDATE_LIST");
                  otfLocation.setProvider(location.getProvider());
                  otfLocation.setDate(new Date(location.getTime()));
                  receviedLocations.add(otfLocation);
               }
            }

            // Stations are reloaded from a fix only while the search field is neither focusable
            // nor focusable in touch mode, the state set in onCreateView and after a location-icon
            // tap; once the user taps the field to type, fixes stop moving the list. searchField
            // stays null when onCreateView took the no-internet path, which skips this too.
            if(searchField!=null) {
               if (!searchField.isFocusable() && !searchField.isFocusableInTouchMode()) {

                  // fetchStations takes longitude first and latitude second, both as strings.
                  fetchStations(String.valueOf(locationResult.getLastLocation().getLongitude()), String.valueOf(locationResult.getLastLocation().getLatitude()));
               }
            }
         }
      }
   };

   public static FuelStoreLocatorFragment newInstance() {
      FuelStoreLocatorFragment fragment = new FuelStoreLocatorFragment();
      return fragment;
   }

   @Override
   public void onLocationChanged(Location location) {
      handleNewLocation(location);
   }


   @Override
   public void onProviderDisabled(String s) {
   }

   @Override
   public void onProviderEnabled(String s) {
   }

   @Override
   public void onStatusChanged(String s, int i, Bundle bundle) {
   }

   @SuppressLint("MissingPermission")
   private void fetchNetworkLastLocation() {
      try {
         if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

         }
      } catch (Exception exception) {
         AppDynamics.getInstance().logException(exception, 2);

      }
   }

   /**
    * Replaces the adapter contents with the given list and refreshes the list view; every caller
    * passes the stations field itself, which is also what the map overlay receives. The
    * coordinates are only handed on to checkGeofence, longitude first.
    */
   private void showStations(String longitude, String latitude, ArrayList<FuelStation> stations) {
      stationAdapter.clear();
      stationList.invalidateViews();
      stationAdapter.addAll(stations);
      new StringBuilder().append(stations.toString()).append("   NULL STATION CHECK ");
      stationAdapter.setNotifyOnChange(true);
      stationAdapter.notifyDataSetChanged();

      if(mapOverlay!=null) {
         mapOverlay.setStations(this.stations);
         mapOverlay.updateStations(this.stations);
      }
      checkGeofence(longitude, latitude);
   }

   /**
    * Resolves free text with the platform Geocoder, keeps only the first match, writes "Locality,
    * AdminArea" into the search field with the caret at the end and stores the match in
    * geocodedLocation. The distance to destinationLocation is converted to miles with 1609.34
    * metres per mile, so 3218.68 m formats as "2.00"; no match returns early and an IOException is
    * logged.
    */
   private void geocodeAddress(String address) {
      Geocoder geocoder = new Geocoder(getActivity());
      List<Address> addressList;
      try {
         addressList = geocoder.getFromLocationName(address, 1);
         if (addressList == null || addressList.isEmpty()) {
            return;
         }
         Address locationAddress = addressList.get(0);
         searchField.setText(locationAddress.getLocality() + ", " + locationAddress.getAdminArea());
         searchField.setSelection((searchField.getText().toString()).length());
         String location = String.format("Latitude: %f, Longitude: %f", locationAddress.getLatitude(),
            locationAddress.getLongitude());

         geocodedLocation = new Location("");
         geocodedLocation.setLatitude(locationAddress.getLatitude());
         geocodedLocation.setLongitude(locationAddress.getLongitude());
         float distanceInMeters = destinationLocation.distanceTo(geocodedLocation); //distance in meters.
         String distance = String.format("%.2f", ((distanceInMeters / 1609.34f)));
      } catch (IOException e) {
         AppDynamics.getInstance().logException(e, 2);
      }
   }

   /**
    * Asks the fused provider for its cached last fix only when both fine and coarse permission are
    * granted; the fix goes to saveLastLocation, and failure and completion callbacks do nothing.
    */
   private void fetchLastLocation() {
      try {
         if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation().addOnSuccessListener(s -> saveLastLocation(s)).addOnFailureListener(e -> ignoreLocationFailure(e)).addOnCompleteListener(task -> ignoreLocationComplete(task));
         }
      } catch (Exception exception) {
         AppDynamics.getInstance().logException(exception, 2);

      }
   }

   private static void ignoreLocationFailure(Exception e) {

   }

   private static void ignoreLocationComplete(Task task) {

   }

   private static void ignoreLocationSuccess(Void s) {

   }


   /**
    * Persists the fix tagged "LAST" through LocationHandler; unlike handleNewLocation it neither
    * updates locationField nor fetches stations, and a null fix (none cached yet) is ignored.
    */
   private void saveLastLocation(Location s) {
      if (s != null) {
         OTFLocation location = new OTFLocation();
         location.setLongitude(s.getLongitude());
         location.setLatitude(s.getLatitude());
         location.setAccuracy(s.getAccuracy());
         location.setStatus("LAST");
         location.setProvider(s.getProvider());
         location.setDate(new Date(s.getTime()));
         if(getActivity()!=null) {
            LocationHandler.create(getActivity()).saveLastKnownLocation(getActivity(), location);
         }
      }
   }

   /**
    * Converts a LocationManager fix into an OTFLocation tagged "NEW", persists it, publishes it to
    * locationField and hands the coordinates to fetchStations, where shouldSearchAgain decides
    * whether a request is actually sent.
    */
   private void handleNewLocation(Location location) {
      OTFLocation newlocation;
      newlocation = new OTFLocation();
      newlocation.setLongitude(location.getLongitude());
      newlocation.setLatitude(location.getLatitude());
      newlocation.setAccuracy(location.getAccuracy());
      newlocation.setStatus("NEW");
      newlocation.setProvider(location.getProvider());
      newlocation.setDate(new Date(location.getTime()));
      if(getActivity()!=null) {
         LocationHandler.create(getActivity()).saveLastKnownLocation(getActivity(), newlocation);
      }

      locationField.set(newlocation);
      fetchStations(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
   }

   /**
    * The client carries the LocationServices and Places geo-data APIs and reports back to this
    * fragment through onConnected, onConnectionSuspended and onConnectionFailed.
    */
   protected synchronized void buildApiClient() {
      apiClient = new GoogleApiClient.Builder(getActivity())
         .addConnectionCallbacks(this)
         .addOnConnectionFailedListener(this)
         .addApi(LocationServices.API)
         .addApi(Places.GEO_DATA_API)
         .build();
   }

   /**
    * The host activity must implement HasComponent<FuelMapComponent>, otherwise the cast throws
    * ClassCastException; the component then injects this fragment and, after that, the view-model
    * and overlay fields as they stand at that moment.
    */
   private void attachMapComponent() {
      if (getActivity() != null) {
         mapComponent = ((HasComponent<FuelMapComponent>) getActivity()).getComponent();
         mapComponent.injectFuelStoreLocatorFragment(this);
         mapComponent.injectPumpActivationViewModel(pumpActivationViewModel);
         mapComponent.injectPumpActivationItemViewModel(pumpActivationItemViewModel);
         mapComponent.injectFuelMapOverlay(mapOverlay);
      }

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      attachMapComponent();
   }

   /**
    * Uses only stations[0] and does nothing on an empty list. The panels open when the user is
    * within 50 m of that station and its OTF flag is "YES" in any letter case; for example 30 m
    * with "yes" opens them, while 30 m with "NO" or 60 m with "YES" closes them. Coordinates are
    * parsed with Double.parseDouble, which throws on null or non-numeric text.
    */
   public void checkGeofence(final String longitude, final String latitude) {
      if (stations.size() > 0) {
         FuelStation station = stations.get(0);
         // The placeholder that storeStations adds for an empty response has no store ID, so this
         // branch hides every panel and skips the distance check.
         if (TextUtils.isEmpty(station.getStoreId())) {
            stationAdapter.setExpandable(false);
            currentStationLayout.setVisibility(View.GONE);
            locationDialogLayout.setVisibility(View.GONE);
            distanceErrorLayout.setVisibility(View.GONE);
            footerContainer.setVisibility(View.GONE);
            return;
         }

         Location userLocation = new Location("");
         Location stationLocation = new Location("");
         // The expanded flag follows the station's beacon setting before the distance is known, so
         // it is updated even when the user is out of range.
         pumpActivationViewModel.expandedFlag.set(station.getBeaconEnabled());
         stationLocation.setLatitude(Double.parseDouble(station.getLatitude()));
         stationLocation.setLongitude(Double.parseDouble(station.getLongitude()));
         userLocation.setLatitude(Double.parseDouble(latitude));
         userLocation.setLongitude(Double.parseDouble(longitude));
         Double DELTA = Double.valueOf(userLocation.distanceTo(stationLocation));

         new StringBuilder().append(" checkGeoFence status   DELTA ===== ").append(DELTA);
         if (DELTA <= 50.00 && station.getOTFenabled().equalsIgnoreCase("YES")) {
            stationAdapter.setExpandable(true);
            currentStationLayout.setVisibility(View.VISIBLE);
            locationDialogLayout.setVisibility(View.GONE);
            distanceErrorLayout.setVisibility(View.GONE);
            footerContainer.setVisibility(View.VISIBLE);
            currentCityText.setText(station.getName() + " : " + station.getAddress());

            if(getActivity()!=null) {
               // The application-wide active flag makes the automatic fueling launch happen only
               // once: the first in-range check sets it and clicks the button, which runs
               // onBeginFuelingClick, and later checks skip this until the flag is cleared
               // elsewhere.
               if (currentStationLayout.getVisibility() == View.VISIBLE && (!MobileFuelApplication.from(getActivity()).isActive())) {
                  MobileFuelApplication.from(getActivity()).setActive(true);
                  beginFuelingButton.performClick();

               }
            }
            // The geofence push service is started with the station's address, zipcode, city and
            // state on every in-range check, not only on the first.
            Intent intent = new Intent(getActivity(), GeofencePushIntentService.class);
            intent.putExtra("address", station.getAddress());
            intent.putExtra("zipcode", station.getPostCode());
            intent.putExtra("city", station.getCity());
            intent.putExtra("state", station.getState());
            getActivity().startService(intent);
         } else {
            stationAdapter.setExpandable(false);
            currentStationLayout.setVisibility(View.GONE);
            locationDialogLayout.setVisibility(View.GONE);
            distanceErrorLayout.setVisibility(View.GONE);
            footerContainer.setVisibility((View.GONE));
         }
         stationAdapter.notifyDataSetChanged();
      }
   }

   /**
    * An ack of "0" counts as success: the tracker reports HTTP 200, a time-stamped snapshot of the
    * stations is cached through FuelStationHandler and the list is filled by storeStations. Any
    * other ack leaves the list empty, and the progress indicator is hidden in both cases.
    */
   private void handleStationsResponse(HttpRequestTracker tracker, String loongitude, String latitude, GetAllGasStationResponse stationResponse) {
      if (stationResponse.getAck().equals("0")) {
         tracker.withResponseCode(200).reportDone();
         FuelStationHandler.GetStation getStation = new FuelStationHandler().new GetStation();
         getStation.setDate(Calendar.getInstance().getTime());
         getStation.setStations(stationResponse.getFuelStations());
         if(getActivity()!=null) {
            FuelStationHandler.create(getActivity()).saveStation(getStation);
         }
         storeStations(String.valueOf(loongitude), String.valueOf(latitude), stationResponse);
      }
      Utils.hideProgress();
   }

   /**
    * Sends a request only when shouldSearchAgain agrees and the fragment is visible; the stations
    * list is cleared first so the response is appended to an empty list. Each call registers a new
    * observer on the LiveData returned by getGasStations, with the host activity as lifecycle
    * owner, and a bad stations URL or any other exception is reported to analytics and logged at
    * level 1.
    */
   public void fetchStations(final String loongitude, final String latitude) {
      if (shouldSearchAgain(loongitude, latitude)) {
         try {
            if(isVisible()) {
               Utils.showProgress(getActivity(), false);
               GlobalSettings gs = GlobalSettings.obtainInstance();
               stations.clear();
               GetAllGasStationsRequest getAllGasStationsRequest = new GetAllGasStationsRequest(null, loongitude, latitude);
               HttpRequestTracker tracker = Instrumentation.beginHttpRequest(new URL(GlobalSettings.environment.getStationsUrl()));
               registerClickViewModel.getGasStations(getAllGasStationsRequest).observe(getActivity(), gasStationResponse -> handleStationsResponse(tracker, loongitude, latitude, gasStationResponse));
            }
         } catch (MalformedURLException me) {
            AdobeAnalytics.getInstance(getActivity()).trackError("appand:map_page Error " + me.toString());
            AppDynamics.getInstance().logException(me, 1);

         } catch (Exception e) {
            AdobeAnalytics.getInstance(getActivity()).trackError("appand:map_page Error " + e.toString());
            AppDynamics.getInstance().logException(e, 1);

         }
      }
   }

   /**
    * Reuses one Location object and overwrites its coordinates with each reported position,
    * creating it on the first call.
    */
   @Override
   public void onLocationUpdate(double latitude, double longitude) {
      if (mapLocation == null) {
         mapLocation = new Location("");
      }

      mapLocation.setLatitude(latitude);
      mapLocation.setLongitude(longitude);

      new StringBuilder().append(" onPanned location  ").append(latitude).append("  ").append(longitude).append("  ").append(LocationHandler.create(getActivity()).getAddressFromLocation(new OTFLocation(longitude, latitude)));
   }

   /**
    * Runs when the GoogleApiClient connects and requires both fine and coarse permission.
    * getLastLocation() returns a Task, so the inner check is on the task rather than on a fix;
    * both branches register locationCallback, and the first also saves the cached last fix through
    * fetchLastLocation.
    */
   @Override
   public void onConnected(@Nullable Bundle bundle) {

      try {
         if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
               if (LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation() != null) {
                  fetchLastLocation();

               LocationServices.getFusedLocationProviderClient(getActivity()).requestLocationUpdates(
                  LocationHandler.create(getActivity()).createLocationRequest(), locationCallback, null /* Looper */).addOnSuccessListener(s -> ignoreLocationSuccess(s)).addOnFailureListener(e -> ignoreUpdateFailure(e)).addOnCompleteListener(task -> ignoreUpdateComplete(task));

            } else {
               LocationServices.getFusedLocationProviderClient(getActivity()).requestLocationUpdates(LocationHandler.create(getActivity()).createLocationRequest(), locationCallback, null /* Looper */).addOnSuccessListener(s -> ignoreUpdateSuccess(s)).addOnFailureListener(error -> ignoreUpdateError(error)).addOnCompleteListener(task -> ignoreUpdateDone(task));
            }
         }
      } catch (Exception e) {
         AdobeAnalytics.getInstance(getActivity()).trackError("appand:map_page Error " + e.toString());
         AppDynamics.getInstance().logException(e, 1);
      }
   }

   private static void ignoreUpdateFailure(Exception e) {

   }

   private static void ignoreUpdateComplete(Task task) {

   }

   private static void ignoreUpdateSuccess(Void s) {

   }

   private static void ignoreUpdateError(Exception error) {

   }

   private static void ignoreUpdateDone(Task task) {

   }

   @Override
   public void onConnectionSuspended(int i) {
   }

   @Override
   public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

   }


   private void setCurrentCoordinates(double latitude, double longitude) {
      currentLatitude = latitude;
      currentLongitude = longitude;
   }

   // Decides from the last searched position and the nearest known station whether the stations have to be reloaded
   private boolean shouldSearchAgain(String longitude, String latitude) {
      double newLatitude = 0.00;
      double newLongitude = 0.00;
      double radius = (getActivity() != null ? (double) getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getInt("PREF_STATION_RADIUS", 100) : 100);
      try {
         newLatitude = Double.parseDouble(latitude);
         newLongitude = Double.parseDouble(longitude);

      } catch (NumberFormatException nex) {
         AppDynamics.getInstance().logException(nex, 1);

      }

      // An unknown new position, exactly 0.00 in either axis, always searches and is also stored,
      // so the following call searches again.
      if (newLatitude == 0.00 || newLongitude == 0.00) {
         setCurrentCoordinates(newLatitude, newLongitude);
         return true;
      }

      // With no accepted position yet, as after onPause, the new one is accepted outright.
      if (currentLatitude == 0.00 || currentLongitude == 0.00) {
         setCurrentCoordinates(newLatitude, newLongitude);
         return true;
      }
      // Both coordinates must differ from the accepted ones; a fix that repeats either the
      // latitude or the longitude exactly returns false, and currentLatitude and currentLongitude
      // stay where they were.
      if (currentLongitude != newLongitude && currentLatitude != newLatitude) {
         if (stations.size() > 0) {
            double stationLatitude = 0.00;
            double stationLongitude = 0.00;

            GlobalSettings gs = GlobalSettings.obtainInstance();
            try {
               stationLatitude = Double.parseDouble(stations.get(0).getLatitude());
               stationLongitude = Double.parseDouble(stations.get(0).getLongitude());

            } catch (NumberFormatException nex) {
               AppDynamics.getInstance().logException(nex, 1);

            }
            // Unparseable or zero station coordinates force a new search.
            if (stationLatitude == 0.00 || stationLongitude == 0.00) {
               setCurrentCoordinates(newLatitude, newLongitude);
               return true;
            } else {

               float DISTANCE_OLD = 0.0f;
               float DISTANCE_NEW = 0.0f;
               float DISTANCE_NEW_STATION = 0.0f;
               // OLD is accepted point to station, NEW is accepted point to new fix, and
               // NEW_STATION is station to new fix; all three come from the same helper, so they
               // share a unit.
               DISTANCE_OLD = Utils.distanceBetween(currentLatitude, currentLongitude, stationLatitude, stationLongitude);
               GlobalSettings.obtainInstance();
               DISTANCE_NEW = Utils.distanceBetween(currentLatitude, currentLongitude, newLatitude, newLongitude);
               GlobalSettings.obtainInstance();
               DISTANCE_NEW_STATION = Utils.distanceBetween(stationLatitude, stationLongitude, newLatitude, newLongitude);
               GlobalSettings.obtainInstance();
               // Station within radius of the accepted point: search only when the fix has left
               // the radius around the station and moved at least as far as the station was. With
               // radius 100 and OLD 40, a fix 120 from the station and 150 from the accepted point
               // searches; a fix 80 from the station only reruns checkGeofence with the new
               // coordinates and returns false.
               if (DISTANCE_OLD <= radius) {
                  if (DISTANCE_NEW_STATION >= radius && DISTANCE_NEW >= DISTANCE_OLD) {
                     setCurrentCoordinates(newLatitude, newLongitude);
                     return true;
                  } else {
                     checkGeofence(newLongitude + "", newLatitude + "");
                  }
               } else {
                  // Station outside the radius: search once the fix has moved at least OLD minus
                  // radius, for example OLD 500 and radius 100 need a move of 400 or more.
                  if (DISTANCE_NEW >= DISTANCE_OLD - radius) {
                     setCurrentCoordinates(newLatitude, newLongitude);
                     return true;
                  }
               }
            }
         } else if (Utils.distanceBetween(currentLatitude, currentLongitude, newLatitude, newLongitude) >= 1000) {
            GlobalSettings gs = GlobalSettings.obtainInstance();
            setCurrentCoordinates(newLatitude, newLongitude);
            return true;
         }
      }
      return false;

   }

   /**
    * The clear button makes the field editable and empties it; setText("") runs the TextWatcher
    * with the old text, so the visibility lines after it decide which list ends up showing.
    */
   @Override
   public void onClick(View v) {
      if (v.getId() == R.id.btn_clear) {
         searchField.setFocusable(true);
         searchField.setFocusableInTouchMode(true);
         searchField.setEnabled(true);
         searchField.setText("");
         showKeyboard();
         stationList.setVisibility(View.VISIBLE);
         placesList.setVisibility(View.GONE);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // pumpActivationViewModel and activity must already be injected by attachMapComponent in
      // onAttach. onCreate uses both.
      pumpActivationViewModel.initFromBundle(getArguments());
      hideKeyboard();


      // The client is built here, before onStart and onResume, which both call isConnected on it;
      // connect is skipped while a connection already exists or is in progress.
      buildApiClient();
      if (!apiClient.isConnected() && !apiClient.isConnecting()) {
         apiClient.connect();
      }

      new Intent("com.vons.mobilefuel2TRANSITIONS_RECEIVER_ACTION");


      // Reads the same "MyPrefsFile" preferences that shouldSearchAgain and storeStations use.
      preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
   }

   @Override
   public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
      return super.onCreateAnimation(transit, enter, nextAnim);
   }

   /**
    * The root layout holds the station list, places list and search field, while a separate header
    * view holds the map and status panels and is added to the list as its header, so they scroll
    * with the stations. When no network is available the root is replaced with the no-internet
    * layout and none of the adapters, listeners or the map overlay are created; any exception is
    * printed and whatever root exists is returned.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      try {


         layoutInflater = inflater;
         rootView = inflater.inflate(R.layout.store_locator_map_fragment, null);
         headerView = View.inflate(getActivity(), R.layout.store_locator_list_header, null);
         mapContainer = (ViewGroup) headerView.findViewById(R.id.map_container);
         mapContainer.setVisibility(View.VISIBLE);
         noInternetLayout = (RelativeLayout) headerView.findViewById(R.id.no_internet_map);
         currentStationLayout = (LinearLayout) headerView.findViewById(R.id.current_station_layout);
         distanceErrorLayout = (LinearLayout) headerView.findViewById(R.id.distance_error);
         footerContainer = (RelativeLayout) headerView.findViewById(R.id.footer_container);
         stationList = (ListView) rootView.findViewById(R.id.store_list);
         placesList= (RecyclerView) rootView.findViewById(R.id.listView1);
         beginFuelingButton = (ImageView) headerView.findViewById(R.id.begin_fueling);
         currentCityText = (TextView) headerView.findViewById(R.id.current_city);
         placesLayoutManager = new LinearLayoutManager(getActivity());
         placesList.setLayoutManager(placesLayoutManager);
         searchStoreField = (EditText) rootView.findViewById(R.id.search_store);
         menuButton = (ImageView) rootView.findViewById(R.id.map_menu);
         locationDialogLayout = (LinearLayout) headerView.findViewById(R.id.location_dialog);

         try {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Registers for network location or asks for permissions; failures here are swallowed
            // so the view still inflates.
            requestLocationPermission();
         } catch (Exception e) {
         }
         FragmentActivity activity = getActivity();
         if (activity != null && MobileFuelApplication.from(activity).isNetworkAvailable(getActivity())) {
            currentCityText.setText(currentCity);

            beginFuelingButton.setOnClickListener(view -> onBeginFuelingClick(view));

            stationList.addHeaderView(headerView);
            stationList.setFooterDividersEnabled(false);
            stationAdapter = new FuelStoreAdapter(getActivity(), R.layout.store_list_item);
            stationAdapter.setClickTrigger(beginFuelingButton);
            // The adapter and item click listener are attached only when the station list is
            // visible in the inflated layout.
            if (stationList.getVisibility() == View.VISIBLE) {
               stationList.setAdapter(stationAdapter);
               stationList.setOnItemClickListener(this);
            }
            mapContainer.setVisibility(View.VISIBLE);
            mapOverlay = new FuelMapOverlay(getActivity().getApplicationContext(), mapContainer, stationList, this, centerLongitude, centerLatitude);

            // The stations field outlives the view, so stations loaded before the view was
            // recreated are replayed into the new map overlay.
            if (this.stations != null && this.stations.size() > 0) {
               mapOverlay.setStations(this.stations);
               if (mapOverlay != null)
                  mapOverlay.updateStations(this.stations);
            }

            AdobeAnalytics.getInstance(getActivity()).trackState("appand:map_page");
            hideKeyboard();

            searchField = (EditText) rootView.findViewById(R.id.search_store);
            // The field starts non-focusable so a tap reaches the click and touch listeners
            // instead of opening the keyboard, and so location fixes keep refreshing stations.
            searchField.setFocusable(false);
            searchField.setFocusableInTouchMode(false);
            searchField.requestFocusFromTouch();
            searchField.setOnTouchListener((view, motionEvent) -> handleLocationIconTouch(view, motionEvent));

            menuButton.setOnClickListener(view -> onMenuClick(view));

            searchField.setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(view, hasFocus));
            searchField.setOnClickListener(view -> onSearchFieldClick(view));
            searchField.addTextChangedListener(new TextWatcher() {

               @Override
               public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                  // beforeTextChanged sees the text from before the edit, and getText() still
                  // returns that text here; typing "a" into an empty field keeps the station list,
                  // and typing "b" next shows suggestions filtered by "a". Empty previous text or
                  // searchEnabled false shows the station list instead.
                  if (!cs.toString().equals("") && searchEnabled) {
                     stationList.setVisibility(View.GONE);
                     placesList.setVisibility(View.VISIBLE);
                     mAdapter = new GooglePlacesAutoCompleteAdapter(getActivity(), R.layout.city_list_item, searchField.getText().toString());
                     placesList.setAdapter(mAdapter);
                     mAdapter.getFilter().filter(cs.toString());
                  } else {
                     stationList.setVisibility(View.VISIBLE);
                     placesList.setVisibility(View.GONE);
                  }

               }

               @Override
               public void onTextChanged(CharSequence s, int start, int before, int count) {
               }


               @Override
               public void afterTextChanged(Editable arg0) {
               }
            });

            searchField.setOnEditorActionListener((view, actionId, event) -> onEditorAction(view, actionId, event));
            clearButton = rootView.findViewById(R.id.btn_clear);
            clearButton.setOnClickListener(this);

            placesList.addOnItemTouchListener(new Recycler_Listener(getActivity(), new com.dornerel.mobilefuel2.activities.util.Recycler_Listener.OnItemClickListener() {
               @Override
               public void onItemClick(View view, int position) {
                  placesList.setVisibility(View.GONE);
                  stationList.setVisibility(View.VISIBLE);
                  currentStationLayout.setVisibility(View.VISIBLE);
                  placeSelected = true;
                  GooglePlacesAutoCompleteAdapter.ATPlace place = mAdapter.getPlace(position);
                  final String placeId = String.valueOf(place.getPlaceId());
                  new StringBuilder().append("SEARCH =======  placesListView onItem CLick  placeid ").append(placeId).append(" placedescription ").append(place.getDescription());
                  List<Place.Field> placeFields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.ADDRESS);
                  FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, placeFields);
                  PlacesClient placesClient = com.google.android.libraries.places.api.Places.createClient(getActivity());
                  placesClient.fetchPlace(request)
                     .addOnSuccessListener((response) -> {

                        Place placeResponse = response.getPlace();

                        searchField.setText(placeResponse.getAddress());
                        searchField.setSelection((searchField.getText().toString()).length());
                        hideKeyboard();
                        stations.clear();
                        showStations(String.valueOf(placeResponse.getLatLng().longitude), String.valueOf(placeResponse.getLatLng().latitude), stations);
                        new StringBuilder().append("Place found: ").append(placeResponse.getAddress());
                        Drawable locationDrawable = getActivity().getResources().getDrawable(R.drawable.ic_grey_curlocation);
                        searchField.setCompoundDrawablesWithIntrinsicBounds(locationDrawable, null, null, null);
                        searchStoresNearZipcode(placeResponse.getAddress());
                     })
                     .addOnFailureListener((exception) -> {
                        if (exception instanceof ApiException) {
                           final ApiException apiException = (ApiException) exception;
                           Utils.showAlertDialog("", "Unable to fetch the details. Please try again.", "OK");
                           new StringBuilder().append("Place not found: ").append(exception.getMessage());
                        }
                     });
               }
            }));

         } else {
            rootView = layoutInflater.inflate(R.layout.no_internet, null);
         }
      } catch (Exception ex) {
         ex.printStackTrace();

      }
      return rootView;
   }

   @Override
   public boolean onBackPressed() {
      return false;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Removes the LocationManager updates registered in requestLocationPermission, guarded by
      // the same fine-location check; getActivity() must still be attached here.
      if (locationManager != null && ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
         locationManager.removeUpdates(this);
      }
   }

   @Override
   public void onDetach() {
      super.onDetach();
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Registered as the station list's item listener; it acts only when no rx observer is set or
      // the station list is hidden, and looks up the clicked position in the autocomplete adapter
      // mAdapter.
      if (rxObserver == null || stationList.getVisibility() != View.VISIBLE) {
         GooglePlacesAutoCompleteAdapter.ATPlace place = mAdapter.getPlace(position);
         final String placeId = String.valueOf(place.getPlaceId());
         new StringBuilder().append("SEARCH =======  placesListView onItem CLick  placeid ").append(placeId).append(" placedescription ").append(place.getDescription());
         List<Place.Field> placeFields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.ADDRESS);
         FetchPlaceRequest request = FetchPlaceRequest.newInstance(placeId, placeFields);
         PlacesClient placesClient = com.google.android.libraries.places.api.Places.createClient(getActivity());
         placesClient.fetchPlace(request)
            .addOnSuccessListener((response) -> {
               Place placeResponse = response.getPlace();

               hideKeyboard();
               placesList.setVisibility(View.GONE);
               currentStationLayout.setVisibility(View.VISIBLE);
               stationList.setVisibility(View.VISIBLE);
               geocodeAddress(placeResponse.getAddress());
               // showStations runs on the current list before stations.clear(), so the old results
               // stay on screen while the list is emptied for the next storeStations call.
               showStations(String.valueOf(placeResponse.getLatLng().longitude),String.valueOf(placeResponse.getLatLng().latitude),this.stations);
               searchField.setText(placeResponse.getAddress());
               searchField.setSelection((searchField.getText().toString()).length());
               hideKeyboard();
               stations.clear();
               new StringBuilder().append("Place found: ").append(placeResponse.getAddress());
            })
            .addOnFailureListener((exception) -> {
               if (exception instanceof ApiException) {
                  final ApiException apiException = (ApiException) exception;
                  stationList.setVisibility(View.VISIBLE);
                  placesList.setVisibility(View.GONE);
                  currentStationLayout.setVisibility(View.VISIBLE);
                  placeSelected = true;


                  new StringBuilder().append("Place not found: ").append(exception.getMessage());
               }

            });
      }

   }

   @Override
   public void onPause() {
      super.onPause();


      // Resetting the accepted position makes shouldSearchAgain approve the first fix after
      // resuming.
      currentLatitude = 0.00;
      currentLongitude = 0.00;
      pumpActivationViewModel.onPaused();
      paused = true;
      new StringBuilder().append(pumpActivationViewModel.loadingVisible.get()).append(" ====ONPUASE Loop DESCTRUCTION ").append(loopCounter);
      if (apiClient.isConnected()) {
         // Fused updates are removed and the client disconnected only when it is connected;
         // geofences are removed once it reports not connected, and the connectivity receiver
         // registered in onResume is unregistered last.
         LocationServices.getFusedLocationProviderClient(getActivity()).removeLocationUpdates(locationCallback).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
            }
         }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
               new StringBuilder().append("ONPAUSE location updates REMOVE failure  ").append(e.toString());
            }
         }).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void s) {
            }
         });
         apiClient.disconnect();

      }
      if (!apiClient.isConnected()) {
         GeofenceHandler.create(getActivity()).removeGeofences();
      }

      new StringBuilder().append("ONPAUSE google api client  ").append(apiClient.isConnected());
      getActivity().unregisterReceiver(connectivityReceiver);
   }

   @Override
   public void onResume() {
      super.onResume();
      ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
      if (!apiClient.isConnected() && !apiClient.isConnecting()) {
         apiClient.connect();
      }
      new StringBuilder().append(paused).append(" BEFORE  LOOP destruction ONREUMSE  ").append(loopCounter);
      if (loopCounter == 1 && !paused) {
         loopCounter++;
      }
      new StringBuilder().append(paused).append("AFTER  LOOP destruction ONREUMSE  ").append(loopCounter).append("   ").append(pumpActivationViewModel.loadingVisible.get());

      new StringBuilder().append(preferences.getString("userid", null)).append("  ").append(preferences.getString("password", null));


      new StringBuilder().append(" okta Access Token before Calling Refershs ").append(OktaHandler.create(getActivity()).getSharedPreferences(getActivity()).getString("ACCESS_TOKEN", ""));

      //ACCESS TOKEN EXPIRED
      if (OktaHandler.isTokenExpired(preferences.getString("ACCESS_TOKEN", ""))) {
         final Activity activity = getActivity();
         if (activity == null) {
            return;
         }
         Utils.showProgress(getActivity(), false);
         TokenRepository tokenRepository = new TokenRepository(activity);
         tokenRepository.fetchAccessToken(true, com.android.safeway.andwallet.util.Utils.instance.getClientMap(Utils.getWalletEnvironment(), new OktaMfaPreferences(activity).isOktaMfaUser()), null);
         tokenRepository.getLiveData().observe(getActivity(), dataWrapper -> handleAccessTokenResult(activity, dataWrapper));
      }
      new StringBuilder().append(" ONRESUME google APIL COIENT ").append(apiClient.isConnected()).append("  ").append(apiClient.isConnecting());

      // Re-registers locationCallback removed in onPause, but only if the client is already
      // connected; otherwise onConnected registers it once the connection completes.
      if (apiClient.isConnected()) {
         if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(getActivity()).requestLocationUpdates(LocationHandler.create(getActivity()).createLocationRequest(), locationCallback, null /* Looper */).addOnSuccessListener(s -> ignoreRemoveSuccess(s)).addOnFailureListener(e -> logResumeFailure(e)).addOnCompleteListener(task -> logResumeComplete(task));

         }
      }
      // The receiver reports connectivity changes to onConnectivityChanged; it is created anew on
      // each resume because onPause unregisters the previous one.
      connectivityReceiver = new ConnectivityReceiver(isConntected -> onConnectivityChanged(isConntected));


      getActivity().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

   }

   private static void ignoreRemoveSuccess(Void s) {

   }

   private static void logResumeFailure(Exception e) {
      new StringBuilder().append(" ONRESUME request location Failure  ").append(e.toString());
   }

   private static void logResumeComplete(Task task) {
      new StringBuilder().append(" ONRESUME oncomplete  ").append(task.isSuccessful());
   }

   @Override
   public void onStart() {
      super.onStart();
      started = true;
      if (!apiClient.isConnected() && !apiClient.isConnecting()) {
         apiClient.connect();
      }
      new StringBuilder().append(" ONSTART connect google api clinet here ").append(apiClient.isConnected()).append(" ").append(apiClient.isConnecting());
   }

   @Override
   public void onStop() {
      super.onStop();
      ((AppCompatActivity) getActivity()).getSupportActionBar().show();
      started = false;
      new StringBuilder().append(paused).append(" ONSTOP Loop DESCTRUCTION ").append(loopCounter);
      if (apiClient.isConnected()) {
         apiClient.disconnect();
      }
      new StringBuilder().append(" ONSTOP disconnect google api  ").append(apiClient.isConnected()).append(" ").append(apiClient.isConnecting());


   }

   /**
    * Review is enabled exactly while connected. Going offline hides the map, shows the no-internet
    * panel, clears the adapter and shows an indefinite snackbar pinned to the top, whose turn_on
    * button opens Wi-Fi settings. The layout-params cast needs R.id.map_cordinator to be a
    * CoordinatorLayout.
    */
   private void onConnectivityChanged(boolean isConnected) {
      pumpActivationViewModel.reviewEnabled.set(isConnected);
      if (noInternetBar != null) {
         noInternetBar.dismiss();
         noInternetBar = null;
      }
      if (isConnected) {
         noInternetLayout.setVisibility(View.GONE);
         mapContainer.setVisibility(View.VISIBLE);
      } else {
         mapContainer.setVisibility(View.GONE);
         noInternetLayout.setVisibility(View.VISIBLE);
         if (stationAdapter != null) {
            stationAdapter.clear();
         }
         if (stationList != null) {
            stationList.invalidate();
            stationList.setBackgroundColor(Color.BLUE);
         }

         BaseTransientBottomBar errorSnackBar = MySnackbar.makeNoInternet((ViewGroup) getActivity().findViewById(R.id.map_cordinator), BaseTransientBottomBar.LENGTH_INDEFINITE);
         ViewGroup.LayoutParams params = errorSnackBar.getView().getLayoutParams();
         CoordinatorLayout.LayoutParams newParams = (CoordinatorLayout.LayoutParams) params;
         newParams.gravity = Gravity.TOP;
         newParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
         errorSnackBar.getView().setLayoutParams(newParams);
         View view = errorSnackBar.getView();
         view.setPadding(0, 0, 0, 0);
         errorSnackBar.getView().findViewById(R.id.turn_on).setOnClickListener(
            new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                  startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
               }
            }
         );
         errorSnackBar.show();
         noInternetBar = errorSnackBar;
      }
   }

   /**
    * Appends the response's stations to the shared list, which fetchStations emptied before the
    * request, and a null response is treated as empty.
    */
   public void storeStations(String longitude, String latitude, GetAllGasStationResponse getAllGasStationResponse) {
      ArrayList<FuelStation> newStations = new ArrayList<>();
      if (getAllGasStationResponse != null) {
         newStations.addAll(getAllGasStationResponse.getFuelStations());
      }

      for (FuelStation station : newStations) {
         stations.add(station);
      }



      locationDialogLayout.setVisibility(View.GONE);
      FuelStationPreferences fuelStationPreferences = new FuelStationPreferences(activity);
      if (newStations.size() == 0) {
         fuelStationPreferences.setUpayAvailable(false);
         // An empty result gets a placeholder station carrying the no-store message and the
         // searched coordinates; its null store ID makes checkGeofence hide the station panels.
         FuelStation fuelStation = new FuelStation(null, null, false, getString(R.string.noStoreMessage), false, null, null, null, null, 0, latitude, longitude, null, false, null, null, null, "");
         stations.add(fuelStation);
         showStations(longitude, latitude, stations);
      } else if (newStations.size() > 0) {
         // For a non-empty result, the first station's details, the OTF flag and the Upay
         // enrollment are written to preferences for other screens; the last two writes
         // dereference the pump count and the first fuel type's credit price.
         showStations(longitude, latitude, stations);
         preferences.edit().putString("station_otf", newStations.get(0).getOTFenabled()).apply();
         fuelStationPreferences.setUpayAvailable(getAllGasStationResponse.getEnrollUpay());
         preferences.edit().putBoolean("UpayEnabled", getAllGasStationResponse.getEnrollUpay()).apply();
         fuelStationPreferences.setUpayAvailable(getAllGasStationResponse.getEnrollUpay());
         preferences.edit().putString("station_latitude", newStations.get(0).getLatitude()).apply();
         preferences.edit().putString("station_longitude", newStations.get(0).getLongitude()).apply();
         preferences.edit().putString("station_address", newStations.get(0).getAddress()).apply();
         preferences.edit().putString("station_city", newStations.get(0).getCity()).apply();
         preferences.edit().putString("station_id", newStations.get(0).getStoreId()).apply();
         preferences.edit().putString("station_state", newStations.get(0).getState()).apply();
         preferences.edit().putString("station_name", newStations.get(0).getName()).apply();
         preferences.edit().putString("station_zip", newStations.get(0).getPostCode()).apply();
         preferences.edit().putString("merchantId", newStations.get(0).getMerchantId()).apply();
         preferences.edit().putString("pumpcount", newStations.get(0).getFuelingPositionsCount().toString()).apply();
         preferences.edit().putBoolean("upay", newStations.get(0).getUPay()).apply();
         preferences.edit().putString("regGasPrice", newStations.get(0).getFuelTypes().get(0).getCreditPrice().toString()).apply();

      }
   }

   /**
    * Network-provider updates (0 ms, at least 30 m apart) are registered only when fine permission
    * is granted and coarse is not. In every other case, including both granted, both permissions
    * are requested with code 31, whose result goes to the host activity. An exception falls back
    * to reading the network provider's last fix.
    */
   public void requestLocationPermission() {
      try {
         if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 30, this);
            startNetworkLocation();
         } else {
            ActivityCompat.requestPermissions(getActivity(),
               new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                  Manifest.permission.ACCESS_COARSE_LOCATION}, 31);
         }

      } catch (Exception e) {
         fetchNetworkLastLocation();
         AppDynamics.getInstance().logException(e, 2);
      }

   }


   /**
    * Reads the network provider's last fix only with fine-location permission and logs any
    * exception at level 2.
    */
   private void startNetworkLocation() {
      try {
         if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fetchNetworkLastLocation();
         }
      } catch (Exception exception) {
         AppDynamics.getInstance().logException(exception, 2);

      }
   }

   private void onMenuClick(View view) {
      // Hides the keyboard and, when an observer is subscribed, emits interaction status 58;
      // without one the tap only hides the keyboard.
      hideKeyboard();
      if (rxObserver != null) {
         rxObserver.onNext(new RxInteractionModule.RxInteractionStatus(58));
      }
   }

   /**
    * The focused field shows an arrow icon and the unfocused field a location icon in its leading
    * drawable slot, the area handleLocationIconTouch treats as the icon.
    */
   private void onSearchFocusChanged(View view, boolean hasFocus) {
      if (hasFocus) {
         Drawable locationDrawable = getActivity().getResources().getDrawable(R.drawable.material_icons_ic_grey_arrow);
         ((EditText) view).setCompoundDrawablesWithIntrinsicBounds(locationDrawable, null, null, null);
      } else {
         Drawable locationDrawable = getActivity().getResources().getDrawable(R.drawable.ic_grey_curlocation);
         ((EditText) view).setCompoundDrawablesWithIntrinsicBounds(locationDrawable, null, null, null);
      }
   }

   /**
    * Makes the field editable, re-enables autocomplete and installs a fresh suggestion adapter
    * seeded with the current text; the suggestion list is shown and filtered only when that text
    * is non-empty.
    */
   private void onSearchFieldClick(View view) {
      searchField.setFocusable(true);
      searchField.setFocusableInTouchMode(true);
      searchField.setEnabled(true);
      searchEnabled = true;
      searchField.requestFocus();
      showKeyboard();
      mAdapter = new GooglePlacesAutoCompleteAdapter(getActivity(), R.layout.city_list_item, searchField.getText().toString());
      placesList.setAdapter(mAdapter);
      if ((searchField.getText().toString() != null) && (!searchField.getText().toString().equalsIgnoreCase(""))) {

         placesList.setVisibility(View.VISIBLE);
         mAdapter.getFilter().filter(searchField.getText().toString());
      }
   }

   // A tap on the leading location icon fills the search field with the current location
   private boolean handleLocationIconTouch(View view, MotionEvent motionEvent) {
      // Only a finger lift counts, and getRawX() is measured from the screen's left edge, so the
      // hit area is the first getTotalPaddingLeft() pixels of the screen, which includes the
      // drawable width. Returning true consumes the event so the field's click listener does not
      // also run; returning false lets a normal tap through.
      if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
         if (motionEvent.getRawX() <= (searchField.getTotalPaddingLeft())) {
            Geocoder coder = new Geocoder(getActivity());
            List<Address> address;

            if (locationField.get() == null) {
               return true;
            }

            // Disabling autocomplete before setText keeps the geocoded text from opening the
            // suggestion list.
            searchEnabled = false;

            try {
               // This uses the latest fix stored in locationField. Before any fix arrives, the tap
               // is ignored above.
               address = coder.getFromLocation(locationField.get().getLatitude(), locationField.get().getLongitude(), 1);
               if (address == null || address.isEmpty()) {
                  return true;
               }
               Address location = address.get(0);
               searchField.setText(location.getLocality() + ", " + location.getAdminArea());
               searchField.setSelection((searchField.getText().toString()).length());
               searchField.setEnabled(true);
               // Making the field non-focusable again lets location fixes resume refreshing
               // stations.
               searchField.setFocusableInTouchMode(false);
               searchField.setFocusable(false);
               placeSelected = true;
               hideKeyboard();
               stationList.setVisibility(View.VISIBLE);
               placesList.setVisibility(View.GONE);
               searchStoresNearZipcode(location.getLocality()+", "+location.getAdminArea());
            } catch (IOException ioException) {
               AppDynamics.getInstance().logException(ioException, 2);
            }
            return true;
         }
      }
      return false;
   }

   /**
    * Any listed IME action or an Enter key event closes suggestions and, for non-empty text,
    * searches near what was typed; returning false lets the default editor-action handling still
    * run.
    */
   private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_SEND
         || actionId == EditorInfo.IME_ACTION_DONE
         || actionId == EditorInfo.IME_ACTION_GO
         || actionId == EditorInfo.IME_ACTION_SEARCH
         || actionId == EditorInfo.IME_ACTION_SEND
         || actionId == EditorInfo.IME_ACTION_NEXT
         || actionId == EditorInfo.IME_FLAG_NAVIGATE_NEXT
         || actionId == EditorInfo.IME_MASK_ACTION
         || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
         mAdapter = new GooglePlacesAutoCompleteAdapter(getActivity(), R.layout.city_list_item, searchField.getText().toString());
         placesList.setAdapter(mAdapter);
         stationList.setVisibility(View.VISIBLE);
         placesList.setVisibility(View.GONE);
         hideKeyboard();
         if ((searchField.getText().toString() != null) && (!searchField.getText().toString().equalsIgnoreCase(""))) {
            mAdapter.getFilter().filter(searchField.getText().toString());
            searchStoresNearZipcode(searchField.getText().toString());
         }
      }
      return false;
   }

   private void onBeginFuelingClick(View view) {
      // Emits status 35 tagged "LAUNCH_ACTIVATION_FROM_MAP" when an observer is subscribed; this
      // also runs when checkGeofence or the station adapter clicks the fueling button from code.
      if (rxObserver != null) {
         rxObserver.onNext(new RxInteractionModule.RxInteractionStatus(35,"LAUNCH_ACTIVATION_FROM_MAP"));
      }
   }


   private void handleAccessTokenResult(Activity activity, DataWrapper wrapper) {
      // Hides the progress shown in onResume; SUCCESS stores the new raw token, and any other
      // status logs the user out, opens the login or sign-in flow and finishes the host activity.
      Utils.hideProgress();
      if (wrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
         OktaAccessToken oktaAccessToken = (OktaAccessToken) wrapper.getData();
         String accessTokenValue = oktaAccessToken.getRawValue();
         Utils.saveAccessToken(accessTokenValue);
      } else {
         //Logout;
         Utils.logout();
         Utils.startLoginOrSignin(activity);
         getActivity().finish();
      }
   }

   /**
    * Takes free-form text: callers pass place addresses, "Locality, AdminArea" or typed search
    * text. Only the first geocoder match is used; it fills the search field with autocomplete off,
    * sets the static destination fields and starts fetchStations with longitude first. No match
    * shows a no-data alert, and a geocoder IOException is logged at level 2.
    */
   private void searchStoresNearZipcode(final String zipcode) {
      Geocoder geocoder = new Geocoder(getActivity());

      new StringBuilder().append("SEARCH ======= searchStoresNearZipcode").append(zipcode);
      List<Address> addressList;
      try {
         addressList = geocoder.getFromLocationName(zipcode, 1);

         new StringBuilder().append("SEARCH ======= searchStoresNearZipcode  address size ").append(addressList.size());

         if (addressList.isEmpty() == false) {
            Address address = addressList.get(0);
            new StringBuilder().append("SEARCH ======= searchStoresNearZipcode Address 0 to String ").append(address.toString());
            searchEnabled = false;
            searchField.setText(address.getLocality() + ", " + address.getAdminArea());
            searchField.setSelection((searchField.getText().toString()).length());
            String location = String.format("Latitude: %f, Longitude: %f", address.getLatitude(), address.getLongitude());
            new StringBuilder().append("SEARCH ======= searchStoresNearZipcode").append(location);
            destinationLocation = new Location("");
            destinationLocation.setLatitude(address.getLatitude());
            destinationLocation.setLongitude(address.getLongitude());
            destinationLatitude = address.getLatitude();
            destinationLongitude = address.getLongitude();
            new StringBuilder().append("SEARCH ======= searchStoresNearZipcode long ").append(address.getLongitude()).append(" Latitude ").append(address.getLatitude()).append(" destLong ").append(address.getLongitude()).append("  destLat ").append(address.getLatitude());
            fetchStations(String.valueOf(address.getLongitude()), String.valueOf(address.getLatitude()));
         } else {

            Utils.showAlertDialog("", getResources().getString(R.string.msg_no_data), getResources().getString(R.string.str_ok));
         }
      } catch (IOException ioException) {
         AppDynamics.getInstance().logException(ioException, 2);

      }

   }

}
