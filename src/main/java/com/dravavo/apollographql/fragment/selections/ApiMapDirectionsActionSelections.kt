/*
 * Describes, as fixed Apollo selection trees, the fields read for one response object: two
 * nullable Location fields and one non-null ClientSideAnalytics field. Each nested list pairs a
 * required string field with a fragment that borrows another object's __root, so the location and
 * analytics shapes are defined once and reused here. Field and type names come from
 * StringDecoder.decode when the object is first initialized.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Location
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiMapDirectionsActionSelections {
    /**
     * The fragment names one type as both its condition and its only possible type, so the
     * ApiLocationSelections fields apply only when the object has that type. __destination is
     * built the same way.
     */
    private val __origin: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWOZ"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledFragment.Builder( `StringDecoder`.decode("PPWOK"), listOf( `StringDecoder`.decode("PPWOK"))).selections(ApiLocationSelections.`__root`).build())

    private val __destination: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWOZ"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledFragment.Builder( `StringDecoder`.decode("PPWOK"), listOf( `StringDecoder`.decode("PPWOK"))).selections(ApiLocationSelections.`__root`).build())

    private val __analytics: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWOZ"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledFragment.Builder( `StringDecoder`.decode("PPWO4"), listOf( `StringDecoder`.decode("PPWO4"))).selections(ApiClientSideAnalyticsSelections.__root).build())

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWOs"),
            `Location`.`type`).selections(__origin).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWOo"),
            `Location`.`type`).selections(__destination).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWO5"),
            `ClientSideAnalytics`.`type`.notNull()).selections(__analytics).build())

}
