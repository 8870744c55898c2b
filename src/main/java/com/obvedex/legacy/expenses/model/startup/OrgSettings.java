/*
 * Holds an organisation's settings as Jackson binds them from the organisation object, including
 * base currency, state, distance-claim options, default account and inbound email. Instances can
 * be built field by field, duplicated with copy, or refreshed in place from another instance
 * through updateOrgSettings, which acts only when both carry the same id. Six fields have setters
 * for targeted edits. Id, product class and region change only through construction or binding,
 * while currency, default account and inbound email also change through updateOrgSettings.
 */
package com.obvedex.legacy.expenses.model.startup;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.obvedex.legacy.expenses.model.expense.DistanceUnit;

import java.util.List;

public class OrgSettings {
    @JsonProperty("id")
    private String mId;

    @JsonProperty("class")
    private String mProductClass;

    @JsonProperty("baseCurrencyCode")
    private String mOrgCurrencyCode;

    @JsonProperty("hasTranscriptionsEnabled")
    private boolean mHasTranscriptionsEnabled;

    @JsonProperty("state")
    private String mOrgState;

    @JsonProperty("hasDistanceClaimsEnabled")
    private boolean mHasDistanceClaimsEnabled;

    @JsonProperty("defaultAccountId")
    private String mDefaultAccountId;

    /**
     * Boxed Boolean, so it stays null when the key is missing, unlike the primitive flags, which
     * default to false.
     */
    @JsonProperty("expectsLongDistanceDrivers")
    private Boolean mExpectsLongDistanceDrivers;

    @JsonProperty("distanceAccounts")
    private List<String> mDistanceAccounts;

    @JsonProperty("defaultDistanceClaimsUnit")
    private DistanceUnit mDefaultDistanceClaimsUnit;

    @JsonProperty("inboundEmail")
    private String mInboundEmail;

    @JsonProperty("region")
    private String region;

    /**
     * Leaves every field at its default: null references and false flags.
     */
    public OrgSettings(){}

    /**
     * Assigns each argument to its field in parameter order, with no validation or defaulting.
     */
    public OrgSettings(String id,
    String productClass,
    String orgCurrencyCode,
    boolean hasTranscriptionsEnabled,
    String orgState,
    boolean hasDistanceClaimsEnabled,
    String defaultAccountId,
    Boolean expectsLongDistanceDrivers,
    List<String> distanceAccounts,
    DistanceUnit defaultDistanceClaimsUnit,
    String inboundEmail,
    String region){

        mId = id;
        mProductClass = productClass;
        mOrgCurrencyCode = orgCurrencyCode;
        mHasTranscriptionsEnabled = hasTranscriptionsEnabled;
        mOrgState = orgState;
        mHasDistanceClaimsEnabled = hasDistanceClaimsEnabled;
        mDefaultAccountId = defaultAccountId;
        mExpectsLongDistanceDrivers = expectsLongDistanceDrivers;
        mDistanceAccounts = distanceAccounts;
        mDefaultDistanceClaimsUnit = defaultDistanceClaimsUnit;
        mInboundEmail = inboundEmail;
        this.region = region;
    }

    public String getId() {
        return mId;
    }

    public String getProductClass() {
        return mProductClass;
    }

    public String getOrgCurrencyCode() {
        return mOrgCurrencyCode;
    }

    public boolean hasTranscriptionsEnabled() {
        return mHasTranscriptionsEnabled;
    }

    public String getOrgState() { return mOrgState; }

    public boolean hasDistanceClaimsEnabled() {
        return mHasDistanceClaimsEnabled;
    }

    public String getDefaultAccountId() {
        return mDefaultAccountId;
    }

    /**
     * May return null; a caller that unboxes it into a boolean must check for null first.
     */
    public Boolean expectsLongDistanceDrivers() {
        return mExpectsLongDistanceDrivers;
    }

    public List<String> getDistanceAccounts() { return mDistanceAccounts; }

    public DistanceUnit getDefaultDistanceClaimsUnit() { return mDefaultDistanceClaimsUnit; }

    public String getInboundEmail() { return mInboundEmail; }

    public void setHasTranscriptionsEnabled(boolean mHasTranscriptionsEnabled) {
        this.mHasTranscriptionsEnabled = mHasTranscriptionsEnabled;
    }

    public void setOrgState(String mOrgState) {
        this.mOrgState = mOrgState;
    }

    public void setHasDistanceClaimsEnabled(boolean mHasDistanceClaimsEnabled) {
        this.mHasDistanceClaimsEnabled = mHasDistanceClaimsEnabled;
    }

    public void setExpectsLongDistanceDrivers(Boolean mExpectsLongDistanceDrivers) {
        this.mExpectsLongDistanceDrivers = mExpectsLongDistanceDrivers;
    }

    public void setDistanceAccounts(List<String> mDistanceAccounts) {
        this.mDistanceAccounts = mDistanceAccounts;
    }

    public void setDefaultDistanceClaimsUnit(DistanceUnit mDefaultDistanceClaimsUnit) {
        this.mDefaultDistanceClaimsUnit = mDefaultDistanceClaimsUnit;
    }

    public String getRegion() {
        return region;
    }

    /**
     * Passes each field to the full constructor; the distance-account list is handed over as is,
     * so the copy and this instance share the same list object.
     */
    public OrgSettings copy() {
        return new OrgSettings(
                mId,
                mProductClass,
                mOrgCurrencyCode,
                mHasTranscriptionsEnabled,
                mOrgState,
                mHasDistanceClaimsEnabled,
                mDefaultAccountId,
                mExpectsLongDistanceDrivers,
                mDistanceAccounts,
                mDefaultDistanceClaimsUnit,
                mInboundEmail,
                region
        );
    }

    /**
     * Acts only when the ids match; otherwise nothing changes. Needs a non-null id on this
     * instance and a non-null argument. Id, product class and region are kept, and the distance
     * list is taken from the argument by reference.
     */
    public void updateOrgSettings(OrgSettings orgSettings) {
        if(mId.equals(orgSettings.getId())) {
            mOrgState = orgSettings.getOrgState();
            mHasDistanceClaimsEnabled = orgSettings.hasDistanceClaimsEnabled();
            mOrgCurrencyCode = orgSettings.getOrgCurrencyCode();
            mDefaultAccountId = orgSettings.getDefaultAccountId();
            mDefaultDistanceClaimsUnit = orgSettings.getDefaultDistanceClaimsUnit();
            mDistanceAccounts = orgSettings.getDistanceAccounts();
            mExpectsLongDistanceDrivers = orgSettings.expectsLongDistanceDrivers();
            mHasTranscriptionsEnabled = orgSettings.hasTranscriptionsEnabled();
            mInboundEmail = orgSettings.getInboundEmail();
        }
    }

    /**
     * State values as plain strings; getOrgState returns a String, so compare it against these
     * with equals.
     */
    public interface OrgState {
        String ACTIVE = "ACTIVE";
        String UNPROVISIONED = "UNPROVISIONED";
    }
}
