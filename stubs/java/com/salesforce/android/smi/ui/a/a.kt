/*
 * Stand-in for the messaging SDK's animation resources (not in the first commit, served by no
 * registry), under the names MessagingInappLauncher reads: the chat screen's open and close
 * transitions, here the platform's fades.
 */
package com.salesforce.android.smi.ui.a

object a {
    @JvmField
    val S = android.R.anim.fade_in

    @JvmField
    val V = android.R.anim.fade_out
}
