/*
 * Two user-visibility flags, own and others, bound by Jackson from JSON. Each is false when its
 * key is absent and is independent of the other.
 */
package com.obvedex.legacy.expenses.model.startup;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExpensesUsersPermissions
{
    @JsonProperty("canViewOwn")
    private boolean mCanViewOwn;
    @JsonProperty("canViewOthers")
    private boolean mCanViewOthers;

    public boolean canViewOwn()
    {
        return mCanViewOwn;
    }

    /**
     * Replaces the parsed value on this object.
     */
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
}
