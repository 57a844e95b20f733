/*
 * Flat selection set for an image: a required String, a required URL, another required String,
 * then an optional AspectRatio. Only the last may be null, and no field has nested selections.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.AspectRatio
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URL
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiImageSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWIN"),
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIp"),
          URL.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWI0"),
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWI6"), AspectRatio.type).build()
      )
}
