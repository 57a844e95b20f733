/*
 * Selects a required list of price summary lines, where each line takes a not-null string field
 * and reuses ApiPriceSummaryLineSelections.__root through a single-type fragment.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.PriceSummaryLine
import protection.crypto.StringDecoder
import unnamed.ClassMetadata
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

@ClassMetadata(parameters = 0)
object ApiExpandablePriceSummaryLinesSelections {
    private val __lines: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWLA"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWLO"), listOf(StringDecoder.decode("PPWLO")))
            .selections(ApiPriceSummaryLineSelections.__root)
            .build(),
    )

    /**
     * The type wraps as [PriceSummaryLine!]!: an empty list is valid, but a null list or a null
     * entry is not.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWLB"), PriceSummaryLine.type.notNull().list().notNull()).selections(__lines).build())
}
