/*
 * Gives the Apollo compiled selections for a filter action: two required object fields. Each is
 * resolved through a private list that reads a required string and then spreads a shared fragment.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.FilterValue
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiFilterActionSelections {
  private val __analytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWnn"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWnS"),
        listOf(StringDecoder.decode("PPWnS"))).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * The spread lists a single possible type, so ApiStringFilterValueSelections applies only when
   * the returned filter value has that exact type. For any other type, only the string field is
   * read.
   */
  private val __filterValue: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWnn"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWnE"), listOf(StringDecoder.decode("PPWnE"))).selections(ApiStringFilterValueSelections.__root).build()
  )

  /**
   * Both fields are non-null, so a response that lacks either object does not satisfy this
   * selection.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWnd"), ClientSideAnalytics.type.notNull()).selections(__analytics).build(),
    CompiledField.Builder(StringDecoder.decode("PPWn2"), FilterValue.type.notNull()).selections(__filterValue).build()
  )
}
