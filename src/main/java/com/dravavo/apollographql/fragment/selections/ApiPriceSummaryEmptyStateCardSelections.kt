/*
 * Declares what is read for a price summary empty-state card: a required string and an optional
 * EGDSUILink, whose fields come from ApiEGDSUILinkSelections through the private __link list.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSUILink
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiPriceSummaryEmptyStateCardSelections {
    /**
     * Kept above __root because object properties initialize in declaration order. It pairs a
     * required string with a fragment spread whose type condition equals its only possible type.
     */
    private val __link: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPW44"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPW4s"),
        listOf(StringDecoder.decode("PPW4s"))
      ).selections(
        ApiEGDSUILinkSelections.__root
      ).build()
    )

    val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPW4o"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPW45"),
        EGDSUILink.type
      ).selections(
        __link
      ).build()
    )
  }
