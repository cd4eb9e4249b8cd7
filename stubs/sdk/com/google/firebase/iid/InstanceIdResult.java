// Stand-in for Firebase Instance ID's InstanceIdResult (firebase-iid, left out: its tokens come
// from the Google Play services app and Google's servers, neither of which is here).
package com.google.firebase.iid;

public interface InstanceIdResult {
    /**
     * The SDK's interface also has getId(); this stub offers only the token.
     */
    String getToken();
}
