/*
 * Robolectric tests of the phone check as the host opens it. openOtpEntry stores a phone number
 * and opens the wallet for USER in OTP mode. It checks that the selection screen shows the number
 * masked, taps select, and waits until the backend holds a sent code and the code-entry footer is
 * visible. The tests then enter codes through the four digit boxes. A verified phone is signalled
 * by the activity finishing with the OTP auth state and a "cp-" tracking number saved. The resend
 * test compares the backend's send time to show that only one resend happens per cycle.
 */
package com.android.safeway.andwallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.WalletTestBase;
import com.android.safeway.andwallet.databinding.WalletOtpFragmentBinding;
import com.android.safeway.andwallet.preferences.WalletPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone check: sending a code, resending it, verifying a right and a wrong code, a refused number. */
@RunWith(RobolectricTestRunner.class)
public class OtpTest extends WalletTestBase {
    private WalletActivity activity;
    private WalletOtpFragmentBinding otp;

    /** Opened as the host opens the phone check, with the number the wallet keeps. */
    private void openOtpEntry() throws Exception {
        new WalletPreferences(ApplicationProvider.getApplicationContext()).setPhone("5551230001");
        activity = open(USER, true);
        otp = DataBindingUtil.getBinding(fragment(activity, "otp_auth").requireView());
        idle();
        // Only the last four digits of the stored number, 0001, appear unmasked.
        assertTrue(texts(otp.selectionScreen.getRoot()).contains("XXX XXX 0001"));
        otp.selectionScreen.selectButton.performClick();
        await(() -> backend.sentOtp(USER) != null && otp.footerLayout.getVisibility() == android.view.View.VISIBLE);
    }

    private void enter(String code) {
        enterCode(otp, code);
    }

    @Test
    public void theRightCodeVerifiesThePhoneAndClosesTheWallet() throws Exception {
        openOtpEntry();
        assertEquals(activity.getString(R.string.primary_button_otp_label), otp.primaryButton.getText().toString());
        enter(backend.sentOtp(USER));
        // Success is seen as the activity finishing; only then are the preferences checked.
        await(activity::isFinishing);
        WalletPreferences prefs = new WalletPreferences(activity);
        assertTrue(prefs.getOtpAuthState());
        assertTrue(prefs.getZtpCpNumberForTracking().startsWith("cp-"));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheScreenStays() throws Exception {
        openOtpEntry();
        String right = backend.sentOtp(USER);
        // Picks a code sure to differ from the right one: "0000", or "1111" when the right code is
        // "0000".
        enter(right.equals("0000") ? "1111" : "0000");
        await(() -> activity.getString(R.string.N).equals(otp.linkText.getText().toString()));
        assertFalse(activity.isFinishing());
        // A wrong code neither closes the screen nor makes the backend issue a new code.
        assertEquals(right, backend.sentOtp(USER));
    }

    /** A filled box cleared and typed again keeps its place in the code (boxes one and two). */
    @Test
    public void aDigitRetypedInItsBoxStillVerifies() throws Exception {
        openOtpEntry();
        String code = backend.sentOtp(USER);
        android.widget.EditText[] boxes = {otp.otpDigit1, otp.otpDigit2, otp.otpDigit3, otp.otpDigit4};
        // The code is taken to be four digits, one character per box.
        for (int i = 0; i < 4; i++) boxes[i].setText(code.substring(i, i + 1));
        for (int i = 0; i < 2; i++) {
            boxes[i].setText("");
            boxes[i].setText(code.substring(i, i + 1));
        }
        // Clearing and refilling boxes one and two leaves the same four digits, so the button must
        // still verify.
        idle();
        otp.primaryButton.performClick();
        await(activity::isFinishing);
    }

    @Test
    public void backFromTheCodeStepReturnsToThePhoneStep() throws Exception {
        openOtpEntry();
        // The first back press returns from the code step to the phone step and leaves the
        // activity open; the second one finishes it.
        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(android.view.View.GONE, otp.footerLayout.getVisibility());
        assertEquals(android.view.View.VISIBLE, otp.selectionScreen.getRoot().getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resendSendsANewCodeOncePerCycle() throws Exception {
        openOtpEntry();
        long first = backend.otpSentAt(USER);
        otp.secondaryButton.performClick();
        // The resend counts as sent once the backend's send time differs from the first send.
        await(() -> backend.otpSentAt(USER) != first);
        long second = backend.otpSentAt(USER);
        otp.secondaryButton.performClick();
        // The 200 ms pause and idle give a second resend time to happen. An unchanged send time
        // shows it did not, within the same cycle.
        Thread.sleep(200);
        idle();
        assertEquals(second, backend.otpSentAt(USER));
        assertNotEquals(first, second);
        // The code from the one resend that went through still verifies.
        enter(backend.sentOtp(USER));
        await(activity::isFinishing);
    }
}
