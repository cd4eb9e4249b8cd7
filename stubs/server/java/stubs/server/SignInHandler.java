// Stand-in for the sign-in services the authenticator library talks to (they can't be reached
// here): the MFA sign-up / one-time-code service (/api/csms/signup, factor verify and resend), the
// Okta authorization server (authn, authorize, token: password, authorization-code and
// refresh-token grants, partner scopes), the registration service (e-mail and phone/club-card
// checks, register), the password-reset token service (/api/csms/pwd/token), and the static
// settings files (SSO-enabled app list apppackage.json, onboarding.json with the client secret).
// It answers from what it is sent and what it holds in memory: users (registered or created by a
// verified sign-up), one-time codes and their state tokens, session tokens, authorization codes,
// refresh tokens and password-recovery tokens. Access tokens are JWT-shaped (header.payload.
// signature, base64url JSON claims with iss, sub, uid, cid, scp, iat and exp). Bad input gets the
// error bodies and codes the library checks for (CSMS0120 wrong code, CSMS0139 too many tries,
// CSMS0156 number on several accounts, CSMS0045/48 unknown or deactivated e-mail, CSMS0040 bad
// recovery token, RSS01021E e-mail registered, invalid_grant...). Codes and recovery tokens that
// the real services would send by e-mail or text land in an outbox (outbox(contact)) and are printed.
// Clients and SSO-enabled apps come from stubs/server/data/signin.json when it exists.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class SignInHandler implements HttpHandler {

    /** Path prefixes this handler answers (register each with the server). */
    public static final String[] PATHS = {
            "/api/csms/", "/api/v1/authn", "/oauth2/", "/email/", "/ccphone/", "/customers/register",
            "/content/dam/data/mobile/settings/", "/abs/okta/cnc/csmsservice/"};

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$");
    private static final int MAX_CODE_TRIES = 5;
    private static final int MAX_PASSWORD_TRIES = 5;
    private static final Gson GSON = new Gson();

    /** A user account. */
    public static final class User {
        public final String id;
        public String email;
        public String phone;
        public String clubCard;
        public String password;
        public String firstName;
        public String lastName;
        public boolean deactivated;
        public boolean passwordExpired;
        int failedPasswords;

        User(String id) { this.id = id; }

        /** The login name: the e-mail, or for a phone-only account the number with a fixed domain. */
        public String login() { return email != null ? email : phone + "@dummy.com"; }

        boolean locked() { return failedPasswords >= MAX_PASSWORD_TRIES; }
    }

    /** A one-time-code challenge started by a sign-up call. */
    private static final class Challenge {
        final String factorId = "fac" + random(16);
        final String factorType;
        final String contact;
        final User user;
        final boolean newUser;
        String code;
        long expiresAt;
        int tries;

        Challenge(String factorType, String contact, User user, boolean newUser) {
            this.factorType = factorType;
            this.contact = contact;
            this.user = user;
            this.newUser = newUser;
        }
    }

    private record Grant(String userId, String clientId, String scope) {}

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Challenge> challenges = new ConcurrentHashMap<>();
    private final Map<String, String> sessionTokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> authCodes = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> recoveryTokens = new ConcurrentHashMap<>();
    private final Map<String, String> resetStateTokens = new ConcurrentHashMap<>();
    private final Map<String, List<String>> outbox = new ConcurrentHashMap<>();
    private final Map<String, String> clientSecrets = new LinkedHashMap<>();
    private final List<String> ssoApps = new ArrayList<>();
    private final byte[] signingKey = random(32).getBytes(StandardCharsets.UTF_8);
    private volatile long accessTokenSeconds = 3600;
    private volatile long codeSeconds = 300;
    private final FuelAppStore store;

    public SignInHandler() { this(null); }

    /**
     * Joined to the fuel app's store, the fuel app's users are users here too (same id, e-mail,
     * phone and password, as they are when a call comes), and their access tokens are the store's,
     * which the fuel backend takes.
     */
    public SignInHandler(FuelAppStore store) {
        this.store = store;
        Path data = Path.of("stubs/server/data/signin.json");
        if (Files.exists(data)) {
            try {
                JsonObject json = JsonParser.parseString(Files.readString(data)).getAsJsonObject();
                for (JsonElement c : json.getAsJsonArray("clients")) {
                    JsonObject o = c.getAsJsonObject();
                    clientSecrets.put(o.get("id").getAsString(), o.has("secret") ? o.get("secret").getAsString() : null);
                }
                for (JsonElement a : json.getAsJsonArray("ssoApps")) ssoApps.add(a.getAsString());
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("stubs/server/data/signin.json: " + e, e);
            }
        }
    }

    // ---- what tests and the start command may read or set (what a mailbox or admin would) ----

    /** Codes and recovery tokens sent to an e-mail address or phone number, oldest first. */
    public List<String> outbox(String contact) { return outbox.getOrDefault(contact, List.of()); }

    /** The last thing sent to the contact, or null. */
    public String lastSent(String contact) {
        List<String> sent = outbox(contact);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /** The user with this e-mail or phone number, or null. */
    public User user(String contact) { return findUser(contact); }

    /** Adds an account (as an administrator would); either contact may be null. */
    public User addUser(String email, String phone, String password) {
        User u = new User("00u" + random(16));
        u.email = email == null ? null : email.toLowerCase();
        u.phone = phone;
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    /** A refresh token for the account, as one held by another app the user signed in to. */
    public String refreshTokenFor(String contact, String clientId) {
        String token = "rt" + random(32);
        refreshTokens.put(token, new Grant(findUser(contact).id, clientId, "openid profile offline_access"));
        return token;
    }

    /** Lifetime of the access tokens issued from now on. */
    public void setAccessTokenSeconds(long seconds) { accessTokenSeconds = seconds; }

    /** Lifetime of the one-time codes issued from now on. */
    public void setCodeSeconds(long seconds) { codeSeconds = seconds; }

    /** Registers an OAuth client (a null secret for a public client). */
    public void addClient(String clientId, String secret) { clientSecrets.put(clientId, secret); }

    /** Adds an app package to the SSO-enabled app list. */
    public void addSsoApp(String packageName) { ssoApps.add(packageName); }

    // ---- routing ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            joinStoreUsers();
            if (path.endsWith("/api/csms/signup")) signUp(ex, body);
            else if (path.matches(".*/api/csms/signup/factors/[^/]+/verify/resend")) resend(ex, body);
            else if (path.matches(".*/api/csms/signup/factors/[^/]+/verify")) verify(ex, path, body);
            else if (path.endsWith("/api/csms/pwd/token")) passwordToken(ex, body);
            else if (path.endsWith("/api/v1/authn")) authn(ex, body);
            else if (path.endsWith("/v1/authorize")) authorize(ex);
            else if (path.endsWith("/v1/token") && method.equals("POST")) token(ex, body);
            else if (path.endsWith("/email/")) emailCheck(ex, body);
            else if (path.contains("/ccphone/")) phoneCheck(ex, path.substring(path.lastIndexOf('/') + 1));
            else if (path.endsWith("/customers/register")) register(ex, body);
            else if (path.endsWith("/settings/apppackage.json")) send(ex, 200, Map.of("android", ssoApps));
            else if (path.endsWith("/settings/onboarding.json")) onboarding(ex);
            else send(ex, 404, Map.of("errorCode", "E0000022", "errorSummary", "Not found: " + path));
        } catch (RuntimeException e) {
            send(ex, 400, Map.of("errorCode", "E0000003", "errorSummary", "Bad request: " + e.getMessage()));
        }
    }

    // ---- MFA sign-up, code check and resend ----

    private void signUp(HttpExchange ex, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String email = str(req, "emailAddress");
        String phone = digits(str(req, "phoneNumber"));
        boolean byEmail = email != null && !email.isEmpty();
        if (byEmail ? !EMAIL.matcher(email).matches() : phone.length() != 10) {
            send(ex, 400, errors("CSMS0100", byEmail ? "Invalid e-mail address" : "Invalid phone number"));
            return;
        }
        String contact = byEmail ? email.toLowerCase() : phone;
        List<User> owners = new ArrayList<>();
        for (User u : users.values()) {
            if (byEmail ? contact.equalsIgnoreCase(u.email) : contact.equals(u.phone)) owners.add(u);
        }
        if (owners.size() > 1) {
            send(ex, 400, errors("CSMS0156", "The number is linked to more than one account"));
            return;
        }
        boolean newUser = owners.isEmpty();
        User user = newUser ? new User("00u" + random(16)) : owners.get(0);
        if (newUser) {
            if (byEmail) user.email = contact; else user.phone = contact;
        }
        if (user.deactivated) {
            send(ex, 403, errors("CSMS0048", "The account is deactivated"));
            return;
        }
        Challenge ch = new Challenge(byEmail ? "email" : "sms", contact, user, newUser);
        String stateToken = issueCode(ch);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("stateToken", stateToken);
        res.put("expiresAt", Instant.ofEpochMilli(ch.expiresAt).toString());
        res.put("status", "MFA_CHALLENGE");
        res.put("factorResult", "CHALLENGE");
        res.put("_embedded", Map.of(
                "user", Map.of("id", user.id, "profile", Map.of("login", user.login())),
                "factor", Map.of("id", ch.factorId, "factorType", ch.factorType, "provider", "OKTA",
                        "profile", byEmail ? Map.of("email", contact) : Map.of("phoneNumber", contact))));
        res.put("actionType", newUser ? "SIGN_UP" : "SIGN_IN");
        send(ex, 200, res);
    }

    /** Makes a new code for the challenge, "sends" it, and returns a new state token for it. */
    private String issueCode(Challenge ch) {
        ch.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        ch.expiresAt = System.currentTimeMillis() + codeSeconds * 1000;
        ch.tries = 0;
        sendTo(ch.contact, "Your one-time code", ch.code);
        String stateToken = "st" + random(24);
        challenges.put(stateToken, ch);
        return stateToken;
    }

    private void verify(HttpExchange ex, String path, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String factorId = path.replaceAll(".*/factors/([^/]+)/verify", "$1");
        Challenge ch = challenges.get(String.valueOf(str(req, "stateToken")));
        if (ch == null || !ch.factorId.equals(factorId)) {
            send(ex, 401, otpError("CSMS0121", "The session is no longer valid"));
        } else if (System.currentTimeMillis() > ch.expiresAt) {
            send(ex, 401, otpError("CSMS0122", "The code has expired"));
        } else if (ch.tries >= MAX_CODE_TRIES) {
            send(ex, 429, otpError("CSMS0139", "Too many attempts; request a new code"));
        } else if (!ch.code.equals(str(req, "passCode"))) {
            ch.tries++;
            send(ex, 400, otpError(ch.tries >= MAX_CODE_TRIES ? "CSMS0139" : "CSMS0120", "Invalid passcode"));
        } else if (ch.user.locked()) {
            send(ex, 403, otpError("CSMS0149", "The account is locked"));
        } else {
            challenges.values().removeIf(c -> c == ch);
            if (ch.newUser) {
                users.put(ch.user.id, ch.user);
                if (store != null) joinToStore(ch.user);
            }
            String sessionToken = "ses" + random(24);
            sessionTokens.put(sessionToken, ch.user.id);
            send(ex, 200, Map.of("status", "SUCCESS", "sessionToken", sessionToken,
                    "expiresAt", Instant.now().plusSeconds(300).toString(),
                    "_embedded", Map.of("user", Map.of("id", ch.user.id, "profile", Map.of("login", ch.user.login())))));
        }
    }

    private void resend(HttpExchange ex, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        Challenge ch = challenges.remove(String.valueOf(str(req, "stateToken")));
        if (ch == null) {
            send(ex, 401, Map.of("errorCode", "CSMS0121", "message", "The session is no longer valid"));
            return;
        }
        String stateToken = issueCode(ch);
        send(ex, 200, Map.of("stateToken", stateToken, "status", "MFA_CHALLENGE", "factorResult", "CHALLENGE",
                "_embedded", Map.of("factor", Map.of("id", ch.factorId, "factorType", ch.factorType))));
    }

    // ---- Okta authorization server ----

    private void authn(HttpExchange ex, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        User u = findUser(str(req, "username"));
        if (u == null || u.deactivated) {
            send(ex, 401, Map.of("errorCode", "E0000004", "errorSummary", "Authentication failed"));
            return;
        }
        if (u.locked()) {
            send(ex, 200, Map.of("status", "LOCKED_OUT"));
            return;
        }
        if (u.password == null || !u.password.equals(str(req, "password"))) {
            u.failedPasswords++;
            send(ex, 401, Map.of("errorCode", "E0000004", "errorSummary", "Authentication failed"));
            return;
        }
        u.failedPasswords = 0;
        Map<String, Object> user = Map.of("id", u.id, "profile", profile(u));
        if (u.passwordExpired) {
            send(ex, 200, Map.of("status", "PASSWORD_EXPIRED", "stateToken", "st" + random(24), "_embedded", Map.of("user", user)));
            return;
        }
        // This session token never expires here and stays usable until an authorize call spends
        // it, although the reply states an expiresAt five minutes ahead; an Okta session token
        // lapses at that time.
        String sessionToken = "ses" + random(24);
        sessionTokens.put(sessionToken, u.id);
        send(ex, 200, Map.of("status", "SUCCESS", "sessionToken", sessionToken,
                "expiresAt", Instant.now().plusSeconds(300).toString(), "_embedded", Map.of("user", user)));
    }

    private void authorize(HttpExchange ex) throws IOException {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String redirect = q.get("redirect_uri");
        String clientId = q.get("client_id");
        // Any non-empty redirect_uri is taken for a known client and response_type is never read;
        // Okta answers with an error when the redirect URI is not one registered for the client or
        // when response_type is missing.
        if (redirect == null || redirect.isEmpty() || !clientSecrets.containsKey(clientId)) {
            send(ex, 400, Map.of("error", "invalid_client", "error_description", "Unknown client or redirect URI"));
            return;
        }
        String userId = sessionTokens.remove(String.valueOf(q.get("sessionToken")));
        String location;
        if (userId == null) {
            location = redirect + "?error=access_denied&error_description=" + enc("The session token is not valid")
                    + "&state=" + enc(q.get("state"));
        } else {
            String code = "code" + random(24);
            // The code is kept with no expiry and no code_challenge, so a later token call is
            // never held to a code_verifier; Okta codes lapse after about a minute and, when a
            // challenge was sent, the verifier must match it.
            authCodes.put(code, new Grant(userId, clientId, q.getOrDefault("scope", "openid")));
            location = redirect + "?code=" + enc(code) + "&state=" + enc(q.get("state"));
        }
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
        ex.close();
    }

    private void token(HttpExchange ex, String body) throws IOException {
        Map<String, String> f = form(body);
        String clientId = f.get("client_id");
        String secret = null;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Basic ")) {
            String[] idSecret = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            clientId = idSecret[0];
            secret = idSecret.length > 1 ? idSecret[1] : null;
        }
        if (!clientSecrets.containsKey(clientId)
                || (clientSecrets.get(clientId) != null && !clientSecrets.get(clientId).equals(secret))) {
            send(ex, 401, Map.of("error", "invalid_client", "error_description", "Client authentication failed"));
            return;
        }
        String scope = f.getOrDefault("scope", "openid");
        Grant grant;
        switch (String.valueOf(f.get("grant_type"))) {
            case "password" -> {
                User u = findUser(f.get("username"));
                if (u == null || u.deactivated || u.locked() || u.password == null || !u.password.equals(f.get("password"))) {
                    send(ex, 400, Map.of("error", "invalid_grant", "error_description", "The credentials provided were invalid."));
                    return;
                }
                grant = new Grant(u.id, clientId, scope);
            }
            case "authorization_code" -> {
                // Only the client id is compared with the code's grant; the redirect_uri, which
                // OAuth 2.0 requires to match the one given at authorize, is not read here.
                grant = authCodes.remove(String.valueOf(f.get("code")));
                if (grant == null || !grant.clientId().equals(clientId)) {
                    send(ex, 400, Map.of("error", "invalid_grant", "error_description", "The authorization code is invalid or has expired."));
                    return;
                }
            }
            case "refresh_token" -> {
                Grant held = refreshTokens.get(String.valueOf(f.get("refresh_token")));
                if (held == null || !users.containsKey(held.userId())) {
                    send(ex, 400, Map.of("error", "invalid_grant", "error_description", "The refresh token is invalid or expired."));
                    return;
                }
                // The held grant's client and scope are ignored: any registered client may spend
                // the token and the new grant takes whatever scope is asked for, while OAuth 2.0
                // ties a refresh token to its client and forbids widening its scope.
                grant = new Grant(held.userId(), clientId, scope);
            }
            default -> {
                send(ex, 400, Map.of("error", "unsupported_grant_type", "error_description", "The grant type is not supported."));
                return;
            }
        }
        FuelAppStore.User joined = store == null ? null : store.users.get(grant.userId());
        String refresh = "refresh_token".equals(f.get("grant_type"))
                ? f.get("refresh_token") : joined != null ? store.refreshToken(joined) : "rt" + random(32);
        refreshTokens.put(refresh, grant);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("token_type", "Bearer");
        res.put("expires_in", accessTokenSeconds);
        res.put("access_token", jwt(grant, accessTokenSeconds));
        res.put("scope", grant.scope());
        res.put("refresh_token", refresh);
        res.put("id_token", jwt(grant, accessTokenSeconds));
        send(ex, 200, res);
    }

    /** A JWT-shaped token: base64url header and claims, and an HMAC-SHA256 signature. */
    private String jwt(Grant g, long lifetimeSeconds) {
        FuelAppStore.User joined = store == null ? null : store.users.get(g.userId());
        if (joined != null) return store.accessToken(joined);
        long now = Instant.now().getEpochSecond();
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("ver", 1);
        claims.put("jti", "AT." + random(16));
        claims.put("iss", "stub-authorization-server");
        claims.put("aud", "api://default");
        claims.put("iat", now);
        claims.put("exp", now + lifetimeSeconds);
        claims.put("cid", g.clientId());
        claims.put("uid", g.userId());
        claims.put("scp", g.scope().split(" "));
        User u = users.get(g.userId());
        claims.put("sub", u != null ? u.login() : g.userId());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // Signed with HS256 under a random key held only in memory, and iss is a fixed name; Okta
        // signs with RS256 keys published at its keys endpoint and sets iss to the authorization
        // server URL, so a client that checks the signature against Okta keys rejects these
        // tokens.
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return head + "." + payload + "." + b64.encodeToString(mac.doFinal((head + "." + payload).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void onboarding(HttpExchange ex) throws IOException {
        for (Map.Entry<String, String> c : clientSecrets.entrySet()) {
            if (c.getValue() != null) {
                send(ex, 200, Map.of("android", Map.of("name", c.getValue(), "isEncrypted", false)));
                return;
            }
        }
        send(ex, 200, Map.of("android", Map.of()));
    }

    // ---- registration ----

    private void emailCheck(HttpExchange ex, String body) throws IOException {
        String email = str(JsonParser.parseString(body).getAsJsonObject(), "emailAddress");
        if (email == null || !EMAIL.matcher(email).matches()) {
            send(ex, 400, regError("RSS01001E", "Email address was not valid."));
            return;
        }
        send(ex, 200, Map.of("ack", "0", "notInUse", findUser(email) == null));
    }

    private void phoneCheck(HttpExchange ex, String number) throws IOException {
        String n = URLDecoder.decode(number, StandardCharsets.UTF_8);
        if (!n.matches("\\d{10,13}")) {
            send(ex, 400, regError(n.matches("\\d+") ? "RSS01010E" : "RSS01000E", "The number is not valid."));
            return;
        }
        boolean inUse = false;
        for (User u : users.values()) inUse |= n.equals(u.phone) || n.equals(u.clubCard);
        send(ex, 200, Map.of("ack", "0", "notInUse", !inUse));
    }

    private void register(HttpExchange ex, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String email = str(req, "emailId");
        String password = str(req, "password");
        if (email == null || !EMAIL.matcher(email).matches()) {
            send(ex, 400, regError("RSS01001E", "Email address was not valid."));
            return;
        }
        if (findUser(email) != null) {
            send(ex, 400, regError("RSS01021E", "The email address is already registered."));
            return;
        }
        if (password == null || password.length() < 8 || password.length() > 40) {
            send(ex, 400, regError("RSS01005E", "The password must be 8 to 40 characters."));
            return;
        }
        String phone = null;
        if (req.has("phone") && req.get("phone").isJsonArray()) {
            JsonArray phones = req.getAsJsonArray("phone");
            if (phones.size() > 0) phone = digits(str(phones.get(0).getAsJsonObject(), "number"));
        }
        String card = str(req, "clubCardNumber");
        for (User u : users.values()) {
            if ((phone != null && phone.equals(u.phone)) || (card != null && card.equals(u.clubCard))) {
                send(ex, 400, regError(phone != null ? "RSS01032E" : "RSS01033E", "The number is already registered."));
                return;
            }
        }
        User u = new User("00u" + random(16));
        u.email = email.toLowerCase();
        u.phone = phone;
        u.clubCard = card;
        u.password = password;
        u.firstName = str(req, "firstName");
        u.lastName = str(req, "lastName");
        users.put(u.id, u);
        send(ex, 200, Map.of("status", "SUCCESS"));
    }

    // ---- password recovery ----

    private void passwordToken(HttpExchange ex, String body) throws IOException {
        JsonObject req = JsonParser.parseString(body).getAsJsonObject();
        String recovery = str(req, "recoveryToken");
        String state = str(req, "stateToken");
        String newPassword = str(req, "newPassword");
        if (newPassword != null) {
            String userId = state != null ? resetStateTokens.get(state) : recoveryTokens.get(String.valueOf(recovery));
            User u = userId == null ? null : users.get(userId);
            if (u == null) {
                send(ex, 400, resetError("CSMS0040", "The password reset link has expired."));
            } else if (newPassword.equals(u.password)) {
                send(ex, 400, resetError("CSMS0042", "The new password must differ from the old one."));
            } else if (newPassword.length() < 8 || newPassword.length() > 40) {
                send(ex, 400, resetError("CSMS0041", "The password does not meet the requirements."));
            } else {
                u.password = newPassword;
                u.passwordExpired = false;
                u.failedPasswords = 0;
                recoveryTokens.values().removeIf(userId::equals);
                resetStateTokens.values().removeIf(userId::equals);
                Map<String, Object> res = new HashMap<>();
                res.put("login", u.login());
                if (u.firstName != null) res.put("firstName", u.firstName);
                send(ex, 200, res);
            }
        } else if (recovery != null) {
            String userId = recoveryTokens.get(recovery);
            if (userId == null) {
                send(ex, 400, resetError("CSMS0040", "The password reset link has expired."));
                return;
            }
            String stateToken = "st" + random(24);
            resetStateTokens.put(stateToken, userId);
            send(ex, 200, Map.of("stateToken", stateToken, "login", users.get(userId).login(),
                    "expiresAt", Instant.now().plusSeconds(3600).toString()));
        } else {
            User u = findUser(str(req, "emailId"));
            if (u == null || u.email == null) {
                send(ex, 400, resetError("CSMS0045", "This email address is not registered."));
            } else if (u.deactivated) {
                send(ex, 400, resetError("CSMS0048", "This account has been deactivated."));
            } else {
                String token = "rec" + random(24);
                recoveryTokens.put(token, u.id);
                sendTo(u.email, "Your password recovery token", token);
                send(ex, 200, Map.of("login", u.login(), "requestId", "req" + random(12)));
            }
        }
    }

    // ---- helpers ----

    /** "Sends" a code: it lands in the outbox and, as the mail stand-in does, one line is printed. */
    private void sendTo(String contact, String subject, String code) {
        outbox.computeIfAbsent(contact, k -> new ArrayList<>()).add(code);
        System.out.println("[stand-in " + (contact.contains("@") ? "mail" : "text") + "] to " + contact + ": " + subject + " - " + code);
    }

    private void joinStoreUsers() {
        if (store == null) return;
        for (FuelAppStore.User s : store.users.values()) {
            User u = users.computeIfAbsent(s.guid, User::new);
            u.email = FuelAppStore.lower(s.email);
            u.phone = s.phone;
            u.password = s.password;
            u.firstName = s.firstName;
            u.lastName = s.lastName;
            u.passwordExpired = s.passwordExpired;
        }
    }

    /** A user made by sign-up becomes a fuel app user too (same id, login as e-mail), so its tokens are the store's. */
    private void joinToStore(User u) {
        FuelAppStore.User s = new FuelAppStore.User();
        s.guid = u.id;
        s.email = u.login();
        s.phone = u.phone;
        s.firstName = "";
        s.lastName = "";
        s.storeId = "";
        store.users.put(s.guid, s);
    }

    private User findUser(String contact) {
        if (contact == null) return null;
        String c = contact.trim();
        for (User u : users.values()) {
            if (c.equalsIgnoreCase(u.email) || c.equals(u.phone) || c.equalsIgnoreCase(u.login())) return u;
        }
        return null;
    }

    private static Map<String, Object> profile(User u) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("login", u.login());
        if (u.firstName != null) p.put("firstName", u.firstName);
        if (u.lastName != null) p.put("lastName", u.lastName);
        return p;
    }

    private static Map<String, Object> errors(String code, String message) {
        return Map.of("errors", List.of(Map.of("code", code, "message", message)));
    }

    private static Map<String, Object> otpError(String code, String message) {
        return Map.of("status", "FAILED", "error", Map.of("code", code, "message", message));
    }

    private static Map<String, Object> regError(String code, String message) {
        return Map.of("status", "FAILED", "errorCode", code, "message", message);
    }

    private static Map<String, Object> resetError(String code, String message) {
        return Map.of("errorCode", code, "error", message);
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String digits(String s) { return s == null ? "" : s.replaceAll("\\D", ""); }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static String enc(String s) { return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8); }

    private static final SecureRandom RANDOM = new SecureRandom();

    private static String random(int n) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder b = new StringBuilder(n);
        for (int i = 0; i < n; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return b.toString();
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
