/*
 * A plain mutable holder filled from the login error's disambigData. gpid defaults to 0.
 */
package com.dravavo.app.entity

/**
 * One of the company accounts that a login matches; the user picks one by its gpid.
 */
class DisambigAccount {
    var gpid: Int = 0
    var companyName: String? = null
}
