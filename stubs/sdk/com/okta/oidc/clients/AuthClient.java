// Stand-in for the Okta OIDC Android SDK's com.okta.oidc.clients.AuthClient (the SDK is not served
// here). signIn exchanges a session token for tokens at the authorization server named by the
// config's discovery URI, over HTTP: GET {discoveryUri}/v1/authorize (sessionToken, client id,
// redirect URI, scopes, state; answered with a redirect carrying a code) and POST
// {discoveryUri}/v1/token (grant_type=authorization_code). The callback runs on a worker thread.
package com.okta.oidc.clients;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.okta.oidc.OIDCConfig;
import com.okta.oidc.RequestCallback;
import com.okta.oidc.Tokens;
import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.results.Result;
import com.okta.oidc.storage.SharedPreferenceStorage;
import com.okta.oidc.util.AuthorizationException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class AuthClient {
    private final OIDCConfig config;
    private final SessionClient sessionClient;

    public AuthClient(OIDCConfig config, SharedPreferenceStorage storage) {
        this.config = config;
        this.sessionClient = new SessionClient(storage);
    }

    public SessionClient getSessionClient() { return sessionClient; }

    /**
     * The payload is ignored here, while the SDK adds its parameters, such as a login hint, to the
     * authorize request.
     */
    public void signIn(String sessionToken, Object payload, RequestCallback<Result, AuthorizationException> cb) {
        // Each call gets its own thread and the callback runs on it, whereas the SDK runs
        // callbacks on the main thread unless it is given another executor.
        new Thread(() -> {
            try {
                Tokens tokens = exchange(sessionToken);
                sessionClient.setTokens(tokens);
                cb.onSuccess(new Result(true));
            } catch (AuthorizationException e) {
                cb.onError(e.error, e);
            } catch (IOException | RuntimeException e) {
                cb.onError(e.toString(), new AuthorizationException(0, "network_error", e.toString()));
            }
        }, "okta-sign-in").start();
    }

    private Tokens exchange(String sessionToken) throws IOException, AuthorizationException {
        String state = UUID.randomUUID().toString();
        String authorize = config.getDiscoveryUri() + "/v1/authorize?client_id=" + enc(config.getClientId())
                + "&response_type=code&response_mode=query&scope=" + enc(String.join(" ", config.getScopes()))
                + "&redirect_uri=" + enc(config.getRedirectUri()) + "&state=" + enc(state)
                + "&sessionToken=" + enc(sessionToken);
        HttpURLConnection c = (HttpURLConnection) new URL(authorize).openConnection();
        c.setInstanceFollowRedirects(false);
        int status = c.getResponseCode();
        String location = c.getHeaderField("Location");
        if (status / 100 != 3 || location == null) throw failure(status, read(c));
        String code = queryParam(location, "code");
        if (code == null || !state.equals(queryParam(location, "state"))) {
            throw new AuthorizationException(status, queryParam(location, "error"), queryParam(location, "error_description"));
        }
        String form = "grant_type=authorization_code&code=" + enc(code) + "&redirect_uri=" + enc(config.getRedirectUri())
                + "&client_id=" + enc(config.getClientId());
        HttpURLConnection t = (HttpURLConnection) new URL(config.getDiscoveryUri() + "/v1/token").openConnection();
        t.setRequestMethod("POST");
        t.setDoOutput(true);
        t.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        t.setRequestProperty("Accept", "application/json");
        try (OutputStream out = t.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        int tokenStatus = t.getResponseCode();
        String body = read(t);
        if (tokenStatus != 200) throw failure(tokenStatus, body);
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        return new Tokens(str(json, "access_token"), str(json, "id_token"), str(json, "refresh_token"));
    }

    private static AuthorizationException failure(int status, String body) {
        String error = "request_failed";
        String description = body;
        try {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            error = str(json, "error");
            description = str(json, "error_description");
        } catch (RuntimeException ignored) {
        }
        return new AuthorizationException(status, error, description);
    }

    private static String str(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    private static String queryParam(String url, String name) {
        int q = url.indexOf('?');
        if (q < 0) return null;
        for (String pair : url.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String enc(String s) { return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8); }

    private static String read(HttpURLConnection c) throws IOException {
        InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
        if (in == null) return "";
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toString(StandardCharsets.UTF_8);
    }
}
