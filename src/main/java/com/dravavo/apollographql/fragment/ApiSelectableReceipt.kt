/*
 * Holds one selectable receipt as an immutable value implementing Fragment.Data, where each nested
 * wrapper pairs a __typename string with another fragment's data.
 */
package com.dravavo.apollographql.fragment

import unnamed.Fragment

data class ApiSelectableReceipt(
    val badge: Badge?,
    val caption: String?,
    val filterableValues: List<FilterableValue>,
    val icon: Icon?,
    val id: String,
    val imageUri: ImageUri,
    val isDeletable: Boolean,
    val price: String,
) : Fragment.Data {
    data class Badge(
        val __typename: String,
        val apiBadge: ApiBadge,
    )

    /**
     * Unlike the other wrappers, the inner value here is nullable, so an entry may carry no string
     * filter data.
     */
    data class FilterableValue(
        val __typename: String,
        val apiStringFilterValue: ApiStringFilterValue?,
    )

    data class Icon(
        val __typename: String,
        val apiIcon: ApiIcon,
    )

    data class ImageUri(
        val __typename: String,
        val apiURI: ApiURI,
    )
}
