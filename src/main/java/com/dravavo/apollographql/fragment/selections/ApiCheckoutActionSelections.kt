/*
 * Selections for a checkout action: analytics and a URI object are fetched through sub-lists, next
 * to three other fields, and every field except the first string is required.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.CheckoutTransactionType
import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URI
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiCheckoutActionSelections {
    /**
     * Analytics go through the shared ApiClientSideAnalyticsSelections leaf, gated by a
     * single-type fragment.
     */
    private val __analytics: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWDp"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWD0"), listOf(StringDecoder.decode("PPWD0"))).selections(ApiClientSideAnalyticsSelections.__root).build()
    )

    /**
     * URI is selected here as an object type with its own selection of one required string, not as
     * a plain scalar, so the value sits one level below the field.
     */
    private val __checkoutUrl: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWD6"), GraphQLString.type.notNull()).build()
    )

    /**
     * CheckoutTransactionType takes no sub-selection, so it is read directly as a leaf value.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWDr"), GraphQLString.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWDD"), ClientSideAnalytics.type.notNull()).selections(__analytics)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWDL"),
            URI.type.notNull()).selections(__checkoutUrl).build(),
        CompiledField.Builder(StringDecoder.decode("PPWDW"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPWDQ"), CheckoutTransactionType.type.notNull()).build()
    )
}
