/*
 * Holds one ledger account as read from JSON through Jackson field mappings and passed between
 * Android components as a Parcelable, plus the selection logic built on it. The JSON-mapped
 * showInExpenseClaims flag is the stored state, while the JSON-ignored modified flag records a
 * pending toggle made during account selection. isSelected, getSelectedExpenseAccounts and
 * getModifiedAccounts all read those two flags together as an exclusive-or. getModifiedAccounts
 * turns pending toggles into copies that carry the new flag and leaves the originals untouched.
 * getFilteredTaxRates picks the tax rates that fit the account's tax type constraint, and
 * getAccountTypeResId maps the type string to a display string resource.
 */
package com.obvedex.legacy.expenses.model.expense;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.obvedex.legacy.expenses.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ExpenseAccount implements Parcelable {

    /**
     * Compared against the status by isExpenseAccountActive; the check is case-sensitive, so a
     * status of "active" counts as inactive.
     */
    private static String ACTIVE = "ACTIVE";
    private static String ARCHIVED = "ARCHIVED";

    /**
     * Type strings that the switch in getAccountTypeResId matches against mType; ALL is among
     * them, so it resolves to its own resource rather than to the unknown one.
     */
    public interface AccountType {
        String ALL = "ALL";
        String BANK = "BANK";
        String CURRENT = "CURRENT";
        String CURRLIAB = "CURRLIAB";
        String DEPRECIATN = "DEPRECIATN";
        String DIRECTCOSTS = "DIRECTCOSTS";
        String EQUITY = "EQUITY";
        String EXPENSE = "EXPENSE";
        String FIXED = "FIXED";
        String INVENTORY = "INVENTORY";
        String LIABILITY = "LIABILITY";
        String NONCURRENT = "NONCURRENT";
        String OTHERINCOME = "OTHERINCOME";
        String OVERHEADS = "OVERHEADS";
        String PAYGLIABILITY = "PAYGLIABILITY";
        String PREPAYMENT = "PREPAYMENT";
        String REVENUE = "REVENUE";
        String SALES = "SALES";
        String SUPERANNUATIONEXPENSE = "SUPERANNUATIONEXPENSE";
        String SUPERANNUATIONLIABILITY = "SUPERANNUATIONLIABLILITY";
        String TERMLIAB = "TERMLIAB";
        String WAGESEXPENSE = "WAGESEXPENSE";
    }

    /**
     * Values that getFilteredTaxRates compares mTaxTypeConstraint against, each paired with the
     * TaxRate check of the same name; any other value makes that method return no rates.
     */
    public interface TaxTypeConstraints {
        String APPLY_TO_ASSETS = "canApplyToAssets";
        String APPLY_TO_EQUITY = "canApplyToEquity";
        String APPLY_TO_EXPENSES = "canApplyToExpenses";
        String APPLY_TO_LIABILITIES = "canApplyToLiabilities";
        String APPLY_TO_REVENUE = "canApplyToRevenue";
    }

    @JsonProperty("name")
    private String mName;

    @JsonProperty("code")
    private String mCode;

    @JsonProperty("accountId")
    private String mAccountId;

    @JsonProperty("defaultTaxType")
    private String mDefaultTaxType;

    @JsonProperty("showInExpenseClaims")
    private boolean mShowInExpenseClaims;

    @JsonProperty("showInDistanceClaims")
    private boolean mShowInDistanceClaims;

    @JsonProperty("status")
    private String mStatus;

    @JsonProperty("type")
    private String mType;

    /**
     * Mapped from the JSON key "class", which is a Java keyword and so cannot name the field
     * directly.
     */
    @JsonProperty("class")
    private String mAccountClassName;

    @JsonProperty("taxTypeConstraint")
    private String mTaxTypeConstraint;

    /**
     * Pending toggle of showInExpenseClaims made while the user picks accounts. It is excluded
     * from JSON but still written to the Parcel and counted by equals and hashCode, so flipping it
     * changes both.
     */
    @JsonIgnore
    private boolean mHasModifiedDuringAccountSelection = false;

    public ExpenseAccount() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The modified flag sits between
     * the distance flag and the status, unlike its declaration order, and reordering either side
     * alone would shift every later value.
     */
    protected ExpenseAccount(Parcel in) {
        mName = in.readString();
        mCode = in.readString();
        mAccountId = in.readString();
        mDefaultTaxType = in.readString();
        mShowInExpenseClaims = in.readByte() != 0;
        mShowInDistanceClaims = in.readByte() != 0;
        mHasModifiedDuringAccountSelection = in.readByte() != 0;
        mStatus = in.readString();
        mType = in.readString();
        mAccountClassName = in.readString();
        mTaxTypeConstraint = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mCode);
        dest.writeString(mAccountId);
        dest.writeString(mDefaultTaxType);
        // Each boolean travels as one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (mShowInExpenseClaims ? 1 : 0));
        dest.writeByte((byte) (mShowInDistanceClaims ? 1 : 0));
        dest.writeByte((byte) (mHasModifiedDuringAccountSelection ? 1 : 0));
        dest.writeString(mStatus);
        dest.writeString(mType);
        dest.writeString(mAccountClassName);
        dest.writeString(mTaxTypeConstraint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel readers rebuild accounts through the protected constructor; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<ExpenseAccount> CREATOR = new Creator<ExpenseAccount>() {
        @Override
        public ExpenseAccount createFromParcel(Parcel in) {
            return new ExpenseAccount(in);
        }

        @Override
        public ExpenseAccount[] newArray(int size) {
            return new ExpenseAccount[size];
        }
    };

    public String getAccountClassName() {
        return mAccountClassName;
    }

    public void setAccountClassName(String accountClassName) {
        this.mAccountClassName = accountClassName;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public void setAccountId(String accountId) {
        this.mAccountId = accountId;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String mCode) {
        this.mCode = mCode;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getDefaultTaxType() {
        return mDefaultTaxType;
    }

    public void setDefaultTaxType(String defaultTaxType) {
        this.mDefaultTaxType = defaultTaxType;
    }

    public boolean showInExpenseClaims() {
        return mShowInExpenseClaims;
    }

    public void setShowInExpenseClaims(boolean showInExpenseClaims) {
        this.mShowInExpenseClaims = showInExpenseClaims;
    }

    public boolean isShowInDistanceClaims() {
        return mShowInDistanceClaims;
    }

    public void setShowInDistanceClaims(boolean showInDistanceClaims) {
        this.mShowInDistanceClaims = showInDistanceClaims;
    }

    public boolean hasModifiedDuringAccountSelection() {
        return mHasModifiedDuringAccountSelection;
    }

    public void setHasModifiedDuringAccountSelection(boolean hasModifiedDuringAccountSelection) {
        this.mHasModifiedDuringAccountSelection = hasModifiedDuringAccountSelection;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Builds a new AccountClass from the class name on every call, so callers never share an
     * instance.
     */
    public AccountClass getAccountClass() {
        return new AccountClass(mAccountClassName);
    }

    public String getTaxTypeConstraint() {
        return mTaxTypeConstraint;
    }

    public void setTaxTypeConstraint(String taxTypeConstraint) {
        this.mTaxTypeConstraint = taxTypeConstraint;
    }

    /**
     * With the code shown, code "400" and name "Travel" give "400 - Travel"; a null code is
     * concatenated as the text "null".
     */
    public String getDisplayTitle(boolean displayWithCode) {
        return displayWithCode ? mCode + " - " + mName : mName;
    }

    /**
     * Exclusive-or of the stored flag and the pending toggle, giving the state once the toggle is
     * applied. An account that is shown and untouched is selected, one that is shown and toggled
     * is not, and one that is hidden and toggled is. getSelectedExpenseAccounts repeats the same
     * test inline.
     */
    public boolean isSelected() {
        return (showInExpenseClaims() && !hasModifiedDuringAccountSelection()) ||
                (!showInExpenseClaims() && hasModifiedDuringAccountSelection());
    }

    /**
     * mType must be non-null, because a switch on a null String throws NullPointerException; any
     * unlisted value, including lower-case variants, falls through to the unknown resource.
     */
    public int getAccountTypeResId() {
        switch (mType) {
            case AccountType.BANK:
                return R.string.account_type_bank;
            case AccountType.CURRENT:
                return R.string.account_type_current;
            case AccountType.CURRLIAB:
                return R.string.account_type_currliab;
            case AccountType.DEPRECIATN:
                return R.string.account_type_depreciatn;
            case AccountType.DIRECTCOSTS:
                return R.string.account_type_directcosts;
            case AccountType.EQUITY:
                return R.string.account_type_equity;
            case AccountType.EXPENSE:
                return R.string.account_type_expense;
            case AccountType.FIXED:
                return R.string.account_type_fixed;
            case AccountType.INVENTORY:
                return R.string.account_type_inventory;
            case AccountType.LIABILITY:
                return R.string.account_type_liability;
            case AccountType.NONCURRENT:
                return R.string.account_type_noncurrent;
            case AccountType.OTHERINCOME:
                return R.string.account_type_otherincome;
            case AccountType.OVERHEADS:
                return R.string.account_type_overheads;
            case AccountType.PAYGLIABILITY:
                return R.string.account_type_paygliability;
            case AccountType.PREPAYMENT:
                return R.string.account_type_prepayment;
            case AccountType.REVENUE:
                return R.string.account_type_revenue;
            case AccountType.SALES:
                return R.string.account_type_sales;
            case AccountType.SUPERANNUATIONLIABILITY:
                return R.string.account_type_superannuationliability;
            case AccountType.TERMLIAB:
                return R.string.account_type_termliab;
            case AccountType.WAGESEXPENSE:
                return R.string.account_type_wagesexpense;
            case AccountType.SUPERANNUATIONEXPENSE:
                return R.string.account_type_superannuationexpense;
            case AccountType.ALL:
                return R.string.account_type_all;
            default:
                return R.string.account_type_unknown;
        }
    }

    /**
     * returns true if either the code or the name of the account matches the search query
     *
     * @param query the query to search for
     * @return true if search query matches the account
     */
    @JsonIgnore()
    public boolean matchesQuery(String query) {

        // A null query matches nothing. An empty query matches every account with a non-null name
        // or code, since every string contains the empty string.
        if (query == null) {
            return false;
        }

        // Both sides are lower-cased, so the substring test ignores case: query "trav" matches
        // name "Travel", and query "40" matches code "400". A null name or code simply fails its
        // half of the test.
        boolean nameContains = getName() != null && getName().toLowerCase().contains(query.toLowerCase());
        boolean codeContains = getCode() != null && getCode().toLowerCase().contains(query.toLowerCase());
        return (nameContains || codeContains);
    }

    public boolean isExpenseAccountActive() {
        // Status must be non-null here, because a null status throws NullPointerException; this
        // also applies to both list helpers below, which call this method for every account.
        return getStatus().equals(ACTIVE);
    }

    /**
     * Copies every field, including the pending toggle. getModifiedAccounts relies on this, so
     * that changing the copy leaves the original's flags alone.
     */
    public ExpenseAccount createCopy() {
        ExpenseAccount newAccount = new ExpenseAccount();
        newAccount.setName(mName);
        newAccount.setCode(mCode);
        newAccount.setAccountId(mAccountId);
        newAccount.setDefaultTaxType(mDefaultTaxType);
        newAccount.setShowInExpenseClaims(mShowInExpenseClaims);
        newAccount.setShowInDistanceClaims(mShowInDistanceClaims);
        newAccount.setHasModifiedDuringAccountSelection(mHasModifiedDuringAccountSelection);
        newAccount.setStatus(mStatus);
        newAccount.setType(mType);
        newAccount.setAccountClassName(mAccountClassName);
        newAccount.setTaxTypeConstraint(mTaxTypeConstraint);

        return newAccount;
    }

    /**
     * Get a list of tax rates that can be applied to an account. Without an account or
     * tax type constraint, only tax rates that can be applied to expenses are returned.
     *
     * @param account of which the tax rates must be applied to
     * @param taxRates to be filtered
     * @return a filtered list of tax rates
     */
    public static List<TaxRate> getFilteredTaxRates(ExpenseAccount account, List<TaxRate> taxRates) {
        List<TaxRate> filteredTaxRates = new ArrayList<>();
        // No account, a null constraint or an empty one all fall back to rates usable on expenses.
        if (account == null || account.getTaxTypeConstraint() == null || account.getTaxTypeConstraint().isEmpty()) {
            for (TaxRate taxRate : taxRates) {
                if (taxRate.canApplyToExpenses()) {
                    filteredTaxRates.add(taxRate);
                }
            }
            return filteredTaxRates;
        }

        // Only one constraint value can match per account, so a rate is kept only if its flag for
        // that category is set, and input order is preserved. For example, constraint
        // "canApplyToRevenue" keeps only rates whose canApplyToRevenue is true, and an
        // unrecognised constraint keeps none.
        for (TaxRate taxRate : taxRates) {
            if ((account.getTaxTypeConstraint().equals(TaxTypeConstraints.APPLY_TO_ASSETS) && taxRate.canApplyToAssets())
                    || (account.getTaxTypeConstraint().equals(TaxTypeConstraints.APPLY_TO_EQUITY) && taxRate.canApplyToEquity())
                    || (account.getTaxTypeConstraint().equals(TaxTypeConstraints.APPLY_TO_EXPENSES) && taxRate.canApplyToExpenses())
                    || (account.getTaxTypeConstraint().equals(TaxTypeConstraints.APPLY_TO_LIABILITIES) && taxRate.canApplyToLiabilities())
                    || (account.getTaxTypeConstraint().equals(TaxTypeConstraints.APPLY_TO_REVENUE) && taxRate.canApplyToRevenue())) {
                filteredTaxRates.add(taxRate);
            }
        }

        return filteredTaxRates;
    }

    /**
     * Get all active selected expense accounts
     *
     * @param expenseAccounts all accounts returned by the API
     * @return active expenseAccounts that are shown in expense claims and not modified or
     * that are not shown in expense claims and were modified during account selection
     */
    public static List<ExpenseAccount> getSelectedExpenseAccounts(List<ExpenseAccount> expenseAccounts) {
        // Returns the original objects rather than copies, so changes to them show in the input
        // list; inactive accounts are skipped whatever their flags.
        List<ExpenseAccount> selectedExpenseAccounts = new ArrayList<>();
        for (int i = 0; i < expenseAccounts.size(); i++) {
            ExpenseAccount expenseAccount = expenseAccounts.get(i);

            if (expenseAccount.isExpenseAccountActive()) {
                // Add accounts that are selected once the modifications are applied
                if ((expenseAccount.showInExpenseClaims() && !expenseAccount.hasModifiedDuringAccountSelection()) ||
                        (!expenseAccount.showInExpenseClaims() && expenseAccount.hasModifiedDuringAccountSelection())) {
                    selectedExpenseAccounts.add(expenseAccount);
                }
            }
        }

        return selectedExpenseAccounts;
    }

    /**
     * Get all modified active expense accounts
     *
     * @param expenseAccounts all accounts returned by the API
     * @return copies of the active expenseAccounts that were modified during account selection,
     * with their show in expense claims flag toggled
     */
    public static List<ExpenseAccount> getModifiedAccounts(List<ExpenseAccount> expenseAccounts) {
        List<ExpenseAccount> modifiedAccounts = new ArrayList<>();
        for (int i = 0; i < expenseAccounts.size(); i++) {
            ExpenseAccount expenseAccount = expenseAccounts.get(i);

            if (expenseAccount.isExpenseAccountActive()) {
                // Only accounts with a pending toggle are reported. For example, an active account
                // that is shown in claims and toggled yields a copy with showInExpenseClaims
                // false. The copy still has its modified flag set, because createCopy carries it
                // over.
                if (expenseAccount.hasModifiedDuringAccountSelection()) {
                    ExpenseAccount newAccount = expenseAccount.createCopy();
                    newAccount.setShowInExpenseClaims(!expenseAccount.showInExpenseClaims());
                    modifiedAccounts.add(newAccount);
                }
            }
        }

        return modifiedAccounts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExpenseAccount that = (ExpenseAccount) o;

        if (mShowInExpenseClaims != that.mShowInExpenseClaims) return false;
        if (mHasModifiedDuringAccountSelection != that.mHasModifiedDuringAccountSelection)
            return false;
        if (mName != null ? !mName.equals(that.mName) : that.mName != null) return false;
        if (mCode != null ? !mCode.equals(that.mCode) : that.mCode != null) return false;
        if (mAccountId != null ? !mAccountId.equals(that.mAccountId) : that.mAccountId != null)
            return false;
        if (mDefaultTaxType != null ? !mDefaultTaxType.equals(that.mDefaultTaxType) : that.mDefaultTaxType != null)
            return false;
        if (mStatus != null ? !mStatus.equals(that.mStatus) : that.mStatus != null) return false;
        if (mAccountClassName != null ? !mAccountClassName.equals(that.mAccountClassName) : that.mAccountClassName != null)
            return false;
        if (mTaxTypeConstraint != null ? !mTaxTypeConstraint.equals(that.mTaxTypeConstraint) : that.mTaxTypeConstraint != null)
            return false;
        return mType != null ? mType.equals(that.mType) : that.mType == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals uses with the usual multiplier of 31, where a null
        // string contributes 0 and a boolean contributes 1 or 0.
        int result = mName != null ? mName.hashCode() : 0;
        result = 31 * result + (mCode != null ? mCode.hashCode() : 0);
        result = 31 * result + (mAccountId != null ? mAccountId.hashCode() : 0);
        result = 31 * result + (mDefaultTaxType != null ? mDefaultTaxType.hashCode() : 0);
        result = 31 * result + (mShowInExpenseClaims ? 1 : 0);
        result = 31 * result + (mHasModifiedDuringAccountSelection ? 1 : 0);
        result = 31 * result + (mStatus != null ? mStatus.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mAccountClassName != null ? mAccountClassName.hashCode() : 0);
        result = 31 * result + (mTaxTypeConstraint != null ? mTaxTypeConstraint.hashCode() : 0);
        return result;
    }
}
