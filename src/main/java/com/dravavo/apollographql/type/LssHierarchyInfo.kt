package com.dravavo.apollographql.type

import crypto.strings.StringDecoder
import unnamed.Zl0
import com.apollographql.apollo.api.ObjectType

class LssHierarchyInfo {
    companion object {
        /**
         * Built once on first companion access, from a name decoded at runtime.
         */
        val type: ObjectType = Zl0.a(StringDecoder.decode("PPzEN"))
    }
}
