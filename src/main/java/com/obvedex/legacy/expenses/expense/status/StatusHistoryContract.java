/*
 * Pairs the view and presenter interfaces of the status history screen: the presenter receives the
 * item list and lifecycle events, and answers by telling the view to show the list or to close.
 */
package com.obvedex.legacy.expenses.expense.status;

import com.obvedex.legacy.expenses.model.expense.StatusListItem;

import java.util.List;

public class StatusHistoryContract {

    public interface View {

        void showStatusHistory(List<StatusListItem> statusListItems);

        void cancelAndClose();

        void showToast(int resourceId);

        void showToast(String errorMessage);
    }

    public interface Presenter {

        void onCreate(StatusHistoryContract.View view, List<StatusListItem> statusListItems);

        void onDestroy();

        void onHomeClick();
    }
}
