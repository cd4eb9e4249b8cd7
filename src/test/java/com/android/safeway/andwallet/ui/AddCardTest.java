/*
 * Robolectric tests of the add-card form, driven through its data-binding views. openForm opens
 * the wallet for USER, taps the list's pay button and returns the add-card binding; it also fills
 * the activity and list fields that later assertions read, so every test calls it first. fill
 * types all five fields at once and idles, so field errors and the submit button are settled
 * before anything is checked. The tests then cover field errors, what the backend stores for an
 * accepted card, a refused card, the footer's terms link and the result of the card scanner.
 */
package com.android.safeway.andwallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.safeway.andwallet.WalletTestBase;
import com.android.safeway.andwallet.databinding.WalletAddCardFragmentBinding;
import com.android.safeway.andwallet.databinding.WalletAddPaymentFragmentBinding;
import com.android.safeway.andwallet.model.Account;
import com.torrator.android.dyscan.CameraFeed;
import com.torrator.android.dyscan.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Adding a credit or debit card: the form's field errors, the card vault's answer, the scanner. */
@RunWith(RobolectricTestRunner.class)
public class AddCardTest extends WalletTestBase {
    private WalletActivity activity;
    private AddPaymentsFragment list;

    private WalletAddCardFragmentBinding openForm() throws Exception {
        activity = open(USER, false);
        list = (AddPaymentsFragment) fragment(activity, "Add_payments_fargment");
        // The pay button is tapped only after the list holds USER's three accounts. The add-card
        // test later counts on that number growing to four.
        await(() -> list.viewModel.getAccounts().size() == 3);
        WalletAddPaymentFragmentBinding listBinding = DataBindingUtil.getBinding(list.requireView());
        listBinding.payButton.performClick();
        idle();
        // The add-card fragment opens over the list by hiding it, not by removing it.
        // aValidCardIsEnrolledMadeDefaultAndListed checks that the list shows again afterwards.
        assertTrue(list.isHidden());
        return DataBindingUtil.getBinding(fragment(activity, "add_card_fragment").requireView());
    }

    private static void fill(WalletAddCardFragmentBinding form, String name, String number, String expiry, String cvv, String zip) {
        form.nameField.setText(name);
        form.cardNumberField.setText(number);
        form.expiryField.setText(expiry);
        form.cvvField.setText(cvv);
        form.zipField.setText(zip);
        // Setting text only queues the form's reaction; idle runs the main looper so errors and
        // the button's enabled state are current when a test asserts them.
        idle();
    }

    @Test
    public void eachFieldShowsItsOwnErrorAndTheFormStaysClosed() throws Exception {
        WalletAddCardFragmentBinding form = openForm();
        // Every value falls just short of its rule: one letter of a two-letter name, 8 of 16 card
        // digits, "12/3" instead of MM/YY, 2 of 3 security-code digits, 3 of 5 ZIP digits. So all
        // five errors show at once.
        fill(form, "P", "4012 8888", "12/3", "12", "941");
        assertEquals("Enter at least 2 letters for the name.", form.nameError.getText().toString());
        assertEquals("Enter all 16 digits of the card number.", form.cardNumberError.getText().toString());
        assertEquals("Enter the expiration date as MM/YY.", form.expiryError.getText().toString());
        assertEquals("Enter at least 3 digits for the security code.", form.cvvError.getText().toString());
        assertEquals("Enter the 5-digit ZIP code.", form.zipError.getText().toString());
        assertFalse(form.submitButton.isEnabled());

        // Refilling the same form with valid values must hide the errors (GONE) and enable submit
        // with no submit tap, so the checks run as the user types.
        fill(form, "Pat Doe", "4012 8888 8888 1881", "12/30", "123", "94105");
        assertEquals(View.GONE, form.cvvError.getVisibility());
        assertEquals(View.GONE, form.nameError.getVisibility());
        assertTrue(form.submitButton.isEnabled());
    }

    @Test
    public void aValidCardIsEnrolledMadeDefaultAndListed() throws Exception {
        WalletAddCardFragmentBinding form = openForm();
        fill(form, "Pat Doe", "4012 8888 8888 1881", "12/30", "123", "94105");
        form.submitButton.performClick();
        // The list going from three to four accounts marks the end of enrollment.
        await(() -> list.viewModel.getAccounts().size() == 4);
        // The newest account is taken as the last one in the backend's list for USER.
        Account added = backend.accounts(USER).get(backend.accounts(USER).size() - 1);
        // The alias is the last four digits of "4012 8888 8888 1881", that is "1881"; the ZIP
        // typed in the form becomes the billing postal code.
        assertEquals("1881", added.getCredit().getAlias());
        assertEquals("VISA", added.getCredit().getCardType());
        assertEquals("94105", added.getCredit().getBillingAddress().getPostalCode());
        // The card just enrolled is also the one the backend now holds as USER's default.
        assertEquals(added.getFdAccountId(), backend.defaultCard(USER));
        assertFalse(list.isHidden());
        // Once the card is added the add-card fragment is gone, not just hidden, and the list is
        // visible again.
        assertNull(fragment(activity, "add_card_fragment"));
        // With this fourth account the view model reports the credit limit as reached.
        assertTrue(list.viewModel.getCreditLimitReached());
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Your VISA card ending in 1881 was added.", message.getText().toString());
    }

    @Test
    public void aCardTheVaultRejectsShowsTheIncorrectCardMessage() throws Exception {
        WalletAddCardFragmentBinding form = openForm();
        // This number differs from the accepted one only in its last digit, 1882 against 1881. The
        // test passes once the alert shows the incorrect-card text.
        fill(form, "Pat Doe", "4012 8888 8888 1882", "12/30", "123", "94105");
        form.submitButton.performClick();
        await(() -> "The card details are not right. Please check them and try again.".equals(alertMessage()));
        assertEquals(4, backend.accounts(USER).size());
    }

    @Test
    public void theTermsWordsInTheFooterOpenTheWalletsTermsPage() throws Exception {
        WalletAddCardFragmentBinding form = openForm();
        Spanned footer = (Spanned) form.footerLabel.getText();
        // Takes the first clickable span in the footer; the next assertion pins its range to
        // exactly the terms words.
        ClickableSpan link = footer.getSpans(0, footer.length(), ClickableSpan.class)[0];
        assertEquals("Obdaria Payment Terms & Conditions", footer.subSequence(footer.getSpanStart(link), footer.getSpanEnd(link)).toString());
        // The span is invoked directly, with the footer label as its view, in place of a tap on
        // the linked words.
        link.onClick(form.footerLabel);
        idle();
        // The terms page opens as a WalletWebViewFragment tagged "settings", with the page address
        // in its "URL" argument.
        String url = ((WalletWebViewFragment) fragment(activity, "settings")).requireArguments().getString("URL");
        assertTrue(url, url.endsWith("/vons/wallet/terms"));
    }

    @Test
    public void theScanIconOpensTheScannerAndTheCardShownFillsNumberAndExpiry() throws Exception {
        WalletAddCardFragmentBinding form = openForm();
        // A touch in the middle of the field must only focus it; the assertion after it checks
        // that no scanner activity was started.
        touch(form.cardNumberField, form.cardNumberField.getWidth() / 2f);
        assertTrue(form.cardNumberField.hasFocus());
        assertNull("a touch in the field only focuses it", shadowOf(activity).getNextStartedActivityForResult());
        // Index 2 of getCompoundDrawablesRelative is the end drawable, the scan icon; its width is
        // used to aim the next touch at its centre.
        int icon = form.cardNumberField.getCompoundDrawablesRelative()[2].getBounds().width();
        // x = width - paddingEnd - icon/2 lands on the icon's centre. For example, width 600,
        // paddingEnd 24 and icon 48 give 600 - 24 - 24 = 552.
        touch(form.cardNumberField, form.cardNumberField.getWidth() - form.cardNumberField.getPaddingEnd() - icon / 2f);
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner is built from the very intent the fragment started, so it sees the same
        // extras the form sent.
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        // Shows the camera a card with number 4012888888881881, month 7 and year 2031.
        CameraFeed.show("4012888888881881", 7, 2031);
        idle();
        // Hands the scanner's result code and intent back to the activity for the same request;
        // without this the form never gets the scan.
        shadowOf(activity).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
        // The 16 scanned digits come back grouped in fours. Month 7 becomes "07" and 2031 becomes
        // "31". The ZIP stays empty because the scan carries none.
        assertEquals("4012 8888 8888 1881", form.cardNumberField.getText().toString());
        assertEquals("07/31", form.expiryField.getText().toString());
        assertEquals("", form.zipField.getText().toString());
    }
}
