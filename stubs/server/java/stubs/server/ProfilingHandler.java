// Stands in for the device-profiling (fingerprint) server that TrustDefender's TMXProfiling posts
// each session's device profile to (both the RL variant of the payment-enrollment widgets and the
// one of the pump activation). Path: /tmx/profile (TMXProfiling.PROFILE_PATH).
//   POST /tmx/profile  JSON {"org_id": ..., "session_id": ..., device data...}
//        -> 200 {"session_id": <the one sent, or a new one when none was sent>, "org_id": ...};
//           the profile is kept in memory under that session id.
//        -> 400 {"error": ...} when the body is not a JSON object or has no org_id.
//   GET  /tmx/profile?session_id=<id> -> 200 the profile stored for it, 404 when there is none.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProfilingHandler implements HttpHandler {
    public static final String PATH = "/tmx/profile";

    private final Map<String, String> profiles = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
                if (!body.startsWith("{") || !body.endsWith("}")) {
                    send(exchange, 400, "{\"error\":\"profile is not a JSON object\"}");
                    return;
                }
                String orgId = field(body, "org_id");
                if (orgId == null || orgId.isEmpty()) {
                    send(exchange, 400, "{\"error\":\"missing org_id\"}");
                    return;
                }
                String sessionId = field(body, "session_id");
                if (sessionId == null || sessionId.isEmpty()) {
                    sessionId = UUID.randomUUID().toString();
                }
                profiles.put(sessionId, body);
                send(exchange, 200, "{\"session_id\":\"" + escape(sessionId) + "\",\"org_id\":\"" + escape(orgId) + "\"}");
            } else if ("GET".equals(exchange.getRequestMethod())) {
                String profile = profiles.get(query(exchange, "session_id"));
                if (profile == null) {
                    send(exchange, 404, "{\"error\":\"unknown session\"}");
                } else {
                    send(exchange, 200, profile);
                }
            } else {
                send(exchange, 405, "{\"error\":\"method not allowed\"}");
            }
        } finally {
            exchange.close();
        }
    }

    /** The string value of a top-level "key": "value" pair (JSON escapes of \" and \\ undone). */
    private static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replace("\\\"", "\"").replace("\\/", "/").replace("\\\\", "\\") : null;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return "";
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static String escape(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
