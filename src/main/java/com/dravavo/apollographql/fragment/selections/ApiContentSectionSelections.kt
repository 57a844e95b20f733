/*
 * Describes a content section as a string field plus a fragment that, for one named type only,
 * selects a required list of trip cards. Each card carries a string field and a fragment that
 * delegates to ApiTripCardSelections.__root. The data nests three levels deep: __root, then
 * __onTripListSection, then __tripCards.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.TripCard
import obfuscation.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiContentSectionSelections {
  /**
   * The string name also used in __root is selected again here, inside each card, for every
   * element.
   */
  private val __tripCards: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW3m"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          StringDecoder.decode("PPW3i"),
          listOf(StringDecoder.decode("PPW3i"))
      )
      .selections(ApiTripCardSelections.__root)
      .build()
  )

  /**
   * Reached only through the fragment in __root, so these fields are not selected when the
   * object's type differs.
   */
  private val __onTripListSection: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW3Z"),
          TripCard.type.notNull().list().notNull())
      .selections(__tripCards)
      .build()
  )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW3m"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          StringDecoder.decode("PPW3K"),
          listOf(StringDecoder.decode("PPW3K"))
      )
      .selections(__onTripListSection)
      .build()
  )
}
