// Stand-in for the Okta OIDC Android SDK's com.okta.oidc.results.Result (the SDK is not served
// here): the outcome of a sign-in.
package com.okta.oidc.results;

public class Result {
    private final boolean success;

    public Result(boolean success) { this.success = success; }

    public boolean isSuccess() { return success; }
}
