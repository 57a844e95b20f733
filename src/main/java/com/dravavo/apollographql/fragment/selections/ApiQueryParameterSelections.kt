/*
 * Declares the selection set for a query parameter: two non-null string fields with no nested
 * selections. ApiQueryPathSelections reuses it inside its parameters fragment.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiQueryParameterSelections {
  public val __root: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWLt"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWLj"), GraphQLString.type.notNull()).build()
  )
}
