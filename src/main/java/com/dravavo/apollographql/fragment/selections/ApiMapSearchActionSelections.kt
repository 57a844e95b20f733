/*
 * Lists the Apollo selections for one response object: a required string, an optional string, an
 * aliased optional Location and a required ClientSideAnalytics. The two object fields reuse
 * ApiLocationSelections and ApiClientSideAnalyticsSelections through fragments, so their shapes
 * stay in step with those objects.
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

object ApiMapSearchActionSelections {
    private val __location: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWXd"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledFragment.Builder( `StringDecoder`.decode("PPWX2"), listOf( `StringDecoder`.decode("PPWX2"))).selections(ApiLocationSelections.`__root`).build())

    private val __analytics: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWXd"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledFragment.Builder( `StringDecoder`.decode("PPWXf"), listOf( `StringDecoder`.decode("PPWXf"))).selections(ApiClientSideAnalyticsSelections.__root).build())

    /**
     * The Location field has an alias, so its value is stored and read under the alias key rather
     * than the field name. Renaming the alias changes where callers find the location in parsed
     * data.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWX9"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWXx"),
            `GraphQLString`.`type`).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWXu"),
            `Location`.`type`).alias( `StringDecoder`.decode("PPWXI")).selections(__location).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWX3"),
            `ClientSideAnalytics`.`type`.notNull()).selections(__analytics).build())

}
