/*
 * Fixes the Apollo selection tree for one response object: a required Location, an optional
 * integer and a required ClientSideAnalytics. Each of the two object fields narrows through a
 * fragment onto the shared Location or analytics selections.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Location
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiMapLocationActionSelections {
    private val __location: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWn4"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledFragment.Builder( `StringDecoder`.decode("PPWns"), listOf( `StringDecoder`.decode("PPWns"))).selections(ApiLocationSelections.`__root`).build())

    private val __analytics: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWn4"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledFragment.Builder( `StringDecoder`.decode("PPWno"), listOf( `StringDecoder`.decode("PPWno"))).selections(ApiClientSideAnalyticsSelections.__root).build())

    /**
     * Comes after __location and __analytics because object properties are initialized in
     * declaration order and these builders read both lists. The integer field is a scalar, so it
     * takes no nested selections and may be null in the response.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWn5"),
            `Location`.`type`.notNull()).selections(__location).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWnc"),
            `GraphQLInt`.`type`).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWnt"),
            `ClientSideAnalytics`.`type`.notNull()).selections(__analytics).build())

}
