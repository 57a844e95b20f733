package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import protection.strings.StringDecoder
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection as Selection
import unnamed.Types

/**
 * Selection for the HTML text fragment, a single required string field. It has no nested
 * selections.
 */
public object ApiEGDSHtmlTextSelections {
  public val __root: List<Selection>

  init {
    __root = listOf<Selection>(
      Field.Builder(
        StringDecoder.decode("PPWAR"), Types.nonNull(GraphQLString.type)
      ).build(),
    )
  }
}
