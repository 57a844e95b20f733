/*
 * Lists the flat field set of one fragment as Apollo compiled selections: two booleans, four
 * strings and one integer, with no nested objects or fragment spreads.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString

import protection.crypto.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

public object ApiEGDSTextAreaSelections {
  /**
   * None of the seven fields is wrapped in notNull, which is why notNull is not imported here.
   * Every field may therefore be null, and code reading this fragment has to handle each one being
   * missing.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWIb"), GraphQLBoolean.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWIX"), GraphQLBoolean.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWIJ"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWIg"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWIl"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWIG"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWIy"), GraphQLInt.type).build()
  )
}
