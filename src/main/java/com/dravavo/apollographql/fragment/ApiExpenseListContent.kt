/*
 * Holds an expense tab's status cards and an optional empty state; each card has required title
 * and value text, an optional status, its filterable values and an optional action.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The expense list of a tab: its status cards and the empty state shown when none is left.
 */
data class ApiExpenseListContent(
  val emptyState: EmptyState?,
  val statusCards: List<StatusCard>,
) : Fragment.Data {
  data class EmptyState(
    val __typename: String,
    val apiEmptyState: ApiEmptyState,
  )

  /**
   * One status card; filterableValues lists wrapped string filter values, and the fragment in each
   * wrapper may be null.
   */
  data class StatusCard(
    val title: Title,
    val value: Value,
    val status: String?,
    val filterableValues: List<FilterableValue>,
    val action: Action?,
  )

  /**
   * Both this wrapper and its ApiAction may be null, so a card can have no action.
   */
  data class Action(
    val __typename: String,
    val apiAction: ApiAction?,
  )

  data class Title(
    val text: String,
  )

  data class Value(
    val text: String,
  )

  data class FilterableValue(
    val __typename: String,
    val apiStringFilterValue: ApiStringFilterValue?,
  )
}
