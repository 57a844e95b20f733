package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection

/**
 * Flat selection of five string fields.
 */
object ApiNaiveGetApiAdapterSelections {
    /**
     * Every field is nullable, so a response may omit any of them without failing parsing.
     */
    val __root: List<CompiledSelection> = listOf(`Field`.Builder( `StringDecoder`.decode("PPWdE"),
            `GraphQLString`.`type`).build(),
    `Field`.Builder( `StringDecoder`.decode("PPWdd"),
            `GraphQLString`.`type`).build(),
    `Field`.Builder( `StringDecoder`.decode("PPWd2"),
            `GraphQLString`.`type`).build(),
    `Field`.Builder( `StringDecoder`.decode("PPWdf"),
            `GraphQLString`.`type`).build(),
    `Field`.Builder( `StringDecoder`.decode("PPWd9"),
            `GraphQLString`.`type`).build())

}
