/*
 * A mutable holder; both fields stay null when the answer omits them.
 */
package com.dravavo.app.activity.login.sso.model

/**
 * One company where the user signs in through SSO, at its vanity URL.
 */
class SSOUserInfo {
    var companyName: String? = null
    var vanityUrl: String? = null
}
