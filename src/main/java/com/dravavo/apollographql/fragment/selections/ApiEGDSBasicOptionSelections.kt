package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import runtime.crypto.StringDecoder
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Option fragment. The first and third fields are non-null strings, and the middle boolean may be
 * null.
 */
object ApiEGDSBasicOptionSelections {
  val __root: List<CompiledSelection> = listOf(Field.Builder(StringDecoder.decode("PPWqG"),
      GraphQLString.type.notNull()).build(),
        Field.Builder(StringDecoder.decode("PPWqy"), GraphQLBoolean.type).build(),
        Field.Builder(StringDecoder.decode("PPWqN"), GraphQLString.type.notNull()).build())
}
