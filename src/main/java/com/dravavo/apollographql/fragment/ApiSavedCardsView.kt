/*
 * Holds the result of the saved-cards fragment: a nullable list of nullable discount cards and a
 * nullable view-analytics entry. Each nested entry pairs a __typename with the data of another
 * fragment parsed from the same JSON object. The class implements Fragment.Data, so the response
 * adapters can build it and write it back out.
 */
package com.dravavo.apollographql.fragment

import protect.crypto.StringDecoder
import com.apollographql.apollo.api.Fragment as Fragment2

data class ApiSavedCardsView(
  val discountCards: List<DiscountCard?>?,
  val viewAnalytics: ViewAnalytics?
) : Fragment2.Data {
  /**
   * The text is built from decoded pieces with each field placed between them, and a null field is
   * appended as "null" by StringBuilder.
   */
  override fun toString(): String = StringBuilder(StringDecoder.decode("PPLVXU")).append(discountCards).append(StringDecoder.decode("PPLVXM"))
      .append(viewAnalytics).append(StringDecoder.decode("PPLVXw")).toString()

  data class DiscountCard(
    val __typename: String,
    val apiUserDiscountCardContent: ApiUserDiscountCardContent
  ) {
    override fun toString(): String = StringBuilder(StringDecoder.decode("PPLPf8")).append(__typename).append(StringDecoder.decode("PPLPfe"))
        .append(apiUserDiscountCardContent).append(StringDecoder.decode("PPLPfn")).toString()
  }

  data class ViewAnalytics(
    val __typename: String,
    val apiClientSideViewAnalytics: ApiClientSideViewAnalytics
  ) {
    override fun toString(): String = StringBuilder(StringDecoder.decode("PPL0U")).append(__typename).append(StringDecoder.decode("PPL0M"))
        .append(apiClientSideViewAnalytics).append(StringDecoder.decode("PPL0w")).toString()
  }
}
