package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString

import strings.crypto.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Selections for the refresh action fragment: a single non-null analytics field with its own
 * sub-selection.
 */
object ApiRefreshActionSelections {
  /**
   * The leading non-null string field comes before the analytics fragment spread, which is limited
   * to its one type.
   */
  private val __analytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWzA"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWzO"),
      possibleTypes = listOf(StringDecoder.decode("PPWzO"))
    ).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * The one root field takes __analytics as its selections. __analytics must
   * be declared first so it is initialised before this line runs.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = StringDecoder.decode("PPWzB"),
    type = ClientSideAnalytics.type.notNull()
  ).selections(__analytics).build())
}
