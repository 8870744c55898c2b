/*
 * A named group of currencies read from JSON keys "name" and "items", with a helper that returns
 * the subset of its currencies matching a search query.
 */
package com.obvedex.legacy.expenses.model.expense.currency;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class CurrencyGroup {
    @JsonProperty("name")
    private String mName;
    @JsonProperty("items")
    private List<Currency> mCurrencies;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public List<Currency> getCurrencies() {
        return mCurrencies;
    }

    public void setCurrencies(List<Currency> currencies) {
        mCurrencies = currencies;
    }

    /**
     * Builds a new list on every call, keeping list order and adding only those currencies whose
     * matchesQuery returns true. A null or empty currency list gives an empty list, never null.
     */
    public List<Currency> getFilteredCurrencies(String query) {
        List<Currency> currencies = new ArrayList<>();

        if (mCurrencies != null && !mCurrencies.isEmpty()) {
            for (Currency currency : mCurrencies) {
                if (currency.matchesQuery(query)) {
                    currencies.add(currency);
                }
            }
        }

        return currencies;
    }
}
