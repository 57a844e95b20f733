package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URI
import strings.crypto.StringDecoder
import unnamed.CompositeField
import unnamed.Field
import unnamed.Fragments
import unnamed.GraphQLTypes
import com.apollographql.apollo.api.CompiledSelection

/**
 * Save-note action; the resource, list, integer and analytics fields are non-null, and only the
 * last string may be missing.
 */
object ApiSaveNoteActionSelections {
  /**
   * The resource is a URI scalar, yet a sub-selection of one string is attached to it.
   */
  private val __resource: List<CompiledSelection> = listOf(
    Field.Builder(
      StringDecoder.decode("PPWLk"),
      GraphQLTypes.nonNull(GraphQLString.type)
    ).build()
  )

  private val __analytics: List<CompiledSelection> = listOf(
    Field.Builder(
      StringDecoder.decode("PPWLH"),
      GraphQLTypes.nonNull(GraphQLString.type)
    ).build(),
    Fragments.withSelections(
      ApiClientSideAnalyticsSelections,
      CompositeField.Builder(
        StringDecoder.decode("PPWLT"),
        listOf(StringDecoder.decode("PPWLT"))
      )
    ),
  )

  val __root: List<CompiledSelection> = listOf(
    Field.Builder(
      StringDecoder.decode("PPWLR"),
      GraphQLTypes.nonNull(URI.type)
    ).apply {
      this.selections(__resource)
    }.build(),
    Field.Builder(
      StringDecoder.decode("PPWL8"),
      GraphQLTypes.nonNull(GraphQLTypes.list(GraphQLString.type))
    ).build(),
    Field.Builder(
      StringDecoder.decode("PPWLe"),
      GraphQLTypes.nonNull(GraphQLInt.type)
    ).build(),
    Field.Builder(
      StringDecoder.decode("PPWLn"),
      GraphQLTypes.nonNull(ClientSideAnalytics.type)
    ).apply {
      this.selections(__analytics)
    }.build(),
    Field.Builder(
      StringDecoder.decode("PPWLS"),
      GraphQLString.type
    ).build(),
  )
}
