/*
 * Maps a failed login's JSON body onto fields and skips unknown properties. Callers read the code
 * and the messages, then the nested disambiguation list or step data that say which follow-up the
 * login needs.
 */
package com.dravavo.app.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The error body of a failed login or password call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginError {

    /**
     * Absent fields stay null, and both flags stay false.
     */
    @JsonProperty("errorCode")
    private String errorCode;

    /** The message for the user. */
    @JsonProperty("error")
    private String error;

    /**
     * This is a separate field from error, and this class prefers neither one over the other.
     */
    @JsonProperty("localized_message")
    private String localizedMessage;

    /** The message is to be shown as an alert rather than under the form. */
    @JsonProperty("alert")
    private boolean alert;

    /** The code reports a request that was taken, such as a reset email already sent. */
    @JsonProperty("success")
    private boolean success;

    /** The company accounts that the login matches, when it matches several. */
    @JsonProperty("disambigData")
    private List<DisambigAccount> disambigData;

    /** What the next step of the login needs, such as a second factor. */
    @JsonProperty("data")
    private LoginErrorData data;

    public String getErrorCode() {
        return errorCode;
    }

    public String getError() {
        return error;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public boolean getAlert() {
        return alert;
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * Null, not empty, when the body has no disambigData.
     */
    public List<DisambigAccount> getDisambigData() {
        return disambigData;
    }

    public LoginErrorData getData() {
        return data;
    }
}
