/*
 * Expense permission flags bound by Jackson from JSON, one boolean per action. The actions split
 * along two axes: own versus others, and, for creation and submission, manual versus
 * transcription. Viewing and modifying have own and others flags, approving has a single flag, and
 * archiving has only an own flag. Every getter returns its field and every setter replaces it, and
 * no flag is computed from another, so callers must check the exact combination they need.
 */
package com.obvedex.legacy.expenses.model.startup;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExpensesPermissions
{
    /**
     * Missing keys leave the primitive default false, so a partial JSON object grants only the
     * actions it sets to true.
     */
    @JsonProperty("canViewOwn")
    private boolean mCanViewOwn;
    @JsonProperty("canViewOthers")
    private boolean mCanViewOthers;
    /**
     * Creation has four flags: own or others, crossed with manual or transcription. For example,
     * canCreateOwnManually true with canCreateOwnByTranscription false allows only the manual path
     * for one's own expenses.
     */
    @JsonProperty("canCreateOwnManually")
    private boolean mCanCreateOwnManually;
    @JsonProperty("canCreateOwnByTranscription")
    private boolean mCanCreateOwnByTranscription;
    @JsonProperty("canCreateOthersManually")
    private boolean mCanCreateOthersManually;
    @JsonProperty("canCreateOthersByTranscription")
    private boolean mCanCreateOthersByTranscription;
    @JsonProperty("canModifyOwn")
    private boolean mCanModifyOwn;
    @JsonProperty("canModifyOthers")
    private boolean mCanModifyOthers;
    /**
     * The submission flags mirror the creation flags but are stored separately, so permission to
     * create an expense one way does not mean permission to submit it that way.
     */
    @JsonProperty("canSubmitOwnManually")
    private boolean mCanSubmitOwnManually;
    @JsonProperty("canSubmitOthersManually")
    private boolean mCanSubmitOthersManually;
    @JsonProperty("canSubmitOwnByTranscription")
    private boolean mCanSubmitOwnByTranscription;
    @JsonProperty("canSubmitOthersByTranscription")
    private boolean mCanSubmitOthersByTranscription;
    /**
     * Approval has no own/others split, unlike the flags above.
     */
    @JsonProperty("canApprove")
    private boolean mCanApprove;
    /**
     * Archiving has a flag only for one's own expenses in this class.
     */
    @JsonProperty("canArchiveOwn")
    private boolean mCanArchiveOwn;

    public boolean canViewOwn()
    {
        return mCanViewOwn;
    }

    public void setCanViewOwn(boolean canViewOwn)
    {
        mCanViewOwn = canViewOwn;
    }

    public boolean canViewOthers()
    {
        return mCanViewOthers;
    }

    public void setCanViewOthers(boolean canViewOthers)
    {
        mCanViewOthers = canViewOthers;
    }

    public boolean canCreateOwnManually()
    {
        return mCanCreateOwnManually;
    }

    public void setCanCreateOwnManually(boolean canCreateOwnManually)
    {
        mCanCreateOwnManually = canCreateOwnManually;
    }

    public boolean canCreateOwnByTranscription()
    {
        return mCanCreateOwnByTranscription;
    }

    public void setCanCreateOwnByTranscription(boolean canCreateOwnByTranscription)
    {
        mCanCreateOwnByTranscription = canCreateOwnByTranscription;
    }

    public boolean canCreateOthersManually()
    {
        return mCanCreateOthersManually;
    }

    public void setCanCreateOthersManually(boolean canCreateOthersManually)
    {
        mCanCreateOthersManually = canCreateOthersManually;
    }

    public boolean canCreateOthersByTranscription()
    {
        return mCanCreateOthersByTranscription;
    }

    public void setCanCreateOthersByTranscription(boolean canCreateOthersByTranscription)
    {
        mCanCreateOthersByTranscription = canCreateOthersByTranscription;
    }

    public boolean canModifyOwn()
    {
        return mCanModifyOwn;
    }

    public void setCanModifyOwn(boolean canModifyOwn)
    {
        mCanModifyOwn = canModifyOwn;
    }

    public boolean canModifyOthers()
    {
        return mCanModifyOthers;
    }

    public void setCanModifyOthers(boolean canModifyOthers)
    {
        mCanModifyOthers = canModifyOthers;
    }

    public boolean canSubmitOwnManually()
    {
        return mCanSubmitOwnManually;
    }

    /**
     * Overwrites only this flag; the matching by-transcription submit flag keeps its own value.
     */
    public void setCanSubmitOwnManually(boolean canSubmitOwnManually)
    {
        mCanSubmitOwnManually = canSubmitOwnManually;
    }

    public boolean canSubmitOthersManually()
    {
        return mCanSubmitOthersManually;
    }

    public void setCanSubmitOthersManually(boolean canSubmitOthersManually)
    {
        mCanSubmitOthersManually = canSubmitOthersManually;
    }

    public boolean canSubmitOwnByTranscription()
    {
        return mCanSubmitOwnByTranscription;
    }

    public void setCanSubmitOwnByTranscription(boolean canSubmitOwnByTranscription)
    {
        mCanSubmitOwnByTranscription = canSubmitOwnByTranscription;
    }

    public boolean canSubmitOthersByTranscription()
    {
        return mCanSubmitOthersByTranscription;
    }

    public void setCanSubmitOthersByTranscription(boolean canSubmitOthersByTranscription)
    {
        mCanSubmitOthersByTranscription = canSubmitOthersByTranscription;
    }

    public boolean canApprove()
    {
        return mCanApprove;
    }

    public void setCanApprove(boolean canApprove)
    {
        mCanApprove = canApprove;
    }

    public boolean canArchiveOwn()
    {
        return mCanArchiveOwn;
    }

    /**
     * Like every setter here, this changes only the in-memory object and leaves every other flag
     * as parsed.
     */
    public void setCanArchiveOwn(boolean canArchiveOwn)
    {
        mCanArchiveOwn = canArchiveOwn;
    }
}
