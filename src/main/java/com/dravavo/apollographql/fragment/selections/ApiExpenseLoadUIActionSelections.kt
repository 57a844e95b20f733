/*
 * Describes, as Apollo compiled selections, which fields this fragment requests. __root holds
 * three fields, and the two non-null object fields take their sub-fields from __analytics and
 * __query. Each of those nested lists reads one required string and then spreads a shared
 * fragment, so the field sets come from ApiClientSideAnalyticsSelections and
 * ApiQueryPathSelections and are not repeated here.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.QueryPath
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiExpenseLoadUIActionSelections {
  private val __analytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPW4h"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWsF"),
        listOf(StringDecoder.decode("PPWsF"))).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  private val __query: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPW4h"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWsV"), listOf(StringDecoder.decode("PPWsV"))).selections(ApiQueryPathSelections.__root).build()
  )

  /**
   * This is declared after __analytics and __query because object properties initialize top to
   * bottom, and a reference to a later property would read null. Only the first entry is nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWsP"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWsY"), ClientSideAnalytics.type.notNull()).selections(__analytics).build(),
    CompiledField.Builder(StringDecoder.decode("PPWsA"), QueryPath.type.notNull()).selections(__query).build()
  )
}
