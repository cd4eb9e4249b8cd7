// Stand-in for the Azure notification hub's device registration: POST /push/registrations?hub=
// with the device token as the body answers with a registration id, the same id for a token
// already registered with that hub; kept in memory.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PushRegistrationHandler implements HttpHandler {
    static final String PATH = "/push/registrations";

    /** hub and token to registration id */
    final Map<String, String> registrations = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String token = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String hub = String.valueOf(exchange.getRequestURI().getQuery());
        int status = 200;
        String body;
        // Any caller is accepted because no Authorization header is read, whereas Azure
        // Notification Hubs refuses a registration request that lacks a valid SAS token.
        if (!"POST".equals(exchange.getRequestMethod()) || token.isEmpty()) {
            status = 400;
            body = "a device token is required";
        } else {
            body = registrations.computeIfAbsent(hub + "|" + token, k -> UUID.randomUUID().toString());
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) { os.write(out); }
    }
}
