package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Shared leaf holding one required string. Several fragments embed it through their inline
 * fragments' selections, so changing it changes all of them.
 */
object ApiClientSideAnalyticsSelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW99"), GraphQLString.type.notNull()).build()
    )
}
