/*
 * Declares the selection tree of the trip summary query: one root field, tripSummary, of type
 * TripSummary, with no sub-fields selected.
 */
package com.dravavo.apollographql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.ObjectType

/** The root selection of the trip summary query. */
object TripSummaryQuerySelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("tripSummary", ObjectType.Builder("TripSummary").build()).build(),
  )
}
