/*
 * Sits at the top of the price summary chain: it selects an optional string and a required list of
 * required PriceSummary entries, each of which spreads the full ApiPriceBreakdownSelections tree.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.PriceSummary
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiPriceSummarySectionSelections {
    /**
     * Per-entry selections: a required string and a fragment spread on the decoded type name.
     * Building this list reads ApiPriceBreakdownSelections.__root and so triggers that object's
     * initialization.
     */
    private val __priceBreakdowns: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPW2y"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPW2N"),
        listOf(StringDecoder.decode("PPW2N"))
      ).selections(
        ApiPriceBreakdownSelections.__root
      ).build()
    )

    /**
     * notNull().list().notNull() makes both the list and each PriceSummary in it required; an
     * empty list still satisfies the type.
     */
    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPW2p"),
        GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPW20"),
        PriceSummary.type.notNull().list().notNull()
      ).selections(
        __priceBreakdowns
      ).build()
    )
  }
