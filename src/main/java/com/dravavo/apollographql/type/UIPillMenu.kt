/*
 * Exposes a shared ep2 type that RW.a creates from a decoded name.
 */
package com.dravavo.apollographql.type

import unnamed.RW
import unnamed.ep2

import security.strings.StringDecoder

class UIPillMenu {
    companion object {
        val type: ep2 = RW.a(StringDecoder.decode("vBgS1"))
    }
}
