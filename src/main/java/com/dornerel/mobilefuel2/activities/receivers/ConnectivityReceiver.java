/*
 * On each broadcast it receives, asks NetworkUtils whether a network is available and passes that
 * one boolean to the listener given at construction.
 */
package com.dornerel.mobilefuel2.activities.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornerel.android.network.utils.NetworkUtils;

/**
 * Tells its listener whether the device is online each time connectivity changes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public interface ConnectionChangeListener {
        void onConnectionChanged(boolean isConnected);
    }

    private final ConnectionChangeListener listener;

    public ConnectivityReceiver(ConnectionChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is never read, so the result reflects the state when the broadcast is
        // delivered, and the same value can be reported several times in a row.
        listener.onConnectionChanged(NetworkUtils.isNetworkAvailable(context));
    }
}
