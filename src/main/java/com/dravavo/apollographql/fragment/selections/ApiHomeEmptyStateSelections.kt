/*
 * Selects a home empty state card through three levels. The root picks a nullable string and a
 * non-null HomeEmptyStateCard field, that field picks a non-null EGDSEmptyStateCard field, and
 * that one picks a non-null string plus a single-type fragment from
 * ApiEmptyStateCardSelections.__root. The lists are declared innermost first, so each one is ready
 * before the list that uses it.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSEmptyStateCard
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.HomeEmptyStateCard
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiHomeEmptyStateSelections {
  private val __egdsEmptyStateCard: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWsO"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWsB"),
        listOf(StringDecoder.decode("PPWsB"))
      ).selections(ApiEmptyStateCardSelections.__root).build()
    )

  /**
   * Depends on __egdsEmptyStateCard above it and is itself read by __root below, so these three
   * declarations must keep this order.
   */
  private val __emptyStateCard: List<CompiledSelection> = listOf(CompiledField.Builder(
    StringDecoder.decode("PPWsk"),
    EGDSEmptyStateCard.type.notNull()
  ).selections(__egdsEmptyStateCard).build())

  /**
   * The first string field has no notNull(), so null is an accepted value for it, unlike the card
   * field after it.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWsH"),
        GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWsT"),
        HomeEmptyStateCard.type.notNull()
      ).selections(__emptyStateCard).build()
    )
}
