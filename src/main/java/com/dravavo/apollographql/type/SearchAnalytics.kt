package com.dravavo.apollographql.type

import obfuscation.strings.StringDecoder

import com.apollographql.apollo.api.ObjectType as GraphType
import unnamed.GraphTypes

class SearchAnalytics(
) {
  companion object {
    /**
     * Registered as a plain object type with no interfaces and no fields of its own here.
     */
    val type: GraphType = GraphTypes.objectType(StringDecoder.decode("wwClT"))
  }
}
