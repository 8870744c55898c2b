/*
 * Holds two independent billable permission flags bound from JSON. Each defaults to false when its
 * key is missing, and the setters overwrite a parsed value on this instance only.
 */
package com.obvedex.legacy.expenses.model.startup;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExpensesBillablePermissions
{
    /**
     * Uses the same two keys as ExpensesProjectsPermissions.
     */
    @JsonProperty("canAssociateWithExpense")
    private boolean mCanAssociateWithExpense;
    @JsonProperty("canViewAll")
    private boolean mCanViewAll;

    public void setCanAssociateWithExpense(boolean canAssociateWithExpense)
    {
        mCanAssociateWithExpense = canAssociateWithExpense;
    }

    public boolean canAssociateWithExpense()
    {
        return mCanAssociateWithExpense;
    }

    public void setCanViewAll(boolean canViewAll)
    {
        mCanViewAll = canViewAll;
    }

    public boolean canViewAll()
    {
        return mCanViewAll;
    }
}
