package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * The first two strings are required, and a null for either breaks the non-null contract. The
 * third is optional.
 */
object ApiInfoLabelSelections {
  val __root = listOf<CompiledSelection>(
      Field.Builder(StringDecoder.decode("PPWNL"),
          GraphQLString.type.notNull()
      ).build(),
      Field.Builder(StringDecoder.decode("PPWNW"),
          GraphQLString.type.notNull()
      ).build(),
      Field.Builder(StringDecoder.decode("PPWNQ"),
          GraphQLString.type
      ).build()
  )
}
