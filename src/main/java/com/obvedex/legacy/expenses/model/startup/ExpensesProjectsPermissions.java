/*
 * Project permission flags bound from JSON: associating a project with an expense, viewing all
 * projects, and viewing associated projects.
 */
package com.obvedex.legacy.expenses.model.startup;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExpensesProjectsPermissions
{
    /**
     * Defaults to false when the key is absent.
     */
    @JsonProperty("canAssociateWithExpense")
    private boolean mCanAssociateWithExpense;
    /**
     * canViewAll and canViewAssociatedProjects are separate fields with no link in this class, so
     * a false canViewAll says nothing about the associated-projects flag.
     */
    @JsonProperty("canViewAll")
    private boolean mCanViewAll;
    @JsonProperty("canViewAssociatedProjects")
    private boolean mCanViewAssociatedProjects;

    public boolean canAssociateWithExpense()
    {
        return mCanAssociateWithExpense;
    }

    public void setCanAssociateWithExpense(boolean canAssociateWithExpense)
    {
        mCanAssociateWithExpense = canAssociateWithExpense;
    }

    public boolean canViewAll()
    {
        return mCanViewAll;
    }

    public void setCanViewAll(boolean canViewAll)
    {
        mCanViewAll = canViewAll;
    }

    public boolean canViewAssociatedProjects()
    {
        return mCanViewAssociatedProjects;
    }

    public void setCanViewAssociatedProjects(boolean canViewAssociatedProjects)
    {
        mCanViewAssociatedProjects = canViewAssociatedProjects;
    }
}
