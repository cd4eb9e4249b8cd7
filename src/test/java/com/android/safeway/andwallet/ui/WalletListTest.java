/*
 * Drives the payment-methods screen under Robolectric. openList opens the wallet activity for
 * USER, finds the AddPaymentsFragment by its tag, and waits until both its view model and its
 * RecyclerView hold three accounts. rows and row reach the data-binding objects behind the
 * fragment view and each row, so tests can click and read bound views directly. Each test then
 * checks the view model's order, the stored WalletPreferences and the backend's records. It uses
 * await to poll until the asynchronous calls settle.
 */
package com.android.safeway.andwallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.safeway.andwallet.WalletTestBase;
import com.android.safeway.andwallet.databinding.WalletAddPaymentFragmentBinding;
import com.android.safeway.andwallet.databinding.WalletPaymentRowBinding;
import com.android.safeway.andwallet.model.Account;
import com.android.safeway.andwallet.preferences.WalletPreferences;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payment-methods list: the user's accounts from the stand-in, default payment, removing a card. */
@RunWith(RobolectricTestRunner.class)
public class WalletListTest extends WalletTestBase {
    private WalletActivity activity;
    private AddPaymentsFragment list;

    /**
     * Maps accounts to their fd account ids in list order, so order assertions compare plain
     * strings.
     */
    private static List<String> ids(List<Account> accounts) {
        List<String> out = new ArrayList<>();
        for (Account a : accounts) out.add(a.getFdAccountId());
        return out;
    }

    private void openList() throws Exception {
        activity = open(USER, false);
        list = (AddPaymentsFragment) fragment(activity, "Add_payments_fargment");
        // Both counts are awaited because the view model can hold three accounts before the
        // RecyclerView has laid out three child rows, and row lookups need those children.
        await(() -> list.viewModel.getAccounts().size() == 3 && rows().getChildCount() == 3);
    }

    private RecyclerView rows() {
        WalletAddPaymentFragmentBinding binding = DataBindingUtil.getBinding(list.requireView());
        return binding.paymentList;
    }

    /**
     * getChildAt indexes laid-out children, so an index matches a list position only while every
     * row is attached.
     */
    private WalletPaymentRowBinding row(int index) {
        return DataBindingUtil.getBinding(rows().getChildAt(index));
    }

    @Test
    public void openedAsTheHostOpensItListsTheActiveAccountsBankFirst() throws Exception {
        openList();
        // The expected order puts fd-103 ahead of the two cards, and row 0's texts must include
        // Bank account.
        assertEquals(List.of("fd-103", "fd-101", "fd-102"), ids(list.viewModel.getAccounts()));
        assertTrue(texts(row(0).getRoot()).contains("Bank account"));
        assertEquals("1111", row(1).aliasText.getText().toString());
        assertEquals("4444", row(2).aliasText.getText().toString());
        // Before any click, the row at index 1 (fd-101) shows as the selected default.
        assertTrue(row(1).selectedCheckBox.isChecked());
        assertTrue(new WalletPreferences(activity).getWalletAch());
    }

    @Test
    public void choosingAnotherCardMakesItTheDefaultOnTheServer() throws Exception {
        openList();
        row(2).rowLayout.performClick();
        // The test waits on the backend's record rather than the UI, then checks that both
        // preferences were updated to match.
        await(() -> "fd-102".equals(backend.defaultCard(USER)));
        assertEquals("fd-102", new WalletPreferences(activity).getDefaultCardId());
        assertEquals("credit or debit Card", new WalletPreferences(activity).getDefaultPayment());
        // Idling runs pending main-thread work so the re-bound row shows its checkbox state.
        idle();
        assertTrue(row(2).selectedCheckBox.isChecked());
    }

    @Test
    public void removingACardDeletesItAndReloadsTheList() throws Exception {
        openList();
        // The action button opens the edit bottom sheet, and idle lets it appear before its second
        // button is clicked.
        row(2).actionButton.performClick();
        idle();
        WalletAddPaymentFragmentBinding binding = DataBindingUtil.getBinding(list.requireView());
        binding.achEditBottomSheet.secondButton.performClick();
        await(() -> list.viewModel.getAccounts().size() == 2);
        assertEquals(List.of("fd-103", "fd-101"), ids(list.viewModel.getAccounts()));
        // The removed card must be gone from the backend too, not just from the reloaded list.
        assertTrue(backend.accounts(USER).stream().noneMatch(a -> "fd-102".equals(a.getFdAccountId())));
    }
}
