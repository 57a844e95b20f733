/*
 * Holds one of the smallest selections here, a single non-null String field.
 * ApiEGDSExpandoPeekSelections embeds it for content of its matching type.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import protection.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiEGDSHtmlTextSelections {
  public val __root: List<CompiledSelection>

  init {
    __root = listOf<CompiledSelection>(
      CompiledField.Builder(
        StringDecoder.decode("PPWAR"), GraphQLString.type.notNull()
      ).build(),
    )
  }
}
