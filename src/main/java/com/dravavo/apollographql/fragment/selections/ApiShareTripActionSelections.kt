/*
 * Lists the fields selected for one action fragment: four String fields, one of them nullable, and
 * a required analytics object. That object's sub-selection, __analytics, delegates to
 * ApiClientSideAnalyticsSelections.__root through a fragment spread. __root is built after
 * __analytics because object properties initialize in declaration order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import guard.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiShareTripActionSelections {
  private val __analytics: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWsd"), GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder(StringDecoder.decode("PPWs2"), listOf(StringDecoder.decode("PPWs2"))).apply {
            this.selections(com.dravavo.apollographql.fragment.selections.ApiClientSideAnalyticsSelections.__root)
          }.build()
      )

  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(StringDecoder.decode("PPWsd"), GraphQLString.type.notNull()).build(),
          CompiledField.Builder(StringDecoder.decode("PPWsf"), GraphQLString.type.notNull()).build(),
          CompiledField.Builder(StringDecoder.decode("PPWs9"), GraphQLString.type.notNull()).build(),
          CompiledField.Builder(StringDecoder.decode("PPWsx"), GraphQLString.type).build(),
          CompiledField.Builder(StringDecoder.decode("PPWsu"), ClientSideAnalytics.type.notNull()).apply {
            this.selections(__analytics)
          }.build()
      )
}
