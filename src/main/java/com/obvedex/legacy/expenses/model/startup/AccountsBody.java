/*
 * Holds the list of expense accounts that Jackson reads from the "items" array of a response body.
 */
package com.obvedex.legacy.expenses.model.startup;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount;

import java.util.List;

public class AccountsBody
{
    /**
     * Stays null when "items" is absent; the getter hands out this same list reference rather than
     * a copy.
     */
    @JsonProperty("items")
    private List<ExpenseAccount> mExpenseAccounts;

    public List<ExpenseAccount> getExpenseAccounts()
    {
        return mExpenseAccounts;
    }

    public void setExpenseAccounts(List<ExpenseAccount> expenseAccounts)
    {
        this.mExpenseAccounts = expenseAccounts;
    }
}
