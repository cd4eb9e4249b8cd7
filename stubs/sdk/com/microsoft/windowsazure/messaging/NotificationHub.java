// Stand-in for the Azure Notification Hubs SDK (not served by Maven Central): registering a device
// token posts it to the hub's registration endpoint on the stand-in server named by the system
// property "mobilefuel.server", which answers with the registration id.
package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class NotificationHub {
    private final String hubName;

    public NotificationHub(String hubName, String connectionString, Context context) {
        // The connection string and context are ignored here; the real hub takes its endpoint and
        // access signature from the connection string.
        this.hubName = hubName;
    }

    public Registration register(String pnsHandle) throws Exception {
        String server = System.getProperty("mobilefuel.server");
        if (server == null) throw new IllegalStateException("no notification hub reachable");
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "/push/registrations?hub="
                + URLEncoder.encode(hubName, "UTF-8")).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(pnsHandle.getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) throw new IllegalStateException("registration refused");
        try (InputStream in = connection.getInputStream()) {
            return new Registration(new String(in.readAllBytes(), StandardCharsets.UTF_8).trim());
        }
    }
}
