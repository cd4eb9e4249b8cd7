// Stand-in for Firebase Instance ID's FirebaseInstanceId (firebase-iid, left out: its tokens come
// from the Google Play services app and Google's servers, neither of which is here). The instance
// id and the push token are made on the device from random bytes the first time they are asked
// for and kept in memory for the life of the process; getInstanceId() answers at once.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Base64;

public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String token;

    private FirebaseInstanceId(String token) {
        this.token = token;
    }

    /**
     * No FirebaseApp is needed here, unlike the SDK, whose getInstance throws when the default
     * FirebaseApp was never initialized.
     */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId(random(8) + ":" + random(96));
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(() -> token);
    }

    private static String random(int bytes) {
        byte[] value = new byte[bytes];
        new SecureRandom().nextBytes(value);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(value);
    }
}
