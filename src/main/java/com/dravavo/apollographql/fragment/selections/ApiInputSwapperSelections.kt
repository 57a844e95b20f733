/*
 * Describes the selection tree of a fragment with two non-null EGDSInputField objects and an
 * optional ClientSideAnalytics object, mixed in with four nullable string fields. Both input
 * fields resolve through ApiTypeaheadInputFieldSelections.__root and the analytics resolve through
 * ApiClientSideAnalyticsSelections.__root. Each of these is guarded by a fragment whose condition
 * names one type. The helper lists sit above __root, so they are already initialized when __root
 * reads them.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSInputField
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiInputSwapperSelections {
  /**
   * Holds the same entries as __targetInputField; they are separate lists, so a change to one does
   * not reach the other.
   */
  private val __originInputField = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWoq"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWoa"), listOf(StringDecoder.decode("PPWoa"))).selections(ApiTypeaheadInputFieldSelections.__root).build()
  )

  private val __targetInputField = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWoq"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWoa"), listOf(StringDecoder.decode("PPWoa"))).selections(ApiTypeaheadInputFieldSelections.__root).build()
  )

  private val __swapAnalytics = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWoq"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWom"), listOf(StringDecoder.decode("PPWom"))).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * The two input field entries are non-null, while the analytics entry and every string entry
   * lack notNull(), so only the two input objects are required in a response.
   */
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWoi"),
          GraphQLString.type
      ).build(),
      CompiledField.Builder(StringDecoder.decode("PPWoZ"),
          GraphQLString.type
      ).build(),
      CompiledField.Builder(StringDecoder.decode("PPWoK"), EGDSInputField.type.notNull()).selections(__originInputField).build(),
      CompiledField.Builder(StringDecoder.decode("PPWo4"),
          GraphQLString.type
      ).build(),
      CompiledField.Builder(StringDecoder.decode("PPWos"), EGDSInputField.type.notNull()).selections(__targetInputField).build(),
      CompiledField.Builder(StringDecoder.decode("PPWoo"), ClientSideAnalytics.type).selections(__swapAnalytics).build(),
      CompiledField.Builder(StringDecoder.decode("PPWo5"),
          GraphQLString.type
      ).build()
  )
}
