/*
 * Builds the compiled selection tree for a date picker fragment as immutable Apollo
 * CompiledSelection lists, with every field name produced by StringDecoder.decode when the object
 * first initializes. __root is the only public list, and the private lists are nested under its
 * Date and analytics fields. Both analytics lists reuse ApiClientSideAnalyticsSelections.__root,
 * so a change there reaches this tree too.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.Date
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import runtime.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * The private lists sit above __root because __root reads them in its own initializer, and object
 * property initializers run top to bottom.
 */
object ApiDateSinglePickerSelections {
  /**
   * Three non-null Int fields for the first Date field of __root. __selectedStartDate holds the
   * same three encoded names in the same order but is a separate list, so a change to the Date
   * shape has to be made in both.
   */
  private val __validDaysUpperBoundInclusive = listOf(
    CompiledField.Builder(
      type = GraphQLInt.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPW59")
    )
    .build()
    ,
    CompiledField.Builder(
      type = GraphQLInt.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPW5x")
    )
    .build()
    ,
    CompiledField.Builder(
      type = GraphQLInt.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPW5u")
    )
    .build()
  )

  /**
   * Used by the second Date field of __root, which is nullable, so these three required Ints are
   * only read when that date object is present.
   */
  private val __selectedStartDate = listOf(
    CompiledField.Builder(
      type = GraphQLInt.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPW59")
    )
    .build()
    ,
    CompiledField.Builder(
      type = GraphQLInt.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPW5x")
    )
    .build()
    ,
    CompiledField.Builder(
      type = GraphQLInt.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPW5u")
    )
    .build()
  )

  /**
   * A string field plus a conditional fragment: the fragment's type condition equals its
   * single possible type, so the shared analytics selections apply only when the type condition
   * matches that one name.
   */
  private val __startAnalytics = listOf(
    CompiledField.Builder(
      type = GraphQLString.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPW5I")
    )
    .build()
    ,
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode(data = "PPW53")
      ,
      possibleTypes = listOf(element = StringDecoder.decode(data = "PPW53"))
    )
    .selections(selections = ApiClientSideAnalyticsSelections.__root)
    .build()
  )

  /**
   * Same content as __startAnalytics, but kept as a separate list for the second analytics field
   * of __root.
   */
  private val __doneAnalytics = listOf(
    CompiledField.Builder(
      type = GraphQLString.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPW5I")
    )
    .build()
    ,
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode(data = "PPW53")
      ,
      possibleTypes = listOf(element = StringDecoder.decode(data = "PPW53"))
    )
    .selections(selections = ApiClientSideAnalyticsSelections.__root)
    .build()
  )

  /**
   * The root has nine fields: three strings with only the middle one nullable, two nullable Date
   * fields, two strings where only the second is non-null, and two nullable analytics fields. A
   * non-null field must appear in the response, while a nullable one may come back null, and then
   * its nested selections have nothing to read.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      type = GraphQLString.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPW51")
    )
    .build()
    ,
    CompiledField.Builder(
      type = GraphQLString.type
      ,
      name = StringDecoder.decode(data = "PPW5U")
    )
    .build()
    ,
    CompiledField.Builder(
      type = GraphQLString.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPW5M")
    )
    .build()
    ,
    CompiledField.Builder(
      type = Date.type
      ,
      name = StringDecoder.decode(data = "PPW5w")
    )
    .selections(__validDaysUpperBoundInclusive)
    .build()
    ,
    CompiledField.Builder(
      type = Date.type
      ,
      name = StringDecoder.decode(data = "PPW5b")
    )
    .selections(__selectedStartDate)
    .build()
    ,
    CompiledField.Builder(
      type = GraphQLString.type
      ,
      name = StringDecoder.decode(data = "PPW5X")
    )
    .build()
    ,
    CompiledField.Builder(
      type = GraphQLString.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPW5J")
    )
    .build()
    ,
    CompiledField.Builder(
      type = ClientSideAnalytics.type
      ,
      name = StringDecoder.decode(data = "PPW5g")
    )
    .selections(__startAnalytics)
    .build()
    ,
    CompiledField.Builder(
      type = ClientSideAnalytics.type
      ,
      name = StringDecoder.decode(data = "PPW5l")
    )
    .selections(__doneAnalytics)
    .build()
  )
}
