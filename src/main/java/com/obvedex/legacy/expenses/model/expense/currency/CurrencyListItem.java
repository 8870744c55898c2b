/*
 * One row of a currency list, which is either a header string or a currency. The int type tells
 * the two kinds apart.
 */
package com.obvedex.legacy.expenses.model.expense.currency;

public class CurrencyListItem {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CURRENCY = 2;

    private int mType;
    private String mHeader;
    private Currency mCurrency;

    /**
     * Leaves the currency null. The type is stored as given and is not checked against
     * TYPE_HEADER.
     */
    public CurrencyListItem(int type, String header) {
        mType = type;
        mHeader = header;
    }

    /**
     * Leaves the header null. The type is stored as given and is not checked against
     * TYPE_CURRENCY.
     */
    public CurrencyListItem(int type, Currency currency) {
        mType = type;
        mCurrency = currency;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getHeader() {
        return mHeader;
    }

    public void setHeader(String header) {
        mHeader = header;
    }

    public Currency getCurrency() {
        return mCurrency;
    }

    public void setCurrency(Currency currency) {
        mCurrency = currency;
    }
}
