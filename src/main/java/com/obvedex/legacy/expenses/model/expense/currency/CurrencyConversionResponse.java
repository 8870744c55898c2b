/*
 * Top-level shape of a currency conversion reply, mapped by Jackson. It holds the nested rate
 * object, a converted amount and a list of error entries, any of which may be absent from the
 * JSON.
 */
package com.obvedex.legacy.expenses.model.expense.currency;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CurrencyConversionResponse {
    @JsonProperty("rate")
    private CurrencyConversionRate mCurrencyConversionRate;
    /**
     * Primitive, so a missing "amount" reads as 0.0 and cannot be told apart from a real zero.
     */
    @JsonProperty("amount")
    private double amount;
    @JsonProperty("errors")
    private List<CurrencyConversionError> mErrors;

    public CurrencyConversionRate getCurrencyConversionRate() {
        return mCurrencyConversionRate;
    }

    public void setCurrencyConversionRate(CurrencyConversionRate currencyConversionRate) {
        mCurrencyConversionRate = currencyConversionRate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public List<CurrencyConversionError> getErrors() {
        return mErrors;
    }

    public void setErrors(List<CurrencyConversionError> errors) {
        mErrors = errors;
    }
}
