/*
 * Draws an expense's status history as a vertical stack of inflated rows inside its root layout,
 * without a recycling list. Callers either pass ready StatusListItem objects to showStatusItems,
 * or pass raw ExpenseEvent objects with a purchase month and lock dates to showStatusHistory,
 * which first turns them into items through StatusHistoryConverter. Both routes end in
 * renderStatusHistory, which clears the root and adds one view per item according to its type. The
 * root exists only after onCreateView, so showStatusHistory and hideStatusHistory return early
 * when called before that.
 */
package com.obvedex.legacy.expenses.expense.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.model.converter.StatusHistoryConverter;
import com.obvedex.legacy.expenses.model.expense.ExpenseEvent;
import com.obvedex.legacy.expenses.model.expense.StatusListItem;
import com.obvedex.pixie.view.InitialsView;

import java.util.List;

public class StatusHistoryFragment extends Fragment {

    /**
     * Root layout kept from onCreateView; rows are added to it directly, so it has to be a
     * ViewGroup.
     */
    private ViewGroup mRootLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootLayout = (ViewGroup) inflater.inflate(R.layout.fragment_status_history_legacy, container, false);
        return mRootLayout;
    }

    public void showStatusHistory(List<ExpenseEvent> statuses, String purchaseDateMonth, String hardLockDate, String softLockDate) {
        if (mRootLayout == null) {
            return;
        }

        // The converter is given the month and lock dates before items are requested, so those
        // values are in place when the list is built.
        StatusHistoryConverter converter = new StatusHistoryConverter(statuses);
        converter.setPurchaseDateMonth(purchaseDateMonth);
        converter.setHardLockDate(hardLockDate);
        converter.setSoftLockDate(softLockDate);

        List<StatusListItem> statusListItems = converter.getStatusListItems(getContext().getApplicationContext(), true);
        if (statusListItems.isEmpty()) {
            hideStatusHistory();
        }

        renderStatusHistory(statusListItems);
    }

    /**
     * A null or empty list clears the view instead of rendering, so rows from an earlier call do
     * not remain on screen.
     */
    public void showStatusItems(List<StatusListItem> statusListItems) {
        if (statusListItems == null || statusListItems.isEmpty()) {
            hideStatusHistory();
        } else {
            renderStatusHistory(statusListItems);
        }
    }

    // region Helpers
    private void renderStatusHistory(List<StatusListItem> statusListItems) {
        // Clearing first makes each call replace the previous rows rather than append to them.
        mRootLayout.removeAllViews();

        LayoutInflater inflater = getActivity().getLayoutInflater();

        for (StatusListItem item : statusListItems) {
            switch (item.getType()) {
                case 0: // divider
                    // Rows are inflated with a null parent, so the layout params in their XML root
                    // are not applied; addView then gives each row the root layout's default
                    // params.
                    View dividerView = inflater.inflate(R.layout.list_item_divider, null);
                    mRootLayout.addView(dividerView);
                    break;
                case 1: // header
                    View headerView = inflater.inflate(R.layout.list_item_header_legacy, null);
                    mRootLayout.addView(headerView);
                    break;
                case 2: // status set by a user
                    renderStatusFromUserItem(item, (LinearLayout) inflater.inflate(R.layout.status_item_status_from_user, null));
                    break;
                case 3: // status set by the system
                    renderStatusFromSystemItem(item, (LinearLayout) inflater.inflate(R.layout.status_item_status_from_system, null));
                    break;
                case 4: // plain text
                // Types 4 and 5 render the same way; a type outside 0 to 6 adds no view.
                case 5:
                    TextView text = (TextView) inflater.inflate(R.layout.status_item_text, null);
                    text.setText(item.getText());
                    mRootLayout.addView(text);
                    break;
                case 6: // space
                    View spaceView = inflater.inflate(R.layout.status_item_space, null);
                    mRootLayout.addView(spaceView);
                    break;
            }
        }

        mRootLayout.invalidate();
    }

    /**
     * Fills a row for a status set by a user with that user's initials in a coloured badge, the
     * status on the left and its date on the right, then appends the row to the root.
     */
    private void renderStatusFromUserItem(StatusListItem item, LinearLayout line) {
        InitialsView initialsView = line.findViewById(R.id.status_item_initials);
        initialsView.setText(item.getInitials());
        initialsView.setBackgroundColor(item.getInitialsBackground());
        initialsView.setTextColor(item.getInitialsForeground());

        ((TextView) line.findViewById(R.id.status_item_text_left)).setText(item.getStatus());
        ((TextView) line.findViewById(R.id.status_item_text_right)).setText(item.getStatusDate());

        mRootLayout.addView(line);
    }

    /**
     * A status set by the system shows an icon loaded from the item's drawable resource id in
     * place of initials, followed by the status and its date.
     */
    private void renderStatusFromSystemItem(StatusListItem item, LinearLayout line) {
        ((ImageView) line.findViewById(R.id.status_item_icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), item.getIconResId()));
        ((TextView) line.findViewById(R.id.status_item_text_left)).setText(item.getStatus());
        ((TextView) line.findViewById(R.id.status_item_text_right)).setText(item.getStatusDate());

        mRootLayout.addView(line);
    }

    /**
     * Can be called before the view exists, in which case it does nothing.
     */
    public void hideStatusHistory() {
        if (mRootLayout == null) {
            return;
        }

        mRootLayout.removeAllViews();
        mRootLayout.invalidate();
    }
    // endregion
}
