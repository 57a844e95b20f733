/*
 * Holds the header section of an item details response as Apollo fragment data. Each nested class
 * pairs a GraphQL __typename with one wrapped value.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment as Fragment2

/**
 * Only headerInfo is non-nullable, so callers must handle a null for every other field.
 */
data class ApiItemDetailsHeaderSection(
    val attentionBadges: List<AttentionBadge>?,
    val referenceInfo: String?,
    val icon: Icon?,
    val title: String?,
    val headerInfo: List<HeaderInfo>,
    val subtitle: String?,
    val travelerFilterPills: TravelerFilterPills?
) : Fragment2.Data {
    /**
     * __typename names the concrete GraphQL type the wrapped value came from.
     */
    data class AttentionBadge(
        val __typename: String,
        val apiBadge: ApiBadge
    )

    data class Icon(
        val __typename: String,
        val apiIcon: ApiIcon
    )

    data class HeaderInfo(
        val __typename: String,
        val apiEGDSIconText: ApiEGDSIconText
    )

    data class TravelerFilterPills(
        val __typename: String,
        val apiQuickFilter: ApiQuickFilter
    )
}
