/*
 * Holds one Apollo GraphQL fragment's data for a toggle: its checked and enabled flags, labels and
 * optional action and analytics, each nested in a wrapper that carries its `__typename`.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Visible labels are non-null, while the action, accessibility labels and analytics may be null.
 */
data class ApiExpenseToggle(
  val action: Action?,
  val checked: Boolean,
  val checkedAccessibilityLabel: String?,
  val checkedAnalytics: CheckedAnalytics?,
  val checkedLabel: String,
  val enabled: Boolean,
  val label: String,
  val uncheckedAccessibilityLabel: String?,
  val uncheckedAnalytics: UncheckedAnalytics?,
  val uncheckedLabel: String,
) : Fragment.Data {
  data class Action(
    val __typename: String,
    val apiAction: ApiAction,
  )

  /**
   * Same shape as UncheckedAnalytics but a separate type, so the two cannot be swapped.
   */
  data class CheckedAnalytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )

  data class UncheckedAnalytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics,
  )
}
