/*
 * Runs one profiling pass of TMXProfiling against a local HttpServer serving ProfilingHandler,
 * then reads back what that handler stored for the session. setUp saves and clears the
 * mobilefuel.server system property and binds the server to an ephemeral loopback port. tearDown
 * stops the server and restores the property. profile initialises TMXProfiling with an org id, the
 * context, the given FP server and a 5-second connection timeout. It then starts a run and blocks
 * on a one-slot queue until the notifier delivers its Result. The tests cover a good run, a
 * stopped server and a null server.
 */
package com.dalsalio.TrustDefender.RL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnections.TMXProfilingConnections;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.server.ProfilingHandler;

/** A profile run of the RL variant against the stand-in profiling handler. */
@RunWith(RobolectricTestRunner.class)
public class TMXProfilingTest {
    private HttpServer server;
    private String serverUrl;
    private String savedSetting;
    /**
     * Capacity one: the notifier adds the single Result here and profile polls it. A second add
     * would throw, because ArrayBlockingQueue.add fails when the queue is full.
     */
    private final BlockingQueue<TMXProfilingHandle.Result> results = new ArrayBlockingQueue<>(1);

    @Before
    public void setUp() throws Exception {
        // The previous value is kept so tearDown can put it back after the test has run with the
        // property cleared.
        savedSetting = System.getProperty("mobilefuel.server");
        System.clearProperty("mobilefuel.server");
        // Port 0 lets the system pick a free port, and the real host and port are read back into
        // serverUrl.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(ProfilingHandler.PATH, new ProfilingHandler());
        server.start();
        serverUrl = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // A null saved value means the property was unset, and setUp already cleared it, so there
        // is nothing to restore.
        if (savedSetting != null) {
            System.setProperty("mobilefuel.server", savedSetting);
        }
    }

    private TMXProfilingHandle.Result profile(String fpServer, String sessionId) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Every run re-initialises with this test's FP server. The 5-second connection timeout
        // keeps the stopped-server case well inside the 20-second poll below.
        TMXProfiling.getInstance().init(new TMXConfig().setOrgId("org-7").setContext(app).setFPServer(fpServer)
                .setProfilingConnections(new TMXProfilingConnections().setConnectionTimeout(5, TimeUnit.SECONDS)));
        TMXProfiling.getInstance().profile(new TMXProfilingOptions().setSessionID(sessionId), results::add);
        // poll returns null after 20 seconds without a result, and the next assertion turns that
        // into a named failure.
        TMXProfilingHandle.Result result = results.poll(20, TimeUnit.SECONDS);
        assertNotNull("the notifier was not called", result);
        return result;
    }

    @Test
    public void profileRunSendsDeviceDataAndEndsOk() throws Exception {
        TMXProfilingHandle.Result result = profile(serverUrl, "session-1");

        assertEquals(TMXStatusCode.TMX_OK, result.getStatus());
        assertEquals("session-1", result.getSessionID());
        // what the stand-in stored for the session is the collector's view of the Robolectric device
        HttpURLConnection get = (HttpURLConnection) new URL(serverUrl + ProfilingHandler.PATH + "?session_id=session-1").openConnection();
        // The whole response body is read as UTF-8 JSON, and try-with-resources closes the stream.
        JSONObject stored;
        try (InputStream in = get.getInputStream()) {
            stored = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals("org-7", stored.getString("org_id"));
        assertEquals(Runtime.getRuntime().availableProcessors(), stored.getInt("cpu_count"));
        // The expected locale is language followed by country with no separator; for example, en
        // and US give enUS.
        assertEquals(Locale.getDefault().getLanguage() + Locale.getDefault().getCountry(), stored.getString("locale"));
        assertTrue(stored.getString("app").startsWith(ApplicationProvider.getApplicationContext().getPackageName()));
    }

    @Test
    public void unreachableServerEndsWithConnectionError() throws Exception {
        // Stopping the server before the run leaves its port closed, so the connection fails and
        // the run must end with TMX_Connection_Error.
        server.stop(0);

        TMXProfilingHandle.Result result = profile(serverUrl, "session-2");

        assertEquals(TMXStatusCode.TMX_Connection_Error, result.getStatus());
        assertEquals("session-2", result.getSessionID());
    }

    @Test
    public void noFingerprintServerEndsWithInvalidServer() throws Exception {
        // A null FP server still produces a notifier call, with status TMX_InvalidFPServer.
        assertEquals(TMXStatusCode.TMX_InvalidFPServer, profile(null, "session-3").getStatus());
    }
}
