package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection
import unnamed.Types

/**
 * Flat selection with no nested objects.
 */
object ApiMultiValuedFilterValueSelections {
    /**
     * The second field is a non-null list of non-null strings, so neither the list nor an element
     * may be null.
     */
    val __root: List<CompiledSelection> = listOf(`Field`.Builder( `StringDecoder`.decode("PPWfk"),
            `Types`.nonNull(`GraphQLString`.`type`)).build(),
    `Field`.Builder( `StringDecoder`.decode("PPWfH"),
            `Types`.nonNull(`Types`.list(`Types`.nonNull(`GraphQLString`.`type`)))).build())

}
