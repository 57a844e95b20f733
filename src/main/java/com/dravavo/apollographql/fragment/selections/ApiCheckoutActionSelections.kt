package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.CheckoutTransactionType
import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URI
import protection.crypto.StringDecoder
import unnamed.Field
import unnamed.InlineFragment
import unnamed.InlineFragments
import com.apollographql.apollo.api.CompiledSelection
import unnamed.Types

/**
 * Checkout action fragment. All fields except the first are required, so a response missing any of
 * them does not match this shape.
 */
object ApiCheckoutActionSelections {
    private val __analytics: List<CompiledSelection> = listOf(
        Field.Builder(StringDecoder.decode("PPWDp"), Types.notNull(GraphQLString.type)).build(),
        InlineFragments.build(
            ApiClientSideAnalyticsSelections,
            InlineFragment.Builder(StringDecoder.decode("PPWD0"), listOf(StringDecoder.decode("PPWD0")))
        )
    )

    /**
     * The URI field needs its own sub-selection of one required string, not a scalar read.
     */
    private val __checkoutUrl: List<CompiledSelection> = listOf(
        Field.Builder(StringDecoder.decode("PPWD6"), Types.notNull(GraphQLString.type)).build()
    )

    /**
     * The last field is typed by the generated CheckoutTransactionType, so new enum values on the
     * server must be handled there.
     */
    val __root: List<CompiledSelection> = listOf(
        Field.Builder(StringDecoder.decode("PPWDr"), GraphQLString.type).build(),
        Field.Builder(StringDecoder.decode("PPWDD"), Types.notNull(ClientSideAnalytics.type)).selections(__analytics)
            .build(),
        Field.Builder(StringDecoder.decode("PPWDL"),
            Types.notNull(URI.type)).selections(__checkoutUrl).build(),
        Field.Builder(StringDecoder.decode("PPWDW"), Types.notNull(GraphQLString.type)).build(),
        Field.Builder(StringDecoder.decode("PPWDQ"), Types.notNull(CheckoutTransactionType.type)).build()
    )
}
