/*
 * Holds an avatar fragment's data as an immutable value, with a nested Image that wraps a required
 * url of any type. Both classes override toString to place their field values between decoded text
 * pieces.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.AvatarSize

import protection.crypto.StringDecoder

import com.apollographql.apollo.api.Fragment

data class ApiAvatar(
  val initials: String?,
  val color: String?,
  val size: AvatarSize?,
  val image: Image?
) : Fragment.Data {
  data class Image(
    val url: Any
  ) {
    override fun toString(): String = "${StringDecoder.decode("PPLPQ2")}$url${StringDecoder.decode("PPLPQf")}"
  }

  override fun toString(): String = "${StringDecoder.decode("PPLPrI")}$initials${StringDecoder.decode("PPLPrx")}$color${StringDecoder.decode("PPLPru")}$size${StringDecoder.decode("PPLPr3")}$image${StringDecoder.decode("PPLPr1")}"
}
