/*
 * Pairs a required card container with a list of filterable values; each wrapper keeps its
 * typename, and only the value's filter fragment may be null.
 */
package com.dravavo.apollographql.fragment

import unnamed.Fragment

data class ApiConfirmationSection(
    val cardContainer: CardContainer,
    val filterableValues: List<FilterableValue>,
) : Fragment.Data {
  data class CardContainer(
      val __typename: String,
      val apiCardContainer: ApiCardContainer,
  )

  data class FilterableValue(
      val __typename: String,
      val apiMultiValuedFilterValue: ApiMultiValuedFilterValue?,
  )
}
