/*
 * Selects five string fields from one response object. Each is a nullable scalar, so there are no
 * nested selections, no fragments and no private helper lists.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

object ApiNaiveGetApiAdapterSelections {
    /**
     * Because every field is nullable, any of the five may come back null in a response matching
     * this tree.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWdE"),
            `GraphQLString`.`type`).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWdd"),
            `GraphQLString`.`type`).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWd2"),
            `GraphQLString`.`type`).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWdf"),
            `GraphQLString`.`type`).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWd9"),
            `GraphQLString`.`type`).build())

}
