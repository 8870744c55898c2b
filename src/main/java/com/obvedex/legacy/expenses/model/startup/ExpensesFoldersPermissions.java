/*
 * Folder permission flags bound by Jackson from JSON. View, create and modify each come as an own
 * and an others variant, plus a single own-only delete flag. The flags are independent: nothing
 * here derives one from another, so a true modify flag does not imply the view flag. Missing keys
 * leave a flag false.
 */
package com.obvedex.legacy.expenses.model.startup;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExpensesFoldersPermissions
{
    /**
     * Each getter and setter pair reads and writes the same field, so a setter call after parsing
     * changes what later checks on this object see.
     */
    @JsonProperty("canViewOwn")
    private boolean mCanViewOwn;
    @JsonProperty("canViewOthers")
    private boolean mCanViewOthers;
    @JsonProperty("canCreateOwn")
    private boolean mCanCreateOwn;
    @JsonProperty("canCreateOthers")
    private boolean mCanCreateOthers;
    @JsonProperty("canModifyOwn")
    private boolean mCanModifyOwn;
    @JsonProperty("canModifyOthers")
    private boolean mCanModifyOthers;
    /**
     * Only deletion of one's own folders has a flag; this class has no matching others field.
     */
    @JsonProperty("canDeleteOwn")
    private boolean mCanDeleteOwn;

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
    public boolean canCreateOwn()
    {
        return mCanCreateOwn;
    }
    public void setCanCreateOwn(boolean canCreateOwn)
    {
        mCanCreateOwn = canCreateOwn;
    }
    public boolean canCreateOthers()
    {
        return mCanCreateOthers;
    }
    public void setCanCreateOthers(boolean canCreateOthers)
    {
        mCanCreateOthers = canCreateOthers;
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
    public boolean canDeleteOwn()
    {
        return mCanDeleteOwn;
    }
    public void setCanDeleteOwn(boolean canDeleteOwn)
    {
        mCanDeleteOwn = canDeleteOwn;
    }

}
