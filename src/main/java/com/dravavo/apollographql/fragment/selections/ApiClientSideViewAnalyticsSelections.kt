package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection
import unnamed.Types

/**
 * Has one required string and a nullable list. When the list is present, none of its entries may
 * be null.
 */
object ApiClientSideViewAnalyticsSelections {
    val __root: List<CompiledSelection> = listOf(
        Field.Builder(StringDecoder.decode("PPWTC"), Types.notNull(GraphQLString.type)).build(),
        Field.Builder(StringDecoder.decode("PPWTh"), Types.list(Types.notNull(GraphQLString.type))).build()
    )
}
