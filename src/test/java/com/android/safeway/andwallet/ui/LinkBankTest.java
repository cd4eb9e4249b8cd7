package com.android.safeway.andwallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Linking a bank account (phone check, then the enrollment SDK), Fast-Forward, access to payment info. */
@RunWith(RobolectricTestRunner.class)
public class LinkBankTest extends WalletTestBase {
    private static final String NEW_USER = "wallet-user-new";
    private WalletActivity activity;

    /** A user without a bank account taps "link": the phone check opens with the number to type. */
    private WalletOtpFragmentBinding linkFromAnEmptyWallet() throws Exception {
        activity = open(NEW_USER, false);
        AddPaymentsFragment list = (AddPaymentsFragment) fragment(activity, "Add_payments_fargment");
        WalletAddPaymentFragmentBinding binding = DataBindingUtil.getBinding(list.requireView());
        await(() -> binding.achContainer.getVisibility() == View.VISIBLE);
        binding.addAchButton.performClick();
        idle();
        return DataBindingUtil.getBinding(fragment(activity, "otp_auth").requireView());
    }

    private WalletLinkInfoFragmentBinding verifyPhone(WalletOtpFragmentBinding otp) throws Exception {
        otp.phoneNumberInput.setText("(555) 123-0009");
        idle();
        otp.primaryButton.performClick();
        await(() -> backend.sentOtp(NEW_USER) != null && otp.footerLayout.getVisibility() == View.VISIBLE);
        String code = backend.sentOtp(NEW_USER);
        otp.otpDigit1.setText(code.substring(0, 1));
        otp.otpDigit2.setText(code.substring(1, 2));
        otp.otpDigit3.setText(code.substring(2, 3));
        otp.otpDigit4.setText(code.substring(3, 4));
        idle();
        otp.primaryButton.performClick();
        await(() -> fragment(activity, "link_account_details_fragment") != null);
        return DataBindingUtil.getBinding(fragment(activity, "link_account_details_fragment").requireView());
    }

    private static void continueOnTheLeavingDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("You are leaving Vons to continue with a secure partner service.", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aNumberTheServerRefusesShowsTheInvalidNumberMessage() throws Exception {
        WalletOtpFragmentBinding otp = linkFromAnEmptyWallet();
        otp.phoneNumberInput.setText("(555) 123-00099");
        idle();
        otp.primaryButton.performClick();
        await(() -> activity.getString(R.string.H).equals(otp.timerText.getText().toString()));
        assertEquals(View.GONE, otp.footerLayout.getVisibility());
    }

    @Test
    public void linkingABankGoesThroughThePhoneCheckToTheEnrollmentSdk() throws Exception {
        WalletLinkInfoFragmentBinding info = verifyPhone(linkFromAnEmptyWallet());
        assertTrue(info.titleText.getText().toString().startsWith("Vons uses Fiserv"));
        assertEquals("Vons checks your phone number with a one-time code before you link a bank.", info.detailsText.getText().toString());
        WalletPreferences prefs = new WalletPreferences(activity);
        assertTrue(prefs.getZtpCpNumberForTracking().startsWith("cp-"));

        info.okButton.performClick();
        idle();
        continueOnTheLeavingDialog();
        await(() -> "bankEnroll".equals(prefs.getServiceType()));
        assertTrue(prefs.getFdSdkInitialized());
    }

    @Test
    public void fastForwardChecksTheNumberThenCreatesTheCardForTheSdk() throws Exception {
        WalletLinkInfoFragmentBinding info = verifyPhone(linkFromAnEmptyWallet());
        info.fastForwardLearnMore.performClick();
        idle();
        WalletFastFwdVerificationFragmentBinding ff =
                DataBindingUtil.getBinding(fragment(activity, "fast_forward_fragment").requireView());
        ff.editCardNum.setText("12345");
        idle();
        assertEquals("Enter at least 10 digits.", ff.txtSubTitle.getText().toString());
        ff.btnSubmit.performClick();
        idle();
        assertTrue(ShadowAlertDialog.getLatestDialog() == null || !ShadowAlertDialog.getLatestDialog().isShowing());

        ff.editCardNum.setText("4000123456");
        idle();
        assertEquals(View.GONE, ff.txtSubTitle.getVisibility());
        ff.btnSubmit.performClick();
        idle();
        continueOnTheLeavingDialog();
        WalletPreferences prefs = new WalletPreferences(activity);
        await(() -> "ffMigration".equals(prefs.getServiceType()));
        assertEquals("cp-4000123456", prefs.getZtpCpNumberForTracking());
    }

    @Test
    public void theEnrollmentSdksResultLinksTheBankAndTheListShowsIt() throws Exception {
        activity = open(NEW_USER, false);
        WalletPreferences prefs = new WalletPreferences(activity);
        prefs.setServiceType("bankEnroll");
        prefs.setFdSdkInitialized(true);
        prefs.setZtpCpNumberForTracking("cp-9");
        activity.onActivityResult(WalletActivity.CP_SDK_REQUEST_CODE, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("RESULT", "{\"nonce\":\"nonce-4321\",\"transactionStatus\":\"APPROVED\"}"));
        await(() -> backend.accounts(NEW_USER).size() == 1);
        assertEquals("4321", backend.accounts(NEW_USER).get(0).getAch().getAccountNumber());
        assertEquals("cp-9", backend.accounts(NEW_USER).get(0).getConnectPayNo());
        assertFalse(prefs.getFdSdkInitialized());

        controller.pause().resume();
        AddPaymentsFragment list = (AddPaymentsFragment) fragment(activity, "Add_payments_fargment");
        await(() -> list.viewModel.getAchLinked());
        assertEquals("4321", list.viewModel.getAchAccountNumber());
    }

    @Test
    public void anUncheckedBankAccountAsksForAccessNamingTheAccountThenOpensThePhoneCheck() throws Exception {
        activity = open(USER, false);
        AddPaymentsFragment list = (AddPaymentsFragment) fragment(activity, "Add_payments_fargment");
        RecyclerView rows = ((WalletAddPaymentFragmentBinding) DataBindingUtil.getBinding(list.requireView())).paymentList;
        await(() -> rows.getChildCount() == 3);
        WalletPaymentRowBinding bank = DataBindingUtil.getBinding(rows.getChildAt(0));
        bank.secondaryButton.performClick();
        idle();
        WalletMsgAccessPamentsFragmentBinding access =
                DataBindingUtil.getBinding(fragment(activity, "access_payment_info_fragment").requireView());
        String description = access.paymentsDescription.getText().toString();
        assertTrue(description, description.startsWith("Allow Vons to use your ") && description.endsWith(" account ending in 6789."));
        assertEquals("By tapping Allow, you let Vons use this account's payment information.", access.acceptanceMessage.getText().toString());

        access.allowButton.performClick();
        idle();
        OTPAuthFragment otp = (OTPAuthFragment) fragment(activity, "otp_auth");
        assertNotNull(otp);
        assertTrue(otp.requireArguments().getBoolean("otpLoadOptions"));
        assertFalse(activity.isFinishing());
    }
}
