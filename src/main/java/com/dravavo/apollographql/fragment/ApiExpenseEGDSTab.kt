/*
 * Describes one expense tab by id and label; each content block carries its __typename and two
 * nullable fragments, a search panel and an expense list, so readers check which one is set.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * One tab of the expense screen: its id, label and content blocks.
 */
data class ApiExpenseEGDSTab(
  val tabId: String,
  val label: String,
  val content: List<Content>,
) : Fragment.Data {
  data class Content(
    val __typename: String,
    val apiExpenseSearchPanel: ApiExpenseSearchPanel?,
    val apiExpenseListContent: ApiExpenseListContent?,
  )
}
