/*
 * Builds the compiled selection list for a popover fragment. It has two nullable string fields and
 * a non-null content field that is narrowed by __popoverContent. __popoverContent is assigned
 * before __root. Because it embeds ApiEGDSPopoverContentSelections.__root, first access to this
 * object also initialises that one.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSPopoverContent
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiEGDSPopoverSelections {
  private val __popoverContent: List<CompiledSelection>

  val __root: List<CompiledSelection>

  init {
    val type = GraphQLString.type.notNull()
    __popoverContent = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWeC"),
          type).build(),
          CompiledFragment.Builder(
            StringDecoder.decode("PPWnY"),
          listOf(
            StringDecoder.decode("PPWnV"),
                StringDecoder.decode("PPWnP"),
                StringDecoder.decode("PPWeh"),
                StringDecoder.decode("PPWnF"))
          ).apply {
            this.selections(ApiEGDSPopoverContentSelections.__root)
          }.build()
        )
  }

  init {
    val type = EGDSPopoverContent.type.notNull()
    // Only the third field has a subselection; the first two are plain nullable strings.
    __root = listOf(
          CompiledField.Builder(StringDecoder.decode("PPWnA"),
          GraphQLString.type).build(),
          CompiledField.Builder(StringDecoder.decode("PPWnO"),
            GraphQLString.type).build(),
          CompiledField.Builder(StringDecoder.decode("PPWnB"),
            type).selections(__popoverContent).build()
        )
  }
}
