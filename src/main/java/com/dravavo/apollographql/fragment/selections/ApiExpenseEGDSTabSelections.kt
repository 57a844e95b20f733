/*
 * Describes one expense tab: three required string fields and a required list of content elements.
 * Each element selects a string field under the same key as the tab's first field, then one of two
 * single-type fragments, a search panel or list content, borrowed from those objects' __root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSElement
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import unnamed.ClassMetadata
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

@ClassMetadata(parameters = 0)
object ApiExpenseEGDSTabSelections {
    /**
     * Both fragments are listed, and each element is matched against them separately; with
     * distinct single possible types, an element gets at most one.
     */
    private val __content: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWsR"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWs8"), listOf(StringDecoder.decode("PPWs8")))
            .selections(ApiExpenseSearchPanelSelections.__root)
            .build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWse"), listOf(StringDecoder.decode("PPWse")))
            .selections(ApiExpenseListContentSelections.__root)
            .build(),
    )

    /**
     * The content list is [EGDSElement!]!, so it must be present even for a tab with no elements.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWsR"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPWsn"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPWsS"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPWsE"), EGDSElement.type.notNull().list().notNull())
            .selections(__content)
            .build(),
    )
}
