/*
 * Holds one error entry from a currency conversion response, with each field filled by Jackson
 * from the JSON key named in its annotation and read back through plain getters and setters. No
 * field is checked or defaulted, so any key missing from the JSON stays null.
 */
package com.obvedex.legacy.expenses.model.expense.currency;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CurrencyConversionError {
    @JsonProperty("correlationId")
    private String mCorrelationId;
    @JsonProperty("message")
    private String mMessage;
    @JsonProperty("userMessage")
    private String mUserMessage;
    @JsonProperty("developerMessage")
    private String mDeveloperMessage;
    @JsonProperty("type")
    private String mType;
    /**
     * The status code is kept as text, so comparing it against a number needs a parse at the call
     * site.
     */
    @JsonProperty("statusCode")
    private String mStatusCode;

    public String getCorrelationId() {
        return mCorrelationId;
    }

    public void setCorrelationId(String correlationId) {
        mCorrelationId = correlationId;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getUserMessage() {
        return mUserMessage;
    }

    public void setUserMessage(String userMessage) {
        mUserMessage = userMessage;
    }

    public String getDeveloperMessage() {
        return mDeveloperMessage;
    }

    public void setDeveloperMessage(String developerMessage) {
        mDeveloperMessage = developerMessage;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(String statusCode) {
        mStatusCode = statusCode;
    }
}
