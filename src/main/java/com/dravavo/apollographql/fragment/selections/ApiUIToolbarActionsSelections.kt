/*
 * Describes toolbar actions as a nullable tertiary-button field. That field selects a non-null
 * string plus a fragment that delegates to ApiTertiaryButtonSelections, so the button's own fields
 * come from that object.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UITertiaryButton
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiUIToolbarActionsSelections {
   /**
    * __root reads this list while it is being built, and object properties initialize from top to
    * bottom, so this declaration must stay above __root.
    */
   private val __primary: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWY5"),
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = StringDecoder.decode("PPWYc"),
         possibleTypes = listOf(StringDecoder.decode("PPWYc"))
      ).selections(
         selections = ApiTertiaryButtonSelections.__root
      ).build()
   )

   /**
    * The button field is nullable, so a response with no button still parses, with the field left
    * null.
    */
   val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWYt"),
         type = UITertiaryButton.type
      ).selections(
         selections = __primary
      ).build()
   )
}
