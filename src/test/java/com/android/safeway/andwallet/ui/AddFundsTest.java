/*
 * Robolectric tests of the store-value card on the payments list: buying one with the bank
 * account, reloading it, and a reload the server declines. Before each test the OTP auth state is
 * set in WalletPreferences. openList then opens the wallet for a user, waits until the list shows
 * the expected number of accounts, and keeps the list's binding. The add-funds sheet sits inside
 * that binding and is read through sheet(). In that sheet the numbered buttons pick an amount and
 * firstButton confirms it. Balances are checked both in the backend's prepaid account and in the
 * view model's formatted text.
 */
package com.android.safeway.andwallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.android.safeway.andwallet.WalletTestBase;
import com.android.safeway.andwallet.databinding.WalletAddPaymentFragmentBinding;
import com.android.safeway.andwallet.databinding.WalletAddPaymentSvcAddFundsBottomSheetBinding;
import com.android.safeway.andwallet.databinding.WalletPaymentRowBinding;
import com.android.safeway.andwallet.model.Account;
import com.android.safeway.andwallet.preferences.WalletPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Adding funds to the store-value card: buying one, reloading it, a declined reload. */
@RunWith(RobolectricTestRunner.class)
public class AddFundsTest extends WalletTestBase {
    private WalletActivity activity;
    private AddPaymentsFragment list;
    private WalletAddPaymentFragmentBinding binding;

    @Before
    public void phoneChecked() {
        // as the host app does on every start
        new WalletPreferences(ApplicationProvider.getApplicationContext()).setOtpAuthState(true);
    }

    private void openList(String guid, int accounts) throws Exception {
        activity = open(guid, false);
        list = (AddPaymentsFragment) fragment(activity, "Add_payments_fargment");
        // The account count differs by user: 3 for USER and 2 for wallet-user-2 in these tests.
        await(() -> list.viewModel.getAccounts().size() == accounts);
        binding = DataBindingUtil.getBinding(list.requireView());
    }

    private WalletAddPaymentSvcAddFundsBottomSheetBinding sheet() {
        // The add-funds sheet is reached through the included edit bottom sheet; it is looked up
        // again on each call rather than kept in a field.
        return binding.achEditBottomSheet.svcAddFundsSheet;
    }

    private static double balance(Account account) {
        return account.getPrepaid().getBalance().getCurrentBalance();
    }

    private Account prepaid(String guid) {
        // Returns the user's first PREPAID account, or null if the user has none; balance() on
        // that null would throw.
        return backend.accounts(guid).stream().filter(a -> "PREPAID".equals(a.getType())).findFirst().orElse(null);
    }

    private void reloadFromTheCardRow(android.widget.Button amount) throws Exception {
        RecyclerView rows = binding.paymentList;
        // Two rows are expected for wallet-user-2. The row at index 1 is the one whose primary
        // button opens the reload sheet.
        await(() -> rows.getChildCount() == 2);
        WalletPaymentRowBinding card = DataBindingUtil.getBinding(rows.getChildAt(1));
        card.primaryButton.performClick();
        idle();
        amount.performClick();
        idle();
        // firstButton confirms whatever amount the button just clicked selected.
        sheet().firstButton.performClick();
    }

    @Test
    public void buyingACardTakesTheChosenAmountFromTheBank() throws Exception {
        openList(USER, 3);
        // USER starts with no prepaid account, and the list's cancel button is the way into the
        // purchase sheet used here.
        binding.cancelButton.performClick();
        idle();
        sheet().thirdButton.performClick();
        idle();
        // The third amount button picks $25, and the confirm button's label carries the chosen
        // amount.
        assertEquals("Add $25", sheet().firstButton.getText().toString());
        sheet().firstButton.performClick();
        await(() -> list.viewModel.getAccounts().size() == 4);
        // The new prepaid card holds exactly the amount bought, and the view model formats it with
        // two decimals as "25.00".
        assertEquals(25.0, balance(prepaid(USER)), 0.001);
        assertEquals("25.00", list.viewModel.getBalanceText());
    }

    @Test
    public void reloadingAddsToTheBalance() throws Exception {
        openList("wallet-user-2", 2);
        reloadFromTheCardRow(sheet().thirdButton);
        // wallet-user-2 starts at 200.00; the third button's $25 brings it to 225.00.
        await(() -> "225.00".equals(list.viewModel.getBalanceText()));
        assertEquals(225.0, balance(prepaid("wallet-user-2")), 0.001);
    }

    @Test
    public void aDeclinedReloadOpensTheDeclinedSheetWithTheServersReasonThenTheFaq() throws Exception {
        openList("wallet-user-2", 2);
        reloadFromTheCardRow(sheet().fifthButton);
        // The decline is detected by the view model's reload error code becoming non-empty.
        await(() -> !list.viewModel.getReloadErrorCode().isEmpty());
        assertEquals("reload declined", binding.svcDeclinedBottomSheet.titleText.getText().toString());
        assertEquals("the balance would pass 250.00", binding.svcDeclinedBottomSheet.messageText.getText().toString());
        // The server's reason says the balance would pass 250.00. The balance stays at 200.00, so
        // nothing of the declined amount was credited.
        assertEquals(200.0, balance(prepaid("wallet-user-2")), 0.001);

        // The declined sheet's action button opens the FAQ in the same "settings" web-view
        // fragment as other pages, with a category query in its address.
        binding.svcDeclinedBottomSheet.actionButton.performClick();
        idle();
        WalletWebViewFragment faq = (WalletWebViewFragment) fragment(activity, "settings");
        String url = faq.requireArguments().getString("URL");
        assertTrue(url, url.endsWith("/vons/wallet/faq?category=%23ca6questions"));
    }
}
