/*
 * Holds a badge fragment's data: optional text, icon and status indicator, plus a required style.
 * Icon and StatusIndicator each pair a __typename string with another fragment's data. All three
 * classes override toString to interleave decoded text pieces with their fields.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.BadgeStyle

import protection.crypto.StringDecoder

import com.apollographql.apollo.api.Fragment as Fragment2

data class ApiBadge(
  val text: String?,
  val icon: Icon?,
  val style: BadgeStyle,
  val statusIndicator: StatusIndicator?
) : Fragment2.Data {
  data class Icon(
    val __typename: String,
    val apiIcon: ApiIcon
  ) {
    override fun toString(): String = "${StringDecoder.decode("PPLXm")}$__typename${StringDecoder.decode("PPLXq")}$apiIcon${StringDecoder.decode("PPLXa")}"
  }

  data class StatusIndicator(
    val __typename: String,
    val apiBadgeStatusIndicator: ApiBadgeStatusIndicator
  ) {
    override fun toString(): String = "${StringDecoder.decode("PPLrJ")}$__typename${StringDecoder.decode("PPLrg")}$apiBadgeStatusIndicator${StringDecoder.decode("PPLrl")}"
  }

  override fun toString(): String = "${StringDecoder.decode("PPLPQZ")}$text${StringDecoder.decode("PPLPQK")}$icon${StringDecoder.decode("PPLPQ4")}$style${StringDecoder.decode("PPLPQs")}$statusIndicator${StringDecoder.decode("PPLPQo")}"
}
