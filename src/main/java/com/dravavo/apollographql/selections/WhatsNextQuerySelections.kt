/*
 * Declares the compiled selection tree for the what's-next query: one home field of type
 * HomeComponents, whose whatsNextComponent field reuses the selections of the
 * ApiWhatsNextComponentSelections fragment.
 */
package com.dravavo.apollographql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.ObjectType
import com.dravavo.apollographql.fragment.selections.ApiWhatsNextComponentSelections

/** The root selection of the what's-next query: the home with its what's-next component. */
object WhatsNextQuerySelections {
  /**
   * Built once, when the object is first accessed.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("home", ObjectType.Builder("HomeComponents").build())
      .selections(listOf(CompiledField.Builder("whatsNextComponent", ObjectType.Builder("WhatsNextComponent").build()).selections(ApiWhatsNextComponentSelections.__root).build()))
      .build(),
  )
}
