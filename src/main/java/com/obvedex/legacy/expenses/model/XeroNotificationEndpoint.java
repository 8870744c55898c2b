/*
 * Plain data holder that Jackson maps to and from a JSON object, binding the keys endpointArn,
 * endpointId, args and ok to the m-prefixed private fields; the accessors only read and assign.
 */
package com.obvedex.legacy.expenses.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class XeroNotificationEndpoint {

    @JsonProperty("endpointArn")
    private String mEndpointArn;

    @JsonProperty("endpointId")
    private String mEndpointId;

    /**
     * Typed as Object, so Jackson binds whatever JSON value sits under args, for example a map,
     * list, string or number.
     */
    @JsonProperty("args")
    private Object mArgs;

    /**
     * Boxed Boolean, so a missing or null ok key leaves this null rather than false.
     */
    @JsonProperty("ok")
    private Boolean mIsOK;

    public String getEndpointArn() {
        return mEndpointArn;
    }

    public void setEndpointArn(String endpointArn) {
        this.mEndpointArn = endpointArn;
    }

    public String getEndpointId() {
        return mEndpointId;
    }

    public void setEndpointId(String endpointId) {
        this.mEndpointId = endpointId;
    }

    public Object getArgs() {
        return mArgs;
    }

    public void setArgs(Object args) {
        this.mArgs = args;
    }

    public Boolean getIsOK() {
        return mIsOK;
    }

    public void setIsOK(Boolean isOK) {
        this.mIsOK = isOK;
    }
}
