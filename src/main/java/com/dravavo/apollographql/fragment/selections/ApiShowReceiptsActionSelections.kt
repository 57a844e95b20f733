/*
 * Describes the fields of one receipts action fragment: five required scalars, one nullable
 * String, a required URI object and a required analytics object. __receiptUrl and __analytics are
 * sub-selections built before __root, which attaches them. __receiptUrl asks for a single String
 * field, while __analytics delegates to ApiClientSideAnalyticsSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URI
import guard.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiShowReceiptsActionSelections {
  private val __receiptUrl: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWZB"), GraphQLString.type.notNull()).build()
      )

  private val __analytics: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWZk"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPWZH"), listOf(StringDecoder.decode("PPWZH"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiClientSideAnalyticsSelections.__root)
          }.build()
      )

  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWZk"), GraphQLString.type.notNull()).build(),
          CompiledField.Builder(StringDecoder.decode("PPWZT"), GraphQLString.type.notNull()).apply {
            // The alias becomes the key under which this value is read and stored in the response.
            // The schema field name stays the decoded argument to the builder.
            this.alias(StringDecoder.decode("PPWZR"))
          }.build(),
          CompiledField.Builder(StringDecoder.decode("PPWZ8"), GraphQLString.type.notNull()).build(),
          CompiledField.Builder(StringDecoder.decode("PPWZe"), GraphQLString.type.notNull()).build(),
          CompiledField.Builder(StringDecoder.decode("PPWZn"), GraphQLBoolean.type.notNull()).build(),
          CompiledField.Builder(StringDecoder.decode("PPWZS"), URI.type.notNull()).apply {
            // Only one String is selected from the URI object, with no type spread, unlike the
            // other object field here.
            this.selections(__receiptUrl)
          }.build(),
          CompiledField.Builder(StringDecoder.decode("PPWZE"), GraphQLString.type).build(),
          CompiledField.Builder(StringDecoder.decode("PPWZd"), ClientSideAnalytics.type.notNull()).apply {
            this.selections(__analytics)
          }.build()
      )
}
