/*
 * Declares the Apollo selection set for a toast as two leaf string fields, the first non-null and
 * the second nullable, with no nested objects or fragments.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import strings.decoding.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiToastSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzbw"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzb2"),
      type = GraphQLString.type
    ).build()
  )
}
