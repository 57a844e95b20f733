/*
 * Lists the five fields read for an icon: three required Strings, then an optional Boolean and an
 * optional IconTheme. None is given nested selections, so each value is read directly as a leaf.
 * ApiInfoCardSelections spreads this list inside its icon fragment, so edits here change what info
 * cards read.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.IconTheme
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiIconSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWI3"),
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWI1"),
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIU"),
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIM"), GraphQLBoolean.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIw"), IconTheme.type).build()
      )
}
