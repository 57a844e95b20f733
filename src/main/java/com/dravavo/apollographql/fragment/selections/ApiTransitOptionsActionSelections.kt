/*
 * Builds a constant Apollo selection tree for an action from four fields: nullable origin and
 * destination Location fields, a nullable String field and a non-null analytics field. The origin
 * and destination lists are built separately but hold identical selections: the same String field
 * plus an inline fragment that reuses ApiLocationSelections.__root. The analytics list has the
 * same shape with ApiClientSideAnalyticsSelections.__root. Reading either object's __root in this
 * init block initializes that object first.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Location
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiTransitOptionsActionSelections {
    private val __origin: List<CompiledSelection>

    private val __destination: List<CompiledSelection>

    private val __analytics: List<CompiledSelection>

    public val __root: List<CompiledSelection>

    init {
        __origin = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWLZ"), GraphQLString.type.notNull()).build(),
            run {
                val typeCondition = StringDecoder.decode("PPWLK")
                val builder = CompiledFragment.Builder(typeCondition, listOf(typeCondition))
                val selections = ApiLocationSelections.__root
                builder.selections(selections)
                return@run builder.build()
            }
        )
        // This is a separate list with the same content as __origin. Editing one does not change
        // the other, so both must be edited to keep the origin and destination selections alike.
        __destination = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWLZ"), GraphQLString.type.notNull()).build(),
            run {
                val typeCondition = StringDecoder.decode("PPWLK")
                val builder = CompiledFragment.Builder(typeCondition, listOf(typeCondition))
                val selections = ApiLocationSelections.__root
                builder.selections(selections)
                return@run builder.build()
            }
        )
        __analytics = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWLZ"), GraphQLString.type.notNull()).build(),
            run {
                val typeCondition = StringDecoder.decode("PPWL4")
                val builder = CompiledFragment.Builder(typeCondition, listOf(typeCondition))
                val selections = ApiClientSideAnalyticsSelections.__root
                builder.selections(selections)
                return@run builder.build()
            }
        )
        // Selections are listed in this order: origin, destination, the nullable String field,
        // then analytics, and each nested field takes its own list built above.
        this.__root = listOf(
            run {
                val builder = CompiledField.Builder(StringDecoder.decode("PPWLs"), Location.type)
                val selections = __origin
                builder.selections(selections)
                return@run builder.build()
            }
            ,
            run {
                val builder = CompiledField.Builder(StringDecoder.decode("PPWLo"), Location.type)
                val selections = __destination
                builder.selections(selections)
                return@run builder.build()
            }
            ,
            CompiledField.Builder(StringDecoder.decode("PPWL5"), GraphQLString.type).build(),
            run {
                // This is the only non-null field at this level. A null analytics value therefore
                // does not fit its type, while null origin, destination or String values do.
                val builder = CompiledField.Builder(StringDecoder.decode("PPWLc"), ClientSideAnalytics.type.notNull())
                val selections = __analytics
                builder.selections(selections)
                return@run builder.build()
            }
        )
    }
}
