/*
 * Holds a split-payment price summary card as immutable data, each nested wrapper pairing a
 * __typename string with the fragment it carries.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.EGDSCardBackground
import unnamed.zP1

data class ApiPriceSummarySplitPaymentCard(
  val header: Header,
  val infoTriggerContent: InfoTriggerContent?,
  val priceSummaryLines: List<PriceSummaryLine?>,
  val cardBackground: EGDSCardBackground
) : zP1.a {

  data class InfoTriggerContent(
    val __typename: String,
    val apiEGDSPopover: ApiEGDSPopover
  )

  data class Header(
    val __typename: String,
    val apiThemeableText: ApiThemeableText
  )

  data class PriceSummaryLine(
    val __typename: String,
    val apiPriceSummaryLine: ApiPriceSummaryLine
  )
}
