/*
 * Selects a toolbar's data: a nullable actions object and two nullable string fields. The actions
 * object is read through a single-type fragment that reuses ApiUIToolbarActionsSelections, which
 * in turn embeds the tertiary-button selections. Reading a toolbar therefore walks through three
 * selection objects, each initialized the first time it is referenced.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIToolbarActions
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiUIToolbarSelections {
   /**
    * This is the sub-selection for the actions field. It is declared above __root because __root
    * captures it during initialization.
    */
   private val __actions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWIs"),
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = StringDecoder.decode("PPWIo"),
         possibleTypes = listOf(StringDecoder.decode("PPWIo"))
      ).selections(
         selections = ApiUIToolbarActionsSelections.__root
      ).build()
   )

   /**
    * All three top-level fields are nullable, so any of them may be absent or null without making
    * the toolbar unreadable.
    */
   val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWI5"),
         type = UIToolbarActions.type
      ).selections(
         selections = __actions
      ).build(),
      CompiledField.Builder(
         name = StringDecoder.decode("PPWIc"),
         type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
         name = StringDecoder.decode("PPWIt"),
         type = GraphQLString.type
      ).build()
   )
}
