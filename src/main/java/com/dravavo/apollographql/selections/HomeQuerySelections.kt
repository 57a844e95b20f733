/*
 * Declares the selection tree of the home query: the root field mobileHomeScreen of type
 * MobileHomeScreen, with one sub-field, sections, of type HomeComposableContainer.
 */
package com.dravavo.apollographql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.ObjectType

/** The root selection of the home query: the home screen with its sections. */
object HomeQuerySelections {
  /**
   * sections selects no sub-fields of its own here, so the tree ends at the second level.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("mobileHomeScreen", ObjectType.Builder("MobileHomeScreen").build())
      .selections(listOf(CompiledField.Builder("sections", ObjectType.Builder("HomeComposableContainer").build()).build()))
      .build(),
  )
}
