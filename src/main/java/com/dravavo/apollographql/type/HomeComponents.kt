/*
 * Exposes the type descriptor for HomeComponents, built from a looked-up string.
 */
package com.dravavo.apollographql.type

import runtime.strings.StringLookup
import g6.g0_2

class HomeComponents {
    companion object {
        val type: g0_2 = g0_2(StringLookup.lookup("7530"))
    }
}
