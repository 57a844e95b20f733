/*
 * Lists the expense tabs and names the selected one by id; match selectedTabId against the tabId
 * of each tab whose apiExpenseEGDSTab is non-null.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The tabs of the expense screen and the id of the selected one.
 */
data class ApiExpenseEGDSTabs(
  val selectedTabId: String,
  val tabs: List<Tab>,
) : Fragment.Data {
  data class Tab(
    val __typename: String,
    val apiExpenseEGDSTab: ApiExpenseEGDSTab?,
  )
}
