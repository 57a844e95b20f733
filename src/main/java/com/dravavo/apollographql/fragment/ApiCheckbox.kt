/*
 * Holds a parsed checkbox fragment: a required label and value, an optional element id, and
 * optional checked and unchecked analytics, each pairing __typename with a shared analytics
 * fragment.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

data class ApiCheckbox(
    val egdsElementId: String?,
    val label: String,
    val value: String,
    val checkedAnalytics: CheckedAnalytics?,
    val uncheckedAnalytics: UncheckedAnalytics?
) : Fragment.Data {
    data class CheckedAnalytics(
        val __typename: String,
        val apiClientSideAnalytics: ApiClientSideAnalytics
    )

    data class UncheckedAnalytics(
        val __typename: String,
        val apiClientSideAnalytics: ApiClientSideAnalytics
    )
}
