/*
 * Selects two nullable fields: a list of UserDiscountCardContent objects and a
 * ClientSideViewAnalytics object. Each has a private sub-selection that reads the same non-null
 * string field. It then applies a fragment nesting ApiUserDiscountCardContentSelections.__root or
 * ApiClientSideViewAnalyticsSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideViewAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UserDiscountCardContent
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CompiledSelection

object ApiSavedCardsViewSelections {
  private val __discountCards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWMx"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWMu"),
      listOf(StringDecoder.decode("PPWMu"))
    ).apply {
      this.selections(ApiUserDiscountCardContentSelections.__root)
    }.build(),
  )

  /**
   * Declared before __root for the same initialization-order reason as __discountCards.
   */
  private val __viewAnalytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWMx"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWMI"),
      listOf(StringDecoder.decode("PPWMI"))
    ).apply {
      this.selections(ApiClientSideViewAnalyticsSelections.__root)
    }.build(),
  )

  /**
   * UserDiscountCardContent.type.list() has no notNull at either level, so the list may be absent
   * and any card in it may be null; each present card is read with __discountCards.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWM3"),
      UserDiscountCardContent.type.list()
    ).apply {
      this.selections(__discountCards)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWM1"),
      ClientSideViewAnalytics.type
    ).apply {
      this.selections(__viewAnalytics)
    }.build(),
  )
}
