/*
 * Builds, once when the object is first used, a constant Apollo selection tree with two fields: a
 * non-null list field whose elements are read through a nested selection list, followed by a
 * non-null String field. The nested list pairs a String field with an inline fragment that reuses
 * ApiStringFilterValueSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.FilterValue
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiTextWithFilterValueSelections {
    private val __filterableValues: List<CompiledSelection>

    public val __root: List<CompiledSelection>

    init {
        __filterableValues = listOf(
            CompiledField.Builder(StringDecoder.decode("PPW9T"), GraphQLString.type.notNull()).build(),
            run {
                val typeCondition = StringDecoder.decode("PPW9R")
                // The possible-types list holds only the condition itself, so the fragment applies
                // to an element only when that element's concrete type name equals this one name.
                val builder = CompiledFragment.Builder(typeCondition, listOf(typeCondition))
                val selections = ApiStringFilterValueSelections.__root
                builder.selections(selections)
                return@run builder.build()
            }
        )
        this.__root = listOf(
            run {
                // The type reads from the inside out: notNull() on FilterValue forbids null
                // elements, list() wraps them, and the outer notNull() forbids a null list.
                val builder = CompiledField.Builder(StringDecoder.decode("PPW98"), FilterValue.type.notNull().list().notNull())
                val selections = __filterableValues
                builder.selections(selections)
                return@run builder.build()
            }
            ,
            CompiledField.Builder(StringDecoder.decode("PPW9e"), GraphQLString.type.notNull()).build()
        )
    }
}
