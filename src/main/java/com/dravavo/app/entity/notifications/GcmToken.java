/*
 * Carries the push token as a one-field JSON body under the key gcmToken.
 */
package com.dravavo.app.entity.notifications;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The device's push registration token, the body of the token upload and removal requests.
 */
public class GcmToken {

    @JsonProperty("gcmToken")
    private String gcmToken;

    /**
     * Lets Jackson create the object when it reads a body; the token stays null until the
     * constructor or Jackson sets it.
     */
    public GcmToken() {
    }

    public GcmToken(String gcmToken) {
        this.gcmToken = gcmToken;
    }

    public String getGcmToken() {
        return gcmToken;
    }
}
