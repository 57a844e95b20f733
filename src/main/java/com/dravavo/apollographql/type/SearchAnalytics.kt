/*
 * Exposes a GraphQL ObjectType descriptor built from a decoded name, with no interfaces declared.
 */
package com.dravavo.apollographql.type

import obfuscation.strings.StringDecoder

import com.apollographql.apollo.api.ObjectType

class SearchAnalytics(
) {
  companion object {
    val type: ObjectType = ObjectType.Builder(StringDecoder.decode("wwClT")).build()
  }
}
