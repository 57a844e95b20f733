/*
 * Lists the three scalar string fields of a fragment with no nested objects; the first two are
 * non-null, and the third, built without notNull(), may be null.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiInfoLabelSelections {
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWNL"),
          GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(StringDecoder.decode("PPWNW"),
          GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(StringDecoder.decode("PPWNQ"),
          GraphQLString.type
      ).build()
  )
}
