/*
 * Supplies a single Apollo ObjectType descriptor whose name StringDecoder decodes when the
 * companion is first accessed.
 */
package com.dravavo.apollographql.type

import crypto.strings.StringDecoder
import com.apollographql.apollo.api.ObjectType

class LssLocationDetails {
    companion object {
        val type: ObjectType = ObjectType.Builder(StringDecoder.decode("PPzO7")).build()
    }
}
