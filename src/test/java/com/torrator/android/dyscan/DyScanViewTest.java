package com.torrator.android.dyscan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The scanner hands the card the camera shows to its caller. */
@RunWith(RobolectricTestRunner.class)
public class DyScanViewTest {

    @Test
    public void scanActivityReturnsTheCardShown() {
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class,
                DyScan.scanIntent(org.robolectric.RuntimeEnvironment.getApplication(), "key-1")).setup();

        CameraFeed.show("4111111111111111", 5, 2027);
        shadowOf(Looper.getMainLooper()).idle();

        ScanActivity activity = controller.get();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CreditCard card = DyScan.cardFrom(shadowOf(activity).getResultIntent());
        assertEquals("4111111111111111", card.getCardNumber());
        assertEquals(5, card.getExpiryMonth());
        assertEquals(2027, card.getExpiryYear());
    }
}
