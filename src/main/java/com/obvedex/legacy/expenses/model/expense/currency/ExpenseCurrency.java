/*
 * Records which currency an expense is in, its rate against a base currency, and that base code.
 * Jackson fills it from JSON, Android Parcels carry it between components, and updates come either
 * as a direct code and rate or from a CurrencyConversionRate. The rate is a nullable Double, and
 * that null state survives both the parcel round trip and equals/hashCode.
 */
package com.obvedex.legacy.expenses.model.expense.currency;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.obvedex.legacy.expenses.utils.DecimalUtils;
import com.obvedex.legacy.expenses.utils.TextUtils;

public class ExpenseCurrency implements Parcelable {
    public static final Creator<ExpenseCurrency> CREATOR = new Creator<ExpenseCurrency>() {
        @Override
        public ExpenseCurrency createFromParcel(Parcel in) {
            return new ExpenseCurrency(in);
        }

        @Override
        public ExpenseCurrency[] newArray(int size) {
            return new ExpenseCurrency[size];
        }
    };
    @JsonProperty("baseCurrencyCode")
    private String mBaseCurrencyCode;
    @JsonProperty("currencyCode")
    private String mCurrencyCode;
    /**
     * On read, the alias also accepts the "currencyRateSystem" key for this field.
     */
    @JsonAlias("currencyRateSystem")
    @JsonProperty("currencyRate")
    private Double mCurrencyRate;

    public ExpenseCurrency() {
    }

    /**
     * Starts in the base currency itself: the code equals the base and the rate is 1.0, so
     * isBaseCurrency returns true.
     */
    public ExpenseCurrency(String baseCurrencyCode) {
        mBaseCurrencyCode = baseCurrencyCode;
        mCurrencyCode = baseCurrencyCode;
        mCurrencyRate = 1.0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A flag byte of 0 restores a
     * null rate, and any other value is followed by the double.
     */
    protected ExpenseCurrency(Parcel in) {
        mBaseCurrencyCode = in.readString();
        mCurrencyCode = in.readString();
        if (in.readByte() == 0) {
            mCurrencyRate = null;
        } else {
            mCurrencyRate = in.readDouble();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mBaseCurrencyCode);
        dest.writeString(mCurrencyCode);
        // Writes a presence byte because a Parcel has no null Double. Changing this order would
        // desynchronise the Parcel constructor.
        if (mCurrencyRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(mCurrencyRate);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurrencyCode() {
        // Returns "" for a missing code so callers can compare or display it without a null check.
        return mCurrencyCode == null ? "" : mCurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        mCurrencyCode = currencyCode;
    }

    public Double getCurrencyRate() {
        return mCurrencyRate;
    }

    /**
     * Adopts the rate's source ("from") currency and its value. A null rate is ignored and leaves
     * the current state unchanged.
     */
    public void setCurrencyToCurrencyBeingConvertedFrom(CurrencyConversionRate currencyConversionRate) {
        if (currencyConversionRate != null) {
            updateCurrencyRate(currencyConversionRate.getFromCurrency(), currencyConversionRate.getValue());
        }
    }

    public void updateCurrencyRate(String currencyCode, Double currencyRate) {
        mCurrencyCode = currencyCode;
        // The rate goes through DecimalUtils.roundToFractions with 6 as the fraction count.
        mCurrencyRate = DecimalUtils.roundToFractions(currencyRate, 6);
    }

    public boolean isBaseCurrency() {
        // True when no base is set or the code matches it: base "EUR" with code "EUR" gives true,
        // code "USD" gives false, and a null code with a non-empty base gives false.
        return TextUtils.isEmpty(mBaseCurrencyCode) || mBaseCurrencyCode.equals(mCurrencyCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExpenseCurrency that = (ExpenseCurrency) o;

        // Double.equals compares bit patterns, so two NaN rates count as equal while 0.0 and -0.0
        // do not, which matches the doubleToLongBits used in hashCode.
        if (mCurrencyRate != null ? !mCurrencyRate.equals(that.mCurrencyRate) : that.mCurrencyRate != null) return false;
        if (mBaseCurrencyCode != null ? !mBaseCurrencyCode.equals(that.mBaseCurrencyCode) : that.mBaseCurrencyCode != null)
            return false;
        return mCurrencyCode != null ? mCurrencyCode.equals(that.mCurrencyCode) : that.mCurrencyCode == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = mBaseCurrencyCode != null ? mBaseCurrencyCode.hashCode() : 0;
        result = 31 * result + (mCurrencyCode != null ? mCurrencyCode.hashCode() : 0);
        // Folds the rate's 64 bits into an int by XORing the high and low halves. A null rate
        // contributes 0.
        temp = mCurrencyRate != null ? Double.doubleToLongBits(mCurrencyRate) : 0L;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }
}
