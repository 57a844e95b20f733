package com.dravavo.apollographql.type

import crypto.strings.StringDecoder
import unnamed.Zl0
import com.apollographql.apollo.api.ObjectType

class LssLocationDetails {
    companion object {
        /**
         * Initialized once per class load, from a name decoded at runtime.
         */
        val type: ObjectType = Zl0.a(StringDecoder.decode("PPzO7"))
    }
}
