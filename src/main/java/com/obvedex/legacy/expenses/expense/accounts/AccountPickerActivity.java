/*
 * Shows a searchable list of expense accounts so the user can pick one, and hands the choice back
 * to the launching screen as an activity result. Callers use start(), which packs the current
 * account id, the expense type and a legacy flag into the intent. onCreate injects dependencies,
 * reads those extras, binds views and passes control to the presenter, which calls back into the
 * View methods to build the list, fill it, mark the selection or show a message. Search text and
 * row taps go to the presenter, which answers with closeWithResult (RESULT_OK) or, for the home
 * button, cancelAndFinishActivity (RESULT_CANCELED).
 */
package com.obvedex.legacy.expenses.expense.accounts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvedex.legacy.expenses.BaseExpensesActivity;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.data.DataManager;
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount;
import com.obvedex.legacy.expenses.utils.NetworkUtils;
import com.obvedex.legacy.expenses.view.ViewUtils;
import com.obvedex.pixie.view.EmptySupportingRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class AccountPickerActivity extends BaseExpensesActivity implements AccountPickerContract.View,
        AccountPickerAdapter.OnItemClickListener,
        SearchView.OnQueryTextListener {

    // ADAPTERS
    private AccountPickerAdapter mAdapter;
    /**
     * Expense type from the extras, defaulting to "STANDARD" when extras exist but lack the key;
     * the presenter uses it to choose which account list to load.
     */
    private String mExpenseType;
    private static final String ARG_SELECTED_ITEM_ID = "selected_item_id";
    private static final String ARG_EXPENSE_TYPE = "expense_type";
    private static final String ARG_IS_LEGACY = "is_legacy";

    /**
     * Result extra keys: EXPENSE_ACCOUNT holds the whole account in legacy mode, and the other
     * three hold its id, name and code otherwise.
     */
    public static final String EXPENSE_ACCOUNT = "expense_account";
    public static final String EXPENSE_ACCOUNT_ID = "expense_account_id";
    public static final String EXPENSE_ACCOUNT_NAME = "expense_account_name";
    public static final String EXPENSE_ACCOUNT_CODE = "expense_account_code";

    // UI
    EmptySupportingRecyclerView mRecyclerView;
    ViewStub mEmptyViewStub;

    /**
     * Set by initUiComponent().inject(this) in onCreate, so it is null before that call.
     */
    @Inject
    AccountPickerContract.Presenter mPresenter;

    @Inject
    DataManager mDataManager;

    @Override
    public String getActivityName() {
        return AccountPickerActivity.class.getSimpleName();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_expense_account_selection;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before any use of mPresenter below.
        initUiComponent().inject(this);

        Bundle extras = getIntent().getExtras();
        String selectedItemId = null;
        // With no extras at all, both selectedItemId and mExpenseType stay null when passed to the
        // presenter.
        if (extras != null) {
            selectedItemId = extras.getString(ARG_SELECTED_ITEM_ID, null);
            mExpenseType = extras.getString(ARG_EXPENSE_TYPE, "STANDARD");
        }

        // Views are bound before the presenter starts, because the presenter at once calls
        // initExpenseAccountsScreen and the show methods, which use mRecyclerView.
        bindView();
        mPresenter.onCreate(this, selectedItemId, mExpenseType);
    }

    private void bindView() {
        mRecyclerView = findViewById(R.id.expense_accounts_list);
        mEmptyViewStub = findViewById(R.id.empty_view_stub);
    }

    @Override
    public void onDestroy() {
        // The presenter drops its view reference before the activity is torn down.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initExpenseAccountsScreen(int emptyResId, boolean hasApproveOrActivate) {
        // create a new adapter and attach it to the list
        mAdapter = new AccountPickerAdapter(hasApproveOrActivate);
        mAdapter.setOnClickListener(this);

        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The empty view comes from the stub with only a message text; it is attached only when
        // non-null, so the list shows it whenever the adapter has no rows.
        View emptyView = ViewUtils.getEmptyView(mEmptyViewStub,
                null,
                getString(emptyResId),
                null);
        if (emptyView != null) {
            mRecyclerView.setEmptyView(emptyView);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.activity_expense_accounts, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        // Submitting and typing both go to the presenter's onQueryChange, so the list filters on
        // each keystroke.
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            mPresenter.onHomeClick();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showExpenseAccounts(List<ExpenseAccount> accounts) {
        // The adapter copies the given list into its own, so the presenter may reuse or rebuild
        // its lists freely.
        mAdapter.setExpenseAccounts(accounts);
        mAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void setSelectedId(String selectedId) {
        // The adapter compares this id with each account id on bind to show the check icon.
        mAdapter.setSelectedItemId(selectedId);
    }

    /**
     * Opens the picker for a result; the caller receives it under requestCode, and legacyBehavior
     * chooses whether the result holds the whole account or just its id, name and code.
     */
    public static void start(Activity activity,
                             String selectedExpenseAccountId,
                             String expenseType,
                             int requestCode,
                             boolean legacyBehavior) {
        Intent intent = new Intent(activity, AccountPickerActivity.class);
        intent.putExtra(ARG_SELECTED_ITEM_ID, selectedExpenseAccountId);
        intent.putExtra(ARG_EXPENSE_TYPE, expenseType);
        intent.putExtra(ARG_IS_LEGACY, legacyBehavior);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showErrorMessage(int messageResId) {
        // The message is written into the text view inside the list's empty view; with no network,
        // a no-connection text replaces the presenter's message.
        View emptyView = mRecyclerView.getEmptyView();
        TextView mMessage = emptyView.findViewById(R.id.xui_empty_view_text);
        if (mMessage != null) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                mMessage.setText(messageResId);
            } else {
                mMessage.setText(R.string.error_connection_no_internet);
            }
        }
    }

    @Override
    public void cancelAndFinishActivity() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onExpenseAccountItemClick(ExpenseAccount expenseAccount) {
        mPresenter.onExpenseAccountClick(expenseAccount);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        mPresenter.onQueryChange(query);
        // Returning false leaves SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        mPresenter.onQueryChange(newText);
        return false;
    }

    @Override
    public void closeWithResult(ExpenseAccount expenseAccount) {
        // The launching intent is reused as the result data, so the original extras travel back
        // with the chosen account.
        Intent data = getIntent();
        boolean isLegacy = getIntent().getExtras().getBoolean(ARG_IS_LEGACY);
        if (isLegacy) {
            data.putExtra(EXPENSE_ACCOUNT, expenseAccount);
        }
        else {
            data.putExtra(EXPENSE_ACCOUNT_ID, expenseAccount.getAccountId());
            data.putExtra(EXPENSE_ACCOUNT_NAME, expenseAccount.getName());
            data.putExtra(EXPENSE_ACCOUNT_CODE, expenseAccount.getCode());
        }

        setResult(RESULT_OK, data);
        finish();
    }
}
