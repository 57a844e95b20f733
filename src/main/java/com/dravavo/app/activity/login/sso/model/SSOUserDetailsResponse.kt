/*
 * A mutable holder whose defaults, an empty list and false, stay when the answer leaves a field
 * out.
 */
package com.dravavo.app.activity.login.sso.model

/**
 * The SSO set-up of a user's companies, as the back end gives it for an email address.
 */
class SSOUserDetailsResponse {
    var ssoDetails: List<SSOUserInfo> = emptyList()

    /** The user can only sign in through SSO. */
    var ssoOnlyUser: Boolean = false
}
