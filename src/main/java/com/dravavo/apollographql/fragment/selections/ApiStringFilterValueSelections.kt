/*
 * Lists, as Apollo compiled selections, the two required string fields selected for a string
 * filter value; neither field has sub-selections.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiStringFilterValueSelections {
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWOc"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWOt"),
        GraphQLString.type.notNull()
      ).build()
    )
}
