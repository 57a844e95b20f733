/*
 * Builds the compiled selections for a standard carousel fragment: one field holding a list of
 * items, each narrowed by __items. __items is assigned first. It pairs a non-null string field
 * with a fragment that embeds ApiTripCardSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.CarouselItem
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiEGDSStandardCarouselSelections {
  private val __items: List<CompiledSelection>

  val __root: List<CompiledSelection>

  init {
    val type = GraphQLString.type.notNull()
    // The fragment uses one decoded string as both its name and its only type condition. The trip
    // card selections therefore apply only to items of that type, and other items get just the
    // string field.
    __items = listOf(CompiledField.Builder(StringDecoder.decode("PPW9x"),
          type).build(),
            CompiledFragment.Builder(StringDecoder.decode("PPW9u"),
                listOf(StringDecoder.decode("PPW9u"))
            ).apply {
              this.selections(ApiTripCardSelections.__root)
            }.build())
  }

  /**
   * The outer list and its entries are both non-null. The builder takes __items as its
   * selections.
   */
  init {
    val type = CarouselItem.type.notNull().list().notNull()
    __root = listOf(CompiledField.Builder(StringDecoder.decode("PPW9I"),
          type).selections(__items).build())
  }
}
