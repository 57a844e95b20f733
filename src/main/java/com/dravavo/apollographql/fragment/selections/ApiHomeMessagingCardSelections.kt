/*
 * Selects a non-null string field and a non-null messaging card field. The card's sub-selections
 * come from the private __messagingCard list, which adds a non-null string and a fragment limited
 * to one type that reuses ApiEGDSMessagingCardSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSMessagingCard
import com.dravavo.apollographql.type.GraphQLString
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiHomeMessagingCardSelections {
  /**
   * Placed above __root so that it is initialized before __root reads it, since Kotlin runs object
   * property initializers in declaration order.
   */
  private val __messagingCard: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWYj"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWY7"),
        listOf(StringDecoder.decode("PPWY7"))
      ).selections(ApiEGDSMessagingCardSelections.__root).build()
    )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWYv"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWYC"),
        EGDSMessagingCard.type.notNull()
      ).selections(__messagingCard).build()
    )
}
