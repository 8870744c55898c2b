/*
 * Row of a team expenses list, adding a header text and a user to the base row. Its constants 2 to
 * 8 name the row kinds, and the Expense constructor picks between the distance and expense kinds
 * from the expense type.
 */
package com.obvedex.legacy.expenses.model.expense.list;

import com.obvedex.legacy.expenses.model.User;
import com.obvedex.legacy.expenses.model.expense.Expense;

public class TeamExpensesListItem extends BaseExpensesListItem {
    public static final int TYPE_DISTANCE = 8;
    public static final int TYPE_DIVIDER_FULL = 7;
    public static final int TYPE_DIVIDER_WITH_LEFT_PADDING = 6;
    public static final int TYPE_FOOTER = 5;
    public static final int TYPE_HEADER = 4;
    public static final int TYPE_EXPENSE = 3;
    public static final int TYPE_USER_ALL = 2;

    private String mHeader;
    private User mUser;

    public TeamExpensesListItem() {
    }

    public TeamExpensesListItem(int type) {
        super(type);
    }

    /**
     * An expense type of "DISTANCE" gives TYPE_DISTANCE, and any other value, including null,
     * gives TYPE_EXPENSE. The constant-first equals avoids a null check on the type.
     */
    public TeamExpensesListItem(Expense expense) {
        if ("DISTANCE".equals(expense.getExpenseType())) {
            mType = TYPE_DISTANCE;
        } else {
            mType = TYPE_EXPENSE;
        }
        mExpense = expense;
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        mHeader = header;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }
}
