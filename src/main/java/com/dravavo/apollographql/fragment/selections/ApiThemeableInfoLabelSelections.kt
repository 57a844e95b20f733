/*
 * Builds a constant Apollo selection tree from one non-null String field and two object fields,
 * each requested under an alias with its own nested selection list. Both nested lists have the
 * same shape: a non-null String field, with the same decoded name in each, plus an inline fragment
 * that pulls in ApiThemeableTextSelections.__root or ApiEGDSPopoverSelections.__root. Reading
 * those objects' __root in this init block initializes them first, as JVM object initialization
 * requires.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSPopover
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.ThemeableText
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiThemeableInfoLabelSelections {
    private val __info: List<CompiledSelection>

    private val __popoverContent: List<CompiledSelection>

    public val __root: List<CompiledSelection>

    init {
        // Both nested lists must be assigned before __root reads them, and Kotlin's
        // definite-assignment check enforces that order at compile time.
        __info = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWIj"), GraphQLString.type.notNull()).build(),
            run {
                val typeCondition = StringDecoder.decode("PPWI7")
                val builder = CompiledFragment.Builder(typeCondition, listOf(typeCondition))
                val selections = ApiThemeableTextSelections.__root
                builder.selections(selections)
                return@run builder.build()
            }
        )
        __popoverContent = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWIj"), GraphQLString.type.notNull()).build(),
            run {
                val typeCondition = StringDecoder.decode("PPWIv")
                val builder = CompiledFragment.Builder(typeCondition, listOf(typeCondition))
                val selections = ApiEGDSPopoverSelections.__root
                builder.selections(selections)
                return@run builder.build()
            }
        )
        this.__root = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWIC"), GraphQLString.type.notNull()).build(),
            run {
                val builder = CompiledField.Builder(StringDecoder.decode("PPWIh"), ThemeableText.type.notNull())
                // Under GraphQL aliasing, this field's value comes back under the alias key rather
                // than the field name, and the nested __info selections apply to that aliased
                // value.
                builder.alias(StringDecoder.decode("PPW3F"))
                val selections = __info
                builder.selections(selections)
                return@run builder.build()
            }
            ,
            run {
                // Unlike the aliased text field above, this popover field has no notNull(), so its
                // type allows a null value and no nested selections are read then.
                val builder = CompiledField.Builder(StringDecoder.decode("PPW3V"), EGDSPopover.type)
                builder.alias(StringDecoder.decode("PPW3P"))
                val selections = __popoverContent
                builder.selections(selections)
                return@run builder.build()
            }
        )
    }
}
