/*
 * Builds a constant Apollo selection list of three Int fields: the first two are declared
 * non-null, and the third, lacking notNull(), may be null in the response.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLInt
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiTimeSelections {
    public val __root: List<CompiledSelection>

    init {
        __root = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWGK"), GraphQLInt.type.notNull()).build(),
            CompiledField.Builder(StringDecoder.decode("PPWG4"), GraphQLInt.type.notNull()).build(),
            CompiledField.Builder(StringDecoder.decode("PPWGs"), GraphQLInt.type).build()
        )
    }
}
