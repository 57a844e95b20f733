/*
 * Flat selection with no sub-lists: a required string and a list of strings.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiClientSideViewAnalyticsSelections {
    /**
     * The second field may be null as a whole, but when it is present none of its elements may be
     * null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWTC"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPWTh"), GraphQLString.type.notNull().list()).build()
    )
}
