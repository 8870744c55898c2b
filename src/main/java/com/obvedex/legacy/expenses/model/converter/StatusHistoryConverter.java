/*
 * Turns an expense's event history into a flat list of typed StatusListItem rows for display.
 * getStatusListItems walks the events in order and emits a status row for each, user-made or
 * system-made, then any message rows, then a type 6 row. The purchase month and lock dates are
 * state that handleSystemMessages formats into system-message text, so their setters must run
 * before getStatusListItems or the text gets null.
 */
package com.obvedex.legacy.expenses.model.converter;

import android.content.Context;

import com.obvedex.legacy.expenses.R;
import com.obvedex.legacy.expenses.model.expense.ExpenseEvent;
import com.obvedex.legacy.expenses.model.expense.StatusListItem;
import com.obvedex.legacy.expenses.utils.DateFormatter;
import com.obvedex.legacy.expenses.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StatusHistoryConverter {

    /**
     * Held as passed, not copied, so later changes to the caller's list show up in the next
     * getStatusListItems call.
     */
    private List<ExpenseEvent> mStatusHistory;
    private String mPurchaseDateMonth;
    private String mHardLockDate;
    private String mSoftLockDate;

    public StatusHistoryConverter(List<ExpenseEvent> statusHistory) {
        mStatusHistory = statusHistory;
    }

    public void setPurchaseDateMonth(String purchaseDateMonth) {
        mPurchaseDateMonth = purchaseDateMonth;
    }

    public String getPurchaseDateMonth() {
        return mPurchaseDateMonth;
    }

    public void setHardLockDate(String hardLockDate) {
        mHardLockDate = hardLockDate;
    }

    public String getHardLockDate() {
        return mHardLockDate;
    }

    public void setSoftLockDate(String softLockDate) {
        mSoftLockDate = softLockDate;
    }

    public String getSoftLockDate() {
        return mSoftLockDate;
    }

    /**
     * For an editable history of a user event with a message followed by a system event without
     * one, the row types come out as [0, 1, 2, 4, 5, 6, 3, 6].
     */
    public List<StatusListItem> getStatusListItems(Context context, boolean isEditable) {
        List<StatusListItem> statusListItems = new ArrayList<>();
        // Checked before the editable rows are added, so a null or empty history yields an empty
        // list even when isEditable is true.
        if (mStatusHistory == null || mStatusHistory.isEmpty()) {
            return statusListItems;
        }
        if (isEditable) {
            statusListItems.add(new StatusListItem(0));
            statusListItems.add(new StatusListItem(1));
        }

        for (ExpenseEvent expenseEvent : mStatusHistory) {
            if (expenseEvent.isGeneratedByUser()) {
                statusListItems.add(getUserStatusItem(expenseEvent, context));
            } else {
                statusListItems.add(getSystemStatusItem(expenseEvent, context));
            }
            // Message rows go between the event's status row and its type 6 row, so each event's
            // rows stay together.
            if (!TextUtils.isEmpty(expenseEvent.getMessage())) {
                statusListItems.addAll(getMessageAndFromItems(expenseEvent, context));
            }
            statusListItems.add(new StatusListItem(6));
        }
        return statusListItems;
    }

    /**
     * Type 2 row whose initials and avatar colours come from getUser(), with the date formatted
     * through DateFormatter.
     */
    private StatusListItem getUserStatusItem(ExpenseEvent expenseEvent, Context context) {
        StatusListItem statusListItem = new StatusListItem(2);
        statusListItem.setStatus(context.getString(expenseEvent.getStatusResId()));
        statusListItem.setStatusDate(DateFormatter.getTodayOrLocalizedDateString(
                context.getResources(), expenseEvent.getStatusEventCal()));
        statusListItem.setInitials(expenseEvent.getUser().getInitials());
        statusListItem.setInitialsBackground(expenseEvent.getUser().getAvatarColor());
        statusListItem.setInitialsForeground(expenseEvent.getUser().getAvatarTextColor());
        return statusListItem;
    }

    private StatusListItem getSystemStatusItem(ExpenseEvent expenseEvent, Context context) {
        StatusListItem statusListItem = new StatusListItem(3);
        statusListItem.setStatus(context.getString(expenseEvent.getStatusResId()));
        statusListItem.setStatusDate(DateFormatter.getTodayOrLocalizedDateString(
                context.getResources(), expenseEvent.getStatusEventCal()));
        String status = expenseEvent.getStatus();
        // Literal-first equals means a null status falls through to the info icon. PAID and
        // PARTIALLY_PAID get the paid icon, the three fault statuses get the warning icon, and
        // every other status gets info.
        if ("PAID".equals(status) || "PARTIALLY_PAID".equals(status)) {
            statusListItem.setIconResId(R.drawable.ic_status_history_paid);
        } else if ("INCOMPLETE_TRANSCRIPTION".equals(status)
                || "APPROVED_FAULTED_INVALID".equals(status)
                || "APPROVED_FAULTED_TERMINAL".equals(status)) {
            statusListItem.setIconResId(R.drawable.ic_status_history_warning);
        } else {
            statusListItem.setIconResId(R.drawable.ic_status_history_info);
        }
        return statusListItem;
    }

    private List<StatusListItem> getMessageAndFromItems(ExpenseEvent expenseEvent, Context context) {
        List<StatusListItem> statusListItems = new ArrayList<>();
        // Repeats the caller's check, so the method returns an empty list on its own when the
        // event has no message.
        if (TextUtils.isEmpty(expenseEvent.getMessage())) {
            return statusListItems;
        }
        // A user message becomes a quoted type 4 row followed by a type 5 row reading "- " plus
        // the display name. A system message becomes one unquoted type 5 row with no attribution.
        boolean isQuoted = expenseEvent.isGeneratedByUser();
        StatusListItem statusMessageItem = new StatusListItem(isQuoted ? 4 : 5);
        statusMessageItem.setText(isQuoted ? "\"" + expenseEvent.getMessage() + "\""
                : expenseEvent.getMessage());
        // Runs after the text is set, so any system messages replace the message text entirely,
        // quoted user text included.
        handleSystemMessages(expenseEvent, statusMessageItem, context);
        statusListItems.add(statusMessageItem);
        if (isQuoted) {
            StatusListItem fromItem = new StatusListItem(5);
            fromItem.setText(new StringBuilder("- ")
                    .append(expenseEvent.getUser().getDisplayName()).toString());
            statusListItems.add(fromItem);
        }

        return statusListItems;
    }

    private void handleSystemMessages(ExpenseEvent expenseEvent, StatusListItem statusMessageItem, Context context) {
        List<String> systemMessages = expenseEvent.getSystemMessages();
        if (systemMessages != null && systemMessages.size() > 0) {
            StringBuilder systemMessageText = new StringBuilder();
            for (String systemMessage : systemMessages) {
                // Codes are lowercased with Locale.ROOT so the match ignores case and does not
                // shift under locales with unusual case rules. An unmatched code appends nothing,
                // yet it still gets a newline. For example, a soft-lock code followed by an
                // unknown code gives the soft-lock text, then "\n\n".
                switch (systemMessage.toLowerCase(Locale.ROOT)) {
                    case "unknownsystemerrorpreventedupdate":
                        systemMessageText.append(context.getString(R.string.unknown_system_error));
                        break;
                    case "purchasedateisbeforesoftlockperiod":
                        // The lock dates and purchase month are passed as format arguments to the
                        // string resources, so each is null unless its setter ran first.
                        systemMessageText.append(context.getString(R.string.before_soft_lock, getSoftLockDate()));
                        break;
                    case "purchasedateisbeforehardlockperiod":
                        systemMessageText.append(context.getString(R.string.before_hard_lock, getHardLockDate()));
                        break;
                    case "contactbilltermspreventraisingbillfromexpense":
                        systemMessageText.append(context.getString(R.string.contact_bill_terms_prevent));
                        break;
                    case "maximumnumberofinvoicestoapproveexceeded":
                        systemMessageText.append(context.getString(R.string.max_amount_exceeded, getPurchaseDateMonth()));
                        break;
                }
                systemMessageText.append("\n");
            }
            statusMessageItem.setText(systemMessageText.toString());
        }
    }
}
