/*
 * Lays out the Apollo selections for one response object: a required string, a required
 * ClientSideAnalytics object and an optional string, in that order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiMyTripsActionSelections {
    /**
     * Two required string fields are read straight from the analytics object with no fragment, so
     * this selection does not depend on ApiClientSideAnalyticsSelections.
     */
    private val __analytics: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWIr"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWID"),
            `GraphQLString`.`type`.notNull()).build())

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWIL"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWIW"), `ClientSideAnalytics`.`type`.notNull()).selections(__analytics).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWIQ"),
            `GraphQLString`.`type`).build())

}
