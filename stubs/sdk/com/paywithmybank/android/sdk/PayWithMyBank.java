// Stand-in for PayWithMyBank's Android SDK (com.paywithmybank.android.sdk), which no public registry
// serves: one bank-login session, holding the establish data it was started with.
package com.paywithmybank.android.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PayWithMyBank {
    private final Map<String, String> establishData;

    PayWithMyBank(Map<String, String> establishData) {
        this.establishData = Collections.unmodifiableMap(new HashMap<>(establishData));
    }

    public Map<String, String> getEstablishData() {
        return establishData;
    }
}
