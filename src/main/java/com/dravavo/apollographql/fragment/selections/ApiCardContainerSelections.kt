/*
 * Selections for a card container: an optional string, a required list of composable cards and an
 * optional secondary button, with each object field delegating to shared selection objects through
 * inline fragments.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ComposableCard
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UISecondaryButton
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiCardContainerSelections {
    /**
     * One inline fragment whose type condition covers five possible types, so a card of any of
     * those five types gets ApiComposableCardSelections, while a card of another type yields only
     * the required string.
     */
    private val __cards: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWDU"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            StringDecoder.decode("PPWDg"),
            listOf(
                StringDecoder.decode("PPWDb"),
                StringDecoder.decode("PPWDX"),
                StringDecoder.decode("PPWDJ"),
                StringDecoder.decode("PPWDM"),
                StringDecoder.decode("PPWDw")
            )
        ).selections(ApiComposableCardSelections.__root).build()
    )

    private val __secondaryButton: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWDU"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWDl"), listOf(StringDecoder.decode("PPWDl")))
            .selections(ApiSecondaryButtonSelections.__root).build()
    )

    /**
     * The cards field is notNull().list().notNull(), so the list itself must be present and no
     * element may be null, though an empty list still fits the type.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWDG"), GraphQLString.type).build(),
        CompiledField.Builder(
            StringDecoder.decode("PPWDy"),
            ComposableCard.type.notNull().list().notNull()
        ).selections(__cards).build(),
        CompiledField.Builder(StringDecoder.decode("PPWDN"), UISecondaryButton.type).selections(__secondaryButton)
            .build()
    )
}
