/*
 * Jackson wrapper whose only content is the list of expense user groups read from the "userGroups"
 * key.
 */
package com.obvedex.legacy.expenses.model.expense.list;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class TeamExpensesResponse {
    @JsonProperty("userGroups")
    private List<ExpensesUserGroup> mExpensesUserGroups;

    public List<ExpensesUserGroup> getExpensesUserGroups() {
        return mExpensesUserGroups;
    }

    public void setExpensesUserGroups(List<ExpensesUserGroup> expensesUserGroups) {
        mExpensesUserGroups = expensesUserGroups;
    }
}
