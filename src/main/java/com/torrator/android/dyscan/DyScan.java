/*
 * Static helpers for both ends of the scanner activity. One builds the launching Intent with the
 * API key; the other casts the card out of the result. ScanActivity reads and writes extras under
 * these same key names.
 */
package com.torrator.android.dyscan;

import android.content.Context;
import android.content.Intent;

/**
 * Entry of the scanner: scanIntent starts ScanActivity (startActivityForResult); on RESULT_OK
 * cardFrom reads the CreditCard out of the result.
 */
public final class DyScan {
    public static final String EXTRA_API_KEY = "com.torrator.android.dyscan.API_KEY";
    public static final String EXTRA_CREDIT_CARD = "com.torrator.android.dyscan.CREDIT_CARD";

    private DyScan() {
    }

    public static Intent scanIntent(Context context, String apiKey) {
        return new Intent(context, ScanActivity.class).putExtra(EXTRA_API_KEY, apiKey);
    }

    public static CreditCard cardFrom(Intent data) {
        // Null data, as from a cancelled scan, gives null, and so does a result without the card
        // extra.
        return data == null ? null : (CreditCard) data.getSerializableExtra(EXTRA_CREDIT_CARD);
    }
}
