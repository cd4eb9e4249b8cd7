/*
 * Hosts one DyScanView as its whole content and ties scanning to the activity's time in the
 * foreground. The activity is its own listener. A scanned card becomes a RESULT_OK Intent for
 * DyScan.cardFrom, and any failure, permission or camera, becomes a bare RESULT_CANCELED.
 */
package com.torrator.android.dyscan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Full-screen DyScanView; finishes with the scanned CreditCard (RESULT_OK) or RESULT_CANCELED. */
public class ScanActivity extends Activity implements DyScanListener {
    private DyScanView scanView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanView = new DyScanView(this);
        scanView.setApiKey(getIntent().getStringExtra(DyScan.EXTRA_API_KEY));
        scanView.setListener(this);
        setContentView(scanView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarted on each resume, so the scan reopens the camera after every return to the
        // foreground.
        scanView.startScan();
    }

    @Override
    protected void onPause() {
        // The camera and its thread are released whenever the activity leaves the foreground.
        scanView.stopScan();
        super.onPause();
    }

    @Override
    public void onCardScanned(CreditCard card) {
        setResult(RESULT_OK, new Intent().putExtra(DyScan.EXTRA_CREDIT_CARD, card));
        finish();
    }

    @Override
    public void onScanFailed(boolean permissionDenied) {
        // No data Intent is set, so DyScan.cardFrom returns null; whether the permission was the
        // cause is not passed on.
        setResult(RESULT_CANCELED);
        finish();
    }
}
