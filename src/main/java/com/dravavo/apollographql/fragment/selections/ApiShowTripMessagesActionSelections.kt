/*
 * Declares the selections of an action fragment: a required list of TripMessage objects, a
 * nullable String, a required analytics object under an alias, and an optional empty-state card.
 * Each private sub-selection asks for the same non-null String field and then spreads another
 * Selections object's __root. The message, analytics and card shapes are defined in those objects
 * and only wired in here.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSEmptyStateCard
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.TripMessage
import guard.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiShowTripMessagesActionSelections {
  private val __messages: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWs4"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPWss"), listOf(StringDecoder.decode("PPWss"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiTripMessageSelections.__root)
          }.build()
      )

  private val __analytics: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWs4"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPWso"), listOf(StringDecoder.decode("PPWso"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiClientSideAnalyticsSelections.__root)
          }.build()
      )

  private val __emptyStateCard: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWs4"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPWs5"), listOf(StringDecoder.decode("PPWs5"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiEmptyStateCardSelections.__root)
          }.build()
      )

  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWsc"), TripMessage.type.list().notNull()).apply {
            this.selections(__messages)
          }.build(),
          CompiledField.Builder(StringDecoder.decode("PPWst"), GraphQLString.type).build(),
          CompiledField.Builder(StringDecoder.decode("PPWsj"), ClientSideAnalytics.type.notNull()).apply {
            // Alias and selections work together here: the analytics object is read under the
            // alias key, and __analytics still shapes its contents.
            this.alias(StringDecoder.decode("PPWs7"))
            this.selections(__analytics)
          }.build(),
          CompiledField.Builder(StringDecoder.decode("PPWsv"), EGDSEmptyStateCard.type).apply {
            // EGDSEmptyStateCard.type has no notNull(), so the card may be absent, and
            // __emptyStateCard then has nothing to apply to.
            this.selections(__emptyStateCard)
          }.build()
      )
}
