/*
 * Lists three scalar fields for a generic typeahead adapter: a required string, a required
 * TypeaheadDataType value, and an optional string that the response may leave null. There are no
 * nested selections, so nothing else has to be initialized before this list.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.TypeaheadDataType

import crypto.strings.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection

object ApiGenericTypeaheadApiAdapterSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWtL"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWtW"),
      TypeaheadDataType.type.notNull()
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWtQ"),
      GraphQLString.type
    ).build()
  )
}
