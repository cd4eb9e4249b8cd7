/*
 * Drives the pump selection and activation screen. It loads the user's default payment account and
 * rewards. It lets the user pick a pump on a horizontal picker or, in expanded mode, follows the
 * dispenser that MobileFuelApplication reports as connected. Pump selection is enabled only within
 * 150 meters of the station whose coordinates are stored in shared preferences. onCreate injects
 * dependencies, connects a GoogleApiClient and loads accounts and rewards, refreshing an expired
 * access token first. onCreateView binds the layout and picker, onResume subscribes to status
 * events and account data, and onPause disposes those subscriptions. Location callbacks save each
 * fix through LocationHandler, toggle the station and picker views, and write UI state to
 * PumpActivationViewModel observables bound by the layout.
 */
package com.dornerel.mobilefuel2.activities.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.safeway.andwallet.model.Account;
import com.android.safeway.andwallet.model.AllAccountsResponse;
import com.android.safeway.andwallet.model.Credit;
import com.android.safeway.andwallet.preferences.WalletPreferences;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dornerel.android.network.utils.NetworkUtils;
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences;
import com.dornerel.authenticator.token.data.TokenRepository;
import com.dornerel.core.component.data.DataWrapper;
import com.dornerel.ecom_extension.config.SignifydSettings;
import com.dornerel.ecom_extension.utils.SignifydUtils;
import com.dornerel.mobilefuel2.activities.MobileFuelApplication;
import com.dornerel.mobilefuel2.activities.activity.PumpActivity;
import com.dornerel.mobilefuel2.activities.components.FuelPumpComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.location.LocationHandler;
import com.dornerel.mobilefuel2.activities.location.OTFLocation;
import com.dornerel.mobilefuel2.activities.model.AccountDetails;
import com.dornerel.mobilefuel2.activities.model.GetProfileResponse;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.okta.OktaHandler;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.util.Environment;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.dornerel.mobilefuel2.activities.util.PickerAdapter;
import com.dornerel.mobilefuel2.activities.util.PickerLayoutManager;
import com.dornerel.mobilefuel2.activities.util.Utils;
import com.dornerel.mobilefuel2.activities.util.ViewDialog;
import com.dornerel.mobilefuel2.activities.viewmodel.PumpActivationViewModel;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.dornerel.mobilefuel2.databinding.ActivationFragmentBinding;
import com.vons.mobilefuel2.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import picker.PickerSettings;

public class PumpActivationFragment extends BaseFragment implements  LocationListener, GoogleApiClient.ConnectionCallbacks , GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set true in onCreateView once the picker is configured and set false in onStop. Because it
     * is static, it is a single flag shared by every instance and readable from other classes.
     */
    public static boolean isActive;
    /**
     * Static, so it is shared across instances. onRewardsChecked sets it true only when the
     * rewards preset parses to a positive amount, whatever position the switch is in.
     */
    static Boolean rewardsChecked = false;
    /**
     * These static views are assigned from the binding in onCreateView. They refer to the most
     * recently created view and are null before the first one is created.
     */
    public static ImageView pumpIcon;
    public static LinearLayout pumpContainer;
    public static ImageView blinkImage;
    private static TextView statusText;
    /**
     * Static flag that bridges onReceiptTouch and onReceiptChecked. setChecked calls made from
     * code while it is false leave sendEnabled untouched.
     */
    static Boolean receiptChecked = false;
    public static BluetoothAdapter bluetoothAdapter;
    public String defaultCard;
    /**
     * Accumulated dispenser messages, joined with CRLF by loadPumpNumbers. It only grows while
     * polling runs.
     */
    private String pumpLog = "";
    /**
     * The rewards preset as an int, 0 when the preset is empty or not all digits.
     * handleProfileEvent shows rewards as available only while this is positive.
     */
    private int rewardsAmount = 0;
    /**
     * Main-looper handler that schedules the one-second dispenser poll. getHandler recreates it if
     * it is null.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Context appContext;
    /**
     * Highest pump number the picker offers, taken from the pumpcount preference or 30 when that
     * key is absent. buildPumpList turns it into the entries 0 up to this value.
     */
    private int pumpCount;
    /**
     * pumpNumber is the dispenser number last read in expanded mode and is 0 when Bluetooth is
     * off. lastPumpNumber is the number the picker was last scrolled to, so the scroll and the
     * preference write happen only on a change. onStop resets lastPumpNumber to 0.
     */
    private int pumpNumber = 0;
    private int lastPumpNumber = 0;
    private boolean bluetoothEnabled;
    private Account selectedAccount;
    /**
     * Set by handleAccountsResponse when the default ACH account has type Upay and OTP auth is not
     * done. While it is true, onPumpSelected keeps the activate button faded. onResume clears it
     * once the OTP auth state is true.
     */
    private boolean walletSetupNeeded = false;
    Animation blinkAnimation;
    PickerAdapter pickerAdapter;
    private TextView presetLabel;
    private TextView presetAddText;
    private ViewDialog dialog;
    /**
     * Built in createApiClient and connected in onCreate. onConnected starts the location work and
     * onDestroy disconnects it.
     */
    protected GoogleApiClient apiClient;
    RegisterClickViewModel registerClickViewModel;
    Activity activity;
    private ImageView paymentIcon;
    private TextView paymentText;
    private TextView changeText;
    private Button addPaymentButton;
    private FuelPumpComponent pumpComponent;
    /**
     * Stream of status events that subscribeProfile and subscribeAuthFailure filter by code.
     * statusObserver, declared below, is where this fragment emits its own events, such as codes
     * 36 and 99.
     */
    Observable<RxInteractionModule.RxInteractionStatus> statusObservable;
    PumpActivationViewModel viewModel;
    public static PickerLayoutManager pickerLayoutManager;
    private ActivationFragmentBinding binding;
    private SwitchCompat rewardsSwitch;
    private SwitchCompat receiptSwitch;
    private Button actionButton;
    private Button manualSelectButton;
    public static RecyclerView pumpList;
    private RelativeLayout pumpLayout;
    private RelativeLayout statusLayout;
    /**
     * Stores the flag under launch_receipt_flag in the arguments. onCreate passes that bundle to
     * viewModel.initFromBundle and registerClickViewModel.restoreState, and onCreateView passes it
     * to initFromBundle again.
     */
    public static PumpActivationFragment newInstance(String launchReceiptFlag) {
        PumpActivationFragment fragment = new PumpActivationFragment();
        Bundle args = new Bundle();
        args.putString("launch_receipt_flag",launchReceiptFlag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the organization, server and team id from string resources, switching to the release
     * team id only when GlobalSettings.environment is PROD. Returns null for a null context.
     * initSignifyd hands the result straight to SignifydUtils.initialize.
     */
    public static SignifydSettings buildSignifydSettings(Context context) {
        SignifydSettings result = null;
        if (context != null) {
            String organizationId = context.getString(R.string.signifyd_organization_id);
            String server = context.getString(R.string.signifyd_fingerprint_server);
            String teamID = context.getString(R.string.signifyd_team_id_debug);
            if (GlobalSettings.environment == Environment.PROD) {
                teamID = context.getString(R.string.signifyd_team_id_release);
            }
            result = new SignifydSettings(organizationId, server, teamID);
        }
        return result;
    }

    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    /**
     * Distance threshold in meters, since Location.distanceTo reports meters. A fix 120 m from the
     * stored station counts as at the station; one 200 m away does not.
     */
    private static final double MAX_DISTANCE_GAS_STATION=150d;
    /**
     * The MyPrefsFile shared preferences, opened in onCreate. They hold the station coordinates,
     * station_otf, ACCESS_TOKEN, pumpcount, preset, upay, account_size and pump_number keys read
     * or written below.
     */
    private SharedPreferences preferences;
    /**
     * Receives the fused location updates requested in onConnected and removed in onDestroy. Each
     * result with a last location is saved through LocationHandler with status UPDATE. Its
     * distance to the station then decides whether the pump selection view or the find-station
     * view is shown. Exceptions are reported to AppDynamics rather than thrown back into the
     * location client.
     */
    protected LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
        }

        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            try {
                if (locationResult != null) {
                    if (locationResult.getLastLocation() != null) {
                        OTFLocation currentLocation = new OTFLocation();
                        currentLocation.setLongitude(locationResult.getLastLocation().getLongitude());
                        currentLocation.setLatitude(locationResult.getLastLocation().getLatitude());
                        currentLocation.setAccuracy(locationResult.getLastLocation().getAccuracy());
                        currentLocation.setStatus("UPDATE");
                        currentLocation.setProvider(locationResult.getLastLocation().getProvider());
                        currentLocation.setDate(new Date(locationResult.getLastLocation().getTime()));
                        // Saving needs an attached activity; a result that arrives after detach is
                        // not saved.
                        if (getActivity() != null) {
                            LocationHandler.create(getActivity()).saveLastKnownLocation(getActivity(), currentLocation);
                        }
                    } else {
                        if (locationResult.getLocations().size() >= 1) {
                            List<OTFLocation> locations = new ArrayList<OTFLocation>(locationResult.getLocations().size());
                            for (Location element : locationResult.getLocations()) {
                                OTFLocation location = new OTFLocation();
                                location.setLongitude(element.getLongitude());
                                location.setLatitude(element.getLatitude());
                                location.setAccuracy(element.getAccuracy());
                                location.setStatus("UPDATE_LIST");
                                location.setProvider(element.getProvider());
                                location.setDate(new Date(element.getTime()));
                                locations.add(location);
                            }
                        }
                    }
                    try {
                        double distance = distanceToStation(String.valueOf(locationResult.getLastLocation().getLongitude()), String.valueOf(locationResult.getLastLocation().getLatitude()));
                        // Within 150 m, the picker is enabled and shown only when station_otf is
                        // YES; otherwise nothing changes here. Beyond 150 m, the button is faded,
                        // selection is disabled and the find-station view replaces the picker.
                        if (distance < MAX_DISTANCE_GAS_STATION) {
                            if (preferences != null && preferences.contains("station_otf") && preferences.getString("station_otf","").equalsIgnoreCase("YES")) {
                                viewModel.cancelEnabled.set(true);
                                binding.pumpSelectionLayout.setVisibility(View.VISIBLE);
                                binding.findStationView.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            viewModel.statusText.set("Pay and Activate Pump ");
                            viewModel.fadeButtonColor.set(ContextCompat.getColor(appContext, R.color.fade_button_color));
                            viewModel.grayColor.set(ContextCompat.getColor(appContext, R.color.colorLightGray));
                            viewModel.loadingFlag.set(false);
                            viewModel.cancelEnabled.set(false);
                            binding.findStationView.setVisibility(View.VISIBLE);
                            binding.pumpSelectionLayout.setVisibility(View.INVISIBLE);
                            if (binding.findStationView.getVisibility() == View.VISIBLE) {
                                // Tapping the find-station view emits status code 36 with
                                // LAUNCH_ACTIVATION_FROM_MAP to statusObserver, when one is set.
                                binding.findStationView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (statusObserver != null) {
                                            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(36, "LAUNCH_ACTIVATION_FROM_MAP"));
                                        }
                                    }
                                });
                            }
                        }
                    }catch(Exception e)
                    {
                        AppDynamics.getInstance().reportError(e, 1);
                    }

                }

            }catch (Exception e)
            {
                AppDynamics.getInstance().reportError(e, 1);
            }
        }

    };

    /**
     * Cancels profiling only when it is enabled and the start in updateSignifyd reported it as
     * pending. Called from onDestroy.
     */
    private void clearSignifyd() {

        if (viewModel.profilingEnabled && viewModel.profilingPending) {
            SignifydUtils.cancelProfiling();
        }
    }

    /**
     * Builds two Location objects and returns Location.distanceTo in meters. The station latitude
     * and longitude come from string preferences. A missing preference leaves that coordinate at
     * the Location default. A non-numeric value makes Double.parseDouble throw, and both callers
     * catch and report that.
     */
    private double distanceToStation(String longitude, String latitude) {
        Location currentLocation =new Location("");
        Location stationLocation=new Location("");
        if(preferences!=null) {
            if(preferences.getString("station_latitude",null) != null)
            {
                stationLocation.setLatitude(Double.parseDouble( preferences.getString("station_latitude", null)));
            }
            if(preferences.getString("station_longitude",null) != null)
            {
                stationLocation.setLongitude(Double.parseDouble( preferences.getString("station_longitude", null)));
            }

        }
        currentLocation.setLatitude(Double.parseDouble(latitude));
        currentLocation.setLongitude(Double.parseDouble(longitude));
        Double distanceToStation = (double) currentLocation.distanceTo(stationLocation);
        new StringBuilder().append("Inside Delta Station distance ").append(distanceToStation).toString();
        return distanceToStation;
    }

    /**
     * Returns the first account whose fdAccountId equals defaultId, or null for a null or empty
     * list or when nothing matches. TextUtils.equals treats two nulls as equal, so a null
     * defaultId matches an account whose id is also null.
     */
    private Account findAccount(List<Account> list, String defaultId) {

        if (list == null || list.isEmpty()) {
            return null;
        }
        new StringBuilder().append(" Inside Activation Account array not null ").append(list.size()).toString();

        for (Account a : list) {
            new StringBuilder().append(" Inside Activation Account ").append(a.getFdAccountId()).append("  ").append(defaultId).toString();
            if (TextUtils.equals(a.getFdAccountId(), defaultId)) {
                new StringBuilder().append(" Inside Activation AFTER FINDING DEF ACCT ").append(a.getFdAccountId()).append("  ").append(defaultId).toString();
                return a;
            }

        }

        return null;
    }

    /**
     * Recreates the main-looper handler when the field is null, so the poll always has a handler
     * to post to.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Registers this fragment for connection callbacks, so onConnected runs once the client that
     * onCreate connects is ready. The client carries the location services and Places geo data
     * APIs.
     */
    protected synchronized void createApiClient() {

        apiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .addApi(Places.GEO_DATA_API)
                .build();
    }


    public Account getSelectedAccount() {
        return selectedAccount;
    }

    /**
     * Returns the strings 0 through space inclusive, which is space + 1 entries. With the default
     * count of 30 the picker shows 0 to 30, and onPumpSelected treats 0 as no pump chosen.
     */
    public List<String> buildPumpList(int space) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i <= space; i++) {
            list.add(String.valueOf(i));
        }

        return list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    /**
     * Sets up dependencies, the API client, preferences and the first data loads. Injection runs
     * before super.onCreate so that viewModel and registerClickViewModel are set before the rest
     * of this method and later lifecycle calls read them. Any exception is caught and reported,
     * and the steps after it are skipped.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onCreate(Bundle savedInstanceState) {
        initComponent();
        pumpComponent.injectPumpActivationFragment(this);
        super.onCreate(savedInstanceState);
        try {
            if (getActivity() != null) {
                appContext = getActivity().getApplicationContext();
                createApiClient();
                if (!apiClient.isConnected() && !apiClient.isConnecting()) {
                    apiClient.connect();
                }
                dialog = new ViewDialog();
                // Restores view model state from the arguments given to newInstance. Without
                // arguments, both calls are skipped.
                if (getArguments() != null) {
                    viewModel.initFromBundle(getArguments());
                    registerClickViewModel.restoreState(getArguments());
                }
                if (preferences == null) {
                    preferences = appContext.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                }
                hideKeyboard();
                // Without a network, only a dialog is shown and neither accounts nor rewards load.
                // With an expired ACCESS_TOKEN, a new token is fetched first. Otherwise the stored
                // token is used directly.
                if (!NetworkUtils.isNetworkAvailable(GlobalSettings.obtainInstance().getCurrentContext())) {
                    dialog.showDialog(appContext, appContext.getResources().getString(R.string.auth_network_problem), appContext.getResources().getString(R.string.auth_no_internet_connection), null);


                } else if (OktaHandler.isTokenExpired(preferences.getString("ACCESS_TOKEN", null))) {
                    TokenRepository tokenRepo = new TokenRepository(getActivity());
                    tokenRepo.fetchAccessToken(true, com.android.safeway.andwallet.util.Utils.instance.getClientMap(Utils.getWalletEnvironment(), new OktaMfaPreferences(getActivity()).isOktaMfaUser()), null);
                    // Observed with the activity as lifecycle owner. On success, the raw token is
                    // saved before accounts and rewards load with it. Any other status logs out,
                    // opens the login flow and finishes the activity.
                    tokenRepo.getLiveData().observe(getActivity(), accessTokenDataWrapper -> {
                        if (accessTokenDataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
                            Utils.saveAccessToken(accessTokenDataWrapper.getData().getRawValue());
                            registerClickViewModel.loadAccounts();
                            viewModel.fetchRewards(accessTokenDataWrapper.getData().getRawValue(), getActivity());
                        } else {
                            Utils.logout();
                            if (getActivity() != null) {
                                Utils.startLoginOrSignin(getActivity());

                                getActivity().finish();
                            }
                        }
                    });

                } else {
                    registerClickViewModel.loadAccounts();
                    viewModel.fetchRewards(preferences.getString("ACCESS_TOKEN", null), getActivity());
                }


                // pumpcount is stored as a string and parsed here. A non-numeric value throws, the
                // catch below reports it, and pumpCount stays 0.
                if (preferences.contains("pumpcount")) {

                    pumpCount = Integer.parseInt(preferences.getString("pumpcount", null));

                } else {

                    pumpCount = 30;
                }
                // In expanded mode Bluetooth must be on. When it is off, pumpNumber is cleared and
                // error state 65 is set on the view model.
                if (viewModel.expandedFlag.get()) {
                    bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    bluetoothEnabled = BluetoothAdapter.getDefaultAdapter().isEnabled();
                    if (!bluetoothEnabled) {
                        pumpNumber = 0;
                        viewModel.setErrorState(appContext, 65);
                    }
                }

            }
        } catch (Exception e) {
            AdobeAnalytics.getInstance(getActivity()).trackError("appand:myaccount:terms_of_service Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
            AppDynamics.getInstance().leaveBreadcrumb(e.toString());

        }

    }

    /**
     * Takes the component from the host activity, which must implement HasComponent and return a
     * FuelPumpComponent, or the casts throw. With no attached activity, nothing is injected.
     */
    private void initComponent() {
        if (getActivity() != null) {
            pumpComponent = (FuelPumpComponent) ((HasComponent) getActivity()).getComponent();
            pumpComponent.injectPumpActivationFragment(this);
            pumpComponent.injectPumpActivationViewModel(viewModel);
            pumpComponent.injectRegisterClickViewModel(registerClickViewModel);

            if (viewModel.expandedFlag.get()) {
            }
        }
    }

    /**
     * Stores the token returned by SignifydUtils.initialize in viewModel.authToken.
     * updateSignifyd, which runs in onResume after the view exists, starts profiling with that
     * token.
     */
    private void initSignifyd() {


        if (viewModel.profilingEnabled) {


            viewModel.authToken = SignifydUtils.initialize(requireActivity().getApplication(), buildSignifydSettings(requireContext()));
        }


    }


    /**
     * Inflates the layout, caches views, wires listeners and configures the picker. A failure
     * inside the try is reported and the view is still returned. initSignifyd runs in either case.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.activation_fragment, container, false);

        try {

            binding.setViewModel(viewModel);

            pumpLayout = binding.receiptLayout1;
            statusText = binding.pumpText;
            manualSelectButton=binding.activateButton;
            pumpList = binding.picker;
            actionButton=manualSelectButton;
            rewardsSwitch = binding.rewardsBinding.rewardsSwitch;
            receiptSwitch=binding.switchCompat;
            registerClickViewModel.loadProfile();
            // When station_otf is YES the pump picker is shown. Any other stored value shows the
            // find-station view with its map-launch click. When the key is absent, neither view's
            // visibility is changed here.
            if(preferences!=null && preferences.contains("station_otf")) {
                if(preferences.getString("station_otf","").equalsIgnoreCase("YES")) {
                    binding.pumpSelectionLayout.setVisibility(View.VISIBLE);
                    binding.findStationView.setVisibility(View.INVISIBLE);
                }else
                {
                    binding.findStationView.setVisibility(View.VISIBLE);
                    binding.pumpSelectionLayout.setVisibility(View.INVISIBLE);
                    if (binding.findStationView.getVisibility() == View.VISIBLE) {
                        binding.findStationView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (statusObserver != null) {
                                    statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(36, "LAUNCH_ACTIVATION_FROM_MAP"));
                                }
                            }
                        });
                    }
                }
            }
            // The rewards switch cannot be touched or focused, so onRewardsChecked runs only when
            // the checked state is changed from code.
            rewardsSwitch.setFocusableInTouchMode(false);
            rewardsSwitch.setClickable(false);
            rewardsSwitch.setFocusable(false);

            rewardsSwitch.setOnCheckedChangeListener((rewardsButton, isChecked) -> {

                onRewardsChecked(rewardsButton, isChecked);


            });
            receiptSwitch.setOnTouchListener((v, event) -> {


                return onReceiptTouch(v, event);
            });

            receiptSwitch.setOnCheckedChangeListener((switch2,isChecked)->{
                onReceiptChecked(switch2,isChecked);


            });

            statusLayout= binding.debitCardLayout;
            paymentText=binding.debitCardText;
            paymentIcon=binding.debitCard;
            changeText=binding.editCardText;
            addPaymentButton=binding.btnVerifyPayment;

            // Change and Add both open the wallet screen. The second argument is false for change
            // and true for add.
            changeText.setOnClickListener((change) -> {

                onPrevClick(change);
            });

            addPaymentButton.setOnClickListener((add) -> {

                onNextClick(add);
            });

            presetAddText=binding.activationPreset.presetText;
            presetLabel=binding.activationPreset.titleText;
            // Underlines the preset label. Its text is set near the end of this method from the
            // preset preference.
            presetLabel.setPaintFlags(presetLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            presetLabel.setOnClickListener((click) -> {

                onPresetClick(click);
            });

            viewModel.preAuthAmount.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                }
            });

            // The picker is hidden in expanded mode, where the pump comes from the dispenser poll.
            if (viewModel.expandedFlag.get()) {

                pumpList.setVisibility(View.INVISIBLE);
            } else {

                pumpList.setVisibility(View.VISIBLE);
            }


            pumpIcon = binding.myImageView;
            pumpContainer = binding.recyclerViewLayout;
            blinkImage = binding.imgFade;
            if (viewModel.expandedFlag.get()) {
                startBlinkAnimation();
            }

            // Configured before the adapter is attached. The LinearSnapHelper below settles a
            // fling so that one pump number sits at the center.
            pickerLayoutManager = new PickerLayoutManager(getActivity(), 0, false);
            pickerLayoutManager.setFadeEnabled(true);
            pickerLayoutManager.setScaleFactor(1.33f);
            pickerLayoutManager.setAlphaFactor(1.8f);
            pickerLayoutManager.scrollToSelected(0,0);
            pumpList.setLayoutManager(pickerLayoutManager);
            // The adapter lists the pump numbers 0 to pumpCount produced by buildPumpList.
            pickerAdapter = new PickerAdapter(getActivity(), buildPumpList(pumpCount), pumpList);

            LinearSnapHelper snapHelper = new LinearSnapHelper() {
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                return super.findSnapView(layoutManager);
            }

            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
            }
        };
            snapHelper.attachToRecyclerView(pumpList);

        pumpList.setAdapter(pickerAdapter);

        // In manual mode, the prompt starts at Select Pump Manually with the button faded, until
        // onPumpSelected sees a non-zero pump.
        if(pumpList.getVisibility()==View.VISIBLE){


            pumpList.smoothScrollBy(10,5);
            manualSelectButton.setTextColor(Color.parseColor("#ffffff"));
            manualSelectButton.setBackgroundColor(Color.parseColor("#343434"));
            viewModel.statusText.set("Select Pump Manually");
            viewModel.pumpNumber="Select Pump Manually";
            viewModel.fadeButtonColor.set(ContextCompat.getColor(appContext,R.color.fade_button_color));
            viewModel.grayColor.set(ContextCompat.getColor(appContext,R.color.colorBlack));
            viewModel.loadingFlag.set(false);

            statusText.setText("Slide and select the pump number!");

        }



        pickerLayoutManager.setTouchScrollListener(PickerSettings.INSTANCE);

        // Each time the layout manager reports that scrolling has stopped, onPumpSelected receives
        // the reported view and position.
        pickerLayoutManager.setScrollStopListener((view, pos) -> {onPumpSelected(view,pos);


        });



        viewModel.initFromBundle(getArguments());





        // Starts the one-second dispenser poll in expanded mode. onStart restarts it after a stop.
        if(viewModel.expandedFlag.get()) {

            loadPumpNumbers();
        }

        isActive = true;

            AdobeAnalytics.getInstance(getActivity()).trackState("appand:land_at_the_pump:pump_selected");
            AppDynamics.getInstance().startTimer("appand:land_at_the_pump:pump_selected");
            // An empty or missing preset shows the add text; otherwise the stored preset is shown.
            if(TextUtils.equals(preferences.getString("preset",""),""))
            {
                presetLabel.setText(getString(R.string.add_text));
            }else {
                presetLabel.setText( preferences.getString("preset", ""));
            }

        } catch(Exception e) {
            AdobeAnalytics.getInstance(getActivity()).trackError("appand:land_at_the_pump:pump_selected Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
        initSignifyd();
        return binding.getRoot();
    }

    /**
     * Filter for subscribeProfile that passes codes 59 and 93, although handleProfileEvent acts
     * only on 93.
     */
    private static boolean isProfileEvent(RxInteractionModule.RxInteractionStatus status) {
        return status.code == 59 || status.code == 93;
    }

    /**
     * Filter for subscribeAuthFailure that passes only code 71.
     */
    private static boolean isAuthFailedEvent(RxInteractionModule.RxInteractionStatus status) {
        return status.code == 71;
    }

    private static void onLocationFailure(Exception e) {
    }

    private static void onLocationComplete(Task<Location> locationTask) {
    }

    private static void onUpdateSuccess(Void aVoid) {
    }

    private static void onUpdateFailure(Exception e) {
    }

    private static void onUpdateComplete(Task<Void> task) {
    }

    private static void onRequestFailure(Exception e) {
    }

    /**
     * For code 93 the data is cast to GetProfileResponse without a type check. With ack 0 and data
     * present, sendEnabled follows the print-receipt flag. The rewards-available flag follows the
     * profile only while rewardsAmount is positive. rewardsAmount is set by onRewardsChecked, so
     * rewards stay unavailable until that method has run with a positive preset.
     */
    private void handleProfileEvent(RxInteractionModule.RxInteractionStatus status) {
        if (status.code == 93) {
            Object data = status.data;
            if (data != null) {
                GetProfileResponse response = (GetProfileResponse) data;
                if (response != null && response.getAck().equalsIgnoreCase("0")) {

                    if (response.getData() != null) {
                        String profile=response.getData().toString();
                        viewModel.sendEnabled.set(response.getData().isPrintReceiptFlag());
                        if(rewardsAmount>0) {
                            viewModel.rewardsAvailableFlag.set(response.getData().isRewardsFlag());
                        }else
                        {
                            viewModel.rewardsAvailableFlag.set(false);
                        }
                    }

                }
            }

        }
    }


    /**
     * Acts on code 71 with the message AUTHORIZATION_FAILED in any letter case. It recolors the
     * button, shows the failure text and sets error state 85.
     */
    private void handleAuthFailed(RxInteractionModule.RxInteractionStatus status) {
        if (status.code == 71) {
            if (status.message.equalsIgnoreCase("AUTHORIZATION_FAILED")) {
                viewModel.fadeButtonColor.set(ContextCompat.getColor(appContext, com.obrelia.sdk.R.color.colorAccent));
                viewModel.grayColor.set(ContextCompat.getColor(appContext, R.color.textColorWhite));
                viewModel.statusText.set("Authorization Failed X");
                viewModel.setErrorState(appContext, 85);

            }
        }


    }

    /**
     * Target of the delayed post. Each run goes through loadPumpNumbers, which schedules the next
     * run.
     */
    private void refreshPumps() {
        loadPumpNumbers();
    }

    // Polls the connected dispenser once a second while the fragment is started.
    private void loadPumpNumbers() {
        List<String> messages = MobileFuelApplication.getDispenserMessages();
        String log = pumpLog;
        // -1 means no dispenser is connected. Otherwise the value looks like Dispenser 7, which
        // parses to 7. The picker scrolls and pump_number is saved only when this differs from
        // lastPumpNumber, so a steady connection does no repeated work.
        if (!MobileFuelApplication.getConnectedDispenser().equalsIgnoreCase("-1")) {
            int dispenser = Integer.parseInt(MobileFuelApplication.getConnectedDispenser().replace("Dispenser ", ""));
            pumpNumber = dispenser;
            if (dispenser != lastPumpNumber) {
                pickerLayoutManager.scrollToSelected(dispenser, 1);
                (preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)).edit().putInt("pump_number", pumpNumber).apply();
                lastPumpNumber = pumpNumber;
            }
        }
        // Appends each message on its own CRLF-separated line. For example, an empty log plus
        // messages a and b gives a, CRLF, b. No messages leaves the log unchanged.
        StringBuffer buffer = new StringBuffer(log);
        for (String message : messages) {
            if (buffer.length() > 0) {
                buffer.append("\r\n");
            }
            buffer.append(message);
        }
        pumpLog = buffer.toString();
        // Reschedules only while refreshEnabled is set. onStop clears it, so the chain ends at the
        // first run after a stop.
        if (refreshEnabled) {
            getHandler().postDelayed(() -> refreshPumps(), 1000L);
        }
    }


    /**
     * Disposes and nulls the subscription, so a second call, or a call before subscribeProfile,
     * does nothing.
     */
    private void cancelProfileSubscription() {
        if (profileSubscription != null) {
            profileSubscription.dispose();
            profileSubscription = null;
        }
    }

    private void cancelAuthSubscription() {
        if (authFailureSubscription != null) {
            authFailureSubscription.dispose();
            authFailureSubscription = null;
        }
    }

    /**
     * Maps the card type, ignoring case, to a brand drawable, with a generic payment icon for any
     * other value. A null type, or a call before appContext and paymentIcon are set, leaves the
     * icon unchanged.
     */
    private void setCardIcon(String icon) {
        if (icon != null) {
            if(appContext!=null && paymentIcon!=null) {
                if (icon.equalsIgnoreCase("VISA")) {
                    paymentIcon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.ic_visa));
                } else if (icon.equalsIgnoreCase("MasterCard") || icon.equalsIgnoreCase("MASTERCARD")) {
                    paymentIcon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.ic_mastercard));
                } else if (icon.equalsIgnoreCase("AMEX")) {
                    paymentIcon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.ic_american_express));
                } else if (icon.equalsIgnoreCase("DISCOVER")) {
                    paymentIcon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.ic_discover));
                } else if (icon.equalsIgnoreCase("UPAY")) {
                    paymentIcon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.ic_bank_active));
                } else {
                    paymentIcon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.payment));
                }
            }
        }
    }

    private Disposable profileSubscription;
    private Disposable authFailureSubscription;

    /**
     * Shows Loading... until handleAccountsResponse fills in the payment text, then subscribes to
     * profile events. The LiveData observer is tied to this fragment's lifecycle, while the Rx
     * subscription lasts until onPause disposes it.
     */
    private void subscribeProfile() {
        paymentText.setText("Loading...");
        viewModel.fetchAllAccounts().observe(this, this::handleAccountsResponse);

        profileSubscription = statusObservable.filter(PumpActivationFragment::isProfileEvent).doOnNext(this::handleProfileEvent).subscribe();

    }

    /**
     * Keeps the subscription in authFailureSubscription until onPause disposes it. Each onResume
     * creates a new one.
     */
    private void subscribeAuthFailure() {
        authFailureSubscription = statusObservable.filter(PumpActivationFragment::isAuthFailedEvent).doOnNext(this::handleAuthFailed).subscribe();
    }

    /**
     * Switches the payment row to its error look with an Add action. It is used when the accounts
     * response has ack 1, or when there is no default card and the account list is empty.
     */
    private void showAddPayment() {


        statusLayout.setBackgroundColor(ContextCompat.getColor(GlobalSettings.obtainInstance().getAppContext(), R.color.activation_error_bg_color));
        paymentText.setText(getResources().getString(R.string.add_payment_method_text));
        paymentText.setTextColor(ContextCompat.getColor(GlobalSettings.obtainInstance().getAppContext(), com.obrelia.sdk.R.color.colorPrimary));
        changeText.setText("Add");
        changeText.setTextColor(ContextCompat.getColor(GlobalSettings.obtainInstance().getAppContext(), com.obrelia.sdk.R.color.colorPrimary));

        paymentIcon.setImageDrawable(ContextCompat.getDrawable(GlobalSettings.obtainInstance().getAppContext(), R.drawable.payment_error));

    }

    /**
     * Saves the cached location with status LAST. The fused provider can report no cached
     * location, and that null is ignored.
     */
    private void handleLastLocation(Location location) {
        if (location != null) {
            OTFLocation currentLocation = new OTFLocation();
            currentLocation.setLongitude(location.getLongitude());
            currentLocation.setLatitude(location.getLatitude());
            currentLocation.setAccuracy(location.getAccuracy());
            currentLocation.setStatus("LAST");
            currentLocation.setProvider(location.getProvider());
            currentLocation.setDate(new Date(location.getTime()));
            if (getActivity() != null) {
                LocationHandler.create(getActivity()).saveLastKnownLocation(getActivity(), currentLocation);

            }
        }
    }

    /**
     * Clears the previous session id and starts profiling with the token from initSignifyd. The
     * returned pending flag is what clearSignifyd checks before cancelling.
     */
    private void updateSignifyd() {

        if (viewModel.profilingEnabled) {
            viewModel.signifySessionId = null;
            viewModel.profilingPending = SignifydUtils.startProfiling(viewModel.authToken, viewModel);
        }
    }

    /**
     * Runs when apiClient connects. Without both fine and coarse location permission, nothing is
     * requested. Otherwise location updates are requested with locationCallback, and the first
     * branch also fetches the cached location before doing so.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation() != null) {
                    requestLastLocation();

                    LocationServices.getFusedLocationProviderClient(getActivity()).requestLocationUpdates(LocationHandler.create(getActivity()).createLocationRequest(), locationCallback, null)
                            .addOnSuccessListener(aVoid -> onUpdateSuccess(aVoid)).addOnFailureListener(e -> onUpdateFailure(e)).addOnCompleteListener(task -> onUpdateComplete(task));
                } else {
                    LocationServices.getFusedLocationProviderClient(getActivity()).requestLocationUpdates(LocationHandler.create(getActivity()).createLocationRequest(), locationCallback, null).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                        }
                    }).addOnFailureListener(e -> onRequestFailure(e)).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    /**
     * Rechecks both location permissions itself, then passes the cached location to
     * handleLastLocation on success.
     */
    private void requestLastLocation() {
        if (getActivity() != null && ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation().addOnSuccessListener(location -> handleLastLocation(location)).addOnFailureListener(e -> onLocationFailure(e)).addOnCompleteListener(task -> onLocationComplete(task));
        }
    }

    /**
     * Called from onLocationChanged. It saves the fix with status NEW and then applies the 150 m
     * rule. Within range with station_otf YES, selection is enabled; beyond range, it is disabled
     * with the at-the-station message. Unlike locationCallback, it does not switch between the
     * station view and the picker view.
     */
    private void handleNewLocation(Location location) {
        OTFLocation currentLocation = new OTFLocation();
        currentLocation.setLongitude(location.getLongitude());
        currentLocation.setLatitude(location.getLatitude());
        currentLocation.setAccuracy(location.getAccuracy());
        currentLocation.setStatus("NEW");
        currentLocation.setProvider(location.getProvider());
        currentLocation.setDate(new Date(location.getTime()));
        if (getActivity() != null) {
            LocationHandler.create(getActivity()).saveLastKnownLocation(getActivity(), currentLocation);

        }

        try {
            double distance = distanceToStation(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
            if (distance < MAX_DISTANCE_GAS_STATION) {
                if (preferences != null && preferences.contains("station_otf") && preferences.getString("station_otf","").equalsIgnoreCase("YES")) {
                    viewModel.cancelEnabled.set(true);
                }
            } else {
                viewModel.statusText.set("You will be able to select the pump when at the Station");
                viewModel.fadeButtonColor.set(ContextCompat.getColor(appContext, R.color.fade_button_color));
                viewModel.grayColor.set(ContextCompat.getColor(appContext, R.color.gray_line_color));
                viewModel.loadingFlag.set(false);
                viewModel.cancelEnabled.set(false);
            }
        }catch(Exception e)
        {
            AppDynamics.getInstance().reportError(e, 1);
        }
    }


    /**
     * Requires an attached activity; blinkImage is set in onCreateView.
     */
    private void startBlinkAnimation() {
        blinkAnimation = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.blink_anim);
        blinkImage.startAnimation(blinkAnimation);
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Undoes onCreate's setup: it cancels pending profiling, stops the updates sent to
     * locationCallback and disconnects apiClient.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        clearSignifyd();
        if (getActivity() != null) {
            LocationServices.getFusedLocationProviderClient(getActivity()).removeLocationUpdates(locationCallback);
        }
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    /**
     * Stops the timer that onCreateView starts when its setup succeeds.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppDynamics.getInstance().stopTimer("appand:land_at_the_pump:pump_selected");


    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Any exception from handleNewLocation, including one caused by a null location, is reported
     * to AppDynamics instead of being thrown.
     */
    @Override
    public void onLocationChanged(Location location) {
        try {
            handleNewLocation(location);
        }catch (Exception e)
        {
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    /**
     * Disposes the Rx subscriptions made in onResume, so status events stop reaching the handlers
     * while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelAuthSubscription();
        cancelProfileSubscription();

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Starts profiling and subscribes to status events on every resume, paired with the disposal
     * in onPause. walletSetupNeeded is cleared once the OTP auth state is true, so the next pump
     * selection no longer keeps the button faded.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateSignifyd();
        try {
            hideKeyboard();
            viewModel.onPumpNumberChanged(14);
            subscribeAuthFailure();
            subscribeProfile();
            WalletPreferences pref=new WalletPreferences(getActivity());

            if(pref.getOtpAuthState()){
                walletSetupNeeded = false;
            }

        } catch (Exception e) {
            AppDynamics.getInstance().reportError(e, 1);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-enables polling, and restarts the poll in expanded mode after a stop.
        if (!refreshEnabled && viewModel.expandedFlag.get()) {
            refreshEnabled = true;
            // Clears any poll still queued from before the stop, so that only one polling chain
            // runs once loadPumpNumbers schedules the next one.
            getHandler().removeCallbacksAndMessages(null);
            loadPumpNumbers();
        }
        // Also set in non-expanded mode, where no poll is started.
        refreshEnabled = true;
    }

    /**
     * Gates the rescheduling of the poll. It is true from construction and after onStart, and
     * false after onStop.
     */
    private boolean refreshEnabled = true;

    /**
     * Ends polling and marks the screen inactive. Resetting lastPumpNumber makes the first poll
     * after a restart scroll the picker and save pump_number again, even for the same dispenser.
     */
    @Override
    public void onStop() {
        super.onStop();
        refreshEnabled = false;
        isActive = false;
        lastPumpNumber = 0;

    }

    public void setSelectedAccount(Account account) {
        this.selectedAccount = account;
    }

    /**
     * Acts only after a touch has set receiptChecked. It consumes that flag and writes the
     * switch's new state to sendEnabled and AppDynamics user data.
     */
    private void onReceiptChecked(CompoundButton receiptButton, boolean isChecked) {
        // Consuming the flag here lets each touch pass at most one checked change through to
        // sendEnabled.
        if(receiptChecked) {
            receiptChecked = false;
            viewModel.sendEnabled.set(isChecked);

            Instrumentation.setUserDataBoolean("receipt_pay_activate", isChecked);
        }
    }

    private void onPrevClick(View change) {
        Utils.openWalletActivity(getActivity(), false);
    }

    private void onNextClick(View add) {
        Utils.openWalletActivity(getActivity(), true);
    }

    /**
     * Writes an empty preset entry when the key is absent, then emits status code 99 to
     * statusObserver when one is set.
     */
    private void onPresetClick(View click) {
        if(preferences!=null) {
            if (preferences.contains("preset") == false) {
                preferences.edit().putString("preset", "").apply();
            }
        }


        if (statusObserver != null) {
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(99));
        }


    }

    /**
     * Handles a picker stop only while the picker is visible and cancelEnabled is true; the
     * location handlers set cancelEnabled within 150 m of the station. A view reading 0 resets the
     * manual-selection prompt. For example, text 7 with an account that has an fdAccountId and no
     * pending wallet setup gives Pay and Activate Pump 7, with loadingFlag true and the
     * pay_and_activate color.
     */
    private void onPumpSelected(View view, int pos) {

        if(pumpList.getVisibility()==View.VISIBLE && viewModel.cancelEnabled.get())
        {


              manualSelectButton.setTextColor(Color.parseColor("#ffffff"));
            manualSelectButton.setBackgroundColor(Color.parseColor("#343434"));
            int colorid=R.color.fade_button_color;
        if(view!=null && ((TextView) view).getText().toString().equalsIgnoreCase("0")){


            viewModel.statusText.set("Select Pump Manually");
            viewModel.fadeButtonColor.set(ContextCompat.getColor(appContext,R.color.fade_button_color));
            viewModel.grayColor.set(ContextCompat.getColor(appContext,R.color.colorBlack));
            viewModel.loadingFlag.set(false);
            statusText.setText("Slide and select the pump number!");


        }else {


            // An account without an fdAccountId resets the prompt, yet pumpInfo and statusText
            // below still take the pump number.
            if (getSelectedAccount() != null) {
                if (getSelectedAccount().getFdAccountId() != null) {
                    statusText.setText(getString(R.string.pump_number) + ((TextView) view).getText().toString() + " is selected!");
                    // loadingFlag is set to the inverse of walletSetupNeeded, and the button color
                    // follows the same flag.
                    viewModel.loadingFlag.set(!walletSetupNeeded);
                    viewModel.fadeButtonColor.set(ContextCompat.getColor(appContext, walletSetupNeeded ? colorid : R.color.pay_and_activate));
                    if (walletSetupNeeded) {
                        viewModel.grayColor.set(ContextCompat.getColor(appContext, R.color.colorGray));
                    }
                } else

                {
                    viewModel.fadeButtonColor.set(ContextCompat.getColor(appContext, R.color.fade_button_color));
                    viewModel.grayColor.set(ContextCompat.getColor(appContext, R.color.colorGray));
                    statusText.setText("Slide and select the pump number!");
                    viewModel.loadingFlag.set(false);

                }

                viewModel.pumpInfo.set(((TextView) view).getText().toString());

                viewModel.statusText.set("Pay and Activate Pump " + ((TextView) view).getText().toString());

            } else

            {

                viewModel.statusText.set("Select Pump Manually");
                viewModel.fadeButtonColor.set(ContextCompat.getColor(appContext, R.color.fade_button_color));

            }
        }

            // The scrolled value, including 0, is recorded as AppDynamics user data and kept in
            // viewModel.pumpNumber.
            if(view!=null) {
                Instrumentation.setUserData("pump_scrolling", ((TextView) view).getText().toString());
                viewModel.pumpNumber=((TextView) view).getText().toString();

            }
        }

    }


    /**
     * rewardsApplied depends only on the preset amount, while viewModel.rewardsChecked follows the
     * switch. For example, a preset of 25 gives rewardsAmount 25 and rewardsApplied true. An empty
     * preset, or one such as 2.5, gives 0 and false whatever the switch shows.
     */
    private void onRewardsChecked(CompoundButton rewardsButton, boolean isChecked) {

        if(!TextUtils.isEmpty(viewModel.rewardsPreset) && TextUtils.isDigitsOnly(viewModel.rewardsPreset))
        {
            rewardsAmount=Integer.parseInt(viewModel.rewardsPreset);
        }else
        {
            rewardsAmount=0;
        }

        if(rewardsAmount>0)
        {
            rewardsChecked=true;
            Instrumentation.setUserDataBoolean("rewards_pay_activate", rewardsChecked);
        }else
        {
            rewardsChecked=false;
            Instrumentation.setUserDataBoolean("rewards_pay_activate", rewardsChecked);
        }

        viewModel.rewardsApplied.set(rewardsChecked);

        if(isChecked) {

            viewModel.rewardsChecked.set(true);

        } else {
            viewModel.rewardsChecked.set(false);
        }
    }

    /**
     * Returning false lets the switch handle the touch normally. The flag set here is read by
     * onReceiptChecked, which records the switch's new state.
     */
    private boolean onReceiptTouch(View v, MotionEvent event) {
        receiptChecked=true;

        return false;
    }

    /**
     * Fills the payment row from the default account and passes its details to the view model. Ack
     * 1 shows Add payment. Otherwise a non-empty default card id is looked up with findAccount,
     * and nothing more happens if no account matches. With no default card, an empty account list
     * shows Add payment and a non-empty one changes nothing.
     */
    private void handleAccountsResponse(AllAccountsResponse response) {

        new StringBuilder().append(" Inside Activation get all accoutns resposnse ").append(response.toString()).toString();
        Account defaultedAccount = null;
        if (response.getAck().equals("1")) {

            showAddPayment();

        } else if (!response.getDefaultCard().isEmpty()) {


            defaultCard = response.getDefaultCard();
            defaultedAccount = findAccount(response.getAccounts(), defaultCard);
            Bundle arg = new Bundle();

            // The icon comes from the credit card type for CREDIT accounts and from the ACH card
            // type otherwise. A missing sub-object throws, and the exception is only reported.
            if (defaultedAccount != null) {
                new StringBuilder().append("CDefault Account   ").append(defaultedAccount.toString()).toString();
                if (defaultedAccount.getFdAccountId() != null) {
                    try {
                        if (defaultedAccount.getType().equals("CREDIT")) {
                            setCardIcon(defaultedAccount.getCredit().getCardType());
                        } else {
                            setCardIcon(defaultedAccount.getAch().getCardType());
                        }
                    }

                    catch (Exception e)
                            {
                                AppDynamics.getInstance().reportError(e, 1);
                            }
                }

                // A tokenized account shows its card type and the last four characters of the
                // token id; for example, VISA with a token ending 4242 shows VISA - 4242. A upay
                // type shows DirectPay instead.
                if (defaultedAccount.getToken() != null) {

                    if (!TextUtils.isEmpty(defaultedAccount.getToken().getTokenId())) {
                        new StringBuilder().append("CardView changes to number  ").append(defaultedAccount.getCredit().getCardType()).append(" - ").append(defaultedAccount.getToken().getTokenId()).toString();
                        paymentText.setText((defaultedAccount.getCredit().getCardType().equalsIgnoreCase("upay")) ?
                                "DirectPay" : defaultedAccount.getCredit().getCardType() + " - " + defaultedAccount.getToken().getTokenId().substring(defaultedAccount.getToken().getTokenId().length() - 4));

                    }
                    // With the upay preference on and selection enabled, the host activity, which
                    // must be a PumpActivity, is told that the default card has loaded.
                    if (preferences.getBoolean("upay", false)) {

                        if (viewModel.cancelEnabled.get()) {
                            ((PumpActivity) getActivity()).onDefaultCardLoaded();
                        }
                    }
                } else if (defaultedAccount.getAch() != null) {
                    // An ACH account is shown only when the upay preference is on or selection is
                    // not enabled. Otherwise the no-direct-pay message appears and the account is
                    // dropped, leaving no selected account.
                    if (preferences.getBoolean("upay", false) || !viewModel.cancelEnabled.get()) {
                        if (!TextUtils.isEmpty(defaultedAccount.getAch().getAccountNumber())) {
                            // A Upay account without OTP auth shows the wallet setup layout and
                            // the Add button, and sets walletSetupNeeded, which onPumpSelected
                            // reads to keep the button faded.
                            if (defaultedAccount.getAch().getCardType().equalsIgnoreCase("Upay") && new WalletPreferences(GlobalSettings.obtainInstance().getAppContext()).getOtpAuthState() == false) {


                                addPaymentButton.setVisibility(View.VISIBLE);
                                changeText.setVisibility(View.GONE);
                                binding.walletSetupLayout.setVisibility(View.VISIBLE);
                                viewModel.loadingFlag.set(false);
                                viewModel.fadeButtonColor.set(ContextCompat.getColor(appContext, R.color.fade_button_color));
                                viewModel.grayColor.set(ContextCompat.getColor(appContext, R.color.gray_line_color));
                                walletSetupNeeded = true;

                            } else {
                                addPaymentButton.setVisibility(View.GONE);
                                changeText.setVisibility(View.VISIBLE);
                                binding.walletSetupLayout.setVisibility(View.GONE);
                            }

                            // Masks all but the last four digits of the account number; for
                            // example, type Upay with an account number ending 6789 shows
                            // DirectPay - ******6789.
                            paymentText.setText(((defaultedAccount.getAch().getCardType().equalsIgnoreCase("upay")) ?
                                    "DirectPay" : defaultedAccount.getAch().getCardType()) + " - ******" + defaultedAccount.getAch().getAccountNumber().substring(defaultedAccount.getAch().getAccountNumber().length() - 4));

                        }
                    } else {
                        paymentText.setText(activity.getResources().getString(R.string.no_direct_pay));
                        paymentText.setTextSize(10);
                        changeText.setText(activity.getResources().getString(R.string.change));
                        statusLayout.setBackgroundColor(appContext.getResources().getColor(R.color.activation_error_bg_color));
                        paymentIcon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.payment_error));
                        defaultedAccount = null;

                    }
                }


                // Stored even when null. onPumpSelected then falls back to the Select Pump
                // Manually prompt.
                setSelectedAccount(defaultedAccount);

                arg.putInt("account_size", preferences.getInt("account_size",0));
               // def_number prefers the token id, then the connect-pay number, then a fixed digit
               // string. def_token is set to the fdAccountId in every case.
               if(defaultedAccount!=null)
                {
                    if(defaultedAccount.getToken()!=null){
                        arg.putString("def_number",defaultedAccount.getToken().getTokenId());
                    } else if(defaultedAccount.getConnectPayNo()!=null){
                        arg.putString("def_number",defaultedAccount.getConnectPayNo());
                    }else
                    {
                        arg.putString("def_number","1234567890");
                    } arg.putString("def_token",defaultedAccount.getFdAccountId());

                            String nameOnCard="",cardType="",alias="", expMonth="", expYear="",postalCode="";
                        Credit credit = defaultedAccount.getCredit();
                        // Credit accounts supply name, type, alias, expiry and postal code. ACH
                        // accounts use their card type as both name and type and leave expiry and
                        // postal code empty.
                        if (credit != null) {

                            arg.putString("def_type",defaultedAccount.getCredit().getCardType());
                            arg.putString("def_name",defaultedAccount.getCredit().getNameOnCard());
                            nameOnCard=defaultedAccount.getCredit().getNameOnCard();
                            cardType=defaultedAccount.getCredit().getCardType();
                            alias=defaultedAccount.getCredit().getAlias();
                            if(defaultedAccount.getCredit().getExpiryDate()!=null) {
                                expMonth=defaultedAccount.getCredit().getExpiryDate().getMonth();
                                expYear=defaultedAccount.getCredit().getExpiryDate().getYear();
                            }

                            if(defaultedAccount.getCredit().getBillingAddress()!=null) {

                               postalCode= defaultedAccount.getCredit().getBillingAddress().getPostalCode();
                            }
                        } else if(defaultedAccount.getAch()!=null){
                            arg.putString("def_type",defaultedAccount.getAch().getCardType());
                            arg.putString("def_name",defaultedAccount.getAch().getCardType());
                            nameOnCard=defaultedAccount.getAch().getCardType();
                            cardType=defaultedAccount.getAch().getCardType();
                            alias=defaultedAccount.getAch().getAlias();
                        }
                        String type=defaultedAccount.getType();
                         viewModel.accountDetails=new AccountDetails(nameOnCard,cardType,alias,expMonth,expYear,postalCode,type);
                }

                // Runs even when the ACH branch dropped the account; in that case the bundle
                // carries only account_size.
                viewModel.initFromBundle(arg);

            }
        }else if (response.getAccounts() != null) {
            // With no default card, only an empty account list changes the screen.
            if (response.getAccounts().size() == 0) showAddPayment();
        }
    }


}
