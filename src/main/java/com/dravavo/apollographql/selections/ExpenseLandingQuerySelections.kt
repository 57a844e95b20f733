/*
 * Declares the selection tree of the expense landing query: a single root field,
 * expenseLandingView, of type LandingView, with no sub-fields selected.
 */
package com.dravavo.apollographql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.ObjectType

/** The root selection of the expense landing query: the landing view. */
object ExpenseLandingQuerySelections {
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder("expenseLandingView", ObjectType.Builder("LandingView").build()).build(),
    )
}
