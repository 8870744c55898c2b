/*
 * Organisation-level permission flags for activate, subscribe and modify-own, bound by Jackson
 * from JSON keys through the field annotations.
 */
package com.obvedex.legacy.expenses.model.startup;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ExpensesOrgPermissions
{
    /**
     * Each flag is false unless the JSON sets it true, and a setter replaces the parsed value on
     * this object only.
     */
    @JsonProperty("canActivate")
    private boolean mCanActivate;
    @JsonProperty("canSubscribe")
    private boolean mCanSubscribe;
    @JsonProperty("canModifyOwn")
    private boolean mCanModifyOwn;
    public boolean canActivate()
    {
        return mCanActivate;
    }
    public void setCanActivate(boolean canActivate)
    {
        mCanActivate = canActivate;
    }
    public boolean canSubscribe()
    {
        return mCanSubscribe;
    }
    public void setCanSubscribe(boolean canSubscribe)
    {
        mCanSubscribe = canSubscribe;
    }
    public boolean canModifyOwn()
    {
        return mCanModifyOwn;
    }
    public void setCanModifyOwn(boolean canModifyOwn)
    {
        mCanModifyOwn = canModifyOwn;
    }
}
