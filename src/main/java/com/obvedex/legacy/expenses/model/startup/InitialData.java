/*
 * Holds the startup payload that Jackson binds from JSON keys such as viewer, organisation,
 * taxRates and expenseCategories, and answers lookups over it. Convenience methods reach into the
 * nested settings, features and lock dates, with fallbacks when those parts are absent. Tax rates,
 * expense accounts and tracking categories are found by key through lazily built maps from key to
 * list index. Getters such as getTaxRate then use that index to read the list. Each list setter
 * clears its map, so the next lookup rebuilds it against the new list.
 */
package com.obvedex.legacy.expenses.model.startup;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.obvedex.legacy.expenses.model.expense.ExpenseAccount;
import com.obvedex.legacy.expenses.model.expense.OrganisationBankAccount;
import com.obvedex.legacy.expenses.model.expense.TaxRate;
import com.obvedex.legacy.expenses.model.expense.TrackingCategory;
import com.obvedex.legacy.expenses.model.expense.TrackingOption;
import com.obvedex.legacy.expenses.model.expense.currency.GroupedCurrencies;
import com.obvedex.legacy.expenses.utils.NumberUtils;
import com.obvedex.legacy.expenses.utils.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitialData {

    /**
     * Jackson fills this private field from the viewer key; each annotated field below is bound
     * the same way from its own key.
     */
    @JsonProperty("viewer")
    private AppUser mAppUser;

    @JsonProperty("organisationSubscriber")
    private AppUser mSubscriber;

    @JsonProperty("organisation")
    private OrgSettings mOrgSettings;

    @JsonProperty("appFeatures")
    private AppFeatures mAppFeatures;

    @JsonProperty("lockDates")
    private LockDates mLockDates;

    @JsonProperty("taxRates")
    private List<TaxRate> mTaxRates;

    @JsonProperty("expenseCategories")
    private List<ExpenseAccount> mExpenseAccounts;

    @JsonProperty("trackingCategories")
    private List<TrackingCategory> mTrackingCategories;

    @JsonProperty("organisationBankAccounts")
    private List<OrganisationBankAccount> organisationBankAccounts;

    @JsonProperty("currencies")
    private GroupedCurrencies mGroupedCurrencies;

    @JsonProperty("activationExperience")
    private ActivationExperience mActivationExperience;

    /**
     * These maps are never serialised. Each one is built on its first lookup from the list held at
     * that moment, and dropped when that list is replaced through its setter.
     */
    @JsonIgnore
    private Map<String, Integer> mTaxRatePositionMap;

    @JsonIgnore
    private Map<String, Integer> mExpenseAccountPositionMap;

    @JsonIgnore
    private Map<String, Integer> mTrackingCategoryPositionMap;

    public AppUser getAppUser() {
        return mAppUser;
    }

    public void setAppUser(AppUser appUser) {
        mAppUser = appUser;
    }

    public AppUser getSubscriber() {
        return mSubscriber;
    }

    public void setSubscriber(AppUser subscriber) {
        mSubscriber = subscriber;
    }

    public OrgSettings getOrgSettings() {
        return mOrgSettings;
    }

    /**
     * Returns "" rather than null when organisation settings are absent; a present settings object
     * can still yield null from its own getter.
     */
    public String getOrgCurrency() {
        return mOrgSettings != null ? mOrgSettings.getOrgCurrencyCode() : "";
    }

    public void setOrgSettings(OrgSettings orgSettings) {
        mOrgSettings = orgSettings;
    }

    public AppFeatures getAppFeatures() {
        return mAppFeatures;
    }

    public void setAppFeatures(AppFeatures appFeatures) {
        mAppFeatures = appFeatures;
    }

    public LockDates getLockDates() {
        return mLockDates;
    }

    public void setLockDates(LockDates lockDates) {
        mLockDates = lockDates;
    }

    /**
     * Null both when lock dates are absent and when no soft lock date is set, so callers cannot
     * tell these apart.
     */
    public Calendar getSoftLockDate() {
        return mLockDates == null ? null : mLockDates.getSoftLockDate();
    }

    public Calendar getHardLockDate() {
        return mLockDates == null ? null : mLockDates.getHardLockDate();
    }

    /**
     * Missing feature flags count as false, here and in isMultiCurrencyEnabled.
     */
    public boolean isTaxRateRequired() {
        return mAppFeatures != null && mAppFeatures.isTaxRateRequired();
    }

    public boolean isMultiCurrencyEnabled() {
        return mAppFeatures != null && mAppFeatures.isMultiCurrencyEnabled();
    }

    /**
     * Defaults to the string NONE when features are absent; a present features object supplies its
     * own value.
     */
    public String getTaxTypeOverride() {
        return mAppFeatures != null ? mAppFeatures.getTaxTypeOverride() : "NONE";
    }

    /**
     * True only when the viewer exists and its id, email and display name all pass the
     * TextUtils.isEmpty check as non-empty.
     */
    public boolean hasAppUserDetails(){
        return mAppUser != null && !TextUtils.isEmpty(mAppUser.getId()) &&
                !TextUtils.isEmpty(mAppUser.getEmail()) &&
                !TextUtils.isEmpty(mAppUser.getDisplayName());
    }


    /**
     * Returns the held list itself, which may be null, unlike the filtering getters below.
     */
    public List<ExpenseAccount> getExpenseAccounts() {
        return mExpenseAccounts;
    }

    /**
     * Builds a new list on each call, keeping the original order; an absent list yields an empty
     * list, never null.
     */
    public List<ExpenseAccount> getActiveExpenseAccounts() {
        List<ExpenseAccount> expenseAccounts = new ArrayList<>();

        if(mExpenseAccounts != null) {
            for (ExpenseAccount expenseAccount : mExpenseAccounts) {
                if (expenseAccount.isExpenseAccountActive()) {
                    expenseAccounts.add(expenseAccount);
                }
            }
        }

        return expenseAccounts;
    }

    /**
     * Requires both the claims flag and the active flag, so an inactive account is left out even
     * when marked to show in expense claims.
     */
    public List<ExpenseAccount> getShowInExpenseClaimsAccounts() {
        List<ExpenseAccount> expenseAccounts = new ArrayList<>();

        if(mExpenseAccounts != null) {
            for (ExpenseAccount expenseAccount : mExpenseAccounts) {
                if (expenseAccount.showInExpenseClaims() && expenseAccount.isExpenseAccountActive()) {
                    expenseAccounts.add(expenseAccount);
                }
            }
        }

        return expenseAccounts;
    }

    /**
     * Same filter as above, but on the distance-claims flag.
     */
    public List<ExpenseAccount> getShowInDistanceClaimsAccounts() {
        List<ExpenseAccount> expenseAccounts = new ArrayList<>();

        if(mExpenseAccounts != null) {
            for (ExpenseAccount expenseAccount : mExpenseAccounts) {
                if (expenseAccount.isShowInDistanceClaims() && expenseAccount.isExpenseAccountActive()) {
                    expenseAccounts.add(expenseAccount);
                }
            }
        }

        return expenseAccounts;
    }

    public void setExpenseAccounts(List<ExpenseAccount> expenseAccounts) {
        mExpenseAccounts = expenseAccounts;
        // Clearing the map forces a rebuild on the next lookup; without it, indexes from the old
        // list would be used to read the new one.
        mExpenseAccountPositionMap = null;
    }

    public List<TaxRate> getTaxRates() {
        return mTaxRates;
    }

    public void setTaxRates(List<TaxRate> taxRates) {
        mTaxRates = taxRates;
        // Same invalidation as for expense accounts.
        mTaxRatePositionMap = null;
    }

    public List<TrackingCategory> getTrackingCategories() {
        return mTrackingCategories;
    }

    public void setTrackingCategories(List<TrackingCategory> trackingCategories) {
        mTrackingCategories = trackingCategories;
        // Same invalidation as for expense accounts.
        mTrackingCategoryPositionMap = null;
    }

    public List<OrganisationBankAccount> getOrganisationBankAccounts() {
        return organisationBankAccounts;
    }

    public GroupedCurrencies getGroupedCurrencies() {
        return mGroupedCurrencies;
    }

    public void setGroupedCurrencies(GroupedCurrencies groupedCurrencies) {
        mGroupedCurrencies = groupedCurrencies;
    }

    /**
     * Resolves the type to an index through the position map, then bounds-checks that index
     * against the current list before reading it; unknown, empty or null types give null.
     */
    public TaxRate getTaxRate(String type) {
        TaxRate taxRate = null;

        int position = getTaxRatePosition(type);
        if (position >= 0 && mTaxRates != null && position < mTaxRates.size()) {
            taxRate = mTaxRates.get(position);
        }

        return taxRate;
    }

    /**
     * Returns -1 for an empty type, an absent list or a type that is not in the map.
     */
    public int getTaxRatePosition(String type) {
        int position = -1;

        if (!TextUtils.isEmpty(type) && mTaxRates != null) {
            createTaxRatesPositionMapIfRequired();

            if (mTaxRatePositionMap.containsKey(type)) {
                position = mTaxRatePositionMap.get(type);
            }
        }

        return position;
    }

    /**
     * Get the position of a TaxRate in a new filtered list, based on the original data.
     *
     * The TaxRate position in the original list is based on a map so not suitable
     * as the position in a dynamically filtered list.
     */
    public int getFilteredTaxPosition(List<TaxRate> filteredTaxRates, String originalTaxType){

        // Compares each filtered entry with the rate found for originalTaxType, using equals and
        // repeating that lookup on every pass; if nothing matches, the loop runs out and the list
        // size is returned, for example 3 for a three-entry list.
        int pos = 0;
        for(TaxRate taxRate : filteredTaxRates){

            if(taxRate.equals( getTaxRate( originalTaxType ) )){
                return pos;
            }
            pos++;
        }

        return pos;
    }

    /**
     * Returns 0 when the type is unknown or when NumberUtils.equals treats the stored rate as 0.0;
     * otherwise it returns the stored rate.
     */
    public double getTaxRatePercent(String taxRateType) {
        double rate = 0;
        TaxRate taxRate = getTaxRate(taxRateType);
        if(taxRate != null && !NumberUtils.equals(0.0, taxRate.getRate())){
            rate = taxRate.getRate();
        }
        return rate;
    }

    private void createTaxRatesPositionMapIfRequired() {
        if (mTaxRatePositionMap == null) {
            mTaxRatePositionMap = new HashMap<>();
            // Maps each type to its index; when two entries share a type, the later put overwrites
            // the earlier, so types [A, B, A] give A→2.
            for (int i = 0; i < mTaxRates.size(); i++) {
                mTaxRatePositionMap.put(mTaxRates.get(i).getType(), i);
            }
        }
    }

    public ExpenseAccount getExpenseAccount(String accountId) {
        ExpenseAccount expenseAccount = null;

        int position = getExpenseAccountPosition(accountId);
        if (position >= 0 && mExpenseAccounts != null && position < mExpenseAccounts.size()) {
            expenseAccount = mExpenseAccounts.get(position);
        }

        return expenseAccount;
    }

    /**
     * Same contract as getTaxRatePosition, keyed by account id.
     */
    public int getExpenseAccountPosition(String accountId) {
        int position = -1;

        if (!TextUtils.isEmpty(accountId) && mExpenseAccounts != null) {
            createAccountsPositionMapIfRequired();

            if (mExpenseAccountPositionMap.containsKey(accountId)) {
                position = mExpenseAccountPositionMap.get(accountId);
            }
        }

        return position;
    }

    private void createAccountsPositionMapIfRequired() {
        if (mExpenseAccountPositionMap == null) {
            mExpenseAccountPositionMap = new HashMap<>();
            // Keyed by account id; duplicate ids resolve to the last index, as with tax rates.
            for (int i = 0; i < mExpenseAccounts.size(); i++) {
                mExpenseAccountPositionMap.put(mExpenseAccounts.get(i).getAccountId(), i);
            }
        }
    }

    /**
     * Returns -1 for an empty id, an absent list or an unknown id.
     */
    public int getTrackingCategoryPosition(String categoryId) {
        int position = -1;

        if (!TextUtils.isEmpty(categoryId) && mTrackingCategories != null) {
            createTrackingCategoryPositionMapIfRequired();

            if (mTrackingCategoryPositionMap.containsKey(categoryId)) {
                position = mTrackingCategoryPositionMap.get(categoryId);
            }
        }

        return position;
    }

    private void createTrackingCategoryPositionMapIfRequired() {
        if (mTrackingCategoryPositionMap == null) {
            mTrackingCategoryPositionMap = new HashMap<>();
            for (int i = 0; i < mTrackingCategories.size(); i++) {
                mTrackingCategoryPositionMap.put(mTrackingCategories.get(i).getId(), i);
            }
        }
    }

    /**
     * Options have no position map: this scans the list and returns the first matching index, or
     * -1 when the category position is out of range, the options are absent or empty, or no id
     * matches.
     */
    public int getTrackingOptionPosition(int categoryPosition, String optionId) {
        int position = -1;

        if (!TextUtils.isEmpty(optionId) && mTrackingCategories != null && categoryPosition >= 0 && categoryPosition < mTrackingCategories.size()) {
            List<TrackingOption> trackingOptions = mTrackingCategories.get(categoryPosition).getTrackingOptions();
            if (trackingOptions != null && !trackingOptions.isEmpty()) {
                for (int i = 0; i < trackingOptions.size(); i++) {
                    if (optionId.equals(trackingOptions.get(i).getId())) {
                        position = i;
                        break;
                    }
                }
            }
        }

        return position;
    }

    /**
     * An unknown category id gives -1, which the range check in the overload turns into -1 without
     * reading any options.
     */
    public int getTrackingOptionPosition(String categoryId, String optionId) {
        int categoryPosition = getTrackingCategoryPosition(categoryId);
        return getTrackingOptionPosition(categoryPosition, optionId);
    }

    public ActivationExperience getActivationExperience(){
        return mActivationExperience;
    }

    /**
     * Follows the viewer's permission chain without null checks, so the viewer and both permission
     * objects must be present; both flags are read before they are combined.
     */
    public boolean canApproveOrActivate(){

        boolean canActivate = getAppUser().getPermissions().getExpensesOrgPermissions().canActivate();
        boolean canApprove = getAppUser().getPermissions().getExpensesPermissions().canApprove();

        return canActivate || canApprove;
    }
}
