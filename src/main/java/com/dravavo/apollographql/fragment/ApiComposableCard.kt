/*
 * Card result holding its typename and one nullable field for each card fragment that may match
 * it.
 */
package com.dravavo.apollographql.fragment

import unnamed.Fragment

data class ApiComposableCard(
    val __typename: String,
    val apiSlimCard: ApiSlimCard?,
    val apiCalloutCard: ApiCalloutCard?,
    val apiEGDSMessagingCard: ApiEGDSMessagingCard?,
    val apiEmptyStateCard: ApiEmptyStateCard?,
) : Fragment.Data
