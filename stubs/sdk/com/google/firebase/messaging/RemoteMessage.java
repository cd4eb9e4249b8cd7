// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging, left out: it is built
// on firebase-iid, which is a stand-in here). A message is the extras of the intent that brought
// it; its data are the extras' string values.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        if (bundle == null) return;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Every string extra becomes data here, while FCM leaves out its own keys such as from
            // and those starting with google.
            if (value instanceof String) data.put(key, (String) value);
        }
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }
}
