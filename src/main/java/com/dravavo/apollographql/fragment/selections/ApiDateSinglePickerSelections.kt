package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.Date
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import runtime.crypto.StringDecoder
import unnamed.CompositeField
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Selection set for the date picker fragment; every response name is decoded once when the object
 * is first initialised, so a decode failure surfaces on first access to any member.
 */
object ApiDateSinglePickerSelections {
  /**
   * Three non-null integer subfields; the same three encoded names appear in __selectedStartDate,
   * so both date fields read the same shape and must be kept in step.
   */
  private val __validDaysUpperBoundInclusive = listOf(
    Field.Builder(
      type = GraphQLInt.type.notNull()
      ,
      responseName = StringDecoder.decode(data = "PPW59")
    )
    .build()
    ,
    Field.Builder(
      type = GraphQLInt.type.notNull()
      ,
      responseName = StringDecoder.decode(data = "PPW5x")
    )
    .build()
    ,
    Field.Builder(
      type = GraphQLInt.type.notNull()
      ,
      responseName = StringDecoder.decode(data = "PPW5u")
    )
    .build()
  )

  /**
   * Identical to __validDaysUpperBoundInclusive; a change to one date's subfields without the
   * other leaves the two date fields parsed differently.
   */
  private val __selectedStartDate = listOf(
    Field.Builder(
      type = GraphQLInt.type.notNull()
      ,
      responseName = StringDecoder.decode(data = "PPW59")
    )
    .build()
    ,
    Field.Builder(
      type = GraphQLInt.type.notNull()
      ,
      responseName = StringDecoder.decode(data = "PPW5x")
    )
    .build()
    ,
    Field.Builder(
      type = GraphQLInt.type.notNull()
      ,
      responseName = StringDecoder.decode(data = "PPW5u")
    )
    .build()
  )

  /**
   * A string field plus a conditional fragment: the CompositeField's response name equals its
   * single fieldSets entry, so the shared analytics selections apply only when the type condition
   * matches that one name.
   */
  private val __startAnalytics = listOf(
    Field.Builder(
      type = GraphQLString.type.notNull()
      ,
      responseName = StringDecoder.decode(data = "PPW5I")
    )
    .build()
    ,
    CompositeField.Builder(
      responseName = StringDecoder.decode(data = "PPW53")
      ,
      fieldSets = listOf(element = StringDecoder.decode(data = "PPW53"))
    )
    .selections(selections = ApiClientSideAnalyticsSelections.__root)
    .build()
  )

  /**
   * Same shape as __startAnalytics, kept separate so the two analytics fields can diverge without
   * touching each other.
   */
  private val __doneAnalytics = listOf(
    Field.Builder(
      type = GraphQLString.type.notNull()
      ,
      responseName = StringDecoder.decode(data = "PPW5I")
    )
    .build()
    ,
    CompositeField.Builder(
      responseName = StringDecoder.decode(data = "PPW53")
      ,
      fieldSets = listOf(element = StringDecoder.decode(data = "PPW53"))
    )
    .selections(selections = ApiClientSideAnalyticsSelections.__root)
    .build()
  )

  /**
   * Root order is the order fields are read; the three non-null strings must be present in every
   * response, while the nullable ones, both dates and both analytics objects may be absent.
   */
  val __root: List<CompiledSelection> = listOf(
    Field.Builder(
      type = GraphQLString.type.notNull()
      ,
      responseName = StringDecoder.decode(data = "PPW51")
    )
    .build()
    ,
    Field.Builder(
      type = GraphQLString.type
      ,
      responseName = StringDecoder.decode(data = "PPW5U")
    )
    .build()
    ,
    Field.Builder(
      type = GraphQLString.type.notNull()
      ,
      responseName = StringDecoder.decode(data = "PPW5M")
    )
    .build()
    ,
    Field.Builder(
      type = Date.type
      ,
      responseName = StringDecoder.decode(data = "PPW5w")
    )
    .selections(__validDaysUpperBoundInclusive)
    .build()
    ,
    Field.Builder(
      type = Date.type
      ,
      responseName = StringDecoder.decode(data = "PPW5b")
    )
    .selections(__selectedStartDate)
    .build()
    ,
    Field.Builder(
      type = GraphQLString.type
      ,
      responseName = StringDecoder.decode(data = "PPW5X")
    )
    .build()
    ,
    Field.Builder(
      type = GraphQLString.type.notNull()
      ,
      responseName = StringDecoder.decode(data = "PPW5J")
    )
    .build()
    ,
    Field.Builder(
      type = ClientSideAnalytics.type
      ,
      responseName = StringDecoder.decode(data = "PPW5g")
    )
    .selections(__startAnalytics)
    .build()
    ,
    Field.Builder(
      type = ClientSideAnalytics.type
      ,
      responseName = StringDecoder.decode(data = "PPW5l")
    )
    .selections(__doneAnalytics)
    .build()
  )
}
