/*
 * Callback contract through which DyScanView reports on the main thread how a scan ended: a card
 * or a failure.
 */
package com.torrator.android.dyscan;

/** Told how a scan of DyScanView ended. */
public interface DyScanListener {
    void onCardScanned(CreditCard card);

    /** The camera could not be used (failed, or the permission is missing). */
    void onScanFailed(boolean permissionDenied);
}
