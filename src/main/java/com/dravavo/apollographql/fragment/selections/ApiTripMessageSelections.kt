/*
 * Apollo compiled selections for the trip message fragment: four scalar string fields with no
 * nested selections or type conditions. StringDecoder decodes their names.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

public object ApiTripMessageSelections {
  /**
   * Every field is nullable, so a message whose fields are all null still matches this selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPW2J"), 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPW2g"), 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPW2l"), 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPW2G"), 
      type = GraphQLString.type
    ).build()
  )
}
