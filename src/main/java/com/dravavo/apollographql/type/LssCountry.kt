/*
 * Holds a single Apollo ObjectType descriptor whose name comes from StringDecoder when the
 * companion object is first initialised.
 */
package com.dravavo.apollographql.type

import crypto.strings.StringDecoder
import com.apollographql.apollo.api.ObjectType

class LssCountry {
    companion object {
        val type: ObjectType = ObjectType.Builder(StringDecoder.decode("PPz8S")).build()
    }
}
