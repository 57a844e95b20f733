/*
 * Implements Serializable, so it can go into a Bundle or an Intent extra. Both fields stay null
 * when the body leaves them out, as in the e-mail disambiguation.
 */
package com.dravavo.app.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The data of a login error that asks for a further step of the login. A multi-factor check
 * names the address that the code goes to and the token of the login that waits for it; the
 * e-mail disambiguation names neither (the user gives the address).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginErrorData implements Serializable {

    @JsonProperty("email")
    private String email;

    @JsonProperty("token")
    private String token;

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }
}
