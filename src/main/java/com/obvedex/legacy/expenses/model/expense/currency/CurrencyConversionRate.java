/*
 * Carries one conversion rate as Jackson reads it: the value together with the source and target
 * currency codes, taken from the JSON keys "value", "from" and "to".
 */
package com.obvedex.legacy.expenses.model.expense.currency;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CurrencyConversionRate {
    /**
     * A primitive double, so a missing "value" key leaves 0.0 rather than null.
     */
    @JsonProperty("value")
    private double mValue;
    @JsonProperty("from")
    private String mFromCurrency;
    @JsonProperty("to")
    private String mToCurrency;

    public String getFromCurrency() {
        return mFromCurrency;
    }

    public void setFromCurrency(String currency) {
        mFromCurrency = currency;
    }

    public String getToCurrency() {
        return mToCurrency;
    }

    public void setToCurrency(String currency) {
        mToCurrency = currency;
    }

    public double getValue() {
        return mValue;
    }

    public void setValue(double value) {
        mValue = value;
    }
}
