/*
 * Hosts the main signed-in screen: a drawer menu plus one fragment container that starts on the
 * fuel station locator and is swapped for the account, receipt, rewards, FAQ, policy and settings
 * screens. Navigation requests arrive as numeric RxInteractionStatus codes, either from the
 * injected status stream, which is subscribed only between onResume and onPause, or from drawer
 * row clicks. showFragmentForStatus maps each code to a fragment transaction. onCreate injects the
 * component first, then builds the toolbar and drawer, reads the launch flag, registers for a push
 * token, loads app settings and FAQ data, and shows the first fragment. Each resume with an
 * unexpired stored SSO token refreshes the access token and then reloads the profile; a failed
 * refresh logs out and sends the user to sign-in.
 */
package com.dornerel.mobilefuel2.activities.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.safeway.andwallet.preferences.WalletPreferences;
import com.android.safeway.andwallet.util.WalletLogger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.dornerel.android.network.utils.NetworkUtils;
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences;
import com.dornerel.authenticator.token.data.TokenRepository;
import com.dornerel.authenticator.token.model.OktaAccessToken;
import com.dornerel.core.component.data.DataWrapper;
import com.dornerel.mobilefuel2.activities.MobileFuelApplication;
import com.dornerel.mobilefuel2.activities.adapters.DrawerListAdapter;
import com.dornerel.mobilefuel2.activities.components.FuelMapComponent;
import com.dornerel.mobilefuel2.activities.components.HasComponent;
import com.dornerel.mobilefuel2.activities.fragment.AccountMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.AccountOnlineDetailsFragment;
import com.dornerel.mobilefuel2.activities.fragment.BaseFragment;
import com.dornerel.mobilefuel2.activities.fragment.EmailMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.FAQCategoryFragment;
import com.dornerel.mobilefuel2.activities.fragment.FAQMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.FuelStoreLocatorFragment;
import com.dornerel.mobilefuel2.activities.fragment.NotificationPreferencesFragment;
import com.dornerel.mobilefuel2.activities.fragment.PhoneNumberMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.PrivacyPolicyMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.ReceiptHistoryFragment;
import com.dornerel.mobilefuel2.activities.fragment.RewardsMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.TnCAccountMenuFragment;
import com.dornerel.mobilefuel2.activities.fragment.ViewProgramDetailsFragment;
import com.dornerel.mobilefuel2.activities.model.ApplicationSettingsResponse;
import com.dornerel.mobilefuel2.activities.model.ProfileResponse;
import com.dornerel.mobilefuel2.activities.model.QuestionsAnswer;
import com.dornerel.mobilefuel2.activities.module.FuelRegisterModule;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.okta.OktaHandler;
import com.dornerel.mobilefuel2.activities.pushnotifications.FuelPushIntentService;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.dornerel.mobilefuel2.activities.util.Utils;
import com.dornerel.mobilefuel2.activities.viewmodel.RegisterClickViewModel;
import com.vons.mobilefuel2.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class MapActivity extends BaseActivity implements HasComponent<FuelMapComponent>, DialogInterface.OnDismissListener {

    static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private static final String TAG = MapActivity.class.getSimpleName();
    /**
     * Set to the most recently created instance in onCreate; being static, it is shared by every
     * instance of this activity.
     */
    public static MapActivity instance;
    /**
     * True from onStart through onResume, false after onPause or onStop; being static, the last
     * lifecycle callback of any instance decides its value.
     */
    public static Boolean isResumed = false;
    Toolbar toolbar;
    DrawerLayout drawerLayout;
    /**
     * Neither stream is assigned in this class; both are read only after the injection calls at
     * the top of onCreate.
     */
    Observable<RxInteractionModule.RxInteractionStatus> rxStatusObservable;
    Observer<RxInteractionModule.RxInteractionStatus> rxStatusObserver;
    RegisterClickViewModel registerClickViewModel;
    SharedPreferences sharedPreferences;

    Activity activity;

    private SharedPreferences loginPreferences;

    /**
     * Icons for the drawer rows, matched to menuItems by position, so these seven entries must
     * stay in the same order as the seven labels added in init.
     */
    public static int[] DRAWER_ICONS = new int[]{R.drawable.fill_103, R.drawable.payment_1, R.drawable.receipt_1, R.drawable.fill_91,
            R.drawable.group_5, R.drawable.fill_138, R.drawable.ic_menu_logout};
    /**
     * Holds the status-stream subscription made by observeRxInteractions; disposeSubscription
     * releases it and sets it to null, so a second dispose does nothing.
     */
    private Disposable subscription;
    private FuelMapComponent component;
    private NotificationManager notificationManager;
    private String signinLaunchFlag;
    private TextView userAccountIdView;
    ArrayList<String> menuItems;
    private DrawerListAdapter drawerAdapter;
    private ListView drawerListView;
    private ImageView menuButton;
    private View menuView;
    private String launchFlag;
    private String transactionId;
    /**
     * Tracks the drawer state for the toggle logic in setupDrawer and onMenuClick; only this class
     * changes it: the toggles, onBackPressed and the 58 status.
     */
    boolean isDrawerOpen = false;

    /**
     * Called before each new subscription and in onPause, so at most one subscription to the
     * status stream is live at a time.
     */
    private void disposeSubscription() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * Fetches an access token when the stored sso_token is valid and the device is online. The
     * result arrives through LiveData bound to this activity's lifecycle, so it is not delivered
     * after the activity is destroyed. When no SSO token is stored, the null default is passed to
     * OktaHandler.isTokenExpired.
     */
    private void fetchAccessTokenIfSignedIn() {
        // Runs on every onResume, so each resume with an unexpired token creates a new
        // TokenRepository, starts a fetch and adds an observer; the progress shown here is hidden
        // in handleAccessTokenResult.
        if (!OktaHandler.isTokenExpired(loginPreferences.getString("sso_token", null)) && NetworkUtils.isNetworkAvailable(this)) {
            Utils.showProgress(this, false);
            TokenRepository tokenRepository = new TokenRepository(this);
            tokenRepository.fetchAccessToken(true, com.android.safeway.andwallet.util.Utils.instance.getClientMap(Utils.getWalletEnvironment(), new OktaMfaPreferences(this).isOktaMfaUser()), null);
            tokenRepository.getLiveData().observe(this, this::handleAccessTokenResult);
        }
    }

    /**
     * Keeps only the codes accepted by shouldHandleStatus and passes each to handleStatus. The
     * subscription is disposed in onPause, so codes emitted while paused are not received by it.
     */
    private void observeRxInteractions() {
        subscription = rxStatusObservable
                .filter(MapActivity::shouldHandleStatus)
                .doOnNext(this::handleStatus)
                .subscribe();
    }

    /**
     * Reads the display name from Utils on every call, so onDismiss can call it again to refresh
     * the label after a dialog closes.
     */
    private void showUserAccountId() {
        userAccountIdView = (TextView) this.findViewById(R.id.user_account_id);
        String accountId = Utils.getUserDisplayName();
        userAccountIdView.setText(accountId);
    }

    /**
     * setCancelable(false) blocks back presses and outside taps, so the button is the only way to
     * close the dialog; it then emits status 44 to rxStatusObserver, the code that
     * showFragmentForStatus maps to the account menu.
     */
    private void showPasswordUpdatedDialog(RxInteractionModule.RxInteractionStatus status) {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.alertdialog_customtitle_view);

        TextView textview = dialog.findViewById(R.id.text_dialog);
        textview.setText("Password Updated Successfully");

        Button button = dialog.findViewById(R.id.btn_dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rxStatusObserver != null) {
                    rxStatusObserver.onNext(new RxInteractionModule.RxInteractionStatus(44));
                }
            }
        });
        dialog.show();
    }

    /**
     * Must run before setupDrawer, which reads the toolbar, menuItems and drawerListView set here.
     */
    private void init() {
        toolbar = (Toolbar) findViewById(com.obrelia.cpsdk.R.id.toolbar);
        setSupportActionBar(toolbar);

        // Drawer labels. setupDrawer picks a row's action by comparing its text with string
        // resources while ignoring case, so each label must match the text of its resource.
        menuItems = new ArrayList<String>();
        menuItems.add("Account");
        menuItems.add("Payment Methods");
        menuItems.add("Receipt History");
        menuItems.add("Find a Station");
        menuItems.add("Rewards");
        menuItems.add("FAQs");
        menuItems.add("Logout");
        drawerListView = findViewById(R.id.lv_drawer);
    }

    /**
     * Returns true only when Play Services reports SUCCESS. A problem the user can fix shows the
     * Play Services error dialog and leaves the activity open; any other failure shows a toast and
     * finishes the activity. In both cases registerPushToken skips token registration for that
     * call.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        9000).show();
            } else {
                Toast.makeText(this, "This device is not supported by Google Play Services.", Toast.LENGTH_SHORT).show();
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * finishAffinity finishes this activity and the ones below it in the same task, so every
     * caller starts the sign-in screen right after this call.
     */
    private void clearSessionAndExit() {
        Utils.logout();
        finishAffinity();
    }

    /**
     * On API 26 and above a channel must exist before notifications can be posted to it, so one is
     * created here. Creating a channel that already exists with the same id does not fail. Below
     * API 26 channels do not exist, and only the manager is fetched.
     */
    private void createBeaconNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 26
            final String CHANNEL_ID = "BEACON_CHANNEL";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    "Background channel",
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription("Channel used for beacon scanning and geolocation");

            notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        } else {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    /**
     * Uses the guid saved in MyPrefsFile as the user id, or an empty string when none is stored.
     * The returned LiveData is bound to this activity's lifecycle and delivers to storeProfile.
     */
    private void loadProfile() {
        Utils.showProgress(this, true);
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        String user_id = prefs.getString("guid", "");
        registerClickViewModel.getProfile(user_id)
                .observe(this, MapActivity::storeProfile);
    }


    /**
     * Static, so the method reference captures no activity; it saves the profile and hides the
     * progress shown by loadProfile.
     */
    private static void storeProfile(ProfileResponse profileResponse) {
        Utils.saveProfile(profileResponse);
        Utils.hideProgress();
    }

    /**
     * Does nothing when the response or its settings are null. Otherwise the station radius is
     * saved in MyPrefsFile under PREF_STATION_RADIUS before Utils.handleAppSettings receives the
     * response and the map coordinator view.
     */
    private void applySettings(ApplicationSettingsResponse applicationSettingsResponse) {
        if (applicationSettingsResponse != null) {
            if (applicationSettingsResponse.getSettings() != null) {
                getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit()
                        .putInt("PREF_STATION_RADIUS", applicationSettingsResponse.getSettings().getStationRadius()).apply();
                Utils.handleAppSettings(applicationSettingsResponse, findViewById(R.id.map_cordinator), this);
            }
        }
    }

    /**
     * On SUCCESS the raw token is saved and a profile reload starts. Any other status logs out,
     * finishes the task's activities and opens sign-in. getData is cast to OktaAccessToken, so a
     * SUCCESS wrapper must carry that type.
     */
    private void handleAccessTokenResult(DataWrapper dataWrapper) {
        if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
            Utils.saveAccessToken(((OktaAccessToken) dataWrapper.getData()).getRawValue());
            loadProfile();
            Utils.hideProgress();
        } else {
            Utils.hideProgress();
            clearSessionAndExit();
            openSignin();
        }
    }

    // Interaction codes this screen reacts to.
    private static boolean shouldHandleStatus(RxInteractionModule.RxInteractionStatus status) {
        // Codes not listed here never reach handleStatus. A new code must therefore be added both
        // here and in handleStatus, and also in showFragmentForStatus if it opens a screen.
        return status.code == 36
                || status.code == 35
                || status.code == 51
                || status.code == 52
                || status.code == 92
                || status.code == 100
                || status.code == 54
                || status.code == 55
                || status.code == 55
                || status.code == 96
                || status.code == 56
                || status.code == 57
                || status.code == 58
                || status.code == 44
                || status.code == 60
                || status.code == 45
                || status.code == 49
                || status.code == 70
                || status.code == 97
                || status.code == 88
                || status.code == 72
                || status.code == 40
                || status.code == 83
                || status.code == 101
                || status.code == 102;
    }

    /**
     * Splits the filtered codes: the long list goes to showFragmentForStatus, 35 starts the pump
     * screen, 58 opens the drawer, 40 opens the wallet and 88 shows the password dialog. A code
     * that passes the filter but has no branch here, such as 92, is dropped. Codes sent on that
     * have no case in showFragmentForStatus, such as 45 and 60, only commit an empty transaction.
     */
    private void handleStatus(RxInteractionModule.RxInteractionStatus status) {
        if (status.code == 36 || status.code == 51
                || status.code == 52
                || status.code == 100
                || status.code == 54
                || status.code == 55
                || status.code == 56
                || status.code == 57
                || status.code == 97
                || status.code == 96
                || status.code == 44
                || status.code == 45
                || status.code == 60
                || status.code == 49
                || status.code == 72
                || status.code == 70
                || status.code == 83
                || status.code == 101
                || status.code == 102) {
            showFragmentForStatus(status);
        } else if (status.code == 35) {
            // For 35, the message is the launch flag and the data, when present, is turned into
            // text as the transaction id; both values are also kept in fields.
            launchFlag = status.message;
            transactionId = status.data != null ? status.data.toString() : null;
            launchPump(launchFlag, transactionId);
        } else if (status.code == 58) {
            // isDrawerOpen is forced to false first, so onMenuClick always takes its open branch
            // for this code.
            menuView = status.view;
            isDrawerOpen = false;
            onMenuClick(menuView);
        } else if (status.code == 40) {
            Utils.openWalletActivity(this, false);

        } else if (status.code == 88) {
            showPasswordUpdatedDialog(status);

        }

    }

    /**
     * PumpActivity receives the values under launch_flag and trans_id; trans_id is null when the
     * status carried no data.
     */
    private void launchPump(String launchFlag, String transId) {
        Intent intent = new Intent(this, PumpActivity.class);
        intent.putExtra("launch_flag", launchFlag);
        intent.putExtra("trans_id", transId);
        startActivity(intent);
    }

    /**
     * The GlobalSettings.useSsoAccountDetails flag chooses LoginActivity over SigninActivity.
     */
    private void openSignin() {
        Intent intent;
        if (GlobalSettings.useSsoAccountDetails) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, SigninActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Does nothing unless checkPlayServices returns true. getInstanceId is called four times, each
     * time with one listener. Only the success listener acts: it sends the token to
     * FuelPushIntentService under NEWTOKEN.
     */
    public void registerPushToken() {
        try {
            if (checkPlayServices()) {

                FirebaseInstanceId.getInstance().getInstanceId().addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {

                    }
                });

                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        try {
                            Intent intentService = new Intent(MapActivity.this, FuelPushIntentService.class);
                            intentService.putExtra("NEWTOKEN", instanceIdResult.getToken());
                            // On API 26 and above, startService throws IllegalStateException when
                            // the app may not start a background service at that moment. That
                            // exception is logged and the token is not delivered.
                            startService(intentService);
                        } catch (IllegalStateException e) {
                            WalletLogger.INSTANCE.log(TAG, e.toString());
                        }
                    }
                });

                FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {

                    }
                });

                FirebaseInstanceId.getInstance().getInstanceId().addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                    }
                });


            }
        } catch (Exception e) {
            // Any other exception during registration is reported to both analytics services
            // instead of ending onCreate with a crash.
            AdobeAnalytics.getInstance(this).trackError("appand:map_page Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);

        }
    }

    /**
     * Depends on init and on the menuButton lookup in onCreate having run first. A missing view
     * throws, and the catch reports it and leaves the drawer without click handlers.
     */
    public void setupDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        try {
            ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,
                    drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
            // The built-in drawer indicator is turned off; the custom menuButton opens and closes
            // the drawer instead.
            actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            drawerLayout.addDrawerListener(actionBarDrawerToggle);
            actionBarDrawerToggle.syncState();

            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens on LEFT but closes on START; the two name the same edge in
                    // left-to-right layouts.
                    if (isDrawerOpen == false) {
                        drawerLayout.openDrawer(Gravity.LEFT);
                        isDrawerOpen = true;
                    } else {
                        drawerLayout.closeDrawer(Gravity.START);
                        isDrawerOpen = false;
                    }
                }
            });

            // The adapter receives labels and icons as parallel arrays indexed by row position.
            drawerAdapter = new DrawerListAdapter(this, menuItems, DRAWER_ICONS);
            drawerListView.setAdapter(drawerAdapter);

            drawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A row's action depends on its label text, not on its position, so reordering
                    // menuItems keeps each action but renaming a label or a resource does not.
                    // Account, receipt history, station, rewards and FAQs call
                    // showFragmentForStatus directly with 44, 46, 47, 48 and 66, skipping the
                    // status stream and its filter.
                    if (menuItems.get(position).equalsIgnoreCase((getResources().getString(R.string.account)))) {
                        showFragmentForStatus(new RxInteractionModule.RxInteractionStatus(44));
                    } else if (menuItems.get(position).equalsIgnoreCase((getResources().getString(R.string.payment_methods)))) {
                        Utils.openWalletActivity(MapActivity.this, false);
                    } else if (menuItems.get(position).equalsIgnoreCase((getResources().getString(R.string.receipt_history)))) {
                        showFragmentForStatus(new RxInteractionModule.RxInteractionStatus(46));
                    } else if (menuItems.get(position).equalsIgnoreCase((getResources().getString(R.string.find_station)))) {
                        showFragmentForStatus(new RxInteractionModule.RxInteractionStatus(47));
                    } else if (menuItems.get(position).equalsIgnoreCase((getResources().getString(R.string.rewards)))) {
                        showFragmentForStatus(new RxInteractionModule.RxInteractionStatus(48));
                    } else if (menuItems.get(position).equalsIgnoreCase((getResources().getString(R.string.faqs)))) {
                        showFragmentForStatus(new RxInteractionModule.RxInteractionStatus(66));
                    } else if (menuItems.get(position).equalsIgnoreCase((getResources().getString(R.string.logout)))) {
                        clearSessionAndExit();
                        openSignin();
                    }
                    // Closes the drawer after any row, including a row whose label matches no
                    // resource.
                    drawerLayout.closeDrawer(Gravity.START);
                }
            });

        } catch (Exception e) {
            AdobeAnalytics.getInstance(this).trackError("appand:map_page Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);

        }
    }

    /**
     * Does nothing, not even a commit, when the flag is null. The two wallet flags open the wallet
     * and commit an empty transaction. LAUNCH_MAP replaces the container's contents, and any other
     * non-null flag adds the locator on top of whatever is already there.
     */
    public void showStoreLocator(String signinLaunchFlag) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (signinLaunchFlag != null) {
                if (signinLaunchFlag.equalsIgnoreCase("LAUNCH_PAYMENT_FROM_WALLET_MENU") || signinLaunchFlag.equalsIgnoreCase("EDIT_PAYMENT_DETAILS")) {
                    Utils.openWalletActivity(MapActivity.this, false);
                } else if (signinLaunchFlag.equalsIgnoreCase("LAUNCH_MAP")) {
                    transaction.replace(R.id.fragment_container, FuelStoreLocatorFragment.newInstance(), "fuel_store_locator_fragment");
                } else {
                    transaction.add(R.id.fragment_container, FuelStoreLocatorFragment.newInstance(), "fuel_store_locator_fragment");
                }
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            AdobeAnalytics.getInstance(this).trackError("appand:map_page Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);

        }
    }

    @Override
    public void onBackPressed() {
        // The cast requires every fragment placed in the container to extend BaseFragment. With an
        // empty container, back does nothing.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (fragment != null) {
            // Back from the locator closes the drawer if it is open and then finishes the whole
            // task through finishAffinity, so the app exits instead of returning to an earlier
            // screen.
            if (fragment instanceof FuelStoreLocatorFragment) {
                DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                    isDrawerOpen = false;
                }
                finishAffinity();
            } else if (fragment instanceof AccountMenuFragment || fragment instanceof RewardsMenuFragment || fragment instanceof ReceiptHistoryFragment || fragment instanceof FAQCategoryFragment) {
                // These top-level menu screens pop one back-stack entry.
                getSupportFragmentManager().popBackStack();
            } else if (fragment instanceof PhoneNumberMenuFragment ||
                    fragment instanceof NotificationPreferencesFragment ||
                    fragment instanceof TnCAccountMenuFragment ||
                    fragment instanceof PrivacyPolicyMenuFragment ||
                    fragment instanceof ViewProgramDetailsFragment) {
            } else {
                // Any fragment type not listed falls back to the default back handling. The phone,
                // notification, terms, privacy and program-details screens get no action from this
                // method.
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate. registerClickViewModel and the status stream
        // fields are never assigned in this class and are used after this point.
        // injectRegisterClickViewModel receives the model held in the field after
        // injectMapActivity has run.
        initComponent();
        component.injectMapActivity(this);
        component.injectRegisterClickViewModel(registerClickViewModel);
        super.onCreate(savedInstanceState);
        // The same MyPrefsFile store holds the sso_token checked on each resume and the guid used
        // to load the profile.
        loginPreferences = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        setContentView(R.layout.activity_map);
        WalletPreferences mWalletPreferences = new WalletPreferences(this);
        mWalletPreferences.setOtpAuthState(true);
        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            GlobalSettings.obtainInstance().setAppContext(getApplicationContext());
            // menuButton must be found before setupDrawer, which sets its click listener.
            menuButton = (ImageView) findViewById(R.id.fuel_menu);
            com.adobe.mobile.Config.setContext(getApplicationContext());

            // init must come before setupDrawer, because the drawer needs the toolbar, labels and
            // list view that init sets.
            init();
            setupDrawer();
            // Without the signin_launch_flag extra the flag stays null, and showStoreLocator then
            // adds no fragment.
            if (getIntent() != null)
                signinLaunchFlag = getIntent().getStringExtra("signin_launch_flag");
            showUserAccountId();
            instance = this;
            GlobalSettings.obtainInstance().setCurrentContext(this);
            registerPushToken();
            // The settings arrive later through LiveData tied to this activity; this class does
            // not observe the result of loadFaq.
            registerClickViewModel.loadAppSettings().observe(this, this::applySettings);
            registerClickViewModel.loadFaq();
            AdobeAnalytics.getInstance(this).trackState("appand:map_page");
            AppDynamics.getInstance().startTimer("appand:map_page");
            // Sits in the same try block as the earlier setup, so an exception earlier in onCreate
            // skips showing the first fragment and creating the notification channel.
            showStoreLocator(signinLaunchFlag);
            createBeaconNotificationChannel();
        } catch (Exception e) {
            AdobeAnalytics.getInstance(this).trackError("appand:map_page Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);

        }
    }

    @Override
    protected void onDestroy() {
        // Clears the shared current context only if it still points at this activity, so a value
        // set in the meantime by a newer screen is kept.
        if (GlobalSettings.obtainInstance().getCurrentContext() == this) GlobalSettings.obtainInstance().setCurrentContext(null);
        super.onDestroy();
        // Stops the timer that onCreate started under the same name.
        AppDynamics.getInstance().stopTimer("appand:map_page");

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // After any dialog reporting to this listener closes, the account name is read again. If
        // the notification preferences screen is showing, its email toggle is also refreshed.
        showUserAccountId();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof NotificationPreferencesFragment) {
            ((NotificationPreferencesFragment) fragment).refreshEmailToggle();
        }

    }

    /**
     * Toggles based on the flag, not on drawerLayout.isDrawerOpen, and leaves an AppDynamics
     * breadcrumb for each change.
     */
    public void onMenuClick(View view) {
        try {
            if (isDrawerOpen == false) {
                drawerLayout.openDrawer(Gravity.LEFT);
                isDrawerOpen = true;
                AppDynamics.getInstance().leaveBreadcrumb(" Drawer is Open ");
            } else {
                drawerLayout.closeDrawer(Gravity.START);
                isDrawerOpen = false;
                AppDynamics.getInstance().leaveBreadcrumb("Drawer is Closed  ");
            }

        } catch (Exception e) {
            AdobeAnalytics.getInstance(this).trackError("appand:map_page Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Whatever the intent carries, the container is replaced by a new store locator. The data
        // extra only decides whether that fragment gets the fuel_store_locator_fragment tag, so
        // only the fragment from the else branch can be found by that tag.
        super.onNewIntent(intent);
        if (intent != null) {
            String str = intent.getStringExtra("data");
            new StringBuilder().append("=== ").append(str).append(" in side obn new inetent ");
            if (str != null) {
                FuelStoreLocatorFragment f = FuelStoreLocatorFragment.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, f).commit();
            } else {
                FuelStoreLocatorFragment f = FuelStoreLocatorFragment.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, f, "fuel_store_locator_fragment").commit();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After this point no status codes reach handleStatus until the next onResume subscribes
        // again.
        isResumed = false;
        AdobeAnalytics.getInstance(this).pauseCollectingLifecycleData();
        disposeSubscription();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            isResumed = true;
            AdobeAnalytics.getInstance(this).collectLifecycleData(this);

            // Disposes any leftover subscription before subscribing again, which keeps a single
            // live subscription.
            disposeSubscription();
            observeRxInteractions();
            // Runs on every resume, including the first one after onCreate.
            fetchAccessTokenIfSignedIn();
        } catch (Exception e) {
            AdobeAnalytics.getInstance(this).trackError("appand:map_page Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Already set to true here, before onResume runs.
        isResumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResumed = false;
    }

    @Override
    public FuelMapComponent getComponent() {
        return component;
    }

    /**
     * Most cases add a named back-stack entry and then replace the container, so back returns to
     * the previous screen. Case 83 replaces without a back-stack entry. Cases 57, 100 and the
     * default build nothing, yet the transaction below is still committed, empty.
     */
    public void showFragmentForStatus(RxInteractionModule.RxInteractionStatus status) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            switch (status.code) {
                case 36:
                    FuelStoreLocatorFragment sf = FuelStoreLocatorFragment.newInstance();
                    transaction.addToBackStack("fuel_store_locator_fragment");
                    transaction.replace(R.id.fragment_container, sf, "fuel_store_locator_fragment");
                    break;
                case 44:
                    Fragment f = AccountMenuFragment.newInstance();
                    transaction.addToBackStack("account_menu_fragment");
                    transaction.replace(R.id.fragment_container, f, "account_menu_fragment");
                    break;
                case 66:
                    FAQCategoryFragment faqCategoryFragment = FAQCategoryFragment.newInstance();
                    transaction.addToBackStack("faq_categories_fragment");
                    transaction.replace(R.id.fragment_container, faqCategoryFragment, "faq_categories_fragment");
                    break;
                case 70:
                    FuelStoreLocatorFragment sfg = FuelStoreLocatorFragment.newInstance();
                    transaction.addToBackStack("fuel_store_locator_fragment");
                    transaction.replace(R.id.fragment_container, sfg, "fuel_store_locator_fragment");
                    break;
                case 72:
                    ViewProgramDetailsFragment programDetailsFragment = ViewProgramDetailsFragment.newInstance();
                    transaction.addToBackStack("program_details_fragment");
                    transaction.replace(R.id.fragment_container, programDetailsFragment, "view_program_details_fragment");
                    break;
                case 83:
                    transaction.replace(R.id.fragment_container, FuelStoreLocatorFragment.newInstance(), "fuel_store_locator_fragment");
                    break;
                case 94:
                    ViewProgramDetailsFragment viewProgramDetailsFragment = ViewProgramDetailsFragment.newInstance();
                    transaction.addToBackStack("view_program_details_fragment");
                    transaction.replace(R.id.fragment_container, viewProgramDetailsFragment, "view_program_details_fragment");
                    break;
                case 100:
                    // the back arrow of a sub-screen (onStatusClick): that screen's own back
                    ((BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).onBackPressed();
                    break;
                case 51:
                    Fragment emailMenuFragment = EmailMenuFragment.newInstance();
                    transaction.addToBackStack("email_menu_fragment");
                    transaction.replace(R.id.fragment_container, emailMenuFragment, "email_menu_fragment");
                    break;
                case 52:
                    Fragment phoneNumberMenuFragment = PhoneNumberMenuFragment.newInstance();
                    transaction.addToBackStack("phone_number_fragment");
                    transaction.replace(R.id.fragment_container, phoneNumberMenuFragment, "phone_number_fragment");
                    break;
                case 96:
                    Fragment privacyPolicyMenuFragment = PrivacyPolicyMenuFragment.newInstance();
                    Bundle policyArgs = new Bundle();
                    // Case 96 differs from case 56 only in the POLICY argument (THIRD here,
                    // PRIVACY there) and in its back-stack name and tag.
                    policyArgs.putString("POLICY", "THIRD");
                    privacyPolicyMenuFragment.setArguments(policyArgs);
                    transaction.addToBackStack("third_party_policy_fragment");
                    transaction.replace(R.id.fragment_container, privacyPolicyMenuFragment, "third_party_policy_fragment");
                    break;
                case 97:
                    AccountOnlineDetailsFragment aof = AccountOnlineDetailsFragment.newInstance();
                    transaction.addToBackStack("account_online_details_fragment");
                    transaction.replace(R.id.fragment_container, aof, "account_online_details_fragment");
                    break;
                case 46:
                    ReceiptHistoryFragment receiptHistoryFragment = ReceiptHistoryFragment.newInstance();
                    transaction.addToBackStack("receipt_history_fragment");
                    transaction.replace(R.id.fragment_container, receiptHistoryFragment, "receipt_history_fragment");
                    break;
                case 47:
                    FuelStoreLocatorFragment storeLocatorFragment = FuelStoreLocatorFragment.newInstance();
                    transaction.addToBackStack("fuel_store_locator_fragment");
                    transaction.replace(R.id.fragment_container, storeLocatorFragment, "fuel_store_locator_fragment");
                    break;
                case 48:
                    Fragment rewardsMenuFragment = RewardsMenuFragment.newInstance();
                    transaction.addToBackStack("rewards_menu_fragment");
                    transaction.replace(R.id.fragment_container, rewardsMenuFragment, "rewards_menu_fragment");
                    break;
                case 49:
                    // status.data is the tapped FAQ category's QuestionsAnswer.
                    Fragment faqMenuFragment = FAQMenuFragment.newInstance((QuestionsAnswer) status.data);
                    transaction.addToBackStack("faq_menu_fragment");
                    transaction.replace(R.id.fragment_container, faqMenuFragment, "faq_menu_fragment");
                    break;
                case 54:
                    NotificationPreferencesFragment notificationPreferencesFragment = NotificationPreferencesFragment.newInstance();
                    transaction.addToBackStack("notification_preferences_fragment");
                    transaction.replace(R.id.fragment_container, notificationPreferencesFragment, "notfication_preferences_fragment");
                    break;
                case 55:
                    TnCAccountMenuFragment tnCAccountMenuFragment = TnCAccountMenuFragment.newInstance();
                    transaction.addToBackStack("tnc_account_menu_fragment");
                    transaction.replace(R.id.fragment_container, tnCAccountMenuFragment, "tnc_account_menu_fragment");
                    break;
                case 56:
                    Fragment privFragment = PrivacyPolicyMenuFragment.newInstance();
                    Bundle b = new Bundle();
                    b.putString("POLICY", "PRIVACY");
                    privFragment.setArguments(b);
                    transaction.addToBackStack("privacy_policy_fragment");
                    transaction.replace(R.id.fragment_container, privFragment, "privacy_policy_fragment");
                    break;
                case 57:
                    // The session is cleared and sign-in opened without touching the transaction.
                    clearSessionAndExit();
                    openSignin();
                    break;
                default:
                    break;
            }
            // commitAllowingStateLoss lets the change go through after onSaveInstanceState instead
            // of throwing, at the cost that the change may be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Any exception here, including a failed cast, is reported to both analytics services,
            // and the current screen stays as it was.
            AdobeAnalytics.getInstance(this).trackError("appand:map_page Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    public void initComponent() {
        // Built from the application component with this activity's module and a new
        // FuelRegisterModule. onCreate calls this before super.onCreate and before the injection
        // calls, which use the result.
        component = MobileFuelApplication.from(this).getComponent().createMapComponent(getActivityModule(), new FuelRegisterModule());
    }
}
