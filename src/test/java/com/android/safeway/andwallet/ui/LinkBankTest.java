/*
 * Drives the wallet's bank-linking flow in Robolectric against the test base's backend. Each test
 * opens a WalletActivity for a user, finds screens by fragment tag and reads their views through
 * data binding. It then checks the UI together with what the backend and WalletPreferences
 * recorded. linkFromAnEmptyWallet and verifyPhone chain the shared first steps, so most tests
 * start at the phone check or at the link-info screen after it. Both store the activity in a field
 * that later helpers and lambdas read. idle() drains main-thread work, and await(...) polls for
 * results that settle asynchronously.
 */
package com.android.safeway.andwallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.WalletTestBase;
import com.android.safeway.andwallet.databinding.WalletAddPaymentFragmentBinding;
import com.android.safeway.andwallet.databinding.WalletFastFwdVerificationFragmentBinding;
import com.android.safeway.andwallet.databinding.WalletLinkInfoFragmentBinding;
import com.android.safeway.andwallet.databinding.WalletMsgAccessPamentsFragmentBinding;
import com.android.safeway.andwallet.databinding.WalletOtpFragmentBinding;
import com.android.safeway.andwallet.databinding.WalletPaymentRowBinding;
import com.android.safeway.andwallet.preferences.WalletPreferences;
import com.dornerel.mobilefuel2.WebPageHeight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Linking a bank account (phone check, then the enrollment SDK), Fast-Forward, access to payment info. */
@RunWith(RobolectricTestRunner.class)
public class LinkBankTest extends WalletTestBase {
    /**
     * Backend key of the user who starts with no linked bank; verifyPhone fetches the code sent to
     * this user, and the linking tests count this user's accounts.
     */
    private static final String NEW_USER = "wallet-user-new";
    /**
     * Assigned by linkFromAnEmptyWallet or directly in a test; verifyPhone and the await lambdas
     * read it, so it must be set before they run.
     */
    private WalletActivity activity;

    /** A user without a bank account taps "link": the phone check opens with the number to type. */
    private WalletOtpFragmentBinding linkFromAnEmptyWallet() throws Exception {
        activity = open(NEW_USER, false);
        return tapLinkABank(activity);
    }

    /**
     * Types a ten-digit number and completes the check with the code the backend sent to NEW_USER;
     * the lambda is handed to checkPhone rather than called here, and activity must already be
     * set.
     */
    private WalletLinkInfoFragmentBinding verifyPhone(WalletOtpFragmentBinding otp) throws Exception {
        return checkPhone(activity, otp, "(555) 123-0009", () -> backend.sentOtp(NEW_USER));
    }

    @Test
    public void aNumberTheServerRefusesShowsTheInvalidNumberMessage() throws Exception {
        WalletOtpFragmentBinding otp = linkFromAnEmptyWallet();
        // Eleven digits, one more than the number verifyPhone uses; the test expects the refusal
        // text instead of the code entry.
        otp.phoneNumberInput.setText("(555) 123-00099");
        // Lets main-thread work queued by the text change run before the click reads the field.
        idle();
        otp.primaryButton.performClick();
        // The answer comes back asynchronously, so await polls until the timer text holds the
        // string resource R.string.H.
        await(() -> activity.getString(R.string.H).equals(otp.timerText.getText().toString()));
        assertEquals(View.GONE, otp.footerLayout.getVisibility());
    }

    @Test
    public void thePhoneCheckCoversTheListSoATouchOnItDoesNotReachTheListBeneath() throws Exception {
        linkFromAnEmptyWallet();
        // The list fragment is still in the fragment manager beneath the phone check; its tag is
        // used exactly as registered.
        AddPaymentsFragment list = (AddPaymentsFragment) fragment(activity, "Add_payments_fargment");
        View addCard = ((WalletAddPaymentFragmentBinding) DataBindingUtil.getBinding(list.requireView())).payButton;
        // Touches at half the add-card button's width, e.g. x = 100 for a 200px button; had the
        // event reached the list, the add-card screen would have been added.
        touch(addCard, addCard.getWidth() / 2f);
        assertNull(fragment(activity, "add_card_fragment"));
    }

    @Test
    @Config(shadows = WebPageHeight.class)
    public void linkingABankGoesThroughThePhoneCheckAndTheBanksLoginToTheList() throws Exception {
        // With the phone check passed, the link-info screen describes the provider before the
        // bank's login.
        WalletLinkInfoFragmentBinding info = verifyPhone(linkFromAnEmptyWallet());
        assertTrue(info.titleText.getText().toString().startsWith("Vons uses Fiserv"));
        assertEquals("Vons checks your phone number with a one-time code before you link a bank.", info.detailsText.getText().toString());
        WalletPreferences prefs = new WalletPreferences(activity);
        // A connect-pay number is stored for tracking during the phone check; it is kept so it can
        // be compared with the linked account later.
        String connectPay = prefs.getZtpCpNumberForTracking();
        assertTrue(connectPay.startsWith("cp-"));

        linkAtTheBank(controller, info);
        assertEquals("bankEnroll", prefs.getServiceType());
        // After the bank login, the service type records a bank enrollment while the
        // SDK-initialized flag reads false.
        assertFalse(prefs.getFdSdkInitialized());
        // The backend stores the account asynchronously, so the test waits for exactly one.
        await(() -> backend.accounts(NEW_USER).size() == 1);
        // The account carries the same connect-pay number saved at the phone check, tying the
        // enrollment to that check.
        assertEquals(connectPay, backend.accounts(NEW_USER).get(0).getConnectPayNo());
        // the list shows the account of the bank's login, 000123456789, by its last four digits
        AddPaymentsFragment list = (AddPaymentsFragment) fragment(activity, "Add_payments_fargment");
        RecyclerView rows = ((WalletAddPaymentFragmentBinding) DataBindingUtil.getBinding(list.requireView())).paymentList;
        // The list refreshes only after the account exists, so the test waits for its single row.
        await(() -> rows.getChildCount() == 1);
        WalletPaymentRowBinding bank = DataBindingUtil.getBinding(rows.getChildAt(0));
        assertTrue(texts(bank.getRoot()).contains("Bank account"));
        assertEquals("6789", bank.aliasText.getText().toString());
    }

    /** On a screen wide enough for the terms to fit, nothing scrolls, and they can still be accepted. */
    @Test
    @Config(shadows = WebPageHeight.class, qualifiers = "w480dp-h800dp")
    public void termsThatFitTheScreenCanBeAcceptedWithoutScrolling() throws Exception {
        WalletLinkInfoFragmentBinding info = verifyPhone(linkFromAnEmptyWallet());
        linkAtTheBank(controller, info);
        // The only check is that the account gets created, which needs the terms' accept step to
        // be reachable on this screen size.
        await(() -> backend.accounts(NEW_USER).size() == 1);
    }

    @Test
    public void fastForwardChecksTheNumberThenCreatesTheCardForTheSdk() throws Exception {
        WalletLinkInfoFragmentBinding info = verifyPhone(linkFromAnEmptyWallet());
        // The learn-more link on the link-info screen opens the Fast-Forward card check.
        info.fastForwardLearnMore.performClick();
        idle();
        WalletFastFwdVerificationFragmentBinding ff =
                DataBindingUtil.getBinding(fragment(activity, "fast_forward_fragment").requireView());
        assertEquals(activity.getString(R.string.wallet_ff_title), ff.txtTitle.getText().toString());
        assertEquals(activity.getString(R.string.wallet_ff_info), ff.txtFooter.getText().toString());
        ff.btnSubmit.performClick(); // before typing: the length rule holds it too
        idle();
        // The subtitle doubles as the validation message while fewer than ten digits are entered.
        assertEquals("Enter at least 10 digits.", ff.txtSubTitle.getText().toString());
        // No dialog is open, so the empty submit was held back.
        assertTrue(ShadowAlertDialog.getLatestDialog() == null || !ShadowAlertDialog.getLatestDialog().isShowing());
        // Five digits, still under the ten-digit minimum, so the message stays and the next submit
        // is held too.
        ff.editCardNum.setText("12345");
        idle();
        assertEquals("Enter at least 10 digits.", ff.txtSubTitle.getText().toString());
        ff.btnSubmit.performClick();
        idle();
        assertTrue(ShadowAlertDialog.getLatestDialog() == null || !ShadowAlertDialog.getLatestDialog().isShowing());

        // Exactly ten digits, the minimum, so the message is hidden.
        ff.editCardNum.setText("4000123456");
        idle();
        assertEquals(View.GONE, ff.txtSubTitle.getVisibility());
        ff.btnSubmit.performClick();
        idle();
        // A valid submit opens a dialog, and the test base's helper continues through it.
        continueOnTheLeavingDialog();
        WalletPreferences prefs = new WalletPreferences(activity);
        // The service type changes to ffMigration asynchronously.
        await(() -> "ffMigration".equals(prefs.getServiceType()));
        // The tracking number is "cp-" plus the typed card number: "4000123456" gives
        // "cp-4000123456".
        assertEquals("cp-4000123456", prefs.getZtpCpNumberForTracking());
    }

    @Test
    public void anUncheckedBankAccountAsksForAccessNamingTheAccountThenOpensThePhoneCheck() throws Exception {
        // USER comes from the test base; the wait below shows it has three payment rows.
        activity = open(USER, false);
        AddPaymentsFragment list = (AddPaymentsFragment) fragment(activity, "Add_payments_fargment");
        RecyclerView rows = ((WalletAddPaymentFragmentBinding) DataBindingUtil.getBinding(list.requireView())).paymentList;
        await(() -> rows.getChildCount() == 3);
        WalletPaymentRowBinding bank = DataBindingUtil.getBinding(rows.getChildAt(0));
        // The first row's secondary button asks for access to that account's payment info.
        bank.secondaryButton.performClick();
        idle();
        WalletMsgAccessPamentsFragmentBinding access =
                DataBindingUtil.getBinding(fragment(activity, "access_payment_info_fragment").requireView());
        String description = access.paymentsDescription.getText().toString();
        // The account type between the fixed prefix and suffix is not pinned; passing description
        // as the message prints the full text if the check fails.
        assertTrue(description, description.startsWith("Allow Vons to use your ") && description.endsWith(" account ending in 6789."));
        assertEquals("By tapping Allow, you let Vons use this account's payment information.", access.acceptanceMessage.getText().toString());

        access.allowButton.performClick();
        idle();
        OTPAuthFragment otp = (OTPAuthFragment) fragment(activity, "otp_auth");
        assertNotNull(otp);
        // Opened from the access step, the phone check gets otpLoadOptions set to true in its
        // arguments.
        assertTrue(otp.requireArguments().getBoolean("otpLoadOptions"));
        assertFalse(activity.isFinishing());
    }
}
