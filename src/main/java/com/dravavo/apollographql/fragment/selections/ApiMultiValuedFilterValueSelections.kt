/*
 * Selects a required string and a required list of required strings, [String!]!.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiMultiValuedFilterValueSelections {
    /**
     * For the list, an empty list fits the type, but a null list or a null element such as ["a",
     * null] does not.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPWfk"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPWfH"),
            `GraphQLString`.`type`.notNull().list().notNull()).build())

}
