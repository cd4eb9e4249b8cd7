// What the stand-ins for the app's own backends (FuelHandler, AccountHandler, ClassicSignInHandler)
// hold between calls: the stations, FAQs and app settings read from stubs/server/data, the users
// (seeded from users.json, more created by registration) with their profile, preferences and
// rewards, the pump transactions and their receipts, the refresh tokens handed out, and the mails
// and pushes the real services would have sent. Access tokens are JWT-shaped and signed with a key
// made when the store is made, so a token is good only for the server that issued it.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The constructor fills every collection from the JSON files in DATA and throws
 * IllegalStateException when one is missing, so a store can't exist without them. Seeded and
 * registered users are keyed by guid, which userOf relies on to find a token's owner. Lookups by
 * e-mail match case-insensitively; lookups by phone and store id need an exact match. Access
 * tokens carry an exp one hour after iat, and userOf checks the signature before it reads any
 * claim. Refresh tokens are random hex strings mapped to a guid in refreshTokens.
 */
public final class FuelAppStore {
    /** Folder of the data files; the system property overrides it. */
    public static final String DATA = System.getProperty("mobilefuel.server.data", "stubs/server/data");
    static final int TOKEN_SECONDS = 3600;

    /** A customer account. Field names are those of users.json. */
    public static final class User {
        public String guid, email, password, firstName, lastName, phone, zip, storeId, hhid, clubCardNumber, emailOffers;
        public String securityQuestion, securityAnswer;
        public boolean blocked, passwordExpired, rewardsFlag, printReceiptFlag, emailReceiptFlag;
        public int rewardsAvailable, rewardPoints, rewardsExpire, failedSignIns;
    }

    /** A pump transaction; its _id is also the id of its receipt. */
    public static final class Transaction {
        public String id, guid, email, state = "activated", cardType, cardNumber, grade, receiptPreference;
        public String approvalNumber, sequenceNumber, completedAt;
        /** The device-profiling session the app sent (signifySessionId). */
        public String profilingSessionId;
        public JsonObject station;
        public int pump, rewardUnits;
        public Double preAuth;
        public double originalPrice, unitPrice, gallons, amount;
    }

    public final List<JsonObject> stations = new ArrayList<>();
    public final JsonArray faqs;
    public final JsonObject appSettings;
    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, Transaction> transactions = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Mails the real services would have sent: "to|subject|text". */
    public final List<String> outbox = new CopyOnWriteArrayList<>();
    /** Geofence pushes asked for: "deviceId|storeId". */
    public final List<String> pushes = new CopyOnWriteArrayList<>();
    private final AtomicInteger sequence = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    private final Gson gson = new Gson();

    public FuelAppStore() {
        random.nextBytes(signingKey);
        for (JsonElement e : read("stations.json").getAsJsonArray()) stations.add(e.getAsJsonObject());
        faqs = read("faqs.json").getAsJsonArray();
        appSettings = read("appsettings.json").getAsJsonObject();
        List<User> seed = gson.fromJson(read("users.json"), new TypeToken<List<User>>() { }.getType());
        for (User u : seed) users.put(u.guid, u);
    }

    private static JsonElement read(String name) {
        try {
            return JsonParser.parseString(Files.readString(Path.of(DATA, name)));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file missing: " + Path.of(DATA, name).toAbsolutePath(), e);
        }
    }

    public User byEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    public User byPhone(String digits) {
        for (User u : users.values()) if (digits.equals(u.phone)) return u;
        return null;
    }

    public JsonObject station(String storeId) {
        for (JsonObject s : stations) if (s.get("storeId").getAsString().equals(storeId)) return s;
        return null;
    }

    /** A transaction on the station's pump that is neither complete nor cancelled. */
    public boolean pumpBusy(String storeId, int pump) {
        for (Transaction t : transactions.values())
            if (t.pump == pump && t.station.get("storeId").getAsString().equals(storeId)
                    && (t.state.equals("activated") || t.state.equals("pumping"))) return true;
        return false;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    int nextSequence() { return sequence.incrementAndGet(); }

    /** A new password of letters and digits, for the temporary-password mail. */
    String temporaryPassword() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 10; i++) s.append(chars.charAt(random.nextInt(chars.length())));
        return s.toString();
    }

    /**
     * No mail leaves the process: it is only appended to outbox and printed to standard output, so
     * tests read outbox to see what a user would have received.
     */
    void mail(String to, String subject, String text) {
        outbox.add(to + "|" + subject + "|" + text);
        System.out.println("[stand-in mail] to " + to + ": " + subject + " - " + text);
    }

    // ---- tokens: header.payload.signature, base64url JSON, HMAC-SHA256 ----

    /** An access token carrying the user's claims the app reads (sub, gid, fnm, lnm, phn, zip, str, hid, aln, dnm, ecc). */
    public String accessToken(User u) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject c = new JsonObject();
        c.addProperty("sub", u.email);
        c.addProperty("gid", u.guid);
        c.addProperty("fnm", u.firstName);
        c.addProperty("lnm", u.lastName);
        c.addProperty("phn", u.phone);
        c.addProperty("zip", u.zip);
        c.addProperty("str", u.storeId == null ? "" : u.storeId);
        c.addProperty("hid", u.hhid);
        c.addProperty("aln", u.clubCardNumber == null ? "" : u.clubCardNumber);
        c.addProperty("dnm", u.firstName + " " + u.lastName);
        c.addProperty("ecc", u.emailOffers == null ? "N" : u.emailOffers);
        c.addProperty("iat", now);
        c.addProperty("exp", now + TOKEN_SECONDS);
        String body = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64(c.toString().getBytes(StandardCharsets.UTF_8));
        return body + "." + b64(sign(body));
    }

    /** The user a token was issued to, or null when it is missing, forged, expired or its user is gone. */
    public User userOf(String token) {
        if (token == null) return null;
        token = token.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        String[] p = token.split("\\.");
        if (p.length != 3) return null;
        try {
            if (!MessageDigest.isEqual(sign(p[0] + "." + p[1]), Base64.getUrlDecoder().decode(p[2]))) return null;
            JsonObject c = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (c.get("exp").getAsLong() < System.currentTimeMillis() / 1000) return null;
            return users.get(c.get("gid").getAsString());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public String refreshToken(User u) {
        String t = hex(24);
        refreshTokens.put(t, u.guid);
        return t;
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    static String lower(String s) { return s == null ? null : s.toLowerCase(Locale.ROOT); }
}
