/*
 * Describes the Apollo selection set for a search action: two optional strings, an optional
 * meeting selector screen, an optional boolean and optional analytics. The screen field nests all
 * of ApiMeetingSelectorScreenSelections.__root through a fragment. Reading this object's __root
 * therefore forces that object, and everything it references, to initialize. Analytics is split
 * into two lists of tags, each with its own sub-selection.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.AnalyticsTag
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.MeetingSelectorScreen
import com.dravavo.apollographql.type.SearchAnalytics
import strings.decoding.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiSearchActionSelections {
  /**
   * The fragment has one possible type; if the screen's runtime type differs, only the leading
   * string field is selected.
   */
  private val __meetingSelectorScreen: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzYU"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("wwzYw"),
      possibleTypes = listOf(StringDecoder.decode("wwzYw"))
      ).
      selections(ApiMeetingSelectorScreenSelections.__root)
      .build()
  )

  /**
   * Both tag fields are leaf values: a nullable int and a nullable list of nullable strings. A
   * null list, an empty list and null entries are all accepted.
   */
  private val __evars: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzY2"),
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzYo"),
      type = GraphQLString.type.list()
      ).build()
  )

  /**
   * Identical in content to __evars but a separate list, so a change to one tag shape does not
   * carry over to the other.
   */
  private val __props: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzY2"),
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzYo"),
      type = GraphQLString.type.list()
      ).build()
  )

  private val __searchAnalytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzYX"),
      type = AnalyticsTag.type.list()
      ).
      selections(__evars)
      .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzYQ"),
      type = AnalyticsTag.type.list()
      ).
      selections(__props)
      .build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzYR"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzY4"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzY8"),
      type = MeetingSelectorScreen.type
      ).
      selections(__meetingSelectorScreen)
      .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzYg"),
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzY0"),
      type = SearchAnalytics.type
      ).
      selections(__searchAnalytics)
      .build()
  )
}
