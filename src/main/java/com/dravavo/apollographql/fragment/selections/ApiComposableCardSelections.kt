/*
 * Selects a required string, then picks card-specific fields by type through four inline
 * fragments, each limited to one type and each delegating to another card selection object.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiComposableCardSelections {
    /**
     * For a card of the type named by the second fragment, the result holds the string plus the
     * ApiCalloutCardSelections fields, and the other three fragments add nothing; a type that
     * matches none of the four yields the string alone.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWHi"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            StringDecoder.decode("PPWHZ"),
            listOf(
                StringDecoder.decode("PPWHZ")
            )
        ).selections(ApiSlimCardSelections.__root).build(),
        CompiledFragment.Builder(
            StringDecoder.decode("PPWHK"),
            listOf(StringDecoder.decode("PPWHK")),
        ).selections(ApiCalloutCardSelections.__root).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWH4"), listOf(StringDecoder.decode("PPWH4")))
            .selections(ApiEGDSMessagingCardSelections.__root).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWHs"), listOf(StringDecoder.decode("PPWHs")))
            .selections(ApiEmptyStateCardSelections.__root).build()
    )
}
