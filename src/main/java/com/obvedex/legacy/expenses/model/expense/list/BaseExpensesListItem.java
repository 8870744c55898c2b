/*
 * Common base for rows in expense lists, carrying an int row type and an optional expense. Both
 * fields are protected, so subclasses assign them directly.
 */
package com.obvedex.legacy.expenses.model.expense.list;

import com.obvedex.legacy.expenses.model.expense.Expense;

public class BaseExpensesListItem {
    protected int mType;
    protected Expense mExpense;

    /**
     * The type stays 0 here until setType is called.
     */
    public BaseExpensesListItem() {
    }

    public BaseExpensesListItem(int type) {
        mType = type;
    }

    public Expense getExpense() {
        return mExpense;
    }

    public void setExpense(Expense expense) {
        mExpense = expense;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
