/*
 * Response holding grouped currencies, read by Jackson from "groups" and "errors". hasErrors
 * reports failure only when no groups arrived.
 */
package com.obvedex.legacy.expenses.model.expense.currency;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obvedex.legacy.expenses.model.error.Error;

import java.util.List;

public class GroupedCurrencies {
    @JsonProperty("groups")
    private List<CurrencyGroup> mCurrencyGroups;
    @JsonProperty("errors")
    private List<Error> mErrors;

    public List<CurrencyGroup> getCurrencyGroups() {
        return mCurrencyGroups;
    }

    public void setCurrencyGroups(List<CurrencyGroup> currencyGroups) {
        mCurrencyGroups = currencyGroups;
    }

    public List<Error> getErrors() {
        return mErrors;
    }

    public void setErrors(List<Error> errors) {
        mErrors = errors;
    }

    /**
     * Errors count only when the group list is null or empty: with one group and two errors this
     * returns false, and with no groups and one error it returns true.
     */
    public boolean hasErrors() {
        return (mCurrencyGroups == null || mCurrencyGroups.isEmpty())
                && mErrors != null && !mErrors.isEmpty();
    }
}
