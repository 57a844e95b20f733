/*
 * Describes the Apollo selection set for a trip service action: a required string, a required URI
 * object and required client-side analytics. All three root fields are non-null, so a response
 * missing any of them does not match this shape.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URI
import strings.decoding.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiTripServiceActionSelections {
  /**
   * The URI field selects only one non-null string, with no fragment.
   */
  private val __tripServiceUrl: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzYk"),
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Analytics reuses ApiClientSideAnalyticsSelections.__root when the runtime type matches the
   * fragment's single possible type.
   */
  private val __analytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzYb"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("wwzYT"),
      possibleTypes = listOf(StringDecoder.decode("wwzYT"))
      ).
      selections(ApiClientSideAnalyticsSelections.__root)
      .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzY1"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzYL"),
      type = URI.type.notNull()
      ).
      selections(__tripServiceUrl)
      .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzYr"),
      type = ClientSideAnalytics.type.notNull()
      ).
      selections(__analytics)
      .build()
  )
}
