/*
 * Decides whether the status history screen has anything to show: a non-empty list goes to the
 * view, while null or empty closes the screen. The view is kept from onCreate until onDestroy
 * clears it. onHomeClick uses that stored view, so it must be called between those two calls.
 */
package com.obvedex.legacy.expenses.expense.status;

import com.obvedex.legacy.expenses.model.expense.StatusListItem;

import java.util.List;

import javax.inject.Inject;

public class StatusHistoryPresenter implements StatusHistoryContract.Presenter {

    private StatusHistoryContract.View mView;

    @Inject
    public StatusHistoryPresenter() {

    }

    @Override
    public void onCreate(StatusHistoryContract.View view, List<StatusListItem> statusListItems) {
        mView = view;

        if (statusListItems != null && !statusListItems.isEmpty()) {
            mView.showStatusHistory(statusListItems);
        } else {
            mView.cancelAndClose();
        }
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onHomeClick() {
        mView.cancelAndClose();
    }
}
