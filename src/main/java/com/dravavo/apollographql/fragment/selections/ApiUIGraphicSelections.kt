/*
 * Describes the data read for a graphic as Apollo compiled selections. It selects one non-null
 * string field plus two type-conditioned fragments, which reuse the icon and illustration
 * selections, so the fields read depend on the concrete type the server returns.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiUIGraphicSelections {
   /**
    * Each fragment lists its type condition as its only possible type, so its selections apply
    * only when the returned object has exactly that type; for any other type, only the string
    * field is read.
    */
   val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWHq"),
         type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
         typeCondition = StringDecoder.decode("PPWHa"),
         possibleTypes = listOf(StringDecoder.decode("PPWHa"))
      ).selections(
         selections = ApiIconSelections.__root
      ).build(),
      CompiledFragment.Builder(
         typeCondition = StringDecoder.decode("PPWHm"),
         possibleTypes = listOf(StringDecoder.decode("PPWHm"))
      ).selections(
         selections = ApiIllustrationSelections.__root
      ).build()
   )
}
