/*
 * Describes, for Apollo, the selection tree of a fragment with four root fields: an image, two
 * strings and a graphic. The two object fields delegate to other selections objects through
 * type-conditioned spreads declared above __root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Image
import com.dravavo.apollographql.type.UIGraphic

import security.crypto.StringDecoder

import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiVendorInfoSelections {
  /**
   * Sub-selection of the Image-typed field; its spread reads ApiImageSelections.__root.
   */
  private val __logo = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPW3Y"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPW3A"),
          listOf(StringDecoder.decode("PPW3A"))
        ).selections(ApiImageSelections.__root).build()
  )

  /**
   * Unlike single-entry spreads, this condition lists four possible types, none using the
   * condition's own encoded string. The response object may be any of the four, and
   * ApiUIGraphicSelections.__root applies to each of them.
   */
  private val __fallbackGraphic = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPW3Y"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPW3T"),
          listOf(
            StringDecoder.decode("PPW3k"),
            StringDecoder.decode("PPW3H"),
            StringDecoder.decode("PPW3O"),
            StringDecoder.decode("PPW3B")
          )
        ).selections(ApiUIGraphicSelections.__root).build()
  )

  /**
   * Only the second field is declared non-null. The image, the other string and the graphic may
   * come back null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPW3R"),
          type = Image.type
        ).selections(__logo).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPW38"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPW3e"),
          type = GraphQLString.type
        ).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPW3n"),
          type = UIGraphic.type
        ).selections(__fallbackGraphic).build()
  )
}
