package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection
import unnamed.Types

/**
 * The list field is aliased and wrapped non-null at both levels, so a present response holds a
 * list of non-null strings, possibly empty.
 */
object ApiInfoListLabelSelections {
  val __root = listOf<CompiledSelection>(
      Field.Builder(StringDecoder.decode("PPWRN"),
          Types.nonNull(GraphQLString.type)
      ).build(),
      Field.Builder(StringDecoder.decode("PPWRp"), Types.nonNull(Types.list(Types.nonNull(GraphQLString.type)))).alias(StringDecoder.decode("PPWR0")).build()
  )
}
