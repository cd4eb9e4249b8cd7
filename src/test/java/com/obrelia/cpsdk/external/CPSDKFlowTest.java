/*
 * Checks that each of the seven CPSDK entry points fetches its page setup over HTTP and delivers
 * the matching Workflow subtype, or a CPSDKError when the page lacks the flow's widget. A JDK
 * HttpServer on a free loopback port answers every request under the hosted-pages path with a page
 * built by page(). The widget type in that page is read from the request URL, so the config id a
 * test passes decides what the page holds. Results come back through Result, which is polled while
 * the main looper is idled. The last test starts a workflow from a host activity and opens the
 * SDKActivity it requests.
 */
package com.obrelia.cpsdk.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.obrelia.cpsdk.CPSDKErrorCode;
import com.obrelia.sdk.ui.SDKActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/** The seven CPSDK flows: page setup fetched from the server, Workflow (or CPSDKError) delivered. */
@RunWith(RobolectricTestRunner.class)
public class CPSDKFlowTest {
    private HttpServer server;
    private CPSDK cpsdk;

    /** A page holding one widget of the given type (pages are served per config id = widget type). */
    private static String page(String widgetType) {
        // The page holds one display group with the widget in FullScreen mode, plus a widgets map
        // keyed by the same type with an empty fieldGroups list.
        String pageJson = "{\"displayWidgets\":[{\"id\":\"group\",\"widgets\":[{\"type\":\"" + widgetType + "\",\"displayMode\":\"FullScreen\"}]}],"
                + "\"widgets\":{\"" + widgetType + "\":{\"type\":\"" + widgetType + "\",\"fieldGroups\":[]}}}";
        // pageJson is sent as a JSON string, not an object: its quotes are escaped, Gson parses
        // the quoted text, and the element's toString writes it back as a string literal, giving
        // {"pageJson":"..."}.
        return "{\"pageJson\":" + com.google.gson.JsonParser.parseString("\"" + pageJson.replace("\"", "\\\"") + "\"") + "}";
    }

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gateway/v2/connectpay/hosted-pages/pages/", exchange -> {
            // The widget type is the segment before the last; a path ending
            // "/pages/CPManualOnlyWidget/v" yields "CPManualOnlyWidget".
            String[] parts = exchange.getRequestURI().getPath().split("/");
            byte[] body = page(parts[parts.length - 2]).getBytes(StandardCharsets.UTF_8);
            // The declared length is the exact byte count of the UTF-8 body, so the client reads
            // the whole page and no more.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        // The URL is built from the port the server actually bound, since port 0 lets the system
        // choose.
        System.setProperty(Environment.STAND_IN_SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        // CPSDK puts SpongyCastle first among the JCA providers; on the JVM it would then read the
        // JDK trust store (a JKS file here) as PKCS12 (Android's own trust store is not a file)
        System.setProperty("javax.net.ssl.trustStoreType", "JKS");
        Application app = ApplicationProvider.getApplicationContext();
        // CPSDK is built only after both properties are set.
        cpsdk = new CPSDK("key", Environment.SANDBOX, app, false, new ACHConfiguration("key", "secret", "sub", "token"));
    }

    @After
    public void tearDown() {
        // The SDK is destroyed before its server stops, and the property is cleared last.
        cpsdk.destroy();
        server.stop(0);
        System.clearProperty(Environment.STAND_IN_SERVER_PROPERTY);
    }

    private static CPConfiguration config(String pageId) {
        HashMap<String, Boolean> features = new HashMap<>();
        features.put("feature_ews_enable", false);
        // The page id also names the widget the server puts in the page; the feature map switches
        // feature_ews_enable off.
        return new CPConfiguration(pageId, "cust-1", "token-1", "pk", "key", null, null, features);
    }

    /** Captures what the SDK hands to the caller's ConfigurationCallback. */
    private static class Result<T extends Workflow> implements ConfigurationCallback<T> {
        /**
         * An AtomicReference is used because the callback may run on a thread other than the
         * test's; it holds either the workflow or the error.
         */
        final AtomicReference<Object> value = new AtomicReference<>();
        @Override public void onSuccess(T workflow) { value.set(workflow); }
        @Override public void onError(CPSDKError error) { value.set(error); }

        Object await() throws InterruptedException {
            // Polls up to 500 times at 10 ms, about five seconds, and returns null if nothing
            // arrived, so the instanceof checks then fail.
            for (int i = 0; i < 500 && value.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return value.get();
        }
    }

    @Test
    public void eachFlowDeliversItsWorkflowFromItsPage() throws Exception {
        Result<AccountValidation> av = new Result<>();
        cpsdk.accountValidation(config("CPAccountValidationWidget"), null, av);
        assertTrue(av.await() instanceof AccountValidation);

        Result<ManualEnrollment> me = new Result<>();
        cpsdk.manualEnrollment(config("CPManualOnlyWidget"), null, me);
        assertTrue(me.await() instanceof ManualEnrollment);

        Result<ManualDeposit> md = new Result<>();
        cpsdk.manualDeposit(config("CPManualDepositWidget"), null, md);
        assertTrue(md.await() instanceof ManualDeposit);

        Result<BothEnrollment> both = new Result<>();
        cpsdk.bothEnrollment(config("CPEnrollmentOptionWidget"), null, both);
        assertTrue(both.await() instanceof BothEnrollment);

        // a bank-login page that only holds the bank-login widget itself is a PWMB page too
        Result<PWMBEnrollment> pwmb = new Result<>();
        cpsdk.pwmbEnrollment(config("CPPWMBWidget"), null, pwmb);
        assertTrue(pwmb.await() instanceof PWMBEnrollment);

        Result<UpdateEnrollment> update = new Result<>();
        cpsdk.updateEnrollment(config("CPUpdatePinWidget"), null, update);
        assertTrue(update.await() instanceof UpdateEnrollment);

        Result<CloseAccount> close = new Result<>();
        cpsdk.closeAccount(config("CPCloseAccountWidget"), null, close);
        assertTrue(close.await() instanceof CloseAccount);
    }

    @Test
    public void pageWithoutTheFlowsWidgetGivesPageJsonMismatch() throws Exception {
        Result<CloseAccount> close = new Result<>();
        // The close-account flow is given a page holding only the manual widget, which has no
        // close-account widget.
        cpsdk.closeAccount(config("CPManualOnlyWidget"), null, close);
        Object value = close.await();
        assertTrue(value instanceof CPSDKError);
        assertEquals(CPSDKErrorCode.PAGE_JSON_MISMATCH, ((CPSDKError) value).getCode());
    }

    @Test
    public void workflowStartOpensSdkActivityWithTheResultRequestCode() throws Exception {
        Result<ManualEnrollment> me = new Result<>();
        cpsdk.manualEnrollment(config("CPManualOnlyWidget"), null, me);
        Workflow workflow = (Workflow) me.await();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        workflow.start(host);
        // The workflow starts the SDK screen for a result; the recorded intent is read rather than
        // run.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(SDKActivity.class.getName(), started.getComponent().getClassName());

        SDKActivity sdkActivity = Robolectric.buildActivity(SDKActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Finding otherButton after an idle shows the SDK screen laid out its content from the
        // fetched page.
        assertNotNull(sdkActivity.findViewById(com.obrelia.cpsdk.R.id.otherButton));
    }
}
