// Stands in for the Okta-like sign-in the app's legacy sign-in form uses: /api/v1/authn checks the
// e-mail and password ({status: SUCCESS | PASSWORD_EXPIRED | LOCKED_OUT, sessionToken, ...}; a wrong
// password is a 401, and the fifth wrong one in a row locks the account), and /oauth2/default/v1/token
// trades them (grant_type=password, client credentials in a Basic Authorization header) or a refresh
// token for JWT-shaped tokens whose claims the app copies into its preferences.
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import stubs.server.FuelAppStore.User;

import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;

/**
 * Serves the legacy sign-in form and its token endpoint from the users in the in-memory store,
 * which keeps the failed-attempt count that both endpoints check.
 */
public final class ClassicSignInHandler extends FuelAppHandler {
    /**
     * This is a fixed count here; the real service takes the lockout threshold from its password
     * policy.
     */
    static final int LOCK_AFTER = 5;

    public ClassicSignInHandler(FuelAppStore store) { super(store); }

    @Override
    protected Reply answer(HttpExchange ex, String method, String path) throws IOException {
        if (!method.equals("POST")) return null;
        // The bare /oauth2/default path also answers like authn here, which the real service does
        // not do.
        if (path.equals("/api/v1/authn") || path.equals("/oauth2/default")) return authn(json(ex));
        if (path.equals("/oauth2/default/v1/token")) return token(header(ex, "Authorization"), pairs(text(ex)));
        return null;
    }

    private Reply authn(JsonObject b) {
        String name = str(b, "username"), pwd = str(b, "password");
        if (name == null || pwd == null)
            return new Reply(400, map("errorCode", "E0000001", "errorSummary", "Api validation failed: username and password are required"));
        User u = store.byEmail(name);
        if (u == null) return failed();
        synchronized (u) {
            if (u.failedSignIns >= LOCK_AFTER) return ok(map("status", "LOCKED_OUT"));
            if (!pwd.equals(u.password)) {
                u.failedSignIns++;
                return failed();
            }
            u.failedSignIns = 0;
        }
        String expires = Instant.now().plus(5, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString();
        Map<String, Object> user = map("_embedded", map("user", map("id", u.guid,
                "profile", map("login", u.email, "firstName", u.firstName, "lastName", u.lastName))));
        if (u.passwordExpired) return ok(map("status", "PASSWORD_EXPIRED", "stateToken", store.hex(16), "expiresAt", expires, "_embedded", user.get("_embedded")));
        return ok(map("status", "SUCCESS", "sessionToken", store.hex(16), "expiresAt", expires, "_embedded", user.get("_embedded")));
    }

    private static Reply failed() {
        return new Reply(401, map("errorCode", "E0000004", "errorSummary", "Authentication failed"));
    }

    /**
     * Only the "Basic " prefix or a client_id is checked; the client credentials themselves are
     * never verified, as the real service would.
     */
    private Reply token(String authorization, Map<String, String> form) {
        // a confidential client signs with Basic; a public one (the MFA sign-in's renewal) names itself in the form
        if ((authorization == null || !authorization.regionMatches(true, 0, "Basic ", 0, 6)) && form.get("client_id") == null)
            return new Reply(401, map("error", "invalid_client", "error_description", "Client authentication failed"));
        String grant = form.get("grant_type");
        User u;
        if ("password".equals(grant)) {
            u = store.byEmail(form.get("username"));
            if (u == null || !String.valueOf(form.get("password")).equals(u.password) || u.passwordExpired || u.failedSignIns >= LOCK_AFTER)
                return invalidGrant("The credentials provided were invalid.");
        } else if ("refresh_token".equals(grant)) {
            String guid = form.get("refresh_token") == null ? null : store.refreshTokens.get(form.get("refresh_token"));
            u = guid == null ? null : store.users.get(guid);
            if (u == null) return invalidGrant("The refresh token is invalid or expired.");
        } else {
            return new Reply(400, map("error", "unsupported_grant_type", "error_description", "grant_type must be password or refresh_token"));
        }
        String scope = form.getOrDefault("scope", "openid profile offline_access");
        String refresh = "refresh_token".equals(grant) ? form.get("refresh_token") : scope.contains("offline_access") ? store.refreshToken(u) : null;
        return ok(map("token_type", "Bearer", "expires_in", FuelAppStore.TOKEN_SECONDS, "access_token", store.accessToken(u),
                "scope", scope, "refresh_token", refresh, "id_token", scope.contains("openid") ? store.accessToken(u) : null));
    }

    private static Reply invalidGrant(String why) {
        return new Reply(400, map("error", "invalid_grant", "error_description", why));
    }
}
