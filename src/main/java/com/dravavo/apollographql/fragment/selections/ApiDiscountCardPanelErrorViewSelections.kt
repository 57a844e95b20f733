/*
 * Describes the selections for the discount card panel's error view, which holds a single
 * empty-state field. Its nested list reads a non-null string field and then spreads
 * ApiEmptyStateSelections under a condition that names one type. So the whole shape of the error
 * content comes from that object.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIEmptyState
import runtime.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiDiscountCardPanelErrorViewSelections {
  private val __errorState: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPW26"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPW2r"),
        listOf(StringDecoder.decode("PPW2r"))).selections(ApiEmptyStateSelections.__root).build()
  )

  /**
   * One field and its selection list make a one-element root.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPW2D"),
      UIEmptyState.type).selections(__errorState).build())
}
