package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString

import protection.crypto.StringDecoder

import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection

/**
 * Leaf selection for a text area; every field here is optional.
 */
public object ApiEGDSTextAreaSelections {
  /**
   * The single integer field is nullable, so callers must handle its absence rather than assume
   * zero.
   */
  public val __root: List<CompiledSelection> = listOf(
    Field.Builder(StringDecoder.decode("PPWIb"), GraphQLBoolean.type).build(),
    Field.Builder(StringDecoder.decode("PPWIX"), GraphQLBoolean.type).build(),
    Field.Builder(StringDecoder.decode("PPWIJ"), GraphQLString.type).build(),
    Field.Builder(StringDecoder.decode("PPWIg"), GraphQLString.type).build(),
    Field.Builder(StringDecoder.decode("PPWIl"), GraphQLString.type).build(),
    Field.Builder(StringDecoder.decode("PPWIG"), GraphQLString.type).build(),
    Field.Builder(StringDecoder.decode("PPWIy"), GraphQLInt.type).build()
  )
}
