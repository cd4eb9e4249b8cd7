/*
 * Backs the pump activation, amount entry, rewards and receipt screens with data-bound observable
 * fields and a set of REST calls. The host must set activity and then call initFromBundle, which
 * reads the launch extras and the station details from the MyPrefsFile preferences into fields
 * that later calls reuse. User actions such as pay, cancel, share receipt and amount confirmation
 * check their input, build requests from those fields and preferences, and call FuelApiService on
 * an I/O thread, with results handled on the main thread. Results reach the host either as
 * RxInteractionStatus events pushed through statusObserver or as full-screen dialogs for failures.
 * fetchRewards sets rewardsPreset, and createTransaction later turns it into the applied rewards
 * amount.
 */
package com.dornerel.mobilefuel2.activities.viewmodel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.android.safeway.andwallet.model.AllAccountsResponse;
import com.android.safeway.andwallet.repository.GetAllAccountsRepository;
import com.dornerel.android.network.utils.NetworkUtils;
import com.dornerel.core.component.data.DataWrapper;
import com.dornerel.ecom_extension.utils.SignifydUtils;
import com.dornerel.mobilefuel2.activities.model.AccountDetails;
import com.dornerel.mobilefuel2.activities.model.CancelTransactionRequest;
import com.dornerel.mobilefuel2.activities.model.CancelTransactionResponse;
import com.dornerel.mobilefuel2.activities.model.CreateTransactionRequest;
import com.dornerel.mobilefuel2.activities.model.CreateTransactionResponse;
import com.dornerel.mobilefuel2.activities.model.ErrorMessage;
import com.dornerel.mobilefuel2.activities.model.GetAllAccountsRequest;
import com.dornerel.mobilefuel2.activities.model.GetTransactionResponse;
import com.dornerel.mobilefuel2.activities.model.ReceiptResponse;
import com.dornerel.mobilefuel2.activities.model.RewardsResponse;
import com.dornerel.mobilefuel2.activities.model.SendEmailReceiptResponse;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.util.Environment;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.dornerel.mobilefuel2.activities.util.Utils;
import com.dornerel.mobilefuel2.activities.util.ViewDialog;
import com.dalsalio.TrustDefender.TMXEndNotifier;
import com.dalsalio.TrustDefender.TMXProfilingHandle;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

/**
 * Screen state plus network actions for a fuel transaction. The LocationListener callbacks are
 * empty, so location updates have no effect here. The profiling callback only stores a session id
 * for the next transaction request.
 */
public class PumpActivationViewModel extends ViewModelBase implements LocationListener, TMXEndNotifier {

    /**
     * Not read by the methods shown here. createTransaction and fetchRewards each take a token
     * parameter that hides this field.
     */
    public String authToken;
    /** Static: the map screen sets it on its instance, the pump screen reads it on its own. */
    public static ObservableField<Boolean> expandedFlag = new ObservableField<>(false);
    public ObservableField<Boolean> enabledFlag = new ObservableField<>(false);
    public ObservableField<String> header = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> pumpInfo = new ObservableField<>();
    public ObservableField<String> amountLabel = new ObservableField<>();
    /**
     * Sent unchanged as the transaction's pump number and shown in the title of error state 63.
     * onPumpNumberChanged does not change it.
     */
    public String pumpNumber = "";
    /**
     * Filled from the pump_number preference, with a default of 0, each time createTransaction
     * runs.
     */
    private int pumpNumberValue;
    public ObservableField<Boolean> loadingVisible = new ObservableField<>(false);

    public ObservableField<Boolean> rewardsAvailableFlag = new ObservableField<>(false);


    public ObservableField<Boolean> rewardsApplied = new ObservableField<>(false);
    /**
     * Decides whether rewardsPreset is applied to the next transaction. createTransaction calls
     * toString on its value, so it must always hold a non-null Boolean.
     */
    public ObservableField<Boolean> rewardsChecked = new ObservableField<>(false);
    public ObservableField<Boolean> receiptEnabled = new ObservableField<>(false);
    public ObservableField<Drawable> statusIcon = new ObservableField<>();
    /**
     * The three reward texts below keep these defaults until fetchRewards gets a successful
     * response.
     */
    public ObservableField<String> rewardAmount = new ObservableField<>("");
    public ObservableField<String> rewardTitle = new ObservableField<>("Apply 0¢ Gas Rewards");
    public ObservableField<String> rewardExpiry = new ObservableField<>("0¢ reward Expiring this month");
    public ObservableInt headerVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt footerVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt stationVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt rewardsVisibility = new ObservableInt(View.GONE);
    public ObservableField<String> cardLabel = new ObservableField<>("");
    public ObservableField<String> receiptText = new ObservableField<>("");
    public ObservableInt totalVisibility = new ObservableInt(View.GONE);
    public ObservableInt contentVisibility = new ObservableInt(View.GONE);
    public ObservableInt iconVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Reward amount as a numeric string from "0" to "100", written only by fetchRewards. Example:
     * 7 reward units available gives "70", and createTransaction divides by 10 to send "7". Null
     * means rewards were never fetched, and then createTransaction sends "0".
     */
    public String rewardsPreset;
    public ObservableField<Drawable> errorImage = new ObservableField<>();
    public ObservableField<String> errorTitle = new ObservableField<>();
    public ObservableField<String> errorMessage = new ObservableField<>();
    public ObservableField<Drawable> errorButtonDrawable = new ObservableField<>();
    public ObservableField<Drawable> errorBackground = new ObservableField<>();
    /**
     * Must be assigned before initFromBundle. It supplies the context, the preferences file and
     * the parent for dialogs.
     */
    Activity activity;
    public ObservableField<Integer> fadeButtonColor = new ObservableField<>();
    public ObservableField<Integer> grayColor = new ObservableField<>();
    public ObservableField<Boolean> cancelEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> loadingFlag = new ObservableField<>(false);
    public ObservableField<Boolean> sendEnabled = new ObservableField<>(false);
    public ObservableField<Integer> presetFadeColor = new ObservableField<>();
    public ObservableField<Integer> presetGrayColor = new ObservableField<>();
    /**
     * Created only in initFromBundle. The offline branches of the pay and cancel handlers depend
     * on it, so those handlers need setup to have run first.
     */
    private ViewDialog viewDialog;
    public ObservableField<String> maskedCard = new ObservableField<>();
    public ObservableField<String> receiptAddress = new ObservableField<>();
    public ObservableField<String> fuelingCompletedAt = new ObservableField<>();
    public ObservableField<Boolean> reviewEnabled = new ObservableField<>();
    public ObservableField<String> presetAmount = new ObservableField<>();
    public ObservableField<String> enteredAmount = new ObservableField<>();
    /**
     * Amount sent as the pre-authorization, with any "$" removed. onAmountConfirmed sets it to
     * null for the "Fill Up" preset, and onClearAmountClicked sets it to an empty string.
     */
    public ObservableField<String> preAuthAmount = new ObservableField<>();
    FuelApiService fuelApiService;
    private CreateTransactionRequest createTransactionRequest;
    private String userId;
    private String password;
    private String ssoToken;
    private String guid;
    private String stationId;
    private String fcmToken;
    private String merchantId;
    private String defToken;
    private String defNumber;
    private String defType;
    private String defName;
    /**
     * Launch mode taken from the extras. It is echoed back to the host in the success events of
     * create and cancel.
     */
    private String launchReceiptFlag;
    /**
     * Id of the transaction to cancel. It comes only from the transaction_id extra, and
     * cancelTransaction does nothing while it is null.
     */
    private String transactionId;
    private String clubCardNumber;
    private SharedPreferences preferences;
    private String stationLatitude;
    private String stationLongitude;
    private String stationName;
    private String stationAddress;
    private String stationCity;
    private String stationState;
    private String stationZip;
    private boolean paymentPending = false;
    public ObservableField<String> totalLabel = new ObservableField<>();
    public ObservableField<String> totalAmount = new ObservableField<>("$0.00");
    private Context context;
    public ObservableField<String> receiptId = new ObservableField<>();
    /**
     * Profiling state. complete() updates these fields only while profilingEnabled is true.
     * signifySessionId stays null until a profiling result arrives, and that null is then sent in
     * the transaction request.
     */
    public boolean profilingPending = false;
    public boolean profilingEnabled = true;
    public String signifySessionId;
    public ObservableField<String> footerText = new ObservableField<>();
    /**
     * Attached unchanged to every transaction request. Whoever hosts this object must set it
     * before the user pays.
     */
    public AccountDetails accountDetails;
    /**
     * Channel for every event this class sends to its host. Each sender checks it for null, so
     * events are silently dropped until it is assigned.
     */
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    private String regGasPrice;
    /**
     * Sets up colours, status text and visibility from the launch extras, then loads the station
     * fields from preferences. It stops before any of this if activity is null, which leaves
     * viewDialog and preferences unset.
     */
    public void initFromBundle(final Bundle extras) {
        context = activity;
        if (context == null) {
            return;
        }

        // An exception anywhere in setup ends it at that point without notice. Fields assigned
        // after that step stay null.
        try {

            viewDialog = new ViewDialog();
            preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

            fadeButtonColor.set(ContextCompat.getColor(context, R.color.fade_button_color));
            grayColor.set(ContextCompat.getColor(context, R.color.colorGray));
            presetFadeColor.set(ContextCompat.getColor(context, R.color.fade_button_color));
            presetGrayColor.set(ContextCompat.getColor(context, R.color.colorGray));

            this.statusText.set("Select Pump Manually");
            this.loadingFlag.set(false);
            if (extras != null) {
                if (extras.containsKey("launch_receipt_flag")) {
                    launchReceiptFlag = extras.getString("launch_receipt_flag");
                    if (launchReceiptFlag != null) {
                        // Launched from history, the screen shows the total with the label
                        // "Total". The header is hidden but still takes space, and the footer is
                        // removed.
                        if (launchReceiptFlag.equalsIgnoreCase("LAUNCH_RECEIPT_FROM_HISTORY")) {

                            totalVisibility.set(View.VISIBLE);
                            headerVisibility.set(View.INVISIBLE);
                            footerVisibility.set(View.GONE);
                            stationVisibility.set(View.VISIBLE);
                            totalLabel.set("Total");

                        } else {
                            // Any other non-null flag value gives the post-fueling layout. The
                            // total is hidden, the header and footer are shown, and the label is
                            // the thanks string followed by the station name and "!".
                            totalVisibility.set(View.GONE);
                            stationName = preferences.getString("station_name", null);
                            headerVisibility.set(View.VISIBLE);
                            footerVisibility.set(View.VISIBLE);
                            stationVisibility.set(View.INVISIBLE);
                            totalLabel.set(context.getResources().getString(R.string.thanks) + stationName + "!");
                        }
                    }
                }
                if (extras.containsKey("transaction_id")) {
                    transactionId = extras.getString("transaction_id");
                }

                if (extras.containsKey("def_number")) {
                    defNumber = extras.getString("def_number");
                }

                if (extras.containsKey("def_token")) {
                    defToken = extras.getString("def_token");
                }

                if (extras.containsKey("def_type")) {
                    defType = extras.getString("def_type");
                }

                if (extras.containsKey("def_name")) {
                    defName = extras.getString("def_name");
                }
            }
            // The station details are read whether or not there were extras. The header becomes
            // "name: address", for example "Main St Fuel: 12 Oak Rd".
            stationLatitude = preferences.getString("station_latitude", null);
            stationLongitude = preferences.getString("station_longitude", null);
            stationName = preferences.getString("station_name", null);
            stationAddress = preferences.getString("station_address", null);
            stationCity = preferences.getString("station_city", null);
            stationState = preferences.getString("station_state", null);
            stationZip = preferences.getString("station_zip", null);

            header.set(stationName + ": " + stationAddress);
        } catch (Exception e) {

        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Asks the host to open the map, using event code 36 with the tag LAUNCH_MAP.
     */
    public void onMapClicked(View view) {

        if (statusObserver != null) {
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(36, "LAUNCH_MAP"));
        }
    }

    /**
     * Same event code as onMapClicked with a different tag. The close button of showOopsDialog
     * sends this exact event too.
     */
    public void onActivationMapClicked(View view) {

        if (statusObserver != null) {
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(36, "LAUNCH_ACTIVATION_FROM_MAP"));
        }
    }

    /**
     * Connectivity is checked through the global current context rather than this object's
     * context. When offline, the dialog is shown and no request is made.
     */
    public void onCancelTransactionClicked(View view) {
        if (!NetworkUtils.isNetworkAvailable(GlobalSettings.obtainInstance().getCurrentContext())) {
            viewDialog.showDialog(context, context.getResources().getString(R.string.auth_network_problem), context.getResources().getString(R.string.auth_no_internet_connection), null);
        } else {
            cancelTransaction();
        }
    }

    /**
     * Pay entry point. A missing or empty stored user id logs the user out, opens the login screen
     * and finishes the activity. Otherwise a transaction is created with the stored access token.
     */
    public void onPayClicked(View view) {
        if (!NetworkUtils.isNetworkAvailable(GlobalSettings.obtainInstance().getCurrentContext())) {
            viewDialog.showDialog(context, context.getResources().getString(R.string.auth_network_problem), context.getResources().getString(R.string.auth_no_internet_connection), null);
        } else {
            // Loaded lazily so that paying still works if initFromBundle stopped before it read
            // preferences.
            if (preferences == null) {
                preferences =  activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            }
            userId = preferences.getString("userid", null);
            if (TextUtils.isEmpty(userId)) {
                Utils.logout();
                Utils.startLoginOrSignin(activity);
                activity.finish();
            } else {
                createTransaction(preferences.getString("ACCESS_TOKEN", null));
            }
        }
    }

    /**
     * Builds a CreateTransactionRequest from preferences, the station fields, rewards state and
     * the amount fields, then posts it. A progress dialog is shown before the call and dismissed
     * in the ack 0, ack 1 and error paths. On success the host gets event 38 with
     * launchReceiptFlag and the new transaction's _id.
     */
    public void createTransaction(String authToken) {

        if (preferences == null) {
            preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        }

        // The stored preset is reset to "Fill Up" every time a transaction is started, before the
        // request is built.
        preferences.edit().putString("preset", "Fill Up").apply();

        new RegisterClickViewModel();

        userId = preferences.getString("userid", null);
        password = preferences.getString("password", null);
        ssoToken = preferences.getString("sso_token", null);
        guid = preferences.getString("guid", null);

        stationId = preferences.getString("station_id", null);

        pumpNumberValue = preferences.getInt("pump_number", 0);

        fcmToken = preferences.getString("FCMtoken", null);
        merchantId = preferences.getString("merchantId", null);
        clubCardNumber = preferences.getString("club_card_number", null);
        regGasPrice=preferences.getString("regGasPrice", null);

        new StringBuilder().append("Device ID Create Transaction ").append(preAuthAmount.get());

        createTransactionRequest = new CreateTransactionRequest();
        createTransactionRequest.setVersion(Utils.getAppVersion());
        Utils.showProgressDialog(activity, true);



        // How the applied rewards amount is derived. Rewards checked with preset "40" sends "4",
        // and preset "100" sends "10". With rewards unchecked, or a preset above 100, the amount
        // is left unset rather than "0". A non-numeric preset would throw here, but fetchRewards
        // only writes digit strings.
        if (rewardsPreset != null) {
            int rewardAmount = Integer.parseInt(rewardsPreset);
            Boolean flag = rewardsChecked.get();
            new StringBuilder().append(" PumpActivationFragmet REWARDS click ").append(rewardsChecked.get()).append("  ").append(rewardAmount / 10).append("  ").append(rewardsPreset);
            if (flag == true) {
                if (rewardAmount < 100) {
                    createTransactionRequest.setAppliedRewardsAmount(String.valueOf(rewardAmount / 10));
                } else if (rewardAmount == 100) {
                    createTransactionRequest.setAppliedRewardsAmount(String.valueOf(10));
                }
            }
        } else {
            createTransactionRequest.setAppliedRewardsAmount("0");
        }
        createTransactionRequest.setCardType(defType);
        createTransactionRequest.setStoreId(stationId);
        createTransactionRequest.setStoreAddressState(stationState);
        createTransactionRequest.setPlatform("android");
        createTransactionRequest.setRewardApplied(rewardsChecked.get().toString());
        createTransactionRequest.setGUID(guid);
        createTransactionRequest.setUserId(userId != null ? userId.trim() : "");
        createTransactionRequest.setDeviceId(fcmToken);
        createTransactionRequest.setStoreName(stationName);
        createTransactionRequest.setMerchantId(merchantId);
        createTransactionRequest.setStoreAddressStreet(stationAddress);
        createTransactionRequest.setBanner(stationName);

        // Removes the dollar sign, so "$25" is sent as "25". A null amount stays null.
        createTransactionRequest.setPreAuthAmount(preAuthAmount.get() == null ? null : preAuthAmount.get().replace("$", ""));
        // The account id is only set when a def_token extra was supplied. The token id is always
        // set, even when null.
        if (defToken != null) {
            createTransactionRequest.setFdAccountId(defToken);
        }
        createTransactionRequest.setFdTokenId(defNumber);
        createTransactionRequest.setRewardsId(clubCardNumber);

        createTransactionRequest.setPumpNumber(pumpNumber);
        // The receipt preference is "YES" only when sendEnabled holds true.
        if (sendEnabled.get() == true) {
            createTransactionRequest.setReceiptPreference("YES");
        } else {
            createTransactionRequest.setReceiptPreference("NO");
        }
        createTransactionRequest.setStoreAddressZip(stationZip);
        createTransactionRequest.setFirstName(defName);
        createTransactionRequest.setStoreAddressCity(stationCity);
        createTransactionRequest.setPaymentSource("vaulted_account");
        createTransactionRequest.setSignifySessionId(signifySessionId);
        createTransactionRequest.setRegGasPrice(regGasPrice);
        createTransactionRequest.setAccountDetails(accountDetails);

        // The stored uuid is passed to the service together with the access token and the
        // environment's API keys.
        String uuid = preferences.getString("uuid", null);

        statusText.set("Authorizing ...");
        new StringBuilder().append(" createtranactionrequest:: ").append(createTransactionRequest.toString());
        Environment environment = GlobalSettings.environment;
        fuelApiService.createTransaction(environment.getTransactionsUrl(), environment.getAzureApiKey(), environment.getAzureXFunctionKey(), authToken, uuid, createTransactionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<CreateTransactionResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CreateTransactionResponse createTransactionResponse) {

                        // Only ack values "0" and "1" are handled. Any other value changes nothing
                        // on screen.
                        if (createTransactionResponse.getAck().equalsIgnoreCase("0")) {
                            Utils.dismissProgressDialog();
                            if (statusObserver != null) {
                                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(38, launchReceiptFlag, createTransactionResponse.getData().get_id()));
                            }
                        } else if (createTransactionResponse.getAck().equalsIgnoreCase("1")) {
                            // Error
                            Utils.dismissProgressDialog();
                            // Only the first entry of the error array chooses the dialog.
                            ErrorMessage[] errObj = createTransactionResponse.getErrors();

                            new StringBuilder().append(" CREATE Transaction Error ").append(errObj[0].toString());

                            // Maps the error category to a dialog. payment_auth_failed shows the
                            // server's message when isUpayFailedPayment is true and the default
                            // text otherwise. payment_failed always uses the default text,
                            // client_blocked shows the suspended dialog, and every other category
                            // shows the generic oops dialog.
                            if (errObj[0].getCategory().equalsIgnoreCase("payment_auth_failed")) {
                                if (errObj[0].isUpayFailedPayment()) {
                                    showPaymentFailed(errObj[0].getUpayMsg());
                                } else {
                                    showPaymentFailed(context.getString(R.string.payment_failed_desc));
                                }
                            } else if (errObj[0].getCategory().equalsIgnoreCase("pump_unavailable")) {
                                showOopsDialog();
                            } else if (errObj[0].getCategory().equalsIgnoreCase("client_blocked")) {
                                showPaymentSuspended();
                            } else if (errObj[0].getCategory().equalsIgnoreCase("payment_failed")) {
                                showPaymentFailed(context.getString(R.string.payment_failed_desc));
                            } else if (errObj[0].getCategory().equalsIgnoreCase("generic_error")) {
                                showOopsDialog();
                            } else {
                                showOopsDialog();
                            }
                        }
                    }

                    // A transport or parsing failure is treated like a generic error: the progress
                    // dialog is dismissed and the oops dialog is shown.
                    @Override
                    public void onError(Throwable e) {
                        new StringBuilder().append("CreateTransaction :: onError() ").append(e.toString());
                        Utils.dismissProgressDialog();
                        showOopsDialog();
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Asks the service to cancel transactionId. Ack "0" sends event 35 with launchReceiptFlag to
     * the host. Any other ack is only reported to the analytics and monitoring trackers, and a
     * request failure sends event 71 with the tag AUTHORIZATION_FAILED.
     */
    public void cancelTransaction() {
        try {
            if (transactionId == null) return;

            if (preferences == null) preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            if (preferences != null) {
                CancelTransactionRequest cancelTransactionRequest = new CancelTransactionRequest();
                cancelTransactionRequest.set_id(transactionId);

                Environment environment = GlobalSettings.environment;
                // At this call site the access token is passed second, ahead of the API keys,
                // while createTransaction passes its token after them. Keep each call's argument
                // order when editing.
                fuelApiService.cancelTransaction(environment.getCancelUrl(), preferences.getString("ACCESS_TOKEN", null), environment.getAzureApiKey(), environment.getAzureXFunctionKey(), cancelTransactionRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<CancelTransactionResponse>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(CancelTransactionResponse cancelTransactionResponse) {
                                if (cancelTransactionResponse != null) {
                                    if (cancelTransactionResponse.getAck().equalsIgnoreCase("0")) {
                                        if (statusObserver != null) {
                                            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(35, launchReceiptFlag));
                                        }
                                    } else if (context != null) {
                                        AdobeAnalytics.getInstance(context).trackAction("appand:cancel_transaction We get ack=1 for the Cancel transaction call ");
                                        AppDynamics.getInstance().reportInfo("cancel transaction  we get ack =1");
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (e != null) {
                                    if (statusObserver != null) {
                                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(71, "AUTHORIZATION_FAILED"));
                                    }
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Only failures while the call is being set up arrive here. Failures of the request
            // itself go to onError above.
            AdobeAnalytics.getInstance(context).trackAction("appand:cancel_transaction Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    /**
     * Returns at once with an empty LiveData that is filled later. No request is made and no value
     * ever arrives when no guid is stored. A progress dialog is shown only when the request is
     * made.
     */
    public MutableLiveData<AllAccountsResponse> fetchAllAccounts() {
        if (preferences == null) {
            preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        }

        final MutableLiveData<AllAccountsResponse> responseLiveData = new MutableLiveData<>();

        GetAllAccountsRequest getAllAccountsRequest = new GetAllAccountsRequest();

        if (preferences.getString("guid", null) != null) {
            getAllAccountsRequest.setGUID(preferences.getString("guid", null));
            Utils.showProgressDialog(activity, true);
            new GetAllAccountsRepository(Utils.getWalletSettings(context)).fetchAllAccounts(context).observeForever(allAccountsResponse -> {
                postAccountsResult(responseLiveData, allAccountsResponse);
            });

        }
        return responseLiveData;
    }

    /**
     * Always dismisses the progress dialog. Only a SUCCESS wrapper delivers data, so on failure
     * observers of the LiveData never get a value.
     */
    private static void postAccountsResult(MutableLiveData<AllAccountsResponse> responseLiveData, DataWrapper<AllAccountsResponse> dataWrapper) {
        Utils.dismissProgressDialog();
        if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
            responseLiveData.setValue(dataWrapper.getData());
        }
    }

    /**
     * Loads one receipt by appending receiptId to the receipt URL, then fills the total, receipt
     * id, masked card, address and completion time. Event 68 is sent with the receipt data even
     * when that data is null.
     */
    public void fetchReceipt(final String receiptId) {
        if (preferences == null) preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        userId = preferences.getString("userid", null);
        password = preferences.getString("password", null);
        ssoToken = preferences.getString("ACCESS_TOKEN", "");

        Environment environment = GlobalSettings.environment;
        fuelApiService.getReceipt(environment.getReceiptByIdUrl() + receiptId,
                preferences.getString("ACCESS_TOKEN", null),
                environment.getAzureApiKey(),
                environment.getAzureXFunctionKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ReceiptResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ReceiptResponse receiptResponse) {
                        if (receiptResponse.getData() != null) {
                            // A null or empty amount shows "$0.00". Otherwise the raw amount gets
                            // a "$" prefix, so "42.10" shows as "$42.10".
                            if (receiptResponse.getData().getTxnAmount() != null && !receiptResponse.getData().getTxnAmount().equalsIgnoreCase("")) {
                                totalAmount.set("$" + receiptResponse.getData().getTxnAmount());
                            } else {
                                totalAmount.set("$0.00");
                            }

                            PumpActivationViewModel.this.receiptId.set(receiptResponse.getData().get_id());
                            // Keeps only the last four characters of the printed card number
                            // behind twelve asterisks. For example, a value ending in 1234 shows
                            // as ************1234.
                            maskedCard.set("************" + receiptResponse.getData().getCardPANPrint().substring(receiptResponse.getData().getCardPANPrint().length() - 4));
                            // Joins street, city, state and zip with ", ". A missing part shows as
                            // "null" in its place.
                            receiptAddress.set(receiptResponse.getData().getStoreAddressStreet() + ", " + receiptResponse.getData().getStoreAddressCity() + ", " + receiptResponse.getData().getStoreAddressState() + ", " + receiptResponse.getData().getStoreAddressZip());
                            fuelingCompletedAt.set(receiptResponse.getData().getFuelingCompleteAt());
                        } else {
                            AdobeAnalytics.getInstance(context).trackState("appand:myaccount:no_receipt");
                            AppDynamics.getInstance().reportEvent("appand:myaccount:no_receipt");
                        }

                        if (statusObserver != null) {
                            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(68, "Refresh Receipt", receiptResponse.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        new StringBuilder().append("Avery ReceiptsResponse :: onError() ").append(e.toString());
                        e.printStackTrace();
                        Utils.dismissProgressDialog();
                    }
                });
    }

    /**
     * Default handler of the dialog button. It sends whatever text is in the field at that moment,
     * which at first is the pre-filled user id.
     */
    private void onEmailConfirmed(Dialog dialog, EditText emailEditText, View view) {
        dialog.dismiss();
        String emailText = emailEditText.getText().toString();
        sendEmailReceipt(receiptId.get(),emailText);
    }

    /**
     * Sends event 42 with no tag. Closing the screen is left to the host.
     */
    public void onDismissClicked(View view) {
        if (statusObserver != null) {
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(42));
        }
    }

    /**
     * Opens a non-cancellable email dialog pre-filled with the stored user id. It reads
     * preferences without loading them first, so initFromBundle must have set them.
     */
    public void onShareReceiptClicked(View view) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.share_dialog_email);

        TextView txt_dialog = dialog.findViewById(R.id.text_dialog);
        txt_dialog.setText("Please Enter the email you would like to send it to");
        new RegisterClickViewModel();
        preferences.getString("userid", null);
        preferences.getString("password", null);
        preferences.getString("sso_token", null);
        final EditText edittext = dialog.findViewById(R.id.email_edit_text);
        edittext.setText(preferences.getString("userid", null));
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing text that is not a valid email address shows the error line. This
                // callback never hides it.
                if (!Patterns.EMAIL_ADDRESS.matcher(charSequence).matches()) {
                    dialog.findViewById(R.id.err_dialog).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {

                // Once the text is a valid address, the button's listener is replaced with one
                // that hides the error and sends the receipt to the typed address. It takes over
                // from the default listener set further down.
                if (Patterns.EMAIL_ADDRESS.matcher(editable).matches()) {
                    Button btn = dialog.findViewById(R.id.btn_dialog);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.findViewById(R.id.err_dialog).setVisibility(View.INVISIBLE);
                            dialog.dismiss();
                            sendEmailReceipt(receiptId.get(), editable.toString());
                        }
                    });
                } else {
                    dialog.findViewById(R.id.err_dialog).setVisibility(View.VISIBLE);
                }
            }
        });


        // This default listener is attached before the dialog is shown, so pressing the button
        // without typing sends the receipt to the pre-filled user id.
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(view1 -> onEmailConfirmed(dialog, edittext, view1));
        dialog.show();
    }

    /**
     * Asks the service to email the receipt by adding _id and email query parameters to the email
     * receipt URL. This call uses the stored sso_token, where the other calls use ACCESS_TOKEN.
     * Success and failure are only logged.
     */
    public void sendEmailReceipt(String receiptId, String emailId) {

        if (preferences == null) {
            preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        }
        userId = preferences.getString("userid", null);
        password = preferences.getString("password", null);
        ssoToken = preferences.getString("sso_token", null);
        Environment environment = GlobalSettings.environment;
        fuelApiService.sendEmailReceipt(environment.getEmailReceiptsUrl() + "?_id=" + receiptId + "&email=" + emailId, ssoToken, environment.getAzureApiKey(), environment.getAzureXFunctionKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SendEmailReceiptResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SendEmailReceiptResponse response) {
                        new StringBuilder().append(" onSuccess() ").append(response.toString());
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                    }
                });
    }

    /**
     * Switches the layout to the error content. For codes 62, 63, 64, 65 and 85 it sets the image,
     * title, message, button and background. Any other code still flips the visibility but keeps
     * the previous error fields. It also replaces this object's context with the one passed in.
     */
    public void setErrorState(Context context, int errorMsg) {
        this.context = context;
        iconVisibility.set(View.GONE);
        contentVisibility.set(View.VISIBLE);

        switch (errorMsg) {
            case 63:
                errorImage.set(this.context.getResources().getDrawable(R.drawable.group_2));
                // With pumpNumber "4" the title becomes "Pump 4", then two spaces, then the
                // pump-busy string.
                errorTitle.set("Pump " + pumpNumber + "  " + this.context.getResources().getString(R.string.pump_busy));
                errorMessage.set(this.context.getResources().getString(R.string.pump_busy_error));
                errorButtonDrawable.set(this.context.getResources().getDrawable(R.drawable.secondary_cta_2_a));
                errorBackground.set(this.context.getResources().getDrawable(R.drawable.activation_error_background));
                break;

            case 65:
                errorBackground.set(this.context.getResources().getDrawable(R.drawable.bluetooth_error_background));
                errorImage.set(this.context.getResources().getDrawable(R.drawable.group_4));
                errorTitle.set(this.context.getResources().getString(R.string.bluetooth_off));
                errorMessage.set(this.context.getResources().getString(R.string.bluetooth_error_msg));
                errorButtonDrawable.set(this.context.getResources().getDrawable(R.drawable.secondary_cta_1_a));
                break;

            case 85:
                errorImage.set(this.context.getResources().getDrawable(R.drawable.generic_error_image));
                errorTitle.set(this.context.getResources().getString(R.string.generic_error));
                errorMessage.set(this.context.getResources().getString(R.string.generic_error_msg));
                errorButtonDrawable.set(this.context.getResources().getDrawable(R.drawable.secondary_cta_2_a));
                errorBackground.set(this.context.getResources().getDrawable(R.drawable.activation_error_background));
                break;

            case 64:
                errorImage.set(this.context.getResources().getDrawable(R.drawable.pump_detected));
                errorTitle.set(this.context.getResources().getString(R.string.pump_not_detected));
                errorMessage.set(this.context.getResources().getString(R.string.pump_not_detected_error));
                errorButtonDrawable.set(this.context.getResources().getDrawable(R.drawable.secondary_cta_2_a));
                errorBackground.set(this.context.getResources().getDrawable(R.drawable.activation_error_background));
                break;

            case 62:
                errorImage.set(this.context.getResources().getDrawable(R.drawable.payment_failed));
                errorTitle.set(this.context.getResources().getString(R.string.payment_failed));
                errorMessage.set(this.context.getResources().getString(R.string.payment_failed_error));
                errorButtonDrawable.set(this.context.getResources().getDrawable(R.drawable.secondary_cta_3_a));
                errorBackground.set(this.context.getResources().getDrawable(R.drawable.activation_error_background));
                break;

            default:
                break;
        }

    }

    /**
     * Fetches the reward balance and turns it into the reward texts, rewardsPreset and
     * rewardsApplied. It stores context and returns early when that context is null. The
     * two-minute timeout ends the call in onError.
     */
    public void fetchRewards(final String authToken, Context context) {

        DecimalFormat df = new DecimalFormat("0.00");
        try {
            this.context = context;
            if (context == null) {
                return;
            }
            if (preferences == null) {
                // Preferences come from the application context here, so this call also works
                // before activity is set.
                preferences = context.getApplicationContext().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            }

            Environment environment = GlobalSettings.environment;
            fuelApiService.getRewards(environment.getFuelRewardsUrl(),
                    authToken,
                    environment.getAzureApiKey(),
                    environment.getAzureXFunctionKey())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(2, TimeUnit.MINUTES)
                    .subscribe(new SingleObserver<RewardsResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(RewardsResponse rewardsResponse) {
                            try {

                                if (rewardsResponse.getAck().equalsIgnoreCase("0")) {

                                    if (rewardsResponse.getRewards() != null) {

                                        if (rewardsResponse.getRewards().getRewardsAvailable() != null) {

                                            int rewardValue = 0;
                                            // Treats rewardsAvailable as units of ten cents and
                                            // caps them at ten. For example, "25" gives "$1", the
                                            // title "Apply $1.00 Gas Rewards" and preset "100". An
                                            // expiry value of "15" shows as "$1.50 reward expiring
                                            // this month".
                                            if (Integer.parseInt(rewardsResponse.getRewards().getRewardsAvailable()) >= 10) {

                                                rewardAmount.set("$1");
                                                rewardTitle.set("Apply $1.00 Gas Rewards");
                                                rewardExpiry.set("$" + df.format(Double.parseDouble(rewardsResponse.getRewards().getRewardsExpire()) / 10) + " reward expiring this month");
                                                rewardsPreset = "100";
                                                rewardValue = 100;

                                            } else if (Integer.parseInt(rewardsResponse.getRewards().getRewardsAvailable()) < 10 && Integer.parseInt(rewardsResponse.getRewards().getRewardsAvailable()) > 0) {

                                                rewardAmount.set((Integer.parseInt(rewardsResponse.getRewards().getRewardsAvailable()) * 10) + "¢");
                                                rewardTitle.set("Apply $" + df.format(Double.parseDouble(rewardsResponse.getRewards().getRewardsAvailable()) / 10) + " Gas Rewards");
                                                rewardExpiry.set("$" + df.format(Double.parseDouble(rewardsResponse.getRewards().getRewardsExpire()) / 10) + " reward expiring this month");
                                                rewardsPreset = "" + (Integer.parseInt(rewardsResponse.getRewards().getRewardsAvailable()) * 10);
                                                rewardValue = Integer.parseInt(rewardsResponse.getRewards().getRewardsAvailable()) * 10;
                                            } else if (Integer.parseInt(rewardsResponse.getRewards().getRewardsAvailable()) == 0) {
                                                rewardTitle.set("No Gas Rewards");
                                                rewardExpiry.set("rewards take 30 min to update");
                                                rewardsApplied.set(false);
                                                rewardsPreset = "0";
                                            }
                                            // rewardValue stays 0 for zero or negative balances. A
                                            // negative balance matches no branch above, so it only
                                            // clears rewardsApplied and leaves the texts and
                                            // rewardsPreset as they were.
                                            if (rewardValue > 0) {
                                                rewardsApplied.set(true);
                                            } else {
                                                rewardsApplied.set(false);
                                            }
                                        } else {
                                            rewardTitle.set("No Gas Rewards");
                                            rewardExpiry.set("rewards take 30 min to update");
                                            rewardsApplied.set(false);
                                            rewardsPreset = "0";
                                        }
                                        // Event 91 is sent only when ack is "0" and a rewards
                                        // object is present, whether or not a balance was given.
                                        if (statusObserver != null) {
                                            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(91, "REFRESH_RECEIPT"));
                                        }
                                    }
                                } else {
                                    // A non-zero ack clears rewardsAvailableFlag as well as the
                                    // reward state. The branches above never change that flag.
                                    rewardTitle.set("No Gas Rewards");
                                    rewardExpiry.set("rewards take 30 min to update");
                                    rewardsAvailableFlag.set(false);
                                    rewardsApplied.set(false);
                                    rewardsPreset = "0";
                                    new StringBuilder().append("Avery rewardsresponse :: onNext() Errors").append(rewardsResponse.toString());
                                }
                                Utils.dismissProgressDialog();
                            } catch (Exception e) {
                                Utils.dismissProgressDialog();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            new StringBuilder().append("Avery rewardsresponse :: onError() ").append(e.toString());
                            Utils.dismissProgressDialog();
                            e.printStackTrace();
                        }
                    });


        } catch (Exception e) {

        }
    }

    /**
     * Requests the transaction's status using the stored access token rather than the token
     * argument. On ack "0" the server's message is passed on in event 98. Other acks and failures
     * only print or log.
     */
    public void checkTransactionStatus(String token, String transactionId) {
        if (transactionId == null) return;
        try {
            if (preferences == null) preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

            Environment environment = GlobalSettings.environment;
            fuelApiService.getTransaction(environment.getTransactionStatusUrl() + transactionId, environment.getAzureApiKey(), environment.getAzureXFunctionKey(), preferences.getString("ACCESS_TOKEN", null))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<GetTransactionResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(GetTransactionResponse getTransactionResponse) {
                            if (getTransactionResponse != null) {

                                new StringBuilder().append(" GetTransactionResponse :: onSuccess() ").append(getTransactionResponse.toString());

                                if (getTransactionResponse.getAck().equalsIgnoreCase("0")) {


                                    if (statusObserver != null) {
                                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(98, getTransactionResponse.getMessage()));
                                    }
                                }


                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e != null) {
                                new StringBuilder().append("GetTransactionResponse :: onError() ").append(e.toString());

                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            AdobeAnalytics.getInstance(context).trackAction("appand:transaction_status Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    /**
     * Checks the same status endpoint but sends event 37 only when the message is exactly
     * "receipt_ready". It reads preferences without loading them, so a missing setup throws, and
     * that exception is caught and reported below.
     */
    public void checkReceiptReady(String transactionId) {
        try {

            Environment environment = GlobalSettings.environment;
            fuelApiService.getTransaction(environment.getTransactionStatusUrl() + transactionId, environment.getAzureApiKey(), environment.getAzureXFunctionKey(), preferences.getString("ACCESS_TOKEN", null))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<GetTransactionResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(GetTransactionResponse getTransactionResponse) {
                            if (getTransactionResponse != null && statusObserver != null) {
                                if (getTransactionResponse.getAck().equalsIgnoreCase("0")) {
                                    if ("receipt_ready".equals(getTransactionResponse.getMessage())) {
                                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(37));
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e != null) {
                                AdobeAnalytics.getInstance(context).trackAction("appand:transaction_status Error " + e.toString());
                                AppDynamics.getInstance().reportError(e, 1);
                            }
                        }
                    });
        } catch (Exception e) {
            AdobeAnalytics.getInstance(context).trackAction("appand:transaction_status Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    /**
     * Shows the full-screen payment failed dialog with the given message, using the default
     * description when it is null. Both buttons only dismiss it.
     */
    private void showPaymentFailed(String message) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.error_payment_failed);
        TextView messageText = dialog.findViewById(R.id.txt_message);
        if(message==null){
            message=context.getString(R.string.payment_failed_desc);
        }
        messageText.setText(message);
        dialog.show();
        // Listeners are attached only if the dialog actually came up, for example not after the
        // window has gone.
        if (dialog.isShowing()) {
            View closeButton = dialog.findViewById(R.id.close_button);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            View doneButton = dialog.findViewById(com.obrelia.sdk.R.id.done_button);
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Generic error dialog. The close button asks the host to relaunch activation from the map
     * with event 36 and leaves the dialog open. The done button only dismisses it.
     */
    private void showOopsDialog() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.oops_generic_error);
        dialog.show();
        if (dialog.isShowing()) {

            View closeButton = dialog.findViewById(R.id.close_button);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (statusObserver != null) {
                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(36, "LAUNCH_ACTIVATION_FROM_MAP"));
                    }
                }
            });

            View doneButton = dialog.findViewById(com.obrelia.sdk.R.id.done_button);
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   dialog.dismiss();
                }
            });
        }
    }

    /**
     * Shown for the client_blocked category. The call button dismisses the dialog and opens the
     * dialer with a fixed support number; ACTION_DIAL leaves the call itself to the user.
     */
    private void showPaymentSuspended() {

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.payment_suspended_error);
        dialog.show();
        if (dialog.isShowing()) {
            View closeButton = dialog.findViewById(R.id.close_button);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            View callButton = dialog.findViewById(R.id.call_button);
            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:18005550199"));
                    context.startActivity(callIntent);
                }
            });
        }
    }

    /**
     * Ignores its argument, so pumpNumber and pumpNumberValue do not change here.
     */
    public void onPumpNumberChanged(int pumpNumber){
    }

    /**
     * Profiling callback. While profilingEnabled is true it clears profilingPending and stores the
     * session id that the next createTransaction sends. While it is false the result is dropped
     * and the previous session id is kept.
     */
    @Override
    public void complete(TMXProfilingHandle.Result result) {
        if (profilingEnabled) {
            profilingPending = false;
            signifySessionId = result.getSessionID();
            SignifydUtils.INSTANCE.handleProfilingResult(result);
        }
    }

    public void onPaused(){

    }
    /**
     * Applies the amount the user confirmed. A null amount, or one starting with "0", only shows a
     * toast. Branches that set preAuthAmount also send event 35 so the host can refresh.
     */
    public void onAmountConfirmed(View view){

        try{
        if(enteredAmount.get()!=null && !enteredAmount.get().startsWith("0"))
        {
            // Entered text equal to the preset: "50" and "50" give a pre-auth of "50", the stored
            // preset "$50", and the preset field cleared. Two empty strings also match, which
            // gives an empty pre-auth and the stored preset "$".
            if(TextUtils.equals(enteredAmount.get(),presetAmount.get()))
            {
                preAuthAmount.set(presetAmount.get());
                enteredAmount.set(presetAmount.get());
                preferences.edit().putString("preset","$"+presetAmount.get()).apply();
                presetAmount.set("");
                if (statusObserver != null)
                    statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(35));
            }

            else if(!TextUtils.isEmpty(presetAmount.get()) && TextUtils.isEmpty(enteredAmount.get()))
            {
                // With the amount field empty, only the "Fill Up" preset acts. It sets the
                // pre-auth to null, so createTransaction sends a null amount. Any other preset
                // does nothing.
                if(TextUtils.equals(presetAmount.get(),"Fill Up")) {
                    preAuthAmount.set(null);
                    preferences.edit().putString("preset", "").apply();
                    if (statusObserver != null)
                       statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(35));
                }
            }
            else if(TextUtils.isEmpty(presetAmount.get()) && !TextUtils.isEmpty(enteredAmount.get()))
            {
                // A typed amount with no preset is stored without a "$", for example "30" rather
                // than "$30". The value "125" instead clears the stored preset and leaves
                // preAuthAmount and the host untouched.
                if(!TextUtils.equals(enteredAmount.get(),"125")) {
                    preAuthAmount.set(enteredAmount.get());
                    preferences.edit().putString("preset", enteredAmount.get()).apply();
                    if (statusObserver != null)
                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(35));
                }
                else
                {
                    preferences.edit().putString("preset", null).apply();
                }
            }

            else if(!TextUtils.isEmpty(enteredAmount.get()))
            {

                // A typed amount that differs from a non-empty preset only updates the stored
                // preset. preAuthAmount is left as it was and no event is sent.
                preferences.edit().putString("preset", "" + enteredAmount.get()).apply();


            }
        }
        else
        {
            Toast.makeText(context,"Error:Amount can not start with 0",Toast.LENGTH_SHORT).show();
        }
        }
        catch (NumberFormatException nu)
        {
        }

    }
    /**
     * Resets all three amount fields to empty strings rather than null, so the next
     * createTransaction sends an empty pre-auth amount. It then sends event 35.
     */
    public void onClearAmountClicked(View view){



        preAuthAmount.set("");
        presetAmount.set("");
        enteredAmount.set("");

        if (statusObserver != null)
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(35));

    }
}
