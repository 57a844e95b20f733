/*
 * Selections for a checkbox: three string fields, two of them required, plus two optional
 * analytics objects, __checkedAnalytics and __uncheckedAnalytics, which both read the shared
 * ApiClientSideAnalyticsSelections leaf.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiCheckboxSelections {
    /**
     * The fragment is limited to its single type condition, so when the analytics object has
     * another type only the required string is read.
     */
    private val __checkedAnalytics: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWDO"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWDB"), listOf(StringDecoder.decode("PPWDB"))).selections(ApiClientSideAnalyticsSelections.__root).build()
    )

    /**
     * Entries match __checkedAnalytics exactly, but the two stay separate lists so that one can
     * change without the other.
     */
    private val __uncheckedAnalytics: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWDO"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWDB"), listOf(StringDecoder.decode("PPWDB"))).selections(ApiClientSideAnalyticsSelections.__root).build()
    )

    /**
     * Only the first string may be null, while the next two are notNull, so a response missing
     * either of them does not fit this selection.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWDk"), GraphQLString.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWDH"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPWDT"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPWDR"), ClientSideAnalytics.type).selections(__checkedAnalytics)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWD8"), ClientSideAnalytics.type)
            .selections(__uncheckedAnalytics).build()
    )
}
