/*
 * Flat selection set for an illustration: two required Strings and a required URL, all leaves. Any
 * of the three coming back null breaks the declared non-null types.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URL
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiIllustrationSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWLV"),
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWLP"),
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWLY"),
          URL.type.notNull()).build()
      )
}
