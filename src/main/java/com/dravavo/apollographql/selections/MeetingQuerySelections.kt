/*
 * Declares the selection tree of the meetings query: one root field, meetingsSelector, of type
 * MeetingsSelector, with no sub-fields selected.
 */
package com.dravavo.apollographql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.ObjectType

/** The root selection of the meetings query. */
object MeetingQuerySelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("meetingsSelector", ObjectType.Builder("MeetingsSelector").build()).build(),
  )
}
