/*
 * Shows a full-screen history of an expense's status changes from StatusListItem objects carried
 * in the launching intent. start packs the list into the intent, and onCreate injects the
 * presenter, reads the list back and hands it on. The presenter then either calls
 * showStatusHistory, which forwards the items to the StatusHistoryFragment in the layout, or
 * closes the activity through cancelAndClose.
 */
package com.obvedex.legacy.expenses.expense.status;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.obvedex.legacy.expenses.BaseExpensesActivity;
import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.model.expense.StatusListItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StatusHistoryActivity extends BaseExpensesActivity implements StatusHistoryContract.View {

    public static final String ARG_STATUS_ITEMS = "status_items";

    @Inject
    StatusHistoryContract.Presenter mPresenter;

    @Override
    public String getActivityName() {
        return StatusHistoryActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before the presenter field is used a few lines below.
        initUiComponent().inject(this);
        Bundle extras = getIntent().getExtras();
        List<StatusListItem> statusListItems = null;
        if (extras != null) {
            // Without extras the list stays null, which the presenter treats like an empty list by
            // closing the screen.
            statusListItems = extras.getParcelableArrayList(ARG_STATUS_ITEMS);
        }

        mPresenter.onCreate(this, statusListItems);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_status_history;
    }

    @Override
    public void onDestroy() {
        // Detaching the presenter first clears its reference to this activity before the activity
        // is torn down.
        mPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button is routed to the presenter, which answers by closing the screen.
        if (item.getItemId() == android.R.id.home) {
            mPresenter.onHomeClick();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showStatusHistory(List<StatusListItem> statusListItems) {
        StatusHistoryFragment f =
                (StatusHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_status_history);

        // If the layout holds no fragment with this id, the lookup is null and the items are
        // dropped without an error.
        if (f != null) {
            f.showStatusItems(statusListItems);
        }
    }

    @Override
    public void cancelAndClose() {
        finish();
    }

    public static void start(Activity activity, ArrayList<StatusListItem> statusListItems) {
        Intent i = new Intent(activity, StatusHistoryActivity.class);
        i.putParcelableArrayListExtra(ARG_STATUS_ITEMS, statusListItems);
        activity.startActivity(i);
    }
}
