/*
 * Read-only set of feature switches and one tax-type string, which Jackson fills through the field
 * annotations because the class has no setters. Each getter returns its stored field unchanged.
 */
package com.obvedex.legacy.expenses.model.startup;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppFeatures
{
    /**
     * Every boolean here keeps Java's default false when its key is missing from the JSON, so an
     * absent switch reads as disabled.
     */
    @JsonProperty("isTaxRateRequired")
    private boolean mIsTaxRateRequired;
    /**
     * The only non-boolean setting; it is null when the key is absent or sent as null.
     */
    @JsonProperty("taxTypeOverride")
    private String mTaxTypeOverride;
    @JsonProperty("isProjectsEnabled")
    private boolean mIsProjectsEnabled;
    @JsonProperty("isMultiCurrencyEnabled")
    private boolean mIsMultiCurrencyEnabled;
    @JsonProperty("isCommercialContext")
    private boolean mIsCommercialContext;
    @JsonProperty("isBillableExpensesEnabled")
    private boolean mIsBillableExpensesEnabled;
    @JsonProperty("isScanAndFinishLaterEnabled")
    private boolean mIsScanAndFinishLaterEnabled;
    /**
     * Unlike its neighbours this field has no m prefix, but the annotation still binds it to this
     * key.
     */
    @JsonProperty("isNonReimbursableExpensesEnabled")
    private boolean isNonReimbursableExpensesEnabled;

    @JsonProperty("isDistanceEnabled")
    private boolean mIsDistanceEnabled;

    public boolean isTaxRateRequired()
    {
        return mIsTaxRateRequired;
    }

    public String getTaxTypeOverride()
    {
        return mTaxTypeOverride;
    }

    public boolean isProjectsEnabled()
    {
        return mIsProjectsEnabled;
    }

    public boolean isMultiCurrencyEnabled()
    {
        return mIsMultiCurrencyEnabled;
    }

    public boolean isCommercialContext()
    {
        return mIsCommercialContext;
    }

    public boolean isBillableExpensesEnabled()
    {
        return mIsBillableExpensesEnabled;
    }

    public boolean isScanAndFinishLaterEnabled() {
        return mIsScanAndFinishLaterEnabled;
    }

    public boolean isDistanceEnabled() {
        return mIsDistanceEnabled;
    }

    public boolean isNonReimbursableExpensesEnabled() {
        return isNonReimbursableExpensesEnabled;
    }
}
