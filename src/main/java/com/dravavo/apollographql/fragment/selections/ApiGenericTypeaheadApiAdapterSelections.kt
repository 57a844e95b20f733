package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.TypeaheadDataType

import crypto.strings.StringDecoder

import unnamed.CompiledField
import unnamed.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection

/**
 * Scalar-only selection for the typeahead adapter. The first two fields are non-null and the last
 * one may be absent.
 */
object ApiGenericTypeaheadApiAdapterSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWtL"),
      CompiledGraphQL.notNull(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWtW"),
      CompiledGraphQL.notNull(TypeaheadDataType.type)
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWtQ"),
      GraphQLString.type
    ).build()
  )
}
