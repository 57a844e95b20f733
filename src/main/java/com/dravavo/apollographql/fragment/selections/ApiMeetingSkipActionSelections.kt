/*
 * Gives the Apollo selections for one response object: a required string and a required
 * ClientSideAnalytics object whose nested selection is a single required string, with no fragments
 * involved.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiMeetingSkipActionSelections {
    /**
     * Declared before __root, which reads it during initialization.
     */
    private val __analytics: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWAl"),
            `GraphQLString`.`type`.notNull()).build())

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWAG"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWAy"),
            `ClientSideAnalytics`.`type`.notNull()).selections(__analytics).build())

}
