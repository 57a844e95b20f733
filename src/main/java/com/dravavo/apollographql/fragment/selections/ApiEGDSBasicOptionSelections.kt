/*
 * Describes flat selections for a basic select option, with no nested lists. The two string fields
 * are non-null and must be present in every option, while the boolean between them may be null.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import runtime.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiEGDSBasicOptionSelections {
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWqG"),
      GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPWqy"), GraphQLBoolean.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWqN"), GraphQLString.type.notNull()).build())
}
