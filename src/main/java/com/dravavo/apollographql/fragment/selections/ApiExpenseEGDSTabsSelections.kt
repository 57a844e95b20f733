/*
 * Selects a tab group: two required strings and a required list of non-null tabs, where each tab
 * pulls in ApiExpenseEGDSTabSelections.__root through a fragment. The tree therefore nests tabs,
 * their content and, further down, expense list content and empty states.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSTab
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import unnamed.ClassMetadata
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

@ClassMetadata(parameters = 0)
object ApiExpenseEGDSTabsSelections {
    /**
     * Must stay above __root, because the object initializes its properties in declaration order
     * and __root reads this list.
     */
    private val __tabs: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW5G"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPW5y"), listOf(StringDecoder.decode("PPW5y")))
            .selections(ApiExpenseEGDSTabSelections.__root)
            .build(),
    )

    /**
     * The tabs field is [EGDSTab!]!, so neither the list nor any tab in it may be null.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW5G"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPW5N"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPW5p"), EGDSTab.type.notNull().list().notNull())
            .selections(__tabs)
            .build(),
    )
}
