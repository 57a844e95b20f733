package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URI
import guard.crypto.StringDecoder
import unnamed.Field
import unnamed.ObjectField
import com.apollographql.apollo.api.CompiledSelection
import unnamed.Types

/**
 * Selection set for the show-receipts action fragment, mixing required fields with one nullable
 * string.
 */
object ApiShowReceiptsActionSelections {
  /**
   * The URI field's sub-selection is a single non-null string field with no fragment spread.
   */
  private val __receiptUrl: List<CompiledSelection> =
      listOf(
          Field.Builder(StringDecoder.decode("PPWZB"), Types.notNull(GraphQLString.type)).build()
      )

  private val __analytics: List<CompiledSelection> =
      listOf(
          Field.Builder(StringDecoder.decode("PPWZk"), Types.notNull(GraphQLString.type)).build(),
          ObjectField.Builder(StringDecoder.decode("PPWZH"), listOf(StringDecoder.decode("PPWZH"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiClientSideAnalyticsSelections.__root)
          }.build()
      )

  val __root: List<CompiledSelection> =
      listOf(
          Field.Builder(StringDecoder.decode("PPWZk"), Types.notNull(GraphQLString.type)).build(),
          Field.Builder(StringDecoder.decode("PPWZT"), Types.notNull(GraphQLString.type)).apply {
            this.alias = StringDecoder.decode("PPWZR")
          }.build(),
          Field.Builder(StringDecoder.decode("PPWZ8"), Types.notNull(GraphQLString.type)).build(),
          Field.Builder(StringDecoder.decode("PPWZe"), Types.notNull(GraphQLString.type)).build(),
          Field.Builder(StringDecoder.decode("PPWZn"), Types.notNull(GraphQLBoolean.type)).build(),
          Field.Builder(StringDecoder.decode("PPWZS"), Types.notNull(URI.type)).apply {
            this.selections(__receiptUrl)
          }.build(),
          Field.Builder(StringDecoder.decode("PPWZE"), GraphQLString.type).build(),
          Field.Builder(StringDecoder.decode("PPWZd"), Types.notNull(ClientSideAnalytics.type)).apply {
            this.selections(__analytics)
          }.build()
      )
}
