/*
 * Wraps the shared card container selections in one top-level field of type CardContainer. The
 * field is not marked notNull, so it may be null in the response. Its children pair a required
 * string with a fragment that delegates to ApiCardContainerSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.CardContainer
import com.dravavo.apollographql.type.GraphQLString

import crypto.strings.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection

object ApiHomeCardContainerSelections {
  private val __container: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWgF"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWgV"),
      listOf(StringDecoder.decode("PPWgV"))
    ).apply {
      selections(ApiCardContainerSelections.__root)
    }.build()
  )

  /**
   * Built in one expression by calling selections on the builder; __container is already
   * initialized above.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    StringDecoder.decode("PPWgP"),
    CardContainer.type
  ).selections(__container).build())
}
