/*
 * Parsed data of a GraphQL fragment: a nullable list of nullable card groups and nullable view
 * analytics, each pairing a typename with another fragment's data.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment as Fragment2

data class ApiDiscountCardListView(
  val discountCardGroups: List<DiscountCardGroup?>?,
  val viewAnalytics: ViewAnalytics?,
) : Fragment2.Data {
  data class DiscountCardGroup(
    val __typename: String,
    val apiDiscountCardGroup: ApiDiscountCardGroup,
  )

  data class ViewAnalytics(
    val __typename: String,
    val apiClientSideViewAnalytics: ApiClientSideViewAnalytics,
  )
}
