/*
 * Drives the registration, sign-in, password-reset and account screens through data binding: the
 * layout binds to the public observable fields, and click handlers and text watchers read and
 * write them. Most handlers validate the bound input, call a Retrofit endpoint or repository on
 * the io scheduler, handle the reply on the main thread, update the fields, and post an
 * RxInteractionStatus code through statusObserver for the hosting screen to act on. Registration
 * walks numbered steps held in registerStep, and each accepted answer is stored in
 * registerRequest. Sign-in runs signIn, then fetchAccessToken, then OktaAccessTokenAsyncTask,
 * which posts a form through postRequest and stores tokens and token claims in the "MyPrefsFile"
 * preferences. Those preferences are the state shared between calls, and activity, statusObserver
 * and apiService must be set before the handlers are used.
 */
package com.dornerel.mobilefuel2.activities.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.android.safeway.andwallet.model.Account;
import com.android.safeway.andwallet.model.AllAccountsResponse;
import com.android.safeway.andwallet.repository.GetAllAccountsRepository;
import com.android.safeway.andwallet.util.creditcard.CardBinManager;
import com.android.safeway.andwallet.util.creditcard.CardUtils;
import com.appdynamics.eumagent.runtime.HttpRequestTracker;
import com.appdynamics.eumagent.runtime.Instrumentation;
import com.auth0.android.jwt.Claim;
import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.dornerel.android.network.utils.NetworkUtils;
import com.dornerel.authenticator.oktamfa.data.OktaMfaPreferences;
import com.dornerel.authenticator.token.data.OktaPreferences;
import com.dornerel.authenticator.token.model.ClientMap;
import com.dornerel.core.component.data.DataWrapper;
import com.dornerel.mobilefuel2.activities.MobileFuelApplication;
import com.dornerel.mobilefuel2.activities.activity.RegisterActivity;
import com.dornerel.mobilefuel2.activities.model.ApplicationSettingsResponse;
import com.dornerel.mobilefuel2.activities.model.ErrorMessage;
import com.dornerel.mobilefuel2.activities.model.GetAllAccountsRequest;
import com.dornerel.mobilefuel2.activities.model.GetAllGasStationResponse;
import com.dornerel.mobilefuel2.activities.model.GetAllGasStationsRequest;
import com.dornerel.mobilefuel2.activities.model.GetFAQResponse;
import com.dornerel.mobilefuel2.activities.model.GetFaq;
import com.dornerel.mobilefuel2.activities.model.GetProfileResponse;
import com.dornerel.mobilefuel2.activities.model.OktaSigninRequest;
import com.dornerel.mobilefuel2.activities.model.OktaSigninResponse;
import com.dornerel.mobilefuel2.activities.model.OktaSigninTokenResponse;
import com.dornerel.mobilefuel2.activities.model.PreferencesRequest;
import com.dornerel.mobilefuel2.activities.model.ProfileResponse;
import com.dornerel.mobilefuel2.activities.model.ReceiptsHistoryResponse;
import com.dornerel.mobilefuel2.activities.model.RewardsResponse;
import com.dornerel.mobilefuel2.activities.model.SecurityAnswerRequest;
import com.dornerel.mobilefuel2.activities.model.SecurityQuestionResponse;
import com.dornerel.mobilefuel2.activities.model.UpdateEmailRequest;
import com.dornerel.mobilefuel2.activities.model.UpdatePasswordResponse;
import com.dornerel.mobilefuel2.activities.model.UpdatePhoneRequest;
import com.dornerel.mobilefuel2.activities.model.UserRegisterRequest;
import com.dornerel.mobilefuel2.activities.model.UserRegisterResponse;
import com.dornerel.mobilefuel2.activities.model.ValidateRegisterUser;
import com.dornerel.mobilefuel2.activities.module.RxInteractionModule;
import com.dornerel.mobilefuel2.activities.okta.UserInfo;
import com.dornerel.mobilefuel2.activities.repository.GasStationsRepository;
import com.dornerel.mobilefuel2.activities.repository.ProfileRepository;
import com.dornerel.mobilefuel2.activities.retrofit.FuelApiService;
import com.dornerel.mobilefuel2.activities.retrofit.FuelRetrofitClient;
import com.dornerel.mobilefuel2.activities.util.AdobeAnalytics;
import com.dornerel.mobilefuel2.activities.util.AppDynamics;
import com.dornerel.mobilefuel2.activities.util.Environment;
import com.dornerel.mobilefuel2.activities.util.GlobalSettings;
import com.dornerel.mobilefuel2.activities.util.SSOUtils;
import com.dornerel.mobilefuel2.activities.util.Utils;
import com.dornerel.mobilefuel2.activities.util.ViewDialog;
import com.vons.mobilefuel2.R;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * notifyChange, onReset and addOnPropertyChangedCallback come from ViewModelBase. No method here
 * assigns activity or statusObserver, and only loadAppSettings assigns apiService, so a caller
 * must supply them before these members are used.
 */
public class RegisterClickViewModel extends ViewModelBase {

    /**
     * Collects one answer per registration step in onNextClick, is read back by showQuestion when
     * a step is shown again, and is sent whole by registerUser. It also carries the reset e-mail
     * and the security question and answer of the forgot-password flow. It is never created in
     * this class, so it must be assigned before any step handler or forgot-password callback runs.
     */
    public UserRegisterRequest registerRequest;
    /**
     * Restored from the bundle key "card_details_launch_tag"; restoreState checks it against 34 to
     * clear the card fields.
     */
    private int cardLaunchTag;
    /**
     * Package-private and assigned from outside. restoreState copies it into context and opens the
     * preferences from it, so it must be non-null before restoreState runs.
     */
    Activity activity;
    private Context context;
    /**
     * Receives every navigation result as an RxInteractionStatus. Almost every handler checks it
     * for null first, so while it is unset those events are dropped without any other effect.
     */
    Observer<RxInteractionModule.RxInteractionStatus> statusObserver;
    /**
     * Restored from the bundle key "payment_launch_flag".
     */
    private String paymentLaunchFlag;
    private ViewDialog viewDialog;
    /**
     * The Retrofit interface used by every network method except the repository-based ones. Only
     * loadAppSettings creates it when it is null, so the other methods depend on that call or on
     * an outside assignment having happened first.
     */
    FuelApiService apiService;
    public String rewardsAvailable;
    /**
     * The "MyPrefsFile" preferences in private mode. restoreState opens it, and several methods
     * reopen it lazily when it is still null, from activity, from the passed context or from the
     * application context depending on the method.
     */
    public SharedPreferences preferences;
    /**
     * userId, storedPassword and accessToken are reloaded from the preferences at the start of
     * each method that needs them, so their values reflect the last method that ran.
     */
    private String userId;
    private String storedPassword;
    private String accessToken;
    private String cookieHeader;
    /**
     * Restored from the bundle key "verifytoken", together with userId.
     */
    private String verifyToken;
    private List<Account> accountsList;
    private UpdateEmailRequest updateEmailRequest;
    private UpdatePhoneRequest updatePhoneRequest;
    private SecurityAnswerRequest securityAnswerRequest;
    private GetAllAccountsRequest accountsRequest;
    /**
     * Static, so it is shared by every instance; fetchPostalCodeFromLocation fetches it again on
     * each lookup.
     */
    private static LocationManager locationManager;
    private Location lastLocation;
    private String lastValue;
    /**
     * Restored from the bundle key "securityques"; submitSecurityAnswer sends it, and getLastValue
     * returns it.
     */
    private String securityQuestion;
    public int initialStep = 1;
    /**
     * Only used to build the "n / 10 Questions" counter text.
     */
    public int totalQuestions = 10;
    /**
     * Selects the branch of onNextClick and the target of goBack. It starts at 1 and changes only
     * through restoreState and setRegisterStep.
     */
    private int registerStep = 1;

    public ObservableField<Boolean> showDialog = new ObservableField<>(true);
    public ObservableField<String> labelText = new ObservableField<>();

    public ObservableField<Boolean> rewardsSwitchOn = new ObservableField<>(false);
    public ObservableField<Boolean> rewardsSwitchEnabled = new ObservableField<>(false);

    public ObservableField<String> applyRewardsText = new ObservableField<>("Apply 0\u00a2 Gas Rewards");
    public ObservableField<String> expiringRewardsText = new ObservableField<>("0\u00a2 reward Expiring this month");
    public ObservableField<String> inputValue = new ObservableField<>();
    public ObservableField<String> usernameText = new ObservableField<>();
    public ObservableField<String> passwordText = new ObservableField<>();
    public ObservableField<String> nextButtonText = new ObservableField<>();
    /**
     * Field initializers run in declaration order, and registerStep and totalQuestions are
     * declared above, so this starts as "1 / 10 Questions". showQuestion rewrites it for each
     * step.
     */
    public ObservableField<String> stepCounterText = new ObservableField<>(registerStep + " / " + totalQuestions + " Questions");
    public ObservableField<String> postalCodeText = new ObservableField<>();
    public ObservableField<String> emailText = new ObservableField<>();
    public ObservableField<String> phoneText = new ObservableField<>();
    /**
     * Always set together with spinnerVisibility = VISIBLE when an error is shown; onNextClick
     * clears both at the start of each attempt.
     */
    public ObservableField<String> errorMessage = new ObservableField<>("");
    public ObservableField<String> signinErrorText = new ObservableField<>("");
    public ObservableField<String> passwordErrorText = new ObservableField<>("");
    public ObservableField<String> resetEmailText = new ObservableField<>("");
    public ObservableField<String> newPasswordText = new ObservableField<>("");
    public ObservableField<String> confirmPasswordText = new ObservableField<>("");
    public ObservableField<String> cardInfoText = new ObservableField<>("");
    /**
     * Holds text such as "$0.50", built by loadRewards from the rewards count.
     */
    public ObservableField<String> rewardAmountText = new ObservableField<>("0");
    public ObservableField<String> rewardExpiryText = new ObservableField<>("");
    public ObservableField<String> asOfDateText = new ObservableField<>();
    /**
     * Shows the reward points out of 100, for example "30/100".
     */
    public ObservableField<String> rewardPointsText = new ObservableField<>("0/100");
    /**
     * Filled from Utils.getDeviceId() in restoreState.
     */
    public ObservableField<String> deviceIdText = new ObservableField<>("");
    // the zip-code step's header and controls
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> description = new ObservableField<>();
    public ObservableInt titleVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt nextButtonVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt pinIconVisibility = new ObservableInt(View.VISIBLE);
    /**
     * saveButtonText, skipButtonText and the visibility fields above keep their defaults unless a
     * caller outside this class changes them; createPhoneWatcher is the only method here that
     * writes skipButtonText.
     */
    public ObservableField<String> saveButtonText = new ObservableField<>("Save Changes");
    public ObservableField<String> skipButtonText = new ObservableField<>("SKIP");
    public String pendingText = "";
    public ObservableField<String> rewardPointsValue = new ObservableField<>("0");
    public ObservableField<String> rewardHintText = new ObservableField<>("Collect points to get reward");
    /**
     * Filled by createPasswordWatcher; the password step, the sign-in check and resetPassword read
     * it.
     */
    public ObservableField<String> passwordInput = new ObservableField<>();
    /**
     * Filled by createNewPasswordWatcher. updateEmail and updatePhone read the new e-mail or phone
     * number from it, and resetPassword compares it against passwordInput.
     */
    public ObservableField<String> newPasswordInput = new ObservableField<>();
    /**
     * Filled by createConfirmPasswordWatcher and compared with newPasswordInput before an e-mail
     * or phone update is sent.
     */
    public ObservableField<String> confirmInput = new ObservableField<>();

    /**
     * Flipped by onEmailOffersToggle, which also writes "Y" or "N" into registerRequest.
     */
    public ObservableBoolean emailOffersChecked = new ObservableBoolean(false);
    public ObservableBoolean optionChecked = new ObservableBoolean(false);

    /**
     * Starts true. setRegisterStep(9) sets it to true and setRegisterStep(87) sets it to false;
     * onCloseRegistration and onCallClick branch on it.
     */
    public ObservableBoolean registrationInProgress = new ObservableBoolean(true);
    /**
     * The watchers show it once text is typed, and setRegisterStep hides it again.
     */
    public ObservableInt clearButtonVisibility = new ObservableInt(View.GONE);
    public ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Used here as the visibility that goes with an error message: every failure path sets it to
     * VISIBLE, onNextClick resets it to INVISIBLE, and goBack sets it to VISIBLE.
     */
    public ObservableInt spinnerVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableInt signinErrorVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableInt passwordMismatchVisibility = new ObservableInt(View.INVISIBLE);

    public ObservableField<String> cardHolderName = new ObservableField<>();
    public ObservableField<String> cardNumber = new ObservableField<>();
    public ObservableField<String> cardExpiry = new ObservableField<>();
    public ObservableField<String> cardSecurityCode = new ObservableField<>();
    public ObservableField<Drawable> cardIcon = new ObservableField<>();
    public ObservableField<String> cardType = new ObservableField<>();
    /**
     * Starts as "VISA" and is replaced with the brand's enum name each time updateCardType runs.
     */
    private String cardBrandName = "VISA";

    /**
     * userNameError, passwordError and their visibilities are only written by checkPasswordStatus.
     */
    public ObservableField<String> userNameError = new ObservableField<>("");
    public ObservableInt userNameErrorVisibility = new ObservableInt(View.INVISIBLE);
    public ObservableField<String> passwordError = new ObservableField<>("");
    public ObservableInt passwordErrorVisibility = new ObservableInt(View.INVISIBLE);

    /**
     * setRegisterStep switches this title for steps 55 and 56.
     */
    public ObservableField<String> termsTitle = new ObservableField<>("Terms of Service");

    /**
     * The constructor sets nothing; restoreState does the setup that needs the activity.
     */
    public RegisterClickViewModel() {
    }

    public void restoreState(Bundle savedInstanceState) {
        // context mirrors activity from here on, and the dialogs, string lookups and progress
        // dialog use it. loadRewards may later replace it with its own argument.
        this.context = activity;
        viewDialog = new ViewDialog();
        preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // The step is only replaced when the bundle has it; otherwise the current value, 1 on a
        // new instance, is kept.
        if (savedInstanceState != null && savedInstanceState.containsKey("register_step")) {
            registerStep = savedInstanceState.getInt("register_step");
        }
        // The inputs and error text are cleared on every restore; a saved card's fields are filled
        // again below.
        inputValue.set("");
        passwordInput.set("");
        newPasswordInput.set("");
        confirmInput.set("");
        errorMessage.set("");
        // Step 7 can be left empty, so its button starts with the skip label; createInputWatcher
        // switches between skip and OK as the user types.
        if (registerStep == 7) {
            nextButtonText.set("SKIP");
        }
        // Both this block and the next one read userId from the same "userid" key, so it does not
        // matter which of them runs last.
        if (savedInstanceState != null && savedInstanceState.containsKey("verifytoken")) {
            verifyToken = savedInstanceState.getString("verifytoken");
            userId = savedInstanceState.getString("userid");
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("securityques")) {
            securityQuestion = savedInstanceState.getString("securityques");
            userId = savedInstanceState.getString("userid");
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("card_details_launch_tag")) {
            cardLaunchTag = savedInstanceState.getInt("card_details_launch_tag");
            // Tag 34 blanks every card field and sets the default card icon. This runs before the
            // "card_holder_name" block, so a saved card in the same bundle still fills the fields
            // afterwards.
            if (cardLaunchTag == 34) {
                cardHolderName.set("");
                cardNumber.set("");
                cardExpiry.set("");
                cardSecurityCode.set("");
                cardType.set("");
                cardIcon.set(context.getResources().getDrawable(R.drawable.fill_115));
            }
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("card_holder_name")) {
            inputValue.set("");
            // The brand icon is worked out from the saved number before the fields are set. The
            // security code is never restored, so it always comes back blank.
            updateCardType(savedInstanceState.getString("card_number"));
            cardSecurityCode.set("");
            cardHolderName.set(savedInstanceState.getString("card_holder_name"));
            cardNumber.set(savedInstanceState.getString("card_number"));
            cardExpiry.set(savedInstanceState.getString("card_expiry"));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("payment_launch_flag")) {
            paymentLaunchFlag = savedInstanceState.getString("payment_launch_flag");
        }
        // A stored number such as "4155550123" is shown formatted for the US, for example "(415)
        // 555-0123"; a missing or empty number shows "".
        String phoneNumber = preferences.getString("phonenumber", null);
        phoneText.set(!TextUtils.isEmpty(phoneNumber) ?
                PhoneNumberUtils.formatNumber(phoneNumber, "US") : "");
        emailText.set((preferences.getString("email", null)));
        deviceIdText.set((Utils.getDeviceId()));
    }

    /**
     * Forwards only a successful result into the live data. A failure just dismisses the progress
     * dialog and leaves the live data without a value, so its observers are not called.
     */
    private static void setProfileData(final MutableLiveData liveData, final DataWrapper dataWrapper) {
        if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
            liveData.setValue((ProfileResponse) dataWrapper.getData());
        } else {
            Utils.dismissProgressDialog();
        }
    }

    /**
     * Failures are dropped here, so the live data returned by getGasStations only receives a value
     * when the fetch succeeds.
     */
    private static void setGasStationData(final MutableLiveData liveData, final DataWrapper dataWrapper) {
        if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
            liveData.setValue((GetAllGasStationResponse) dataWrapper.getData());
        }
    }

    /**
     * Does nothing for an empty reset e-mail. Otherwise the e-mail is stored as "userid" before
     * the request goes out, so later steps of the flow can read it even if the request fails.
     */
    public void submitForgotPassword() {
        if (!TextUtils.isEmpty(resetEmailText.get())) {
            Utils.showProgressDialog(context, true);
            preferences.edit().putString("userid", resetEmailText.get()).apply();
            ProfileRepository repository = new ProfileRepository();
            // Called with an empty password and an empty token; onForgotPasswordResult handles the
            // result on the main thread.
            repository.resetPassword(resetEmailText.get(), "", "").observeForever(dataWrapper -> RegisterClickViewModel.this.onForgotPasswordResult(dataWrapper));
        }
    }

    private void onForgotPasswordResult(DataWrapper dataWrapper) {
        Utils.dismissProgressDialog();
        if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
            // On success the e-mail is kept in registerRequest, and status 90 carries it to the
            // screen.
            registerRequest.setResetEmail(resetEmailText.get());
            if (statusObserver != null) {
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(90, "", resetEmailText.get()));
            }
        } else {
            if (dataWrapper.getMessage() != null) {
                errorMessage.set(dataWrapper.getMessage());
            } else {
                // A failure without its own message falls back to the generic service-problem
                // string.
                errorMessage.set(context.getString(R.string.service_problem_text));
            }
            spinnerVisibility.set(View.VISIBLE);
        }
    }

    public void loadReceiptHistory() {
        if (preferences == null) {
            preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        }
        userId = preferences.getString("userid", null);
        storedPassword = preferences.getString("password", null);
        accessToken = preferences.getString("ACCESS_TOKEN", null);
        Single<ReceiptsHistoryResponse> receiptsHistoryResponseSingle = apiService.getReceiptsHistory(GlobalSettings.environment.getReceiptsUrl() + "?email=" + userId, accessToken, GlobalSettings.environment.getAzureApiKey(), GlobalSettings.environment.getAzureXFunctionKey());
        receiptsHistoryResponseSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ReceiptsHistoryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(ReceiptsHistoryResponse receiptsHistoryResponse) {
                Utils.dismissProgressDialog();
                if (receiptsHistoryResponse != null) {
                    if (statusObserver != null) {
                        // A non-null history is posted as status 69 with the tag
                        // "receipt_history_response". A null body or an error only dismisses the
                        // progress dialog.
                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(69, "receipt_history_response", receiptsHistoryResponse));
                    }
                }
                Utils.dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                Utils.dismissProgressDialog();
            }
        });
    }

    /**
     * Updates the counter text, for example "3 / 10 Questions", then fills inputValue with the
     * answer already saved for that step, so going back to a step shows what was typed before.
     * Only steps 1 to 8 are filled; any other step leaves inputValue as setRegisterStep left it,
     * which is empty.
     */
    private void showQuestion(int question) {
        stepCounterText.set(question + " / " + totalQuestions + " Questions");
        switch (question) {
            case 1:
                if (registerRequest.getFirstName() != null && !registerRequest.getFirstName().isEmpty()) {
                    inputValue.set(registerRequest.getFirstName());
                } else {
                    inputValue.set("");
                }
                break;
            case 2:
                if (registerRequest.getLastName() != null && !registerRequest.getLastName().isEmpty()) {
                    inputValue.set(registerRequest.getLastName());
                } else {
                    inputValue.set("");
                }
                break;
            case 3:
                if (registerRequest.getZipCode() != null && !registerRequest.getZipCode().isEmpty()) {
                    inputValue.set(registerRequest.getZipCode());
                } else {
                    inputValue.set("");
                }
                break;
            case 4:
                if (registerRequest.getCcPhone() != null && !registerRequest.getCcPhone().isEmpty()) {
                    inputValue.set(registerRequest.getCcPhone());
                } else {
                    inputValue.set("");
                }
                break;
            case 5:
                if (registerRequest.getUserId() != null && !registerRequest.getUserId().isEmpty()) {
                    inputValue.set(registerRequest.getUserId());
                } else {
                    inputValue.set("");
                }
                break;
            case 6:
                if (registerRequest.getPassword() != null && !registerRequest.getPassword().isEmpty()) {
                    inputValue.set(registerRequest.getPassword());
                } else {
                    inputValue.set("");
                }
                break;
            case 7:
                if (registerRequest.getClubCardNumber() != null && !registerRequest.getClubCardNumber().isEmpty()) {
                    inputValue.set(registerRequest.getClubCardNumber());
                } else {
                    inputValue.set("");
                }
                break;
            case 8:
                // Step 8 shows the "Y" or "N" written by onEmailOffersToggle.
                if (registerRequest.getEmailOffers() != null && !registerRequest.getEmailOffers().isEmpty()) {
                    inputValue.set(registerRequest.getEmailOffers());
                } else {
                    inputValue.set("");
                }
                break;
        }

    }

    public void loadFaq() {
        try {
            // The tracker is started before the call and finished in the callbacks. A malformed
            // FAQ URL throws here, before any request is made, and is reported by the catch blocks
            // below.
            HttpRequestTracker mRemoteCallTracker = Instrumentation.beginHttpRequest(new URL(GlobalSettings.environment.getFaqsUrl()));
            if (preferences == null) {
                preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            }
            apiService.getConfigJson(GlobalSettings.environment.getFaqsUrl(), GlobalSettings.environment.getAzureApiKey(), GlobalSettings.environment.getAzureXFunctionKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<JsonObject>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(JsonObject faqrespose) {
                    Gson gson = new Gson();
                    GetFAQResponse faqResponse = gson.fromJson(faqrespose, GetFAQResponse.class);
                    // An ack of "0" means success in these responses. The FAQ list is then saved
                    // as a JSON array string under the "FAQ" preference, and the tracker is closed
                    // with code 200.
                    if (faqResponse.getAck().equalsIgnoreCase("0")) {
                        GetFaq faq = new GetFaq();
                        faq.setFaqModelArrayList(new ArrayList<>(Arrays.asList(faqResponse.getFaqs())));
                        preferences.edit().putString("FAQ", gson.toJson(faqResponse.getFaqs())).apply();
                        mRemoteCallTracker.withResponseCode(200).reportDone();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A network or parse error closes the tracker with the error text instead.
                    mRemoteCallTracker.withError(e.toString()).reportDone();
                    e.printStackTrace();
                }
            });
        } catch (MalformedURLException e) {
            AdobeAnalytics.getInstance(activity).logError("appand:faqs Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        } catch (Exception e) {
            AdobeAnalytics.getInstance(activity).logError("appand:faqs Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    // 5 validates the e-mail address step, 4 the phone number step
    public void validateField(int fieldToValidate) {
        // The e-mail is appended to the validator URL as it was typed. The phone branch below
        // appends a fixed banner query. In both branches an ack of "1" means the value was
        // rejected.
        if (fieldToValidate == 5) {
            String email = registerRequest.getUserId();
            Single<ValidateRegisterUser> validateRegisterUserSingle = apiService.validateRegisterUser(GlobalSettings.environment.getEmailValidatorUrl() + email);
            validateRegisterUserSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ValidateRegisterUser>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(ValidateRegisterUser validateRegisterUser) {
                    // A rejection shows the first error from the response and keeps the user on
                    // the step.
                    if (validateRegisterUser.getAck().equalsIgnoreCase("1")) {
                        spinnerVisibility.set(View.VISIBLE);
                        ErrorMessage[] errors = validateRegisterUser.getErrors();
                        errorMessage.set(errors[0].getMessage());
                    } else {
                        // On acceptance the input is cleared and status 6 is posted, so moving on
                        // from step 5 happens only after the server replies.
                        inputValue.set("");
                        if (statusObserver != null) {
                            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(6));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A network failure on the e-mail check shows the server-unreachable dialog,
                    // while the phone branch below shows the exception text inline.
                    viewDialog.showDialog(context, context.getResources().getString(R.string.server_not_reachable), context.getResources().getString(R.string.server_not_reachable_desc), null);
                    notifyChange();
                }
            });

        } else if (fieldToValidate == 4) {
            String phone = registerRequest.getCcPhone();
            Single<ValidateRegisterUser> validateRegisterUserSingle = apiService.validateRegisterUser(GlobalSettings.environment.getCcPhoneValidatorUrl() + phone + "?banner=safeway");
            validateRegisterUserSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ValidateRegisterUser>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(ValidateRegisterUser validateRegisterUser) {
                    if (validateRegisterUser.getAck().equalsIgnoreCase("1")) {
                        spinnerVisibility.set(View.VISIBLE);
                        ErrorMessage[] errors = validateRegisterUser.getErrors();
                        errorMessage.set(errors[0].getMessage());
                    } else {
                        inputValue.set("");
                        if (statusObserver != null) {
                            // An accepted phone number from step 4 posts status 5.
                            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(5));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    errorMessage.set(e.toString());
                    spinnerVisibility.set(View.VISIBLE);
                    notifyChange();
                }
            });
        }
    }

    /**
     * Requests the profile at the profile URL plus "/" plus the stored guid. An ack of "0" posts
     * status 93 with the tag "notification_preferences"; any other ack or an error only logs.
     */
    public void loadProfile() {
        try {
            if (preferences == null) {
                preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            }
            apiService.getAccountJson(GlobalSettings.environment.getProfileUrl() + "/" + preferences.getString("guid", null), GlobalSettings.environment.getAzureApiKey(), GlobalSettings.environment.getAzureXFunctionKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<JsonObject>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(JsonObject response) {
                    Gson gson = new Gson();
                    GetProfileResponse getProfileResponse = gson.fromJson(response, GetProfileResponse.class);
                    if (getProfileResponse.getAck().equalsIgnoreCase("0")) {
                        if (statusObserver != null) {
                            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(93, "notification_preferences", getProfileResponse));
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            AdobeAnalytics.getInstance(activity).logError("appand:get_profile Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    public void showNoNetworkDialog() {
        viewDialog.showDialog(context, this.context.getResources().getString(R.string.auth_network_problem), this.context.getResources().getString(R.string.auth_no_internet_connection), null);
    }

    /**
     * Hands the current step to goBack, so the navigation target is computed from the step stored
     * in this view model.
     */
    public void onBackClick(View view) {
        goBack(registerStep);
    }

    /**
     * Posts status 96. onTellMoreClick reuses this handler.
     */
    public void onPolicyClick(View view) {
        try {
            if (statusObserver != null) {
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(96));
            }
            if (activity != null) {
                AppDynamics.getInstance().trackEvent("Go to Third Party Policy page ");
            }
        } catch (Exception e) {
            AppDynamics.getInstance().reportError(e, 1);
            AppDynamics.getInstance().trackEvent(e.toString());
        }
    }

    /**
     * Resets the cached list, then fetches accounts only when a guid is stored. Without a guid
     * nothing is fetched and no status is posted, so the progress dialog is not dismissed here.
     */
    public void loadAccounts() {
        accountsList = new ArrayList<Account>();
        if (preferences == null) {
            preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        }
        accountsRequest = new GetAllAccountsRequest();
        if ((preferences.getString("guid", (String) null) != null)) {
            accountsRequest.setGUID(preferences.getString("guid", (String) null));
            // The repository call uses the wallet settings and the context; the GUID set on
            // accountsRequest above is not passed to it. The result reaches handleAccountsResult
            // through a LiveData observer.
            new GetAllAccountsRepository(Utils.getWalletSettings(context)).fetchAllAccounts(context).observeForever(dataWrapper -> RegisterClickViewModel.this.handleAccountsResult(dataWrapper));
        }
    }

    /**
     * Each of the four outcomes ends in notifyAccounts. Only an ack of "0" with a non-null
     * accounts list passes the response on; every failure passes null and is logged first.
     */
    private void handleAccountsResult(DataWrapper dataWrapper) {
        if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {
            if ((((AllAccountsResponse) dataWrapper.getData()).getAck().equals("0"))) {
                if (((AllAccountsResponse) dataWrapper.getData()).getAccounts() != null) {
                    accountsList = ((AllAccountsResponse) dataWrapper.getData()).getAccounts();
                    notifyAccounts((AllAccountsResponse) dataWrapper.getData());
                } else {
                    AdobeAnalytics.getInstance(activity).logError("appand:get_all_accounts accounts list is null");
                    notifyAccounts(null);
                }
            } else {
                try {
                    // A null errors list throws here, and the catch only skips the log line;
                    // notifyAccounts still runs afterwards.
                    AdobeAnalytics.getInstance(activity).logError("appand:get_all_accounts Error "
                            + ((AllAccountsResponse) dataWrapper.getData())
                            .getErrors().get(0).getMessage());
                } catch (NullPointerException ne) {}
                notifyAccounts(null);
            }
        } else {
            AdobeAnalytics.getInstance(activity).logError("appand:get_all_accounts Error " + dataWrapper.getMessage());
            notifyAccounts(null);
        }
    }

    /**
     * Dismisses the progress dialog and posts status 59 with the tag "GetAllAccounts" and the
     * response, or null on any failure.
     */
    private void notifyAccounts(AllAccountsResponse response) {
        Utils.dismissProgressDialog();
        if (statusObserver != null) {
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(59, "GetAllAccounts", response));
        }
    }

    /**
     * Replaces the stored context with the argument and reloads the token, then requests rewards
     * with a one-minute timeout. If the response does not arrive in time, the timeout raises an
     * error and onError only dismisses the progress dialog.
     */
    public void loadRewards(Context paramContext) {
        context = paramContext;
        if (preferences == null) {
            preferences = paramContext.getApplicationContext().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        }
        userId = preferences.getString("userid", null);
        storedPassword = preferences.getString("password", null);
        accessToken = preferences.getString("ACCESS_TOKEN", null);
        apiService.getRewards(GlobalSettings.environment.getFuelRewardsUrl(), accessToken, GlobalSettings.environment.getAzureApiKey(), GlobalSettings.environment.getAzureXFunctionKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(1L, TimeUnit.MINUTES).subscribe(new SingleObserver<RewardsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(RewardsResponse rewardsResponse) {
                try {
                    // Amounts here are tenths of a dollar. For example, a rewardsExpire value of
                    // "12" becomes 12 / 10 = 1.2, which this format writes as "$1.20 rewards
                    // expiring end of this month".
                    DecimalFormat df = new DecimalFormat("0.00");
                    String expiringRewards = "$0.00" + " rewards expiring end of this month";
                    if (rewardsResponse.getAck().equalsIgnoreCase("0")) {
                        if (rewardsResponse.getRewards() != null) {
                            if (rewardsResponse.getRewards().getRewardsAvailable() != null) {
                                if (rewardsResponse.getRewards().getRewardsExpire() != null) {
                                    expiringRewards = "$" + df.format(Double.parseDouble(rewardsResponse.getRewards().getRewardsExpire()) / 10) +
                                            " rewards expiring end of this month";
                                }
                                rewardExpiryText.set(expiringRewards);
                                // A value that is not a number throws here; the catch below
                                // dismisses the dialog and the texts keep their previous values.
                                double rAvailbale = (Integer.parseInt(rewardsResponse.getRewards().getRewardsAvailable())) * 1.0;
                                // Both branches set the same texts, except that only counts above
                                // 100 also write expiringRewardsText.
                                if (rAvailbale <= 100.00) {
                                    // "5" gives 5.0 / 10 = 0.5, shown as "$0.50"; "20" gives 2.0,
                                    // shown as "$2.00".
                                    rewardAmountText.set("$" + rAvailbale / 10 + "0");
                                    // The whole-number count times 10 gives cents, so "5" becomes
                                    // "Apply 50¢ Gas Rewards".
                                    applyRewardsText.set("Apply " + ((Integer.parseInt(rewardsResponse.getRewards().getRewardsAvailable())) * 10) + "\u00a2 Gas Rewards");
                                    rewardsAvailable = rewardsResponse.getRewards().getRewardsAvailable();
                                    asOfDateText.set(rewardsResponse.getRewards().getAsOfDate());
                                    rewardPointsText.set(rewardsResponse.getRewards().getRewardPoints() + "/100");
                                    rewardPointsValue.set(rewardsResponse.getRewards().getRewardPoints());
                                    if (Integer.parseInt(rewardsResponse.getRewards().getRewardPoints()) == 0) {
                                        rewardHintText.set("Collect points to get reward");
                                    } else {
                                        // The hint counts the points left up to 100: "30" points
                                        // gives "70 pts to next fuel discount".
                                        rewardHintText.set((100 - Integer.parseInt(rewardsResponse.getRewards().getRewardPoints())) + " pts to next fuel discount");
                                    }
                                } else {
                                    rewardAmountText.set("$" + rAvailbale / 10 + "0");
                                    applyRewardsText.set("Apply " + ((Integer.parseInt(rewardsResponse.getRewards().getRewardsAvailable())) * 10) + "\u00a2 Gas Rewards");
                                    expiringRewardsText.set(((Integer.parseInt(rewardsResponse.getRewards().getRewardsAvailable())) * 10) + "\u00a2 rewards expiring end of this month");
                                    rewardsAvailable = rewardsResponse.getRewards().getRewardsAvailable();
                                    asOfDateText.set(rewardsResponse.getRewards().getAsOfDate());
                                    rewardPointsText.set(rewardsResponse.getRewards().getRewardPoints() + "/100");
                                    rewardPointsValue.set(rewardsResponse.getRewards().getRewardPoints());
                                    if (Integer.parseInt(rewardsResponse.getRewards().getRewardPoints()) == 0) {
                                        rewardHintText.set("Collect points to get reward");
                                    } else {
                                        rewardHintText.set((100 - Integer.parseInt(rewardsResponse.getRewards().getRewardPoints())) + " pts to next fuel discount");
                                    }
                                }
                                // The rewards switch is turned on and enabled only when at least
                                // one reward is available.
                                if (rAvailbale > 0) {
                                    rewardsSwitchOn.set(true);
                                    rewardsSwitchEnabled.set(true);
                                } else {
                                    rewardsSwitchOn.set(false);
                                    rewardsSwitchEnabled.set(false);
                                }
                            } else {
                                // Without a rewards count, every rewards text and the switch fall
                                // back to zero.
                                applyRewardsText.set("Apply 0\u00a2 Gas Rewards");
                                rewardExpiryText.set("0\u00a2" + " rewards expiring end of this month");
                                rewardsSwitchOn.set(false);
                                rewardsSwitchEnabled.set(false);
                                rewardsAvailable = "0";
                                rewardAmountText.set("0");
                            }
                            if (statusObserver != null) {
                                // Status 91 with "REFRESH_RECEIPT" is posted only for an ack of
                                // "0" with a rewards object present.
                                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(91, "REFRESH_RECEIPT"));
                            }
                        }
                        Utils.dismissProgressDialog();
                    } else if (rewardsResponse.getAck().equalsIgnoreCase("1")) {
                        // An ack of "1" shows "$0.00" but still fills the points hint and the
                        // expiry text when the rewards object is present.
                        rewardAmountText.set("$0.00");
                        if (rewardsResponse.getRewards() != null) {
                            if (Integer.parseInt(rewardsResponse.getRewards().getRewardPoints()) == 0) {
                                rewardHintText.set("Collect points to get reward");
                            } else {
                                rewardHintText.set((100 - Integer.parseInt(rewardsResponse.getRewards().getRewardPoints())) + " pts to next fuel discount");
                            }
                            if (rewardsResponse.getRewards().getRewardsExpire() != null) {
                                expiringRewards = "$" + df.format(Double.parseDouble(rewardsResponse.getRewards().getRewardsExpire()) / 10) +
                                        " rewards expiring end of this month";
                            }
                            rewardExpiryText.set(expiringRewards);
                        }
                    }
                    Utils.dismissProgressDialog();
                } catch (Exception e) {
                    Utils.dismissProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                Utils.dismissProgressDialog();
                Utils.dismissProgressDialog();
            }
        });
    }

    /**
     * Checks connectivity against GlobalSettings' current context, then fetches the security
     * question for the e-mail in inputValue.
     */
    public void onCheckNetworkAndSecurityClick(View view) {
        if (!NetworkUtils.isNetworkAvailable(GlobalSettings.obtainInstance().getCurrentContext())) {
            viewDialog.showDialog(context, this.context.getResources().getString(R.string.auth_network_problem), this.context.getResources().getString(R.string.auth_no_internet_connection), null);
        } else {
            fetchSecurityQuestion();
        }
    }

    /**
     * Whitespace is removed before the brand lookup, so "4111 1111 1111 1111" is looked up as
     * "4111111111111111". The brand's name is kept for later, and its drawable becomes the card
     * icon.
     */
    public void updateCardType(String value) {
        CardBinManager cardBinManager = new CardBinManager();
        Enum cardBrand = cardBinManager.findBrand(value.replaceAll("\\s", ""));
        cardBrandName = cardBrand.toString();
        cardIcon.set(CardUtils.getCardDrawable(context, null, cardBrand.toString()));
    }

    public void onCancelClick(View view) {
        if (statusObserver != null) {
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(13));
        }
    }

    /**
     * The pattern is anchored at both ends, so find() accepts only strings made up entirely of
     * letters and whitespace. "Mary Ann" passes, "O'Neil" fails, and an empty string passes.
     */
    public static boolean isAlphabetic(String s) {
        Pattern p = Pattern.compile("^[a-zA-Z\\s]*$", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(s);
        return m.find();
    }

    public void fetchPostalCodeFromLocation() {
        try {
            // The lookup is skipped without the fine-location permission, and also when the
            // network provider has no last known location.
            if (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (lastLocation != null) {
                    Geocoder gcd = new Geocoder(context, Locale.getDefault());
                    List<Address> addresses = null;
                    try {
                        // Asks the Geocoder for one address and reads its postal code. This call
                        // blocks the calling thread, and onUseLocationClick relies on the result
                        // being set before it returns.
                        addresses = gcd.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
                        if (addresses.size() > 0) {
                            String postalCode = addresses.get(0).getPostalCode();
                            postalCodeText.set(postalCode);
                        }
                    } catch (Exception e) {
                        AppDynamics.getInstance().reportError(e, 2);
                    }
                }
            }
        } catch (Exception e) {
            AppDynamics.getInstance().reportError(e, 2);
        }
    }

    /**
     * Returns the live data at once; it is filled later, and only when the gas-station fetch
     * succeeds.
     */
    public MutableLiveData<GetAllGasStationResponse> getGasStations(final GetAllGasStationsRequest request) {
        final MutableLiveData liveData =
                new MutableLiveData<GetAllGasStationResponse>();
        new GasStationsRepository().fetchGasStations(request).observeForever(dataWrapper -> setGasStationData(liveData, dataWrapper));
        return liveData;
    }

    public void onNotificationPrefsClick(View view) {
        try {
            if (statusObserver != null) {
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(54));
            }
            AppDynamics.getInstance().trackEvent("Go to Notification Preferences   page ");
        } catch (Exception e) {
            AdobeAnalytics.getInstance(activity).logError("appand:myaccount:notification_preferences Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    /**
     * The privacy portal is opened only while statusObserver is set, although the status is not
     * used; the tracking event is sent either way.
     */
    public void onDeleteAccountClick(View view) {
        try {
            if (statusObserver != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalSettings.environment.getPrivacyPortalUrl()));
                context.startActivity(intent);
            }
            AppDynamics.getInstance().trackEvent("Delete Account");
        } catch (Exception e) {
            AdobeAnalytics.getInstance(activity).logError("appand:myaccount:delete_account Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    public void onTermsOfServiceClick(View view) {
        try {
            if (statusObserver != null) {
                // Posts status 72; unlike the neighbouring handlers, it sends no tracking event.
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(72));
            }
        } catch (Exception e) {
            AdobeAnalytics.getInstance(activity).logError("appand:myaccount:terms_of_service Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    public void onTermsAndConditionsClick(View view) {
        try {
            if (statusObserver != null) {
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(55));
            }
            AppDynamics.getInstance().trackEvent("Go to Terms and conditions page ");
        } catch (Exception e) {
            AdobeAnalytics.getInstance(activity).logError("appand:myaccount:terms_of_service Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    /**
     * Like onDeleteAccountClick, this opens the URL only while statusObserver is set.
     */
    public void onPrivacyPolicyClick(View view) {
        try {
            if (statusObserver != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalSettings.environment.getPrivacyPolicyUrl()));
                context.startActivity(intent);
            }
            AppDynamics.getInstance().trackEvent("Go to Privacy Policy page ");
        } catch (Exception e) {
            AdobeAnalytics.getInstance(activity).logError("appand:myaccount:privacy_policy Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
    }

    public void onLoginClick(View view) {
        if (statusObserver != null) {
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(44));
        }
    }

    /**
     * Registration is sent only when the network is available; otherwise the no-internet dialog is
     * shown.
     */
    public void onRegisterClick(View view) {
        if (!NetworkUtils.isNetworkAvailable(GlobalSettings.obtainInstance().getCurrentContext())) {
            viewDialog.showDialog(context, this.context.getResources().getString(R.string.auth_network_problem), this.context.getResources().getString(R.string.auth_no_internet_connection), null);
        } else {
            registerUser();
        }
    }

    /**
     * A registration in progress with a logged-in user posts status 36. Otherwise the task's
     * activities are finished and status 14 is posted. Nothing happens at all while statusObserver
     * is null.
     */
    public void onCloseRegistration(View view) {
        if (statusObserver != null) {
            AppDynamics.getInstance().trackEvent("On Registration close click ");
            if (registrationInProgress.get() && MobileFuelApplication.from(activity).isUserLoggedIn()) {
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(36));
            } else {
                activity.finishAffinity();
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(14));
            }
        }
    }

    /**
     * While a registration is in progress, a logged-in user gets status 36, and a user who is not
     * logged in returns early without touching showDialog. Otherwise the dialer is opened, and
     * showDialog is set again at the end.
     */
    public void onCallClick(View view) {
        if (statusObserver != null) {
            if (registrationInProgress.get()) {
                if (MobileFuelApplication.from(context).isUserLoggedIn()) {
                    if (statusObserver != null) {
                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(36));
                    }

                } else return;

            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:18005550100"));
                context.startActivity(intent);
            }
        }
        showDialog.set(true);
    }

    /**
     * Validates inputValue for the current step, saves it into registerRequest and posts the
     * status for what comes next; a rejected value shows an inline error instead. Steps 4 and 5
     * only start a server check, and validateField navigates when it succeeds. A null inputValue
     * throws and falls through to the catch, which logs it without a message.
     */
    public void onNextClick(View view) {
        try {
            // Clearing the previous error first means a step that passes shows no stale message.
            spinnerVisibility.set(View.INVISIBLE);
            errorMessage.set("");
            switch (registerStep) {
                case 1:
                    // Accepts letters and spaces only, 2 to 29 characters long: "Jo" passes, "J"
                    // fails.
                    if (this.isAlphabetic(inputValue.get()) && inputValue.get().length() >= 2 && inputValue.get().length() < 30) {
                        registerRequest.setFirstName(inputValue.get());
                        inputValue.set("");
                        if (statusObserver != null) {
                            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(2));
                        }
                    } else {
                        spinnerVisibility.set(View.VISIBLE);
                        errorMessage.set("First Name should contain only 2-30 characters");

                    }
                    AppDynamics.getInstance().trackEvent("Regisgtration Step Next appand:registration:first_name");
                    break;
                case 2:
                    if (this.isAlphabetic(inputValue.get()) && inputValue.get().length() >= 2 && inputValue.get().length() < 30) {
                        registerRequest.setLastName(inputValue.get());
                        inputValue.set("");
                        if (statusObserver != null) {
                            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(3));
                        }
                    } else {
                        spinnerVisibility.set(View.VISIBLE);
                        errorMessage.set("Last name should contain only 2-30 characters");
                    }
                    AppDynamics.getInstance().trackEvent("Regisgtration Step Next appand:registration:last_name");
                    break;
                case 3:
                    // The zip code is saved before it is checked, so a rejected value stays in
                    // registerRequest and showQuestion shows it again.
                    registerRequest.setZipCode(inputValue.get());
                    // Both bounds are 5, so only exactly five characters pass: "9410" is rejected
                    // and "94105" is accepted. The next status is 103.
                    if (inputValue.get().length() >= 5 && inputValue.get().length() <= 5) {
                        inputValue.set("");
                        if (statusObserver != null) {
                            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(103));
                        }
                    } else {
                        spinnerVisibility.set(View.VISIBLE);
                        errorMessage.set("Zip code should be 5 characters");
                    }
                    AppDynamics.getInstance().trackEvent("Regisgtration Step Next appand:registration:zip_code");
                    break;
                case 4:
                    String phoneInput = inputValue.get();
                    // Only digits are kept, so "(415) 555-0123" is saved as "4155550123" and then
                    // checked by the server.
                    registerRequest.setCcPhone(phoneInput.replaceAll("[^0-9]", ""));
                    validateField(4);
                    AppDynamics.getInstance().trackEvent("Regisgtration Step Next appand:registration:phone_number");
                    break;
                case 5:
                    registerRequest.setUserId(inputValue.get());
                    validateField(5);
                    AppDynamics.getInstance().trackEvent("Regisgtration Step Next appand:registration:email_address");
                    break;
                case 6:
                    // The password field types into passwordInput, so its value is copied into
                    // inputValue before being saved and checked. Lengths 8 to 12 are accepted,
                    // inclusive.
                    if (passwordInput.get() != null) inputValue.set(passwordInput.get());
                    registerRequest.setPassword(inputValue.get());
                    if (inputValue.get().length() >= 8 && inputValue.get().length() <= 12) {
                        inputValue.set("");
                        if (statusObserver != null) {
                            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(7));
                        }
                    } else {
                        spinnerVisibility.set(View.VISIBLE);
                        errorMessage.set("Password should be 8 to 12 characters");
                    }
                    AppDynamics.getInstance().trackEvent("Regisgtration Step Next appand:registration:pwrd");
                    break;
                case 7:
                    // The loyalty card is saved before it is checked. An empty value skips the
                    // step, and any other value must be exactly 11 characters.
                    registerRequest.setClubCardNumber(inputValue.get());
                    if (!TextUtils.equals(inputValue.get(), "")) {
                        if (inputValue.get().length() >= 11 && inputValue.get().length() <= 11) {
                            inputValue.set("");
                            if (statusObserver != null) {
                                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(8));
                            }
                        } else {
                            spinnerVisibility.set(View.VISIBLE);
                            errorMessage.set("LoyalityCard should be 11 characters");
                        }
                    } else {
                        inputValue.set("");
                        if (statusObserver != null) {
                            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(8));
                        }
                    }
                    AppDynamics.getInstance().trackEvent("Registration Step Next appand:registration:link_loyalty_card");
                    break;
                case 8:
                    // The last step only posts status 9; the account itself is created later by
                    // onRegisterClick.
                    if (statusObserver != null) {
                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(9));
                    }
                    AppDynamics.getInstance().trackEvent("Registration Step Next appand:registration:first_name");
                    break;
            }
        } catch (Exception e) {
            AdobeAnalytics.getInstance(context).logError(e.toString());
            AppDynamics.getInstance().reportError(e.fillInStackTrace(), 1);
        }
    }

    public void onClearFieldsClick(View view) {
        inputValue.set("");
        usernameText.set("");
        passwordText.set("");
        if (statusObserver != null) {
            // Clears the entered text and posts status 73.
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(73));
        }
    }

    public void onContinueClick(View view) {
        if (statusObserver != null) {
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(83));
        }
    }

    /**
     * Checks connectivity, then sends the security answer.
     */
    public void onSubmitAnswerClick(View view) {
        if (!NetworkUtils.isNetworkAvailable(GlobalSettings.obtainInstance().getCurrentContext())) {
            viewDialog.showDialog(context, this.context.getResources().getString(R.string.auth_network_problem), this.context.getResources().getString(R.string.auth_no_internet_connection), null);
        } else {
            submitSecurityAnswer();
        }
    }

    /**
     * The access and refresh tokens are written with commit(), which blocks until they are stored,
     * so later reads find them. The other token fields follow with apply(). saveUserInfo then
     * decodes the access token, so that token must be a JWT.
     */
    private void saveTokens(Context context, OktaSigninTokenResponse oktaSigninTokenResponse) {
        if (preferences == null)
            preferences = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString("ACCESS_TOKEN", oktaSigninTokenResponse.getAccess_token());
        prefsEditor.putString("REFRESH_TOKEN", oktaSigninTokenResponse.getRefresh_token());
        prefsEditor.commit();
        if (GlobalSettings.isLoggingEnabled) {
            // Only when GlobalSettings.isLoggingEnabled is set, the refresh token is saved as an
            // SSO account under the stored user id.
            SSOUtils.persistSsoAccount(preferences.getString("userid", null), oktaSigninTokenResponse.getRefresh_token());
        }
        preferences.edit().putInt("EXPIRES_IN", oktaSigninTokenResponse.getExpires_in()).apply();
        preferences.edit().putString("ID_TOKEN", oktaSigninTokenResponse.getId_token()).apply();
        preferences.edit().putString("SCOPE", oktaSigninTokenResponse.getScope()).apply();
        preferences.edit().putString("TOKEN_TYPE", oktaSigninTokenResponse.getToken_type()).apply();
        saveUserInfo(context, oktaSigninTokenResponse.getAccess_token());
    }

    // Copies the user's claims from the access token into the preferences
    private void saveUserInfo(Context context, String accessToken) {
        String storeId;
        String zipcode;
        String emailId;
        String hhid;
        String clubCardNumber;
        String deviceId;
        String guid;
        String firstName;
        String emailOptin;
        String phone;
        String lastName;
        // The claims are read from the token's payload by their short names and written under
        // longer preference keys below. For example, "sub" is stored as "email", "gid" as "guid",
        // "aln" as "club_card_number" and "phn" as "phonenumber".
        JWT parsedJWT = new JWT(accessToken);

        Claim store = parsedJWT.getClaim("str");
        storeId = store.asString();

        Claim zipacode = parsedJWT.getClaim("zip");
        zipcode = zipacode.asString();

        Claim sub = parsedJWT.getClaim("sub");
        emailId = sub.asString();

        Claim hid = parsedJWT.getClaim("hid");
        hhid = hid.asString();

        Claim aln = parsedJWT.getClaim("aln");
        clubCardNumber = aln.asString();

        Claim dnm = parsedJWT.getClaim("dnm");
        deviceId = dnm.asString();

        Claim gid = parsedJWT.getClaim("gid");
        guid = gid.asString();

        Claim fnm = parsedJWT.getClaim("fnm");
        firstName = fnm.asString();

        Claim ecc = parsedJWT.getClaim("ecc");
        emailOptin = ecc.asString();

        Claim phn = parsedJWT.getClaim("phn");
        phone = phn.asString();

        Claim lnm = parsedJWT.getClaim("lnm");
        lastName = lnm.asString();

        // Opened from the passed context when no preferences are held yet.
        if (preferences == null) {
            preferences = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        }

        // Each value is written through its own editor and apply(), and is stored exactly as it
        // was read from its claim.
        preferences.edit().putString("storeid", storeId).apply();
        preferences.edit().putString("zipcode", zipcode).apply();
        preferences.edit().putString("email", emailId).apply();
        preferences.edit().putString("hHid", hhid).apply();
        preferences.edit().putString("club_card_number", clubCardNumber).apply();
        preferences.edit().putString("dnm", deviceId).apply();
        preferences.edit().putString("guid", guid).apply();
        preferences.edit().putString("firstname", firstName).apply();
        preferences.edit().putString("ecc", emailOptin).apply();
        preferences.edit().putString("phonenumber", phone).apply();
        preferences.edit().putString("lastname", lastName).apply();
    }

    public void signIn(final String username, final String password, boolean flag) {
        OktaSigninRequest request = new OktaSigninRequest();
        // The request carries trimmed values; the JSONObject built below is not part of the
        // request.
        request.setPassword(password.trim());
        request.setUsername(username.trim());
        try {
            JSONObject obj = new JSONObject();
            obj.put("username", username);
            obj.put("password", password);
            JSONObject optionObj = new JSONObject();
            optionObj.put("multiOptionalFactorEnroll", true);
            optionObj.put("wardBeforePasswordExpired", true);
            obj.put("options", optionObj);
            // The user id and e-mail are stored before validation, so even an invalid entry
            // overwrites them.
            preferences.edit().putString("userid", username.trim()).apply();
            preferences.edit().putString("email", username.trim()).apply();
            // The checks do not return early, so each later failing check overwrites the message.
            // Empty username and password together end on "Password cannot be null".
            if (username.isEmpty()) {
                signinErrorText.set("Please enter a username");
                signinErrorVisibility.set(View.VISIBLE);
            }
            if (!Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
                signinErrorText.set("Please enter a valid email (without whitespaces) as user name  ");
                signinErrorVisibility.set(View.VISIBLE);
            }
            if (password.isEmpty()) {
                signinErrorText.set("Password cannot be null ");
                signinErrorVisibility.set(View.VISIBLE);
            }
            // The request is sent only for a well-formed e-mail and a non-empty password.
            if (Patterns.EMAIL_ADDRESS.matcher(username).matches()
                    && !password.isEmpty()) {
                Utils.showProgressDialog(context, true);

                apiService.oktaSignin(GlobalSettings.environment.getSafewayOktaSigninUrl(), request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<OktaSigninResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(OktaSigninResponse oktaSigninResponse) {
                        Utils.dismissProgressDialog();
                        if (oktaSigninResponse != null) {
                            if (oktaSigninResponse.getStatus() != null) {
                                if (oktaSigninResponse.getStatus().equalsIgnoreCase("SUCCESS")) {
                                    // SUCCESS moves on to the token exchange, passing the flag
                                    // through as openAfterLogin.
                                    fetchAccessToken(username, password, false, flag);
                                } else if (oktaSigninResponse.getStatus().equalsIgnoreCase("PASSWORD_EXPIRED")) {
                                    if (statusObserver != null) {
                                        UserInfo userInfo = new UserInfo();
                                        userInfo.setUsername(username);
                                        userInfo.setPassword(password);
                                        newPasswordText.set(password);
                                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(95, "from_login", userInfo));
                                    }
                                } else if (oktaSigninResponse.getStatus().equalsIgnoreCase("LOCKED_OUT")) {
                                    signinErrorText.set("Account has been disabled. Please contact support at 1-800-555-0100 to reactivate.");
                                    signinErrorVisibility.set(View.VISIBLE);
                                } else {
                                    signinErrorText.set("We have trouble signing in at this moment. Please try again after sometime ");
                                    signinErrorVisibility.set(View.VISIBLE);
                                }
                            } else {
                                // A response without a status opens the full-screen error dialog,
                                // while a null response only dismisses the progress dialog.
                                showOopsDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.dismissProgressDialog();
                        // Only errors whose message mentions 401 or "unauthorized" show text; any
                        // other error just dismisses the progress dialog.
                        if (e.getMessage() != null && (e.getMessage().contains("401") || e.getMessage().contains("unauthorized"))) {
                            signinErrorVisibility.set(View.VISIBLE);
                            signinErrorText.set("Please try again after some time ");
                        }
                    }
                });
            }

        } catch (JSONException e) {
            AppDynamics.getInstance().reportError(e, 2);
        }
    }

    /**
     * Packs the credentials and the MFA flag, then runs the token exchange in
     * OktaAccessTokenAsyncTask, which stores the tokens and posts the result.
     */
    public void fetchAccessToken(String username, String password, boolean mfaUser, boolean openAfterLogin) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUsername(username);
        userInfo.setPassword(password);
        userInfo.setMfaUser(mfaUser);
        // In PROD the client map comes from the stored token preferences. Every other environment
        // builds it from the wallet environment and the stored MFA flag.
        OktaAccessTokenAsyncTask task = new OktaAccessTokenAsyncTask(activity, userInfo,
                GlobalSettings.environment == Environment.PROD ? new OktaPreferences(context).getClientMap()
                        : com.android.safeway.andwallet.util.Utils.Companion.getClientMap(Utils.getWalletEnvironment(), new OktaMfaPreferences(context).isOktaMfaUser()),
                openAfterLogin);
        task.execute();
    }

    private void showOopsDialog() {
        // The dialog uses a full-screen theme without a title bar.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.oops_generic_error);
        dialog.show();
        if (dialog.isShowing()) {
            // The buttons are wired only after show() succeeds. The close button posts status 35
            // with "LAUNCH_ACTIVATION_FROM_MAP" but does not dismiss the dialog; only the done
            // button does.
            dialog.findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (statusObserver != null) {
                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(35, "LAUNCH_ACTIVATION_FROM_MAP"));
                    }
                }
            });
            dialog.findViewById(com.obrelia.sdk.R.id.done_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    }

    // Posts the form body and returns the raw response text, or "" on failure
    public String postRequest(String URL_Name, Map<String, String> headers, String bodyParameters) {
        // Each call builds a new client with 20-second connect and write timeouts and a 40-second
        // read timeout.
        try {
            Map<String, String> causeMap = new HashMap<>();
            OkHttpClient mClient = new OkHttpClient.Builder().connectTimeout(20L, TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(40L, TimeUnit.SECONDS)
                    .build();
            Headers.Builder headersBuilder = new Headers.Builder();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    headersBuilder.add(entry.getKey(), entry.getValue());
                }
            }
            Headers headers1 = headersBuilder.build();
            // getBytes() uses the platform default charset. The body is created without a media
            // type, so the Content-Type comes from the headers map.
            byte[] postData = bodyParameters.getBytes();
            Request request = new Request.Builder()
                    .url(URL_Name)
                    .headers(headers1)
                    .post(RequestBody.create(null, postData))
                    .build();
            Response bodyResponse;
            try {
                // execute() blocks until the response arrives, so this method must run off the
                // main thread, as doInBackground does.
                bodyResponse = mClient.newCall(request).execute();
            } catch (IOException e) {
                AppDynamics.getInstance().reportError(e, 2);
                causeMap.put("cause", e.getMessage());
                // A network failure is reported and returns "", which the caller then fails to
                // parse as JSON.
                return "";
            }
            // The whole body is read into a string before the response is closed.
            String strResponse = bodyResponse.body().string();
            bodyResponse.close();
            causeMap.put("cause", strResponse);
            return strResponse;
        } catch (IOException ex) {
            AppDynamics.getInstance().reportError(ex, 2);
            return "";
        }
    }

    public void onResetPasswordClick(View view) {
        // The text in newPasswordText becomes the third argument of the repository reset call.
        resetPassword(newPasswordText.get());
    }

    public void resetPassword(String accessToken) {

        try {
            if (preferences == null) {
                preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            }

            // Reloads the user id and stores the "sso_token" preference in the field. The
            // repository call below uses the method's parameter, which hides that field.
            userId = preferences.getString("userid", null);
            this.accessToken = preferences.getString("sso_token", null);
            Utils.showProgressDialog(context, true);
            // A mismatch between passwordInput and newPasswordInput is caught before any request
            // and shown under the password fields.
            if (passwordInput.get().equals(newPasswordInput.get())) {
                new ProfileRepository().resetPassword(resetEmailText.get(), passwordInput.get(), accessToken).observeForever(dataWrapper -> RegisterClickViewModel.this.handlePasswordChange(dataWrapper));
            } else {
                Utils.dismissProgressDialog();
                passwordMismatchVisibility.set(View.VISIBLE);
                passwordErrorText.set(context.getString(R.string.passwords_match_failed));
            }
        } catch (Exception e) {
            AppDynamics.getInstance().reportError(e, 1);
        }
    }


    public void onSignInClick(View view) {

        // The emptiness checks read inputValue and passwordInput, but the request below is built
        // from usernameText and passwordText, which the watchers fill at the same time.
        if ((inputValue.get() == null && passwordInput.get() == null) ||
                (inputValue.get().equalsIgnoreCase("") && passwordInput.get().equalsIgnoreCase(""))) {
            spinnerVisibility.set(View.VISIBLE);
            errorMessage.set((context.getString(R.string.err_email_password)));
        } else if ((inputValue.get() == null || inputValue.get().equalsIgnoreCase(""))) {
            spinnerVisibility.set(View.VISIBLE);
            errorMessage.set((context.getString(R.string.err_email)));
        } else if ((passwordInput.get() == null || passwordInput.get().equalsIgnoreCase(""))) {
            spinnerVisibility.set(View.VISIBLE);
            errorMessage.set((context.getString(R.string.err_password)));
        } else {

            if (!NetworkUtils.isNetworkAvailable(GlobalSettings.obtainInstance().getCurrentContext())) {
                viewDialog.showDialog(context, this.context.getResources().getString(R.string.auth_network_problem), this.context.getResources().getString(R.string.auth_no_internet_connection), null);
            } else {
                // Sign-in is attempted only when both watcher-filled fields are non-null.
                if (usernameText.get() != null && passwordText.get() != null) {
                    signIn(usernameText.get(), passwordText.get(), false);
                }
            }
        }
    }

    public void fetchSecurityQuestion() {

        // The e-mail is read from inputValue when the call starts, so later edits do not change
        // which account is asked about.
        final String email = inputValue.get();
        Single<SecurityQuestionResponse> securityQuestionResponseSingle = apiService.getSecurityQuestion(GlobalSettings.environment.getSecurityQaUrl(), email);
        securityQuestionResponseSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SecurityQuestionResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(SecurityQuestionResponse securityQuestionResponse) {
                // An ack of "1" shows the first server error. Otherwise the e-mail is kept as the
                // reset e-mail, and status 17 carries it with the account's security question.
                if (securityQuestionResponse.getAck().equalsIgnoreCase("1")) {
                    spinnerVisibility.set(View.VISIBLE);
                    ErrorMessage[] errors = securityQuestionResponse.getErrors();
                    errorMessage.set(errors[0].getMessage());
                } else {
                    registerRequest.setResetEmail(email);
                    if (statusObserver != null) {
                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(17, email, securityQuestionResponse.getUserAccount().getSecurityQuestion()));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                notifyChange();
            }
        });
    }

    public MutableLiveData<ApplicationSettingsResponse> loadAppSettings() {

        MutableLiveData liveData = new MutableLiveData<ApplicationSettingsResponse>();
        try {
            // The tracker URL leaves out the banner parameter that the actual request adds.
            HttpRequestTracker mRemoteCallTracker = Instrumentation.beginHttpRequest(new URL(GlobalSettings.environment.getAppSettingsUrl() + "?platform=Android&version=2.4.2"));
            // The only place in this class where the API service is created, from
            // FuelRetrofitClient.
            if (apiService == null) {
                apiService = FuelRetrofitClient.getRetrofit().create(FuelApiService.class);
            }
            apiService.getApplicationSettings(GlobalSettings.environment.getAppSettingsUrl() + "?platform=Android&version=2.4.2&banner=vons", GlobalSettings.environment.getAzureApiKey(), GlobalSettings.environment.getAzureXFunctionKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApplicationSettingsResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(ApplicationSettingsResponse response) {
                    // GlobalSettings.isDebugMode is set from the settings' omniture flag, and only
                    // when both the settings and the flag are present.
                    if ((response.getSettings() != null) && (response.getSettings().getOmniture() != null))
                        GlobalSettings.isDebugMode = response.getSettings().getOmniture();
                    ApplicationSettingsResponse applicationSettingsResponse = response;
                    // postValue is used, so the value reaches observers on the main thread; the
                    // live data itself is returned empty and filled later.
                    liveData.postValue(applicationSettingsResponse);
                    mRemoteCallTracker.withResponseCode(200).reportDone();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    notifyChange();
                    mRemoteCallTracker.withError(e.toString()).reportDone();
                }
            });
        } catch (MalformedURLException e) {
            AdobeAnalytics.getInstance(activity).logError("appand:app_settings Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        } catch (Exception e) {
            AdobeAnalytics.getInstance(activity).logError("appand:app_settings Error " + e.toString());
            AppDynamics.getInstance().reportError(e, 1);
        }
        return liveData;
    }

    /** The account's edit button: the e-mail settings. */
    public void onEditClick(View view) {
        if (statusObserver != null) {
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(51));
        }
    }

    /** "Tell me more" beside the e-mail offers: the terms. */
    public void onTellMoreClick(View view) {
        onPolicyClick(view);
    }

    public void onForgotClick(View view) {
        if (statusObserver != null) {
            // Posts status 16.
            statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(16));
        }
    }

    public void goBack(int registerStep) {
        try {
            // The step passed in only drives the tracking text and the target; the first-step
            // check below reads the field.
            AppDynamics.getInstance().trackEvent("Registration Back navigation from question number  " + registerStep);
            errorMessage.set("");
            spinnerVisibility.set(View.VISIBLE);
            if (statusObserver != null) {
                // On the first step the task's activities are finished and status 14 is posted.
                // Any other step posts the step number minus one, so step 4 posts 3. Without a
                // statusObserver, the activity is finished instead. context must be a
                // RegisterActivity for the cast.
                if (this.registerStep == 1) {
                    ((RegisterActivity) context).finishAffinity();
                    statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(14));
                } else {
                    statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(
                            registerStep - 1
                    ));
                }
            } else {
                ((RegisterActivity) context).finishAffinity();
            }
        } catch (Exception e) {
            AdobeAnalytics.getInstance(context).logError(e.toString());
            AppDynamics.getInstance().reportError(e.fillInStackTrace(), 1);
        }
    }

    public void registerUser() {
        // Fixed source and banner values are set on the request just before it is sent.
        registerRequest.setSource("OneTouchFuel");
        registerRequest.setBanner("Safeway");
        Utils.showProgressDialog(context, true);
        Single<UserRegisterResponse> userRegisterResponseSingle = apiService.registerUser(GlobalSettings.environment.getRegisterUrl(), registerRequest);
        userRegisterResponseSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<UserRegisterResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(UserRegisterResponse s) {
                // An ack of "1" shows the first error, removes the stored user id, password, phone
                // and names, and posts status 87. setRegisterStep(87) then marks the registration
                // as no longer in progress.
                if (s.getAck().equalsIgnoreCase("1")) {
                    spinnerVisibility.set(View.VISIBLE);
                    ErrorMessage[] errors = s.getErrors();
                    errorMessage.set(errors[0].getMessage());
                    preferences.edit().remove("userid").apply();
                    preferences.edit().remove("password").apply();
                    preferences.edit().remove("phonenumber").apply();
                    preferences.edit().remove("firstname").apply();
                    preferences.edit().remove("lastname").apply();
                    Utils.dismissProgressDialog();
                    if (statusObserver != null) {
                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(87));
                    }
                } else {
                    Utils.dismissProgressDialog();
                    if (preferences == null) {
                        RegisterClickViewModel.this.preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
                    }
                    // On success the old values are removed first. Then the submitted user id,
                    // names and phone are written, along with the guid and sso_token from the
                    // response. Status 9 is posted last.
                    preferences.edit().remove("userid").apply();
                    preferences.edit().remove("password").apply();
                    preferences.edit().remove("phonenumber").apply();
                    preferences.edit().remove("firstname").apply();
                    preferences.edit().remove("lastname").apply();
                    preferences.edit().remove("sso_token").apply();
                    preferences.edit().putString("userid", registerRequest.getUserId()).apply();
                    preferences.edit().putString("firstname", registerRequest.getFirstName()).apply();
                    preferences.edit().putString("lastname", registerRequest.getLastName()).apply();
                    preferences.edit().putString("phonenumber", registerRequest.getCcPhone()).apply();
                    preferences.edit().putString("guid", s.getGuid()).apply();
                    preferences.edit().putString("sso_token", s.getToken()).apply();
                    if (statusObserver != null) {
                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(9));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure shows a fixed message; this callback does not dismiss the
                // progress dialog.
                spinnerVisibility.set(View.VISIBLE);
                errorMessage.set(("Registration Failed, Internal Server Error"));
                notifyChange();
            }
        });
    }

    public void submitSecurityAnswer() {

        // Sends userId and securityQuestion as restored by restoreState, together with the typed
        // answer.
        securityAnswerRequest = new SecurityAnswerRequest();
        securityAnswerRequest.setUserId(userId);
        securityAnswerRequest.setSecurityQuestion(securityQuestion);
        securityAnswerRequest.setSecurityAnswer(inputValue.get());

        Single<UserRegisterResponse> userRegisterResponseSingle = apiService.submitSecurityAnswer(GlobalSettings.environment.getSecurityAnswerUrl(), securityAnswerRequest);
        userRegisterResponseSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<UserRegisterResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(UserRegisterResponse userRegisterResponse) {

                if (userRegisterResponse.getAck().equalsIgnoreCase("1")) {
                    spinnerVisibility.set(View.VISIBLE);
                    ErrorMessage[] errors = userRegisterResponse.getErrors();
                    errorMessage.set(errors[0].getMessage());
                } else {
                    // On acceptance the question and answer are kept in registerRequest, and
                    // status 18 carries the user id and the token from the response.
                    registerRequest.setResetSecurityQues(securityQuestion);
                    registerRequest.setResetSecurityAns(inputValue.get());
                    if (statusObserver != null) {
                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(18, userId, userRegisterResponse.getToken()));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                notifyChange();
            }
        });
    }

    /**
     * Copies the typed e-mail into both usernameText and resetEmailText. onTextChanged skips empty
     * text, but afterTextChanged always copies, so clearing the field still empties both values.
     */
    public TextWatcher createEmailWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().length() > 0) {
                    usernameText.set(charSequence.toString());
                    resetEmailText.set(charSequence.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                usernameText.set(s.toString());
                resetEmailText.set(s.toString());
            }
        };
    }

    /**
     * Same pattern as the e-mail watcher: afterTextChanged always copies, so an emptied field
     * becomes "".
     */
    public TextWatcher createNewPasswordTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.toString().length() > 0) {
                    newPasswordText.set(charSequence.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                newPasswordText.set(s.toString());
            }
        };
    }

        /**
         * Copies every change, including an empty one, into passwordInput and passwordText. The
         * clear button is shown on input but never hidden here.
         */
        public TextWatcher createPasswordWatcher() {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    if (charSequence.toString().length() > 0) {
                        clearButtonVisibility.set(View.VISIBLE);
                    }
                    passwordInput.set(charSequence.toString());
                    passwordText.set(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
        }

        /**
         * Reuses the password-form fields: newPasswordInput holds the new e-mail, confirmInput its
         * confirmation, and passwordInput the current password. The stored sso_token authorizes
         * the request.
         */
        public void updateEmail() {
            if (preferences == null) {
                preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            }
            userId = preferences.getString("userid", null);
            accessToken = preferences.getString("sso_token", null);
            updateEmailRequest = new UpdateEmailRequest();
            updateEmailRequest.setUserId(newPasswordInput.get());
            updateEmailRequest.setPassword(passwordInput.get());
            // The request is sent only when the new e-mail and its confirmation are equal;
            // otherwise a mismatch message is shown.
            if (newPasswordInput.get().equals(confirmInput.get())) {
                Single<UpdatePasswordResponse> updatePasswordResponseSingle = apiService.updateEmail(GlobalSettings.environment.getUpdateIdUrl(), accessToken, updateEmailRequest);
                updatePasswordResponseSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<UpdatePasswordResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(UpdatePasswordResponse updatePhoneResponse) {
                        // An ack of "0" updates the displayed e-mail; any other ack shows the
                        // first server error.
                        if (updatePhoneResponse.getAck().equalsIgnoreCase("0")) {
                            emailText.set(newPasswordInput.get());
                            notifyChange();
                        } else {
                            spinnerVisibility.set(View.VISIBLE);
                            errorMessage.set(updatePhoneResponse.getErrors()[0].getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        notifyChange();
                    }
                });

            } else {
                spinnerVisibility.set(View.VISIBLE);
                errorMessage.set("confirm new email does not match");
            }

        }

        /**
         * The new number is read from newPasswordInput and must equal confirmInput. The stored
         * club card number and user id go into the request.
         */
        public void updatePhone() {
            if (preferences == null) {
                preferences = activity.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
            }
            userId = preferences.getString("userid", null);
            accessToken = preferences.getString("sso_token", null);
            String token = preferences.getString("ACCESS_TOKEN", null);
            // The cookie header is built from the stored ACCESS_TOKEN.
            cookieHeader = "swyConsumerDirectoryPro=" + token;
            String clubCardNumber = preferences.getString("club_card_number", null);
            updatePhoneRequest = new UpdatePhoneRequest();
            updatePhoneRequest.setUserId(userId);
            updatePhoneRequest.setPhoneNumber(newPasswordInput.get());
            updatePhoneRequest.setClubCardNumber(clubCardNumber);
            if (newPasswordInput.get().equals(confirmInput.get())) {
                Single<UpdatePasswordResponse> updatePasswordResponseSingle = apiService.updatePhone(GlobalSettings.environment.getUpdateUrl(), accessToken, cookieHeader, updatePhoneRequest);
                updatePasswordResponseSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<UpdatePasswordResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(UpdatePasswordResponse updatePhoneResponse) {
                        // Only an ack of "0" updates the displayed phone; any other ack leaves the
                        // screen as it was.
                        if (updatePhoneResponse.getAck().equalsIgnoreCase("0")) {
                            phoneText.set(newPasswordInput.get());
                            notifyChange();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        notifyChange();
                    }
                });

            } else {
                spinnerVisibility.set(View.VISIBLE);
                errorMessage.set("confirm new phone number does not match");
            }

        }

        /**
         * Keeps the inherited phone-number formatting and overrides onTextChanged. Once any text
         * is present, it copies the text to inputValue and sets both buttons to OK.
         */
        public TextWatcher createPhoneWatcher() {
            return new PhoneNumberFormattingTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString().length() > 0) {
                        clearButtonVisibility.set(View.VISIBLE);
                        inputValue.set(s.toString());
                        nextButtonText.set(activity.getString(R.string.ok_button));
                        skipButtonText.set("OK");
                    }
                }
            };
        }

        /**
         * Copies every change into newPasswordInput, including an empty one.
         */
        public TextWatcher createNewPasswordWatcher() {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    if (charSequence.toString().length() > 0) {
                        clearButtonVisibility.set(View.VISIBLE);
                    }
                    newPasswordInput.set(charSequence.toString());

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
        }

        /**
         * Copies every change into confirmInput, which updateEmail and updatePhone compare with
         * newPasswordInput.
         */
        public TextWatcher createConfirmPasswordWatcher() {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    if (charSequence.toString().length() > 0) {
                        clearButtonVisibility.set(View.VISIBLE);
                    }
                    confirmInput.set(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
        }

        /**
         * The shared watcher for the registration input. Non-empty text goes to inputValue, to
         * usernameText without spaces, and to cardSecurityCode. When the text becomes empty on any
         * step other than 7, nothing is updated, so inputValue keeps its last non-empty value.
         */
        public TextWatcher createInputWatcher() {
            return new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // the loyalty card step (7) may be skipped while empty
                    if (registerStep == 7 && charSequence.toString().length() == 0) {
                        clearButtonVisibility.set(View.VISIBLE);
                        inputValue.set("");
                        nextButtonText.set(activity.getString(R.string.skip_button));
                    } else if (charSequence.toString().length() > 0) {
                        // Any typed text turns the button label back to OK.
                        clearButtonVisibility.set(View.VISIBLE);
                        inputValue.set(charSequence.toString());
                        usernameText.set(charSequence.toString().replace(" ", ""));
                        cardSecurityCode.set(charSequence.toString());
                        nextButtonText.set(activity.getString(R.string.ok_button));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
        }

        public String getLastValue() {
            // Returns the security question restored in restoreState.
            return securityQuestion;
        }

        public void onUpdateEmailClick(View view) {
            updateEmail();
        }

        public void onUpdatePasswordClick(View view) {
            // The check runs with usernameText as the user and newPasswordText as the password.
            checkPasswordStatus(usernameText.get(), newPasswordText.get());
        }

        /**
         * Each validation failure shows its message in both the sign-in and the field-specific
         * error and returns early. The request goes out only after all three checks pass.
         */
        public void checkPasswordStatus(String username, String password) {
            OktaSigninRequest request = new OktaSigninRequest();
            request.setPassword(password);
            request.setUsername(username);
            try {
                JSONObject obj = new JSONObject();
                obj.put("username", username);
                obj.put("password", password);
                JSONObject optionObj = new JSONObject();
                optionObj.put("multiOptionalFactorEnroll", true);
                optionObj.put("wardBeforePasswordExpired", true);
                obj.put("options", optionObj);
                if (username.isEmpty()) {
                    signinErrorText.set("Please Enter a username ");
                    signinErrorVisibility.set(View.VISIBLE);
                    userNameError.set("Please Enter a username ");
                    userNameErrorVisibility.set(View.VISIBLE);
                    return;
                }
                if (!Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
                    signinErrorText.set("Please Enter a valid email (without whitespaces) as user name  ");
                    signinErrorVisibility.set(View.VISIBLE);
                    userNameError.set("Please Enter a valid email (without whitespaces) as user name  ");
                    userNameErrorVisibility.set(View.VISIBLE);
                    return;
                }
                if (password.isEmpty()) {
                    signinErrorText.set("Please Enter a valid password");
                    signinErrorVisibility.set(View.VISIBLE);
                    passwordError.set("Please Enter a valid password");
                    passwordErrorVisibility.set(View.VISIBLE);
                    return;
                }
                Utils.showProgressDialog(context, true);
                if (Patterns.EMAIL_ADDRESS.matcher(username).matches() && !password.isEmpty()) {
                    apiService.oktaSigninJson(GlobalSettings.environment.getSafewayOktaSigninUrl(), request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<JsonObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(JsonObject response) {
                            Utils.dismissProgressDialog();
                            // Only a PASSWORD_EXPIRED status leads anywhere, posting status 95
                            // with "forgot_password_third" and the current credentials. Any other
                            // status just dismisses the progress dialog.
                            if (response.has("status") && !TextUtils.isEmpty(response.get("status").getAsString())
                                    && response.get("status").getAsString().equalsIgnoreCase("PASSWORD_EXPIRED")
                                    && statusObserver != null) {
                                UserInfo userInfo = new UserInfo();
                                userInfo.setUsername(usernameText.get());
                                userInfo.setPassword(newPasswordText.get());
                                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(95, "forgot_password_third", userInfo));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Utils.dismissProgressDialog();
                            // Only 401 or "unauthorized" errors show a message, written to both
                            // error fields.
                            if (e.getMessage() != null && (e.getMessage().contains("401") || e.getMessage().contains("unauthorized"))) {
                                signinErrorVisibility.set(View.VISIBLE);
                                signinErrorText.set("Something went wrong. Please try again after some time.");
                                passwordError.set("Something went wrong. Please try again after some time.");
                                passwordErrorVisibility.set(View.VISIBLE);
                            }
                        }
                    });
                }
            } catch (JSONException e) {
                AppDynamics.getInstance().reportError(e, 2);
            }
        }

        public void onUpdatePhoneClick(View view) {
            updatePhone();
        }

        /**
         * Returns the live data at once. It receives a value only on success; on failure,
         * setProfileData dismisses the progress dialog instead.
         */
        public MutableLiveData<ProfileResponse> getProfile(final String password) {
            final MutableLiveData liveData =
                    new MutableLiveData<ProfileResponse>();
            new ProfileRepository().getProfile(password).observeForever(dataWrapper -> setProfileData(liveData, dataWrapper));
            return liveData;
        }

        private void handlePasswordChange(DataWrapper dataWrapper) {
            Utils.dismissProgressDialog();
            // On success, and only while statusObserver is set, debug mode is turned on, the
            // trimmed user id is stored, and a fresh sign-in runs with the watcher-filled
            // credentials.
            if (dataWrapper.getStatus() == DataWrapper.STATUS.SUCCESS) {

                if (statusObserver != null) {
                    MobileFuelApplication.from(context).setDebugMode(true);
                    preferences.edit().putString("userid", usernameText.get().trim()).apply();
                    if (usernameText.get() != null && passwordText.get() != null) {
                        signIn(usernameText.get().trim(), passwordText.get(), false);
                    }
                }
            } else {
                passwordMismatchVisibility.set(View.VISIBLE);
                // Shows the repository's message, or the generic service-problem string when there
                // is none.
                passwordErrorText.set((dataWrapper.getMessage() == null) ? context.getString(R.string.service_problem_text) : dataWrapper.getMessage());
            }
        }

        public void updatePreferences(String userId, PreferencesRequest request) {
            // The response and any error are both ignored, so the caller gets no sign of the
            // outcome.
            apiService.updatePreferences(GlobalSettings.environment.getUpdateProfileUrl(), userId, GlobalSettings.environment.getAzureApiKey(), GlobalSettings.environment.getAzureXFunctionKey(), request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<JsonObject>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(JsonObject updatePasswordResponse) {
                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }

        /**
         * Flips optionChecked each time it is clicked.
         */
        public void onToggleClick(View view) {
            if (optionChecked.get()) {
                optionChecked.set(false);
            } else {
                optionChecked.set(true);
            }
        }

        public void onContactClick(View view) {
            usernameText.set("");
            passwordText.set("");
            if (statusObserver != null) {
                // Clears the credentials and posts status 74.
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(74));
            }
        }

        public void onNewPasswordClick(View view) {
            if (statusObserver != null) {
                // Posts status 18 with an empty user id and an empty token.
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(18, "", ""));
            }
        }

        public void onClearClick(View view) {
            if (statusObserver != null) {
                usernameText.set("");
                // Clears the credentials and the confirmation, then posts status 76.
                passwordInput.set("");
                confirmPasswordText.set("");
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(76));
            }
        }

        public void onUseLocationClick(View view) {
            // The location lookup runs synchronously, so postalCodeText is already set when it is
            // copied into inputValue. If nothing was found, the previous postal code, or null, is
            // copied.
            fetchPostalCodeFromLocation();
            inputValue.set(postalCodeText.get());
            clearButtonVisibility.set(View.VISIBLE);
        }

        public void setRegisterStep(int step) {
            // The inputs are cleared before showQuestion runs, so a step without a saved answer
            // starts empty, while one with a saved answer is filled again.
            inputValue.set("");
            passwordInput.set("");
            newPasswordInput.set("");
            confirmInput.set("");
            clearButtonVisibility.set(View.GONE);
            this.registerStep = step;
            // Steps 55 and 56 only change the terms title; 9 and 87 set and clear
            // registrationInProgress.
            if (step == 56) {
                termsTitle.set("Privacy Policy");
            } else if (step == 55) {
                termsTitle.set("Terms of Service");
            } else if (step == 9) {
                registrationInProgress.set(true);
            } else if (step == 87) {
                registrationInProgress.set(false);
            }
            showQuestion(step);
        }

        public void onAddClick(View view) {
            if (statusObserver != null) {
                // Posts status 29.
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(29));
            }
        }

        public void onEmailOffersToggle(View view) {
            // Keeps the check box and the request in step: a checked box sends "Y" and an
            // unchecked one "N".
            if (emailOffersChecked.get()) {
                emailOffersChecked.set(false);
                registerRequest.setEmailOffers("N");
            } else {
                emailOffersChecked.set(true);
                registerRequest.setEmailOffers("Y");
            }
        }

        @Override
        public void onReset() {
            super.onReset();
        }

        @Override
        public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
            super.addOnPropertyChangedCallback(callback);
        }

        public void onResetFieldsClick(View view) {
            // Clears the same fields as onClearFieldsClick but posts status 76 instead of 73.
            inputValue.set("");
            usernameText.set("");
            passwordText.set("");
            if (statusObserver != null) {
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(76));
            }
        }

        public void onTermsPageClick(View view) {
            try {
                if (statusObserver != null) {
                    // Opens the web login URL from resources, and only while statusObserver is
                    // set.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.web_login_url)));
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                AdobeAnalytics.getInstance(activity).logError("appand:myaccount:terms_of_service Error " + e.toString());
                AppDynamics.getInstance().reportError(e, 1);
            }
        }

        public void onStatusClick(View view) {
            if (statusObserver != null) {
                // Posts status 100.
                statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(100));
            }
        }

    public void initialize() {}

        /**
         * A non-static inner class, so it can use saveTokens, postRequest, context, activity and
         * statusObserver from the enclosing view model. The weak reference is only used to supply
         * the context for saveTokens.
         */
        private class OktaAccessTokenAsyncTask extends AsyncTask<Void, Void, OktaSigninTokenResponse> {

        private final WeakReference<Activity> activityRef;
        private boolean openAfterLogin = false;
        private ClientMap clientMap;
        private UserInfo userInfo;

        public OktaAccessTokenAsyncTask(Activity activityRef, UserInfo userInfo, ClientMap clientMap, boolean openAfterLogin) {
            this.activityRef = new WeakReference<>(activityRef);
            this.userInfo = userInfo;
            this.clientMap = clientMap;
            this.openAfterLogin = openAfterLogin;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog opened here is dismissed in onPostExecute on every path.
            Utils.showProgressDialog(context, true);
        }

            @Override
            protected OktaSigninTokenResponse doInBackground(Void... params) {
            try {

                // The token request is sent as a form, with the client's encoded credentials from
                // clientMap as the Authorization header.
                Map<String, String> header = new HashMap<>();
                header.put("Accept", "application/json");
                header.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                header.put("Authorization", clientMap.getEncodedHeaders());
                String body = "username=" + URLEncoder.encode(userInfo.getUsername(), "UTF-8")
                        + "&password=" + URLEncoder.encode(userInfo.getPassword(), "UTF-8")
                        + "&grant_type=password"
                        + "&scope=openid profile offline_access";

                // A failed post returns "", which makes this JSONObject constructor throw; the
                // catch below reports it and the method returns null.
                JSONObject jsonResponse = new JSONObject(postRequest(GlobalSettings.environment.getSafewayOktaTokenUrl(), header, body));
                Gson gson = new Gson();
                // The JSON is converted back to a string so Gson can map it onto
                // OktaSigninTokenResponse.
                return gson.fromJson(jsonResponse.toString(), OktaSigninTokenResponse.class);

            } catch (JSONException e) {
                AppDynamics.getInstance().reportError(e, 2);
            } catch (JsonSyntaxException e) {
                AppDynamics.getInstance().reportError(e, 2);
            } catch (UnsupportedEncodingException e) {
                AppDynamics.getInstance().reportError(e, 2);
            }
            // null is what tells onPostExecute that no tokens were obtained.
            return null;
        }

        @Override
        protected void onPostExecute(OktaSigninTokenResponse oktaSigninTokenResponse) {
            super.onPostExecute(oktaSigninTokenResponse);
            Utils.dismissProgressDialog();
            // Without an access token, nothing is saved and no status is posted; only the progress
            // dialog is dismissed.
            if (oktaSigninTokenResponse != null && oktaSigninTokenResponse.getAccess_token() != null) {
                saveTokens(activityRef.get(), oktaSigninTokenResponse);
                if (!userInfo.isMfaUser()) {

                    // For a user without MFA, debug mode is turned on. If the application still
                    // does not report a logged-in user, the method returns without posting
                    // anything.
                    MobileFuelApplication.from(activity.getApplicationContext()).setDebugMode(true);
                    if (!MobileFuelApplication.from(context).isUserLoggedIn()) return;

                    if (statusObserver != null) {
                        // openAfterLogin chooses between status 88 and status 36.
                        statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(openAfterLogin ? 88 : 36));
                    }
                } else {
                    // An MFA user gets status 40 once the tokens are stored.
                    statusObserver.onNext(new RxInteractionModule.RxInteractionStatus(40));
                }
            }
        }

    }
}
