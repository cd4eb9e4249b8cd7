/*
 * Robolectric tests of SignifydUtils against a local HttpServer on the loopback address. The tests
 * register their own handler for ProfilingHandler.PATH. Each test points the settings at that
 * server's address, then starts profiling with a callback that puts the result into a one-slot
 * queue, and reads the result back from the queue. One test expects a run to complete with a
 * session id prefixed by the team id. Another cancels a run whose request is held open and expects
 * an interrupted status. A third checks that settings with no server url are refused.
 */
package com.dornerel.ecom_extension.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.dalsalio.TrustDefender.RL.TMXStatusCode;
import com.dalsalio.TrustDefender.TMXProfilingHandle;
import com.dornerel.ecom_extension.config.SignifydSettings;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.server.ProfilingHandler;

/** Signifyd profiling of the pump activation (plain TMX variant) against a local server. */
@RunWith(RobolectricTestRunner.class)
public class SignifydUtilsTest {
    private HttpServer server;
    private String savedSetting;
    /**
     * Holds the cancel test's handler open until tearDown counts it down, so the profiling request
     * is still pending while cancelProfiling runs.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Capacity 1, filled by results::add; add on a full ArrayBlockingQueue throws
     * IllegalStateException, so each test expects a single result.
     */
    private final BlockingQueue<TMXProfilingHandle.Result> results = new ArrayBlockingQueue<>(1);

    @Before
    public void setUp() throws Exception {
        // The tests run with mobilefuel.server unset; tearDown puts back any value saved here.
        savedSetting = System.getProperty("mobilefuel.server");
        System.clearProperty("mobilefuel.server");
        // Port 0 lets the system pick a free port, which initialize reads back from getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
    }

    @After
    public void tearDown() {
        // The latch is released before stop, so a handler blocked in await returns and closes its
        // exchange.
        release.countDown();
        server.stop(0);
        if (savedSetting != null) {
            System.setProperty("mobilefuel.server", savedSetting);
        }
    }

    private String initialize() {
        String url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        return SignifydUtils.initialize((Application) ApplicationProvider.getApplicationContext(),
                new SignifydSettings("org-1", url, "team-9"));
    }

    @Test
    public void profilingEndsOkWithTeamSessionId() throws Exception {
        server.createContext(ProfilingHandler.PATH, new ProfilingHandler());
        String teamId = initialize();
        assertEquals("team-9", teamId);

        assertTrue(SignifydUtils.startProfiling(teamId, results::add));
        // poll waits up to 20 s and returns null on timeout, which assertNotNull then reports.
        TMXProfilingHandle.Result result = results.poll(20, TimeUnit.SECONDS);

        assertNotNull(result);
        // The session id is expected to start with the team id and a dash, for example team-9-.
        assertTrue(result.getSessionID().startsWith("team-9-"));
        assertTrue(SignifydUtils.INSTANCE.handleProfilingResult(result));
    }

    @Test
    public void cancelEndsPendingRunAsNotOk() throws Exception {
        server.createContext(ProfilingHandler.PATH, exchange -> {
            try {
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        assertTrue(SignifydUtils.startProfiling(initialize(), results::add));

        // The cancel runs while the handler is still blocked, so the run can only end through the
        // cancel.
        SignifydUtils.cancelProfiling();
        TMXProfilingHandle.Result result = results.poll(20, TimeUnit.SECONDS);

        assertEquals(TMXStatusCode.TMX_Interrupted_Error, result.getStatus());
        assertFalse(SignifydUtils.INSTANCE.handleProfilingResult(result));
    }

    @Test
    public void settingsWithoutServerAreRejected() {
        // With a null server url, initialize is expected to return null instead of a team id.
        assertEquals(null, SignifydUtils.initialize((Application) ApplicationProvider.getApplicationContext(),
                new SignifydSettings("org-1", null, "team-9")));
    }
}
