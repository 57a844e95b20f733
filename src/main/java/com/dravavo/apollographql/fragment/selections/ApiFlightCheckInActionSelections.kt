/*
 * Apollo compiled selections that tell the runtime which fields to read from a response object of
 * this fragment. __root is the entry point. Its two object-typed fields point at the private lists
 * __checkInUrl and __analytics, which hand off through inline fragments to ApiURISelections.__root
 * and ApiClientSideAnalyticsSelections.__root. Every name comes from StringDecoder.decode while
 * the object initializes.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URI
import protection.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiFlightCheckInActionSelections {
    /**
     * The inline fragment applies ApiURISelections.__root only when the object's concrete type is
     * one of its four listed possible types. Otherwise only the leading non-null string field is
     * read.
     */
    private val __checkInUrl: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWLU"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWLJ"), listOf(StringDecoder.decode("PPWLb"), StringDecoder.decode("PPWLX"), StringDecoder.decode("PPWLM"), StringDecoder.decode("PPWLw"))).selections(ApiURISelections.__root).build()
    )

    private val __analytics: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWLU"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWLg"), listOf(StringDecoder.decode("PPWLg"))).selections(ApiClientSideAnalyticsSelections.__root).build()
    )

    /**
     * Declared after both private lists because object properties initialize top to bottom. If it
     * were moved above them, the nested selections would still be null when this list is built.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWLl"), GraphQLString.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWLG"), URI.type.notNull()).selections(__checkInUrl).build(),
        CompiledField.Builder(StringDecoder.decode("PPWLy"), GraphQLString.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWLN"), GraphQLString.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWLp"), GraphQLString.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWL0"), ClientSideAnalytics.type.notNull()).selections(__analytics).build()
    )
}
