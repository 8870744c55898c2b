package com.obvedex.legacy.expenses.model.converter;

import com.obvedex.legacy.expenses.model.expense.currency.Currency;
import com.obvedex.legacy.expenses.model.expense.currency.CurrencyGroup;
import com.obvedex.legacy.expenses.model.expense.currency.CurrencyListItem;

import java.util.ArrayList;
import java.util.List;

public class CurrenciesConverter {

    private List<CurrencyGroup> mCurrencyGroups = new ArrayList<>();
    private String mQuery = "";

    public CurrenciesConverter() {
    }

    /**
     * The groups are copied into the converter's own list, so later changes to the caller's list
     * have no effect. Passing null clears all groups.
     */
    public void setCurrencyGroups(List<CurrencyGroup> currencyGroups) {
        mCurrencyGroups.clear();
        if (currencyGroups != null) {
            mCurrencyGroups.addAll(currencyGroups);
        }
    }

    public void setQuery(String mQuery) {
        this.mQuery = mQuery;
    }

    /**
     * Groups keep their input order, and each becomes a header row followed by its matching
     * currencies. With group A (two matches) and group B (none), the result is A's header, A1, A2.
     */
    public List<CurrencyListItem> getCurrencyListItems() {
        List<CurrencyListItem> currencyListItems = new ArrayList<>();
        // Starting from an array of CurrencyGroups, we need to produce a list of sectioned items, group header
        // then currency, group header then currency etc.
        if (mCurrencyGroups != null && !mCurrencyGroups.isEmpty()) {
            for (CurrencyGroup currencyGroup : mCurrencyGroups) {
                currencyListItems.addAll(getCurrencyListItems(currencyGroup));
            }
        }
        return currencyListItems;
    }

    private List<CurrencyListItem> getCurrencyListItems(CurrencyGroup currencyGroup) {
        List<CurrencyListItem> currencyListItems = new ArrayList<>();
        if (currencyGroup == null || currencyGroup.getCurrencies() == null || currencyGroup.getCurrencies().isEmpty()) {
            // Null or empty data group with zero currencies
            return currencyListItems;
        }

        // The currency group name will be the group header
        List<Currency> currencies = currencyGroup.getFilteredCurrencies(mQuery);
        if (currencies.isEmpty()) {
            // No currencies match the query, so don't include the group
            return currencyListItems;
        }

        // Type 1 is the group header, type 2 a currency row
        currencyListItems.add(new CurrencyListItem(1, currencyGroup.getName()));
        // Currencies keep the order that getFilteredCurrencies returns.
        for (Currency currency : currencies) {
            currencyListItems.add(new CurrencyListItem(2, currency));
        }
        return currencyListItems;
    }
}
