// Stand-in for PayWithMyBank's Android SDK (com.paywithmybank.android.sdk), which no public registry
// serves: the callback the bank-login view calls back with (the session and the result map).
package com.paywithmybank.android.sdk;

public interface PayWithMyBankCallback<A, B> {
    void handle(A session, B result);
}
