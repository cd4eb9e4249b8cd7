/*
 * Both checks go through manager, which gives null when the connectivity service is absent or not
 * a ConnectivityManager, so each check answers false or null instead of throwing.
 */
package com.dalsalio.TrustDefender.RL;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.ProxyInfo;

/** Network facts through ConnectivityManager: VPN in use and the default proxy. */
public class yyybyy {
    public static boolean bssss00730073(Context context) {
        ConnectivityManager manager = manager(context);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        // Without an active network, or when its capabilities cannot be read, the VPN check
        // answers false.
        NetworkCapabilities caps = network == null ? null : manager.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /** "host:port" of the default proxy, or null. */
    public static String b0073007300730073s0073(byyyyb appEnv) {
        ConnectivityManager manager = manager(appEnv.b0070p007000700070p);
        ProxyInfo proxy = manager == null ? null : manager.getDefaultProxy();
        if (proxy == null || proxy.getHost() == null) {
            return null;
        }
        // Example: host proxy.local with port 8080 gives proxy.local:8080; the port is appended as
        // reported, with no range check.
        return proxy.getHost() + ":" + proxy.getPort();
    }

    private static ConnectivityManager manager(Context context) {
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return service instanceof ConnectivityManager ? (ConnectivityManager) service : null;
    }
}
