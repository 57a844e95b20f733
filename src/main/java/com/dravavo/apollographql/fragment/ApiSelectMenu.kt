/*
 * Carries a select menu's data as immutable values, with icon, options and analytics each wrapping
 * a nested fragment beside its __typename.
 */
package com.dravavo.apollographql.fragment

import unnamed.Fragment

data class ApiSelectMenu(
    val egdsElementId: String?,
    val disabled: Boolean,
    val invalid: String?,
    val icon: Icon?,
    val label: String,
    val options: List<Option>,
    val analytics: Analytics?
) : Fragment.Data {

    data class Analytics(
        val __typename: String,
        val apiClientSideAnalytics: ApiClientSideAnalytics
    )

    data class Icon(
        val __typename: String,
        val apiIcon: ApiIcon
    )

    /**
     * apiBasicOption may be null, leaving an option with only its type name.
     */
    data class Option(
        val __typename: String,
        val apiBasicOption: ApiBasicOption?
    )
}
