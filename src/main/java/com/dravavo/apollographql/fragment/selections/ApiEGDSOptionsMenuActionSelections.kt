/*
 * Compiled selections for an options menu action: a required menu, an optional string field and
 * required analytics. Each object field reuses another fragment's __root
 * (ApiEGDSOptionsMenuSelections or ApiClientSideAnalyticsSelections) through a type-conditioned
 * fragment. The private lists are declared first so that __root finds them initialized.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSOptionsMenu
import com.dravavo.apollographql.type.GraphQLString
import util.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiEGDSOptionsMenuActionSelections {
  /**
   * Menu sub-selection. Its fragment lists one possible type equal to its condition, so the nested
   * menu fields apply only to that concrete type.
   */
  private val __menu: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWVS"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWVE"), listOf(StringDecoder.decode("PPWVE")
        )).selections(ApiEGDSOptionsMenuSelections.__root).build()
  )

  /**
   * Analytics sub-selection, built the same way as __menu. Its string field is built from the same
   * encoded input as the one in __menu.
   */
  private val __analytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWVS"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWVd"), listOf(StringDecoder.decode("PPWVd")
        )).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * The middle field has no .notNull(), so a null value is accepted, unlike the two object fields
   * around it.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWV2"), EGDSOptionsMenu.type.notNull()
      ).selections(__menu).build(),
      CompiledField.Builder(StringDecoder.decode("PPWVf"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWV9"), ClientSideAnalytics.type.notNull()
      ).selections(__analytics).build()
  )
}
