// Stand-in for the Okta OIDC Android SDK's com.okta.oidc.RequestCallback (the SDK is not served here).
package com.okta.oidc;

public interface RequestCallback<T, U extends Exception> {
    void onSuccess(T result);

    void onError(String error, U exception);
}
