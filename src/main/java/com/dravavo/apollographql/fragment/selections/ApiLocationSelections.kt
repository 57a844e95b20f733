/*
 * Lists six scalar leaf fields that Apollo reads for a location, with no nested selections or
 * fragments. The first three are marked notNull() (one string and two floats). The last three (two
 * strings and an int) may be null, so code that reads them must handle a missing value.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLFloat
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiLocationSelections {
  /**
   * Each entry is a leaf with no selections call, so its value is read directly as the scalar type
   * listed beside it.
   */
  val __root: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  StringDecoder.decode("PPWTw"),
                  GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTb"),
                  GraphQLFloat.type.notNull()
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTX"),
                  GraphQLFloat.type.notNull()
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTJ"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTg"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWTl"),
                  GraphQLInt.type
          ).build())
}
