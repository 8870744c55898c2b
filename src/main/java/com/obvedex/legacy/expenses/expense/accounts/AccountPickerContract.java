package com.obvedex.legacy.expenses.expense.accounts;

import com.obvedex.legacy.expenses.model.expense.ExpenseAccount;

import java.util.List;

/**
 * View and presenter pair for the account picker. The presenter holds the view from onCreate until
 * onDestroy.
 */
public class AccountPickerContract {

    public interface View {

        void initExpenseAccountsScreen(int emptyResId, boolean hasApproveOrActivate);

        void showExpenseAccounts(List<ExpenseAccount> accounts);
        void setSelectedId(String selectedId);

        /**
         * Shows a string resource in the list's empty area. The view may replace it with a
         * no-connection message.
         */
        void showErrorMessage(int messageResId);

        /**
         * Close this activity, but allow the caller to know the user cancelled.
         */
        void cancelAndFinishActivity();

        /**
         * Returns the chosen account to the caller and finishes.
         */
        void closeWithResult(ExpenseAccount expenseAccount);
    }

    public interface Presenter {

        void onCreate(View view, String selectedExpenseAccountId, String expenseType);

        void onExpenseAccountClick(ExpenseAccount expenseAccount);

        /**
         * Handle when search query text changes in the SearchView
         */
        void onQueryChange(String query);

        void onHomeClick();

        void onDestroy();

    }

}
