package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import strings.crypto.StringDecoder
import unnamed.ArrayLists
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection
import unnamed.Types

/**
 * Two required string fields with no nesting. Both must be present in every value.
 */
public object ApiStringFilterValueSelections {
  public val __root: List<CompiledSelection> = ArrayLists.listOf(
      Field.Builder(
        StringDecoder.decode("PPWOc"),
        Types.notNull(GraphQLString.type)
      ).build(),
      Field.Builder(
        StringDecoder.decode("PPWOt"),
        Types.notNull(GraphQLString.type)
      ).build()
    )
}
