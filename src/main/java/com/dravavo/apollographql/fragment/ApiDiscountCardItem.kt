/*
 * Holds a fragment's data in which every field may be null, with the icon wrapped in a holder that
 * pairs a typename with an icon fragment.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

data class ApiDiscountCardItem(
  val label: String?,
  val addIcon: AddIcon?,
  val numberRequired: Boolean?,
  val numberFormat: String?,
  val cardCode: String?,
  val supplierCode: String?,
  val value: String?
) : Fragment.Data {
  data class AddIcon(
    val __typename: String,
    val apiIcon: ApiIcon
  )
}
