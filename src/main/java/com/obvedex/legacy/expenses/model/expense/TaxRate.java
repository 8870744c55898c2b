/*
 * Describes one tax rate as Jackson reads it and carries it across a Parcel. It has no setters, so
 * it does not change after reading. The five account-class flags travel as a single boolean array.
 * equals compares every field while hashCode uses only name, type and rate, which stays consistent
 * because equal rates always agree on those three.
 */
package com.obvedex.legacy.expenses.model.expense;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.DecimalFormat;
import java.util.Objects;

/**
 * A tax rate of the organisation, from the initial data. The type is its code (as stored on a
 * line item); the flags say which account classes it may be used with.
 */
@SuppressWarnings("WeakerAccess")
public class TaxRate implements Parcelable {

    /**
     * Percentage as shown next to a rate: up to four decimals, none when whole (12.5, 15).
     */
    public static final DecimalFormat TAX_RATE_FORMAT = new DecimalFormat("0.####");

    @JsonProperty("name")
    private String mName;
    @JsonProperty("type")
    private String mType;
    /**
     * A payload without "rate" leaves this at 0, the default of a double field.
     */
    @JsonProperty("rate")
    private double mRate;
    @JsonProperty("canApplyToAssets")
    private boolean mCanApplyToAssets;
    @JsonProperty("canApplyToEquity")
    private boolean mCanApplyToEquity;
    @JsonProperty("canApplyToExpenses")
    private boolean mCanApplyToExpenses;
    @JsonProperty("canApplyToLiabilities")
    private boolean mCanApplyToLiabilities;
    @JsonProperty("canApplyToRevenue")
    private boolean mCanApplyToRevenue;

    public TaxRate() {
    }

    /**
     * Reads name, type and rate, then a five-element array in the order writeToParcel builds it:
     * assets, equity, expenses, liabilities, revenue.
     */
    protected TaxRate(Parcel in) {
        mName = in.readString();
        mType = in.readString();
        mRate = in.readDouble();
        // The array has to be sized to match what was written, since readBooleanArray throws when
        // the stored length differs from this array's length.
        boolean[] flags = new boolean[5];
        in.readBooleanArray(flags);
        mCanApplyToAssets = flags[0];
        mCanApplyToEquity = flags[1];
        mCanApplyToExpenses = flags[2];
        mCanApplyToLiabilities = flags[3];
        mCanApplyToRevenue = flags[4];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mType);
        dest.writeDouble(mRate);
        // Array positions are the contract with the Parcel constructor. Adding a flag means
        // growing the array on both sides and keeping the positions aligned.
        dest.writeBooleanArray(new boolean[]{mCanApplyToAssets, mCanApplyToEquity,
                mCanApplyToExpenses, mCanApplyToLiabilities, mCanApplyToRevenue});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaxRate> CREATOR = new Creator<TaxRate>() {
        @Override
        public TaxRate createFromParcel(Parcel in) {
            return new TaxRate(in);
        }

        @Override
        public TaxRate[] newArray(int size) {
            return new TaxRate[size];
        }
    };

    public String getName() {
        return mName;
    }

    public String getType() {
        return mType;
    }

    public double getRate() {
        return mRate;
    }

    public boolean canApplyToAssets() {
        return mCanApplyToAssets;
    }

    public boolean canApplyToEquity() {
        return mCanApplyToEquity;
    }

    public boolean canApplyToExpenses() {
        return mCanApplyToExpenses;
    }

    public boolean canApplyToLiabilities() {
        return mCanApplyToLiabilities;
    }

    public boolean canApplyToRevenue() {
        return mCanApplyToRevenue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaxRate)) return false;
        TaxRate that = (TaxRate) o;
        // Double.compare rather than == makes two NaN rates equal and 0.0 and -0.0 unequal, which
        // matches how Objects.hash treats the boxed rate.
        return Double.compare(mRate, that.mRate) == 0 && Objects.equals(mName, that.mName)
                && Objects.equals(mType, that.mType)
                && mCanApplyToAssets == that.mCanApplyToAssets && mCanApplyToEquity == that.mCanApplyToEquity
                && mCanApplyToExpenses == that.mCanApplyToExpenses
                && mCanApplyToLiabilities == that.mCanApplyToLiabilities
                && mCanApplyToRevenue == that.mCanApplyToRevenue;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mName, mType, mRate);
    }
}
