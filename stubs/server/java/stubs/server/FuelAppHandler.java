// Shared plumbing of the stand-ins for the app's own backends (FuelHandler, AccountHandler,
// ClassicSignInHandler): reading JSON and form bodies, query strings and headers, writing JSON
// answers and the {ack:"1", errors:[...]} error shape the app's models read. all() gives the path
// prefixes and handlers, sharing one FuelAppStore, for StubServer to register.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Every request goes through handle, which passes the upper-cased method and the raw URI path to
 * the subclass's answer. A null reply becomes a 404, and a RuntimeException thrown by answer
 * becomes a 500; both use the {ack:"1", errors:[...]} shape. The reply body is then written as
 * UTF-8 JSON with an exact Content-Length. Refusals made with refused still go out with status
 * 200, so a caller tells success from failure by the body, not the status. The static helpers read
 * bodies, queries and headers, trimming blank values to null, and map drops any key whose value is
 * null.
 */
public abstract class FuelAppHandler implements HttpHandler {
    static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    protected final FuelAppStore store;

    protected FuelAppHandler(FuelAppStore store) { this.store = store; }

    /** Path prefix -> handler for every endpoint of the app's own backends, on one store. */
    public static Map<String, HttpHandler> all(FuelAppStore store) {
        Map<String, HttpHandler> m = new LinkedHashMap<>();
        m.put("/fuel/v1/", new FuelHandler(store));
        m.put("/abs/acct/", new AccountHandler(store));
        ClassicSignInHandler signIn = new ClassicSignInHandler(store);
        m.put("/api/v1/authn", signIn);
        m.put("/oauth2/default/v1/token", signIn);
        return m;
    }

    /** A finished answer: HTTP status and JSON body. */
    protected record Reply(int status, Object body) { }

    protected abstract Reply answer(HttpExchange ex, String method, String path) throws IOException;

    @Override
    public final void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            r = answer(ex, ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getPath());
        } catch (RuntimeException e) {
            r = new Reply(500, fail("server_error", "generic_error", String.valueOf(e)));
        }
        if (r == null) r = new Reply(404, fail("not_found", "generic_error", "No such endpoint: " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath()));
        byte[] out = GSON.toJson(r.body()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(r.status(), out.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(out); }
    }

    // ---- reading ----

    protected static String text(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The JSON object sent, or an empty one when the body is empty or not an object. */
    protected static JsonObject json(HttpExchange ex) throws IOException {
        try {
            JsonElement e = JsonParser.parseString(text(ex));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The member named (any letter case), as a trimmed string; null when absent, null or empty. */
    protected static String str(JsonObject o, String name) {
        if (o == null) return null;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().equalsIgnoreCase(name) || e.getValue().isJsonNull()) continue;
            String s = e.getValue().isJsonPrimitive() ? e.getValue().getAsString().trim() : e.getValue().toString();
            return s.isEmpty() ? null : s;
        }
        return null;
    }

    protected static JsonObject obj(JsonObject o, String name) {
        if (o == null) return null;
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getKey().equalsIgnoreCase(name) && e.getValue().isJsonObject()) return e.getValue().getAsJsonObject();
        return null;
    }

    /** Query or form pairs, decoded; a part without '=' is kept under its own text with value "". */
    protected static Map<String, String> pairs(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            m.put(decode(i < 0 ? part : part.substring(0, i)), i < 0 ? "" : decode(part.substring(i + 1)));
        }
        return m;
    }

    protected static Map<String, String> query(HttpExchange ex) { return pairs(ex.getRequestURI().getRawQuery()); }

    protected static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    protected static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null || v.isBlank() ? null : v.trim();
    }

    /** The path after the prefix, split on '/', e.g. ["transactions", "abc"]. */
    protected static String[] parts(String path, String prefix) {
        String rest = path.substring(Math.min(prefix.length(), path.length()));
        return rest.isEmpty() ? new String[0] : rest.split("/");
    }

    protected static String digitsOf(String s) { return s == null ? "" : s.replaceAll("[^0-9]", ""); }

    // ---- writing ----

    protected static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One error element: the fields of the app's ErrorMessage (message, code, type, category, ...). */
    protected static Map<String, Object> error(String code, String category, String message) {
        return map("code", code, "category", category, "type", "error", "message", message);
    }

    /** The {ack:"1", code, errors:[...]} answer the app's models read. */
    protected static Map<String, Object> fail(String code, String category, String message) {
        return map("ack", "1", "code", code, "errors", List.of(error(code, category, message)));
    }

    protected static Reply ok(Object body) { return new Reply(200, body); }

    protected static Reply refused(String code, String category, String message) { return ok(fail(code, category, message)); }

    protected static Reply unauthorized() {
        return new Reply(401, fail("unauthorized", "unauthorized", "The access token is missing, expired or not valid"));
    }

    protected static String money(double d) { return String.format(java.util.Locale.ROOT, "%.2f", d); }
}
