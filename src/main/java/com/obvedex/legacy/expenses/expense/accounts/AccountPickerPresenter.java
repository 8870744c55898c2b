/*
 * Holds the full account list for one expense type and drives the picker view. onCreate must come
 * first: it stores the view, selected id and type, reads the approve-or-activate permission from
 * cached initial data to set up the screen, then loads the accounts. Queries filter the stored
 * list in memory without changing it; a tap closes the view with that account, home cancels it,
 * and onDestroy drops the view reference.
 */
package com.obvedex.legacy.expenses.expense.accounts;

import android.text.TextUtils;

import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount;
import com.obvedex.legacy.expenses.model.startup.InitialData;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountPickerPresenter implements AccountPickerContract.Presenter {

    private final DataManager mDataManager;

    private AccountPickerContract.View mView;

    /**
     * Full unfiltered list; filtering builds new lists, so clearing the search restores every
     * account.
     */
    private final List<ExpenseAccount> mExpenseAccounts = new ArrayList<>();

    private String mSelectedId;

    /**
     * Replaced by the value passed to onCreate.
     */
    private String mExpenseType = "STANDARD";

    @Inject
    public AccountPickerPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void onCreate(AccountPickerContract.View view, String selectedId, String expenseType) {
        this.mView = view;
        this.mSelectedId = selectedId;
        this.mExpenseType = expenseType;
        InitialData cachedInitialData = mDataManager.getCachedInitialData();
        boolean hasPermission = cachedInitialData.canApproveOrActivate();
        mView.initExpenseAccountsScreen(R.string.message_expense_accounts_picker_empty, hasPermission);
        loadExpenseAccounts();
    }

    public void loadExpenseAccounts() {
        mExpenseAccounts.clear();
        InitialData cachedInitialData = mDataManager.getCachedInitialData();
        // Only "DISTANCE" and "STANDARD" fill the list; any other type leaves it empty and leads
        // to the empty-accounts message.
        switch (mExpenseType) {
            case "DISTANCE":
                mExpenseAccounts.addAll(cachedInitialData.getShowInDistanceClaimsAccounts());
                break;
            case "STANDARD":
                mExpenseAccounts.addAll(cachedInitialData.getShowInExpenseClaimsAccounts());
                break;
        }
        // Returning early skips showExpenseAccounts and setSelectedId, so the list stays empty and
        // its empty view shows the message.
        if (mExpenseAccounts.isEmpty()) {
            mView.showErrorMessage(R.string.empty_expense_accounts);
            return;
        }

        mView.showExpenseAccounts(mExpenseAccounts);
        mView.setSelectedId(mSelectedId);
    }

    @Override
    public void onExpenseAccountClick(ExpenseAccount expenseAccount) {
        mView.closeWithResult(expenseAccount);
    }

    @Override
    public void onQueryChange(String query) {

        // An empty query, such as after clearing the search box, shows the full list again.
        if (TextUtils.isEmpty(query)) {
            mView.showExpenseAccounts(mExpenseAccounts);
        } else {
            List<ExpenseAccount> filteredAccounts = new ArrayList<>();
            for (ExpenseAccount account : mExpenseAccounts) {
                // For example, typing "tra" keeps each account whose matchesQuery returns true for
                // "tra" and drops the rest.
                if (account.matchesQuery(query)) {
                    filteredAccounts.add(account);
                }
            }
            // When nothing matches, the message text is set and the shown rows are emptied.
            if (filteredAccounts.isEmpty()) {
                mView.showErrorMessage(R.string.expense_accounts_zero_match);
            }
            mView.showExpenseAccounts(filteredAccounts);
        }
    }

    @Override
    public void onHomeClick() {
        mView.cancelAndFinishActivity();
    }

    @Override
    public void onDestroy() {
        // After this the view is null, so the presenter must not be called again for this screen.
        this.mView = null;
    }
}
