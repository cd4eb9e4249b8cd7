/*
 * Exercises NWHandler end to end against a local com.sun HttpServer that starts on a free port
 * before each test and stops after it. The server logs each request into seen as one line: method,
 * path, X-Key header, User-Agent and body. It answers /greet with a 200 JSON greeting and every
 * other path with a 404 JSON error. Each test builds an anonymous handler whose result and error
 * callbacks write into one AtomicReference, then starts the connection. await then pumps the main
 * looper until that reference is filled.
 */
package com.dornerel.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dornerel.android.network.api.NWHandler;
import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A request described by an NWHandler reaches a server, and its outcome reaches the handler. */
@RunWith(RobolectricTestRunner.class)
public class NWHandlerTest {
    /**
     * Target type for the 200 body; the fields text and count match the keys the server sends.
     */
    static class Greeting { String text; int count; }

    private HttpServer server;
    /**
     * Synchronized because the server's handler thread appends while the test thread reads.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; handler() reads the real one back through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("X-Key") + " " + exchange.getRequestHeaders().getFirst("User-Agent") + " " + body);
            // Only /greet succeeds, and this one flag picks both the body and the status.
            boolean ok = exchange.getRequestURI().getPath().equals("/greet");
            byte[] out = (ok ? "{\"text\":\"hello\",\"count\":2}" : "{\"errorCode\":\"E42\",\"message\":\"no such thing\"}")
                    .getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count of the body.
            exchange.sendResponseHeaders(ok ? 200 : 404, out.length);
            // Closing the response stream ends the exchange.
            try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
        });
        server.start();
    }

    @After
    public void stopServer() { server.stop(0); }

    private NWHandler<Greeting> handler(String path, AtomicReference<Object> outcome) {
        // Built from the port actually bound, so it matches whatever the system picked.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        return new NWHandler<Greeting>() {
            @Override public String getUrl() { return url; }
            @Override public NetworkModuleHttpMethods getHttpMethod() { return NetworkModuleHttpMethods.POST; }
            @Override public List<Pair<String, String>> getHeaders() { return List.of(new Pair<>("X-Key", "k1")); }
            @Override public String getRequestData() { return "{\"name\":\"pat\"}"; }
            // The label name reaches the server as the User-Agent, as the first test's log line
            // shows.
            @Override public String getErrorLabelName() { return "GreetingClient"; }
            // Both callbacks write the same reference, so a test tells the outcomes apart by the
            // type it casts to.
            @Override public void returnResult(BaseNetworkResult<Greeting> result) { outcome.set(result); }
            @Override public void returnError(BaseNetworkError error) { outcome.set(error); }
            @Override public String getAPIErrorCode(BaseNetworkError e) { return ""; }
            @Override public String getAPIErrorMessage(BaseNetworkError e) { return ""; }
        };
    }

    private Object await(AtomicReference<Object> outcome) throws InterruptedException {
        // A ten-second cap: if no callback fires, await returns null instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            // Idling the paused main looper lets callbacks posted to it run, and the sleep gives
            // the network thread time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return outcome.get();
    }

    @Test
    public void resultIsParsedIntoTheHandlersType() throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        handler("/greet", outcome).startNwConnection(true);

        @SuppressWarnings("unchecked")
        BaseNetworkResult<Greeting> result = (BaseNetworkResult<Greeting>) await(outcome);
        assertNotNull(result);
        assertNull(result.getNetworkError());
        assertEquals("hello", result.getData().text);
        assertEquals(2, result.getData().count);
        assertEquals(200, result.getStatusCode());
        // The log line is the server's format filled in with this request: method, path, header,
        // user agent and body.
        assertEquals("POST /greet k1 GreetingClient {\"name\":\"pat\"}", seen.get(0)); // the handler's name is its user agent
    }

    @Test
    public void errorBodyBecomesBaseNetworkErrorWithStatus() throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        handler("/missing", outcome).startNwConnection();

        BaseNetworkError error = (BaseNetworkError) await(outcome);
        assertNotNull(error);
        // The status is copied from the HTTP 404.
        assertEquals(404, error.getHttpStatus());
        // The raw response body is kept as the error string, unparsed.
        assertEquals("{\"errorCode\":\"E42\",\"message\":\"no such thing\"}", error.getErrorString());
    }

    @Test
    public void unreachableServerGivesTheDefaultError() throws Exception {
        AtomicReference<Object> outcome = new AtomicReference<>();
        NWHandler<Greeting> handler = handler("/greet", outcome);
        // Stopping the server before the call makes the connection fail without any HTTP response.
        server.stop(0);
        handler.startNwConnection();

        BaseNetworkError error = (BaseNetworkError) await(outcome);
        assertNotNull(error);
        // With no response, the status falls back to BaseNetworkError.defaultCode() in place of an
        // HTTP code.
        assertEquals(BaseNetworkError.defaultCode(), error.getHttpStatus());
        assertNotNull(error.getErrorString());
    }
}
