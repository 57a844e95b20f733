package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Selection tree for this fragment.
 */
object ApiMyTripsActionSelections {
    /**
     * Analytics select two required string fields inline instead of the shared fragment.
     */
    private val __analytics: List<CompiledSelection> = listOf(`Field`.Builder( `StringDecoder`.decode("PPWIr"),
            `GraphQLString`.`type`.notNull()).build(),
    `Field`.Builder( `StringDecoder`.decode("PPWID"),
            `GraphQLString`.`type`.notNull()).build())

    /**
     * Only the last field is nullable; the first two must be present.
     */
    val __root: List<CompiledSelection> = listOf(`Field`.Builder( `StringDecoder`.decode("PPWIL"),
            `GraphQLString`.`type`.notNull()).build(),
    `Field`.Builder( `StringDecoder`.decode("PPWIW"), `ClientSideAnalytics`.`type`.notNull()).selections(__analytics).build(),
    `Field`.Builder( `StringDecoder`.decode("PPWIQ"),
            `GraphQLString`.`type`).build())

}
