/*
 * Stand-in for the messaging SDK's UI client under the obfuscated name the navigation calls (the
 * SDK is not served by any registry and its conversation service can't be had here): opening the
 * conversation tells the user that chat is unavailable.
 */
package com.salesforce.android.smi.ui

import android.app.Activity
import android.widget.Toast

class b_2(val configuration: String) {

    fun d(activity: Activity) {
        Toast.makeText(activity, "Chat is not available", Toast.LENGTH_LONG).show()
    }

    class a_2 {
        private val clients = HashMap<String, b_2>()

        fun b(configuration: String): Any = clients.getOrPut(configuration) { b_2(configuration) }

        companion object {
            @JvmField
            val b = a_2()
        }
    }
}
