/*
 * Defines the Apollo selections for one response object: three strings, the last optional and
 * aliased, plus a required ClientSideAnalytics object.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiMeetingSelectedActionSelections {
    /**
     * Unlike the analytics selections in the map action objects, this asks for one required string
     * and no fragment, so none of the ApiClientSideAnalyticsSelections fields are fetched here.
     */
    private val __analytics: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWx4"),
            `GraphQLString`.`type`.notNull()).build())

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWxs"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWxo"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWx5"),
            `GraphQLString`.`type`).alias( `StringDecoder`.decode("PPWxc")).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWxt"),
            `ClientSideAnalytics`.`type`.notNull()).selections(__analytics).build())

}
