/*
 * Selects a single non-null string field for a URI object, with no sub-selections or fragments, so
 * other selections can embed it as a leaf.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiURISelections {
   val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
         name = StringDecoder.decode("PPWnq"),
         type = GraphQLString.type.notNull()
      ).build()
   )
}
