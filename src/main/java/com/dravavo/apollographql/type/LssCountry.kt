package com.dravavo.apollographql.type

import crypto.strings.StringDecoder
import unnamed.Zl0
import com.apollographql.apollo.api.ObjectType

class LssCountry {
    companion object {
        /**
         * Built once when the companion object first loads, from a name decoded at runtime.
         */
        val type: ObjectType = Zl0.a(StringDecoder.decode("PPz8S"))
    }
}
