package com.dravavo.apollographql.type

import crypto.strings.StringDecoder
import unnamed.Zl0
import com.apollographql.apollo.api.ObjectType as uZ3

class LssCountry {
    companion object {
        /**
         * Built once when the companion object first loads, from a name decoded at runtime.
         */
        val type: uZ3 = Zl0.a(StringDecoder.decode("PPz8S"))
    }
}
