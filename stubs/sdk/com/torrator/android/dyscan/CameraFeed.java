// Stand-in for the device camera and DyScan's on-device card reader (the camera frames and the
// recognition model the real scanner reads them with; neither exists in this build). A test or
// the start command holds a card up with show(); the DyScanView that is scanning (now or once
// it starts) reads it, on the main thread, through its own onCardRead. Each card is read once.
package com.torrator.android.dyscan;

import android.os.Handler;
import android.os.Looper;

public final class CameraFeed {
    private static CreditCard shown;
    private static DyScanView scanning;

    private CameraFeed() {
    }

    public static synchronized void show(String number, int expiryMonth, int expiryYear) {
        shown = new CreditCard(number, expiryMonth, expiryYear);
        deliver();
    }

    static synchronized void attach(DyScanView view) {
        scanning = view;
        deliver();
    }

    static synchronized void detach(DyScanView view) {
        if (scanning == view) {
            scanning = null;
        }
    }

    private static void deliver() {
        if (scanning == null || shown == null) {
            return;
        }
        final DyScanView view = scanning;
        final CreditCard card = shown;
        shown = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                view.onCardRead(card.getCardNumber(), card.getExpiryMonth(), card.getExpiryYear());
            }
        });
    }
}
