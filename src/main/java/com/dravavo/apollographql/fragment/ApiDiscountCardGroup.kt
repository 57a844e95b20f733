/*
 * Holds the parsed result of a GraphQL fragment for one supplier: an optional name, an optional
 * list of discount card items and an optional icon. Each nested wrapper pairs a __typename with
 * another fragment's data, and the toString overrides interleave StringDecoder.decode text with
 * each property.
 */
package com.dravavo.apollographql.fragment

import crypto.strings.StringDecoder
import com.apollographql.apollo.api.Fragment

data class ApiDiscountCardGroup(
  val supplierName: String?,
  val discountCardItems: List<DiscountCardItem>?,
  val supplierIcon: SupplierIcon?,
) : Fragment.Data {
  /**
   * A null property is appended as the text null, and the list uses its own toString, which calls
   * DiscountCardItem's override for each element.
   */
  override fun toString(): String = buildString {
    append(StringDecoder.decode("PPLP5K"))
    append(supplierName)
    append(StringDecoder.decode("PPLP5i"))
    append(discountCardItems)
    append(StringDecoder.decode("PPLP5Z"))
    append(supplierIcon)
    append(StringDecoder.decode("PPLP54"))
  }

  data class DiscountCardItem(
    val __typename: String,
    val apiDiscountCardItem: ApiDiscountCardItem,
  ) {
    override fun toString(): String = buildString {
      append(StringDecoder.decode("PPLPm6"))
      append(__typename)
      append(StringDecoder.decode("PPLPmr"))
      append(apiDiscountCardItem)
      append(StringDecoder.decode("PPLPmD"))
    }
  }

  data class SupplierIcon(
    val __typename: String,
    val apiIcon: ApiIcon,
  ) {
    override fun toString(): String = buildString {
      append(StringDecoder.decode("PPLYYi"))
      append(__typename)
      append(StringDecoder.decode("PPLYYa"))
      append(apiIcon)
      append(StringDecoder.decode("PPLYYm"))
    }
  }
}
