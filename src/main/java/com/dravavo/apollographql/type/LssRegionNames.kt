/*
 * Provides one Apollo ObjectType, built once when the companion object loads, using a name that
 * StringDecoder decodes.
 */
package com.dravavo.apollographql.type

import crypto.strings.StringDecoder
import com.apollographql.apollo.api.ObjectType

class LssRegionNames {
    companion object {
        val type: ObjectType = ObjectType.Builder(StringDecoder.decode("PPzTZ")).build()
    }
}
