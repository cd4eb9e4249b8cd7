/*
 * Runs the SDK's enrollment workflows through its own SDKActivity screens against a StubServer,
 * after setUp builds a CPSDK and fetches a session token through the API client from Koin. A test
 * asks the SDK for a workflow through workflow, which waits for the ConfigurationCallback. open
 * starts the workflow from a bare host activity and builds SDKActivity from the requested intent.
 * type fills fields found by view tag and next presses the tagged next button. result presses Done
 * on the status dialog and decodes the returned intent. Enrollment state lives on the server, so
 * later tests first enroll and then check deposits, update or close that same account.
 */
package com.obrelia.cpsdk.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrelia.cpsdk.CPSDKErrorCode;
import com.obrelia.cpsdk.CPSDKResponse;
import com.obrelia.cpsdk.R;
import com.obrelia.cpsdk.TokenResponse;
import com.obrelia.cpsdk.singleton.Base64Provider;
import com.obrelia.cpsdk.singleton.CPApiClient;
import com.obrelia.sdk.ui.ApiValues;
import com.obrelia.sdk.ui.SDKActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import kotlin.jvm.JvmClassMappingKt;
import stubs.server.StubServer;

/** The enrollment flows run through the SDK's screens against the stand-in enrollment gateway. */
@RunWith(RobolectricTestRunner.class)
public class EnrollmentFlowTest {
    /**
     * Sent with the token request and in every config, and expected back in the enrollment
     * response.
     */
    private static final String CUSTOMER = "cust-7";
    /**
     * Typed into the form, and used to read the bank statement and to check the deposits.
     */
    private static final String ACCOUNT = "987654321";
    private StubServer server;
    private CPSDK cpsdk;
    private TokenResponse session;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // The SDK is pointed at the server through this property; the trust store type property
        // changes the JVM's default SSL settings to JKS.
        System.setProperty(Environment.STAND_IN_SERVER_PROPERTY, server.url());
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
        Application app = ApplicationProvider.getApplicationContext();
        cpsdk = new CPSDK("key", Environment.SANDBOX, app, false, new ACHConfiguration("key", "secret", "sub", "token"));
        Koin koin = com.obrelia.sdk.di.ExtensionsKt.getKoin();
        CPApiClient client = koin.get(JvmClassMappingKt.getKotlinClass(CPApiClient.class), null, null);
        Base64Provider base64 = koin.get(JvmClassMappingKt.getKotlinClass(Base64Provider.class), null, null);
        // The call is executed and its body read right here, so setUp holds a session before any
        // test runs; its token id and public key go into every config.
        session = client.getToken("key", "secret", CUSTOMER, Environment.SANDBOX.getUrl(), base64).execute().getBody();
    }

    @After
    public void tearDown() {
        // The SDK is destroyed before the server stops, then the property is cleared so other test
        // classes don't inherit it.
        cpsdk.destroy();
        server.stop();
        System.clearProperty(Environment.STAND_IN_SERVER_PROPERTY);
    }

    private CPConfiguration config(String pageId) {
        HashMap<String, Boolean> features = new HashMap<>();
        // The feature_ews_enable flag is false in every config these tests build.
        features.put("feature_ews_enable", false);
        return new CPConfiguration(pageId, CUSTOMER, session.getTokenId(), session.getPublicKey(), "key", null, null, features);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds, each moving the looper clock 50 ms and sleeping 10 ms: about 20 s of
        // simulated time and at least 4 s of real time before it gives up without error.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The workflow the SDK hands to the caller's ConfigurationCallback. */
    private <T extends Workflow> T workflow(java.util.function.Consumer<ConfigurationCallback<T>> call) throws Exception {
        // Holds whatever value the callback delivers; polling ends once it is non-null, and it is
        // still null if neither callback fired in time.
        AtomicReference<Object> value = new AtomicReference<>();
        call.accept(new ConfigurationCallback<T>() {
            @Override public void onSuccess(T workflow) { value.set(workflow); }
            @Override public void onError(CPSDKError error) { value.set(error); }
        });
        idleUntil(() -> value.get() != null);
        @SuppressWarnings("unchecked") T workflow = (T) value.get();
        return workflow;
    }

    /** Starts the workflow from a host screen, as the wallet does, and opens the SDK screen it asks for. */
    private static SDKActivity open(Workflow workflow) throws Exception {
        // A plain AppCompatActivity plays the caller; the intent is read from
        // getNextStartedActivityForResult, so start must launch for a result.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        workflow.start(host);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        // Robolectric does not follow the launch, so the SDK screen is built from the captured
        // intent.
        SDKActivity activity = Robolectric.buildActivity(SDKActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View view(Activity activity, String tag) {
        // Looks the tag up across the whole window, so the SDK's fields must carry tags such as
        // "accountNumber".
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    private static void type(Activity activity, String fieldId, String text) {
        ((TextView) view(activity, fieldId)).setText(text);
    }

    private static void next(Activity activity) throws InterruptedException {
        view(activity, "nextButton").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the SDK's status screen, presses Done and reads what goes back to the caller: a failure as the error. */
    private static CPSDKResponse result(SDKActivity activity) throws InterruptedException {
        // Waits until the latest dialog is showing and has msgTxtView, which tells the status
        // dialog apart from other dialogs.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.msgTxtView) != null);
        Dialog status = ShadowDialog.getLatestDialog();
        // The dialog's nextButton must finish the activity and leave a result intent.
        status.findViewById(R.id.nextButton).performClick();
        assertTrue(activity.isFinishing());
        Intent data = shadowOf(activity).getResultIntent();
        // Decoded as onActivityResult would see it, with code 1080 and RESULT_OK.
        CPSDKResult result = CPSDKUtilsKt.parseOnActivityResult(1080, Activity.RESULT_OK, data);
        if (result.getError() == null) { // a failure comes back as the error
            assertEquals(Integer.valueOf(0), result.getResult().getTransactionStatusCode());
            return result.getResult();
        }
        assertEquals(CPSDKErrorCode.NETWORK_ERROR, result.getError().getCode());
        // A failure's error message holds the response as JSON, parsed back so callers read the
        // status code the same way, e.g. 409 for a repeat enrollment.
        return new Gson().fromJson(result.getError().getMessage(), CPSDKResponse.class);
    }

    /**
     * Fixed values plus the given confirmation and state, then one next; a confirmation other than
     * ACCOUNT keeps the form on its page.
     */
    private SDKActivity fillAccountDetails(String confirmAccount, String state) throws Exception {
        ManualEnrollment workflow = workflow(cb -> cpsdk.manualEnrollment(config("manual-enrollment"), null, cb));
        SDKActivity activity = open(workflow);
        type(activity, "accountNumber", ACCOUNT);
        type(activity, "confirmAccountNumber", confirmAccount);
        type(activity, "routingNumber", "021000021");
        type(activity, "firstName", "Ada");
        type(activity, "lastName", "Lane");
        type(activity, "email", "ada@example.com");
        type(activity, "state", state);
        next(activity);
        return activity;
    }

    private CPSDKResponse enrollManually() throws Exception {
        // With matching numbers the next leads to the terms screen, whose checkbox is ticked
        // before the final next submits.
        SDKActivity activity = fillAccountDetails(ACCOUNT, "WA");
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        next(activity);
        return result(activity);
    }

    /** The two micro-deposits as the bank statement shows them. */
    private String[] deposits() throws Exception {
        // Reads the server's statement endpoint over plain HTTP, apart from the SDK.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/bank/statement?accountNumber=" + ACCOUNT).openConnection();
        try (InputStream in = c.getInputStream()) {
            // Takes the amount strings of the first two deposits exactly as the server formats
            // them.
            JsonObject statement = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return new String[]{statement.getAsJsonArray("deposits").get(0).getAsJsonObject().get("amount").getAsString(),
                    statement.getAsJsonArray("deposits").get(1).getAsJsonObject().get("amount").getAsString()};
        }
    }

    private CPSDKResponse checkDeposits(String first, String second) throws Exception {
        ManualDeposit workflow = workflow(cb -> cpsdk.manualDeposit(config("manual-deposit"),
                new AccountValidationRequest(ACCOUNT, null, null, null, null), cb));
        SDKActivity activity = open(workflow);
        // substring(2) drops the first two characters, so an amount of "0.50" is typed as "50".
        type(activity, "firstDepositedAmount", first.substring(2));
        type(activity, "secondDepositedAmount", second.substring(2));
        next(activity);
        return result(activity);
    }

    @Test
    public void manualEnrollmentThroughTheFormComesBackToTheCaller() throws Exception {
        CPSDKResponse response = enrollManually();
        assertEquals(Integer.valueOf(0), response.getTransactionStatusCode());
        assertNotNull(response.getNonce());
        assertEquals(CUSTOMER, response.getCustomer().getFdCustomerID());
        // a second enrollment of the same customer is refused by the gateway and shown as an error
        assertEquals(Integer.valueOf(409), enrollManually().getTransactionStatusCode());
    }

    @Test
    public void progressShownTwiceIsHiddenByOneDismiss() throws Exception {
        SDKActivity activity = open(this.<ManualEnrollment>workflow(cb -> cpsdk.manualEnrollment(config("manual-enrollment"), null, cb)));
        // Two shows and one dismiss must leave no shown dialog still showing.
        activity.showProgress();
        activity.showProgress();
        activity.dismissProgress();
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertFalse(shown.isShowing());
    }

    @Test
    public void formRulesGateTheSubmission() throws Exception {
        // account numbers that don't match keep the form on its screen (no terms screen)
        SDKActivity activity = fillAccountDetails("111111111", "OR");
        // The terms checkbox is absent while the two account numbers differ.
        assertNull(activity.findViewById(R.id.checkbox));
        type(activity, "confirmAccountNumber", ACCOUNT);
        next(activity);
        assertNotNull(activity.findViewById(R.id.checkbox));
        // the state rule marks a WA address "Y", any other "N"
        assertEquals("N", ApiValues.INSTANCE.getApiValues().get("genericFlag2"));
        // A new fill with WA rewrites the same shared entry.
        fillAccountDetails(ACCOUNT, "WA");
        assertEquals("Y", ApiValues.INSTANCE.getApiValues().get("genericFlag2"));
    }

    @Test
    public void microDepositsAreCheckedAgainstTheEnrollment() throws Exception {
        enrollManually();
        String[] amounts = deposits();
        // Picks a first amount sure to differ from the real one: "0.51" if the real one is "0.50",
        // otherwise "0.50".
        String wrong = amounts[0].equals("0.50") ? "0.51" : "0.50";
        CPSDKResponse refused = checkDeposits(wrong, amounts[1]);
        assertEquals(Integer.valueOf(422), refused.getTransactionStatusCode());
        // The refusal names authenticationAnswer as the failing field.
        assertEquals("authenticationAnswer", refused.getErrorDetails().get(0).getErrorField());
        // After the wrong try, the right amounts still succeed.
        assertEquals(Integer.valueOf(0), checkDeposits(amounts[0], amounts[1]).getTransactionStatusCode());
    }

    @Test
    public void updateChangesAndCloseEndsTheEnrollment() throws Exception {
        enrollManually();
        SDKActivity update = open(this.<UpdateEnrollment>workflow(cb -> cpsdk.updateEnrollment(config("update-enrollment"), null, cb)));
        // The update form is filled in from the enrollment that enrollManually made on the server.
        assertEquals("ada@example.com", ((TextView) view(update, "email")).getText().toString());
        type(update, "email", "ada.lane@example.com");
        next(update);
        assertEquals(Integer.valueOf(0), result(update).getTransactionStatusCode());
        SDKActivity again = open(this.<UpdateEnrollment>workflow(cb -> cpsdk.updateEnrollment(config("update-enrollment"), null, cb)));
        // A new update workflow shows the changed e-mail, so the change was saved on the server.
        assertEquals("ada.lane@example.com", ((TextView) view(again, "email")).getText().toString());

        SDKActivity close = open(this.<CloseAccount>workflow(cb -> cpsdk.closeAccount(config("close-account"), null, cb)));
        // The close screen needs one next before its status dialog.
        next(close);
        assertEquals(Integer.valueOf(0), result(close).getTransactionStatusCode());
        // once closed there is nothing to close, and the update flow can't fetch the enrollment
        SDKActivity closeAgain = open(this.<CloseAccount>workflow(cb -> cpsdk.closeAccount(config("close-account"), null, cb)));
        next(closeAgain);
        assertEquals(Integer.valueOf(404), result(closeAgain).getTransactionStatusCode());
        UpdateEnrollment afterClose = workflow(cb -> cpsdk.updateEnrollment(config("update-enrollment"), null, cb));
        // After the close the update workflow still reaches onSuccess, but carries a pre-launch
        // error instead of opening.
        assertNotNull(afterClose.getWorkFlowPreLaunchError());
    }

    @Test
    public void bankLoginFillsTheFormAndEnrollsWithoutMicroDeposits() throws Exception {
        PWMBEnrollment workflow = workflow(cb -> cpsdk.pwmbEnrollment(config("bank-enrollment"), null, cb));
        SDKActivity activity = open(workflow);
        // The first next starts the bank login; the form then loads with the account number filled
        // in, so the wait is for the confirm field.
        activity.findViewById(R.id.nextButton).performClick();
        idleUntil(() -> view(activity, "confirmAccountNumber") != null);
        String bankAccount = ((TextView) view(activity, "accountNumber")).getText().toString();
        assertEquals("000123456789", bankAccount);
        // Only the confirmation is typed; the other fields come from the bank login.
        type(activity, "confirmAccountNumber", bankAccount);
        next(activity);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        next(activity);
        CPSDKResponse response = result(activity);
        assertEquals(Integer.valueOf(0), response.getTransactionStatusCode());
        // The description must mention the bank login path, which enrolls with no micro-deposit
        // step.
        assertTrue(response.getTransactionStatusDescription().contains("bank login"));
    }
}
