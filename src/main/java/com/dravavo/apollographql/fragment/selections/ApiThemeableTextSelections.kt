/*
 * Builds a constant Apollo selection tree from three fields: a non-null String field, a nullable
 * theme field with no sub-selections, and a nullable icon field. The icon field's nested list
 * pairs a non-null String field with an inline fragment that reuses ApiIconSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSComponentTheme
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiThemeableTextSelections {
    private val __icon: List<CompiledSelection>

    public val __root: List<CompiledSelection>

    init {
        __icon = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWAO"), GraphQLString.type.notNull()).build(),
            run {
                val typeCondition = StringDecoder.decode("PPWAB")
                // Its only possible type is the condition itself, so the icon selections apply
                // only when the returned icon's concrete type name matches it exactly.
                val builder = CompiledFragment.Builder(typeCondition, listOf(typeCondition))
                val selections = ApiIconSelections.__root
                builder.selections(selections)
                return@run builder.build()
            }
        )
        this.__root = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWAk"), GraphQLString.type.notNull()).build(),
            CompiledField.Builder(StringDecoder.decode("PPWAH"), EGDSComponentTheme.type).build(),
            run {
                // The Icon type has no notNull(), so a null icon is allowed and then has no
                // subfields to select.
                val builder = CompiledField.Builder(StringDecoder.decode("PPWAT"), Icon.type)
                val selections = __icon
                builder.selections(selections)
                return@run builder.build()
            }
        )
    }
}
