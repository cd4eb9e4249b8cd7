/*
 * Sends one device profile and reports a single outcome through completion. start launches the
 * worker, which executes run(), plus a watcher that waits up to the config's timeout. The worker,
 * the watcher, cancel and the HTTP callback race to call end, and the AtomicBoolean lets only the
 * first call reach completion. run builds the URL, collects the profile, adds org_id and
 * session_id and posts it as UTF-8 JSON. The reported session id is the server's when it answers
 * OK with a non-empty one; otherwise it is the requested id.
 */
package com.dalsalio.TrustDefender.RL;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnections.TMXProfilingConnections;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One profiling run on its own thread: device data -> POST to the fingerprint server -> status.
 * A watcher ends the run with TMX_ProfilingTimeout_Error when it takes longer than the config's
 * profile timeout; cancel() ends it with TMX_Interrupted_Error. Only the first end is reported.
 */
final class ProfileRun implements Runnable {
    private final TMXConfig config;
    private final String sessionId;
    private final TMXProfiling.Completion completion;
    /**
     * Flips once from false to true, after which every later end call is dropped.
     */
    private final AtomicBoolean ended = new AtomicBoolean();
    /**
     * Volatile so cancel on another thread sees the thread set by start. If it is still null,
     * cancel only reports the interruption.
     */
    private volatile Thread worker;

    ProfileRun(TMXConfig config, String sessionId, TMXProfiling.Completion completion) {
        this.config = config;
        this.sessionId = sessionId;
        this.completion = completion;
    }

    void start() {
        final Thread thread = new Thread(this, "TMXProfiling");
        // Set before the thread starts, so a cancel right after start can already interrupt it.
        worker = thread;
        thread.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Returns when the worker ends or the time runs out. A timeout of 0 makes join
                    // wait without limit, so no timeout is ever reported in that case.
                    thread.join(config.profileTimeoutMillis);
                } catch (InterruptedException e) {
                    // An interrupted watcher reports nothing; the run then ends through one of its
                    // other paths.
                    return;
                }
                // A worker still running at the deadline is interrupted and reported as timed out.
                // With the 30 s default, a request still waiting at 30 s ends as
                // TMX_ProfilingTimeout_Error even if an answer arrives later.
                if (thread.isAlive()) {
                    thread.interrupt();
                    end(sessionId, TMXStatusCode.TMX_ProfilingTimeout_Error);
                }
            }
        }, "TMXProfilingTimeout").start();
    }

    void cancel() {
        Thread thread = worker;
        if (thread != null) {
            thread.interrupt();
        }
        // Reported even when the worker never started or has already ended; in the second case end
        // drops it.
        end(sessionId, TMXStatusCode.TMX_Interrupted_Error);
    }

    @Override
    public void run() {
        String url = profileUrl(config.fpServer);
        // A null URL means neither the system property nor fpServer gives an address, so nothing
        // is sent.
        if (url == null) {
            end(sessionId, TMXStatusCode.TMX_InvalidFPServer);
            return;
        }
        try {
            JSONObject profile = DeviceProfile.collect(new byyyyb(config.context));
            profile.put("org_id", config.orgId);
            profile.put("session_id", sessionId);
            // Configured connections win; otherwise a default instance is used with 10 s timeouts
            // and no retries.
            TMXProfilingConnectionsInterface connections = config.profilingConnections != null
                    ? config.profilingConnections : new TMXProfilingConnections();
            connections.httpRequest(TMXProfilingConnectionsInterface.HttpMethod.POST, url,
                    Collections.singletonMap("Content-Type", "application/json"),
                    profile.toString().getBytes(StandardCharsets.UTF_8),
                    new TMXProfilingConnectionsInterface.TMXCallback() {
                        @Override
                        public void onComplete(TMXProfilingConnectionsInterface.TMXHttpResponseCode code,
                                InputStream body) throws IOException {
                            // The mapping also covers the negative codes that the connections use
                            // for failures.
                            TMXStatusCode status = TMXStatusCode.forResponseCode(code.getHttpResponseCode());
                            // Only an OK answer can replace the session id; every other status
                            // keeps the requested one.
                            end(status == TMXStatusCode.TMX_OK ? answeredSessionId(body) : sessionId, status);
                        }
                    });
        } catch (JSONException | RuntimeException e) {
            // A profile that cannot be built or sent ends as an internal error, and the finally
            // block's later end call is dropped.
            end(sessionId, TMXStatusCode.TMX_Internal_Error);
        } finally {
            // a request that never called back (should not happen) still ends the run
            end(sessionId, TMXStatusCode.TMX_Connection_Error);
        }
    }

    /**
     * host[:port] gets https://; a full URL keeps its scheme. The setting mobilefuel.server (the
     * stand-in server's address) takes the place of the server's scheme, host and port. Null when
     * neither is set.
     */
    static String profileUrl(String fpServer) {
        // A non-blank mobilefuel.server system property replaces fpServer entirely.
        String standIn = System.getProperty("mobilefuel.server");
        if (standIn != null && !standIn.trim().isEmpty()) {
            fpServer = standIn;
        }
        if (fpServer == null || fpServer.trim().isEmpty()) {
            return null;
        }
        String base = fpServer.trim().contains("://") ? fpServer.trim() : "https://" + fpServer.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + TMXProfiling.PROFILE_PATH;
    }

    /** The server answers with the session id it stored; the run reports that one. */
    private String answeredSessionId(InputStream body) throws IOException {
        // A null body means the connections kept no answer bytes, which happens for any
        // non-success code.
        if (body == null) {
            return sessionId;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // The loop stops at end of stream (-1); a blocking stream returns at least one byte for a
        // non-empty buffer until then.
        while ((n = body.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        try {
            // A missing or empty session_id, or a body that is not a JSON object, falls back to
            // the requested id.
            String answered = new JSONObject(out.toString("UTF-8")).optString("session_id", "");
            return answered.isEmpty() ? sessionId : answered;
        } catch (JSONException e) {
            return sessionId;
        }
    }

    private void end(String id, TMXStatusCode status) {
        // Only the first caller across all threads wins the swap, so completion.done runs exactly
        // once, on that caller's thread.
        if (ended.compareAndSet(false, true)) {
            completion.done(id, status);
        }
    }
}
