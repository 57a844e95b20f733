/*
 * Wraps the shared callout card selections in one required field. That field's children are a
 * required string plus a fragment whose type condition and single possible type match, and the
 * fragment in turn pulls in ApiCalloutCardSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSCalloutCard
import com.dravavo.apollographql.type.GraphQLString

import crypto.strings.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection

object ApiHomeCalloutCardSelections {
  /**
   * Must stay above __root, which reads it during object initialization.
   */
  private val __calloutCard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWJ4"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWJs"),
      listOf(StringDecoder.decode("PPWJs"))
    ).apply {
      selections(ApiCalloutCardSelections.__root)
    }.build()
  )

  /**
   * A root holding one field with __calloutCard as its children.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    StringDecoder.decode("PPWJo"),
    EGDSCalloutCard.type.notNull()
  ).selections(__calloutCard).build())
}
