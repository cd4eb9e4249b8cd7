// Stand-in for PayWithMyBank's Android SDK (com.paywithmybank.android.sdk), which no public registry
// serves: the bank-login view. establish() shows the login in a WebView (child 0) for the transaction
// the enrollment server set up (accessId, merchantId, transactionId, requestSignature, ...), and the
// login then ends as completed: onReturn's callback gets the result keys the enrollment flow reads
// (transactionId, requestSignature, merchantReference, status, panel, payment.*), all taken from the
// establish data. Without a transactionId the login cannot complete and onCancel's callback runs.
package com.paywithmybank.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class PayWithMyBankView extends FrameLayout {
    private PayWithMyBankCallback<PayWithMyBank, Map<String, String>> returnCallback;
    private PayWithMyBankCallback<PayWithMyBank, Map<String, String>> cancelCallback;

    public PayWithMyBankView(Context context) {
        super(context);
    }

    public PayWithMyBankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayWithMyBankView establish(final Map<String, String> data) {
        final PayWithMyBank session = new PayWithMyBank(data);
        WebView webView = new WebView(getContext());
        removeAllViews();
        addView(webView, 0);
        webView.loadData("<html><body>Bank login for " + data.get("merchantId") + "</body></html>", "text/html", "UTF-8");
        // the callbacks are registered right after establish (builder style), so the end of the
        // login is reported on the next turn of the main loop
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String transactionId = data.get("transactionId");
                if (transactionId == null || transactionId.isEmpty()) {
                    if (cancelCallback != null) cancelCallback.handle(session, new HashMap<String, String>());
                    return;
                }
                Map<String, String> result = new HashMap<>();
                result.put("transactionId", transactionId);
                result.put("requestSignature", data.get("requestSignature"));
                result.put("merchantReference", data.get("merchantReference"));
                result.put("status", "2");
                result.put("panel", "1");
                result.put("payment.paymentType", data.get("paymentType"));
                result.put("payment.paymentProvider.type", "1");
                result.put("payment.account.verified", "true");
                if (returnCallback != null) returnCallback.handle(session, result);
            }
        });
        return this;
    }

    public PayWithMyBankView onReturn(PayWithMyBankCallback<PayWithMyBank, Map<String, String>> callback) {
        this.returnCallback = callback;
        return this;
    }

    public PayWithMyBankView onCancel(PayWithMyBankCallback<PayWithMyBank, Map<String, String>> callback) {
        this.cancelCallback = callback;
        return this;
    }
}
