/*
 * Compiled selections for a popover action: a required popover, required analytics and an optional
 * string field. The popover and analytics fields each wrap another fragment's __root
 * (ApiEGDSPopoverSelections or ApiClientSideAnalyticsSelections) in a type-conditioned fragment.
 * These private lists sit above __root so they are initialized when it is built.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSPopover
import com.dravavo.apollographql.type.GraphQLString
import util.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiEGDSPopoverActionSelections {
  /**
   * Popover sub-selection: a non-null string field and a fragment whose one possible type equals
   * its condition.
   */
  private val __popover: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWRu"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWRI"), listOf(StringDecoder.decode("PPWRI")
        )).selections(ApiEGDSPopoverSelections.__root).build()
  )

  /**
   * Analytics sub-selection, shaped like __popover. Both begin with a string field built from the
   * same encoded input.
   */
  private val __analytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWRu"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWR3"), listOf(StringDecoder.decode("PPWR3")
        )).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * The first two fields are non-null and must be present. The last is a plain nullable string, so
   * its absence is accepted.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWR1"), EGDSPopover.type.notNull()
      ).selections(__popover).build(),
      CompiledField.Builder(StringDecoder.decode("PPWRU"), ClientSideAnalytics.type.notNull()
      ).selections(__analytics).build(),
      CompiledField.Builder(StringDecoder.decode("PPWRM"), GraphQLString.type).build()
  )
}
