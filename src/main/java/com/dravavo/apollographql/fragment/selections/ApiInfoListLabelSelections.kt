/*
 * Compiled selections for a fragment made of one non-null string and one aliased string list typed
 * [String!]!, so the list and every entry in it must be present.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiInfoListLabelSelections {
  val __root = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWRN"),
          GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(StringDecoder.decode("PPWRp"), GraphQLString.type.notNull().list().notNull()).alias(StringDecoder.decode("PPWR0")).build()
  )
}
