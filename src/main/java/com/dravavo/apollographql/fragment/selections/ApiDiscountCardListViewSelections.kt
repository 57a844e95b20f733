/*
 * Describes the selections for the discount card list view: a list of card groups and a view
 * analytics object. Each group uses ApiDiscountCardGroupSelections, which in turn nests the item
 * and icon selections, so this root spans list, group, item and icon in one tree. The analytics
 * branch reuses the same ApiClientSideViewAnalyticsSelections as the details view.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideViewAnalytics
import com.dravavo.apollographql.type.DiscountCardGroup
import com.dravavo.apollographql.type.GraphQLString
import runtime.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiDiscountCardListViewSelections {
  private val __discountCardGroups: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWQR"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWQ8"),
        listOf(StringDecoder.decode("PPWQ8"))).selections(ApiDiscountCardGroupSelections.__root).build()
  )

  private val __viewAnalytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWQR"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWQe"),
        listOf(StringDecoder.decode("PPWQe"))).selections(ApiClientSideViewAnalyticsSelections.__root).build()
  )

  /**
   * Both root fields are nullable. The group list is nullable at both the list level and the
   * element level, because only list() is applied to its type.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWQn"),
        DiscountCardGroup.type.list()).selections(__discountCardGroups).build(),
    CompiledField.Builder(StringDecoder.decode("PPWQS"), ClientSideViewAnalytics.type).selections(__viewAnalytics)
        .build()
  )
}
