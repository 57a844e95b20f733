package com.dravavo.app.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The data of a login error that asks for a further step of the login.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginErrorData {
}
