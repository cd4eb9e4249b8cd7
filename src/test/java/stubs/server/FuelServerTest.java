package stubs.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FuelServerTest {
    private HttpServer server;
    private String base;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        FuelAppHandler.all(new FuelAppStore()).forEach(server::createContext);
        server.start();
        base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @After
    public void stop() { server.stop(0); }

    private JsonObject call(String method, String path, String header, String value, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (header != null) c.setRequestProperty(header, value);
        if (body != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void registerSignInFuelAndReceipt() throws Exception {
        String user = "{\"firstName\":\"Ana\",\"lastName\":\"Lopez\",\"zipCode\":\"94566\",\"ccPhone\":\"9255550177\","
                + "\"userId\":\"ana@example.com\",\"password\":\"Secret123\",\"emailOffers\":\"Y\"}";
        assertEquals("0", call("POST", "/abs/acct/register", null, null, user).get("ack").getAsString());
        assertEquals("1", call("GET", "/abs/acct/validator/email/ana@example.com", null, null, null).get("ack").getAsString());

        String login = "{\"username\":\"ana@example.com\",\"password\":\"Secret123\"}";
        assertEquals("SUCCESS", call("POST", "/api/v1/authn", null, null, login).get("status").getAsString());
        String form = "username=ana%40example.com&password=Secret123&grant_type=password&scope=openid profile offline_access";
        String token = call("POST", "/oauth2/default/v1/token", "Authorization", "Basic Y2xpZW50OnNlY3JldA==", form)
                .get("access_token").getAsString();
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("ana@example.com", claims.get("sub").getAsString());

        // nearest OTF station to a point beside store 2302 comes first
        JsonObject station = call("POST", "/fuel/v1/stations", null, null, "{\"longitude\":\"-121.8750\",\"latitude\":\"37.6545\"}")
                .getAsJsonArray("fuelStations").get(0).getAsJsonObject();
        assertEquals("2302", station.get("storeId").getAsString());

        String tx = "{\"GUID\":\"" + claims.get("gid").getAsString() + "\",\"storeId\":\"2302\",\"pumpNumber\":\"3\","
                + "\"preAuthAmount\":\"20\",\"fdTokenId\":\"4111111111111111\",\"cardType\":\"VISA\"}";
        String id = call("POST", "/fuel/v1/transactions", "accessToken", token, tx).getAsJsonObject("data").get("_id").getAsString();
        assertEquals("pumping", call("GET", "/fuel/v1/transactions/" + id, "accessToken", token, null).getAsJsonObject("data").get("status").getAsString());
        assertEquals("receipt_ready", call("GET", "/fuel/v1/transactions/" + id, "accessToken", token, null).get("message").getAsString());

        JsonObject receipt = call("GET", "/fuel/v1/receipt/" + id, "accessToken", token, null).getAsJsonObject("data");
        assertEquals("20.00", receipt.get("txnAmount").getAsString());
        assertEquals("4.387", receipt.get("fuelVolume").getAsString()); // 20 / 4.559
        assertEquals("XXXXXXXXXXXX1111", receipt.get("cardPANPrint").getAsString());
    }
}
