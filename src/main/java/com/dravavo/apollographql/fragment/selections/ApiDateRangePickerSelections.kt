/*
 * Lists the fields a date range picker reads: ten scalar and enum fields first, then four optional
 * date objects and three optional analytics objects. Every date object selects the same three
 * required integers. Every analytics object selects the same string plus a fragment that delegates
 * to ApiClientSideAnalyticsSelections.__root. The seven helper lists are built before __root,
 * which names each of them, because object properties initialize in declaration order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.Date
import com.dravavo.apollographql.type.EGDSDayName
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import obfuscation.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiDateRangePickerSelections {
  /**
   * Three required integers describe each date. The four date lists hold the same content but are
   * separate list objects, so editing one changes only the field that uses it.
   */
  private val __validDaysUpperBoundInclusive: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWK0"), GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWK6"), GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWKr"), GraphQLInt.type.notNull()).build()
  )

  /**
   * Has the same three integers as the upper bound and is used by the second date field in __root.
   */
  private val __validDaysLowerBoundInclusive: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWK0"), GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWK6"), GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWKr"), GraphQLInt.type.notNull()).build()
  )

  /**
   * Selection for the third date field: each integer is non-null, though the date object itself is
   * optional in __root.
   */
  private val __selectedStartDate: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWK0"), GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWK6"), GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWKr"), GraphQLInt.type.notNull()).build()
  )

  /**
   * Selection for the fourth date field, matching the other three.
   */
  private val __selectedEndDate: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWK0"), GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWK6"), GraphQLInt.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWKr"), GraphQLInt.type.notNull()).build()
  )

  /**
   * Like every analytics list here, pairs a required string with a fragment limited by name to one
   * type, which pulls in the shared client-side analytics fields.
   */
  private val __startAnalytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWKD"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          StringDecoder.decode("PPWKL"),
          listOf(StringDecoder.decode("PPWKL"))
      )
      .selections(ApiClientSideAnalyticsSelections.__root)
      .build()
  )

  /**
   * Identical to __startAnalytics and used by the second analytics field in __root.
   */
  private val __endAnalytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWKD"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          StringDecoder.decode("PPWKL"),
          listOf(StringDecoder.decode("PPWKL"))
      )
      .selections(ApiClientSideAnalyticsSelections.__root)
      .build()
  )

  /**
   * Used by the last field in __root. All three analytics lists reference one shared selection, so
   * a change to ApiClientSideAnalyticsSelections.__root reaches all three.
   */
  private val __doneAnalytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWKD"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          StringDecoder.decode("PPWKL"),
          listOf(StringDecoder.decode("PPWKL"))
      )
      .selections(ApiClientSideAnalyticsSelections.__root)
      .build()
  )

  /**
   * Of the ten leading fields, three strings and one integer are optional, while the boolean and
   * the day-name enum are required. The seven object fields after them are all optional.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWKW"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWKQ"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWKz"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWKq"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWKa"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWKm"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWKi"), GraphQLInt.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWKZ"), GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWKK"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWK4"), EGDSDayName.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWKs"), Date.type)
      .selections(__validDaysUpperBoundInclusive)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPWKo"), Date.type)
      .selections(__validDaysLowerBoundInclusive)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPWK5"), Date.type)
      .selections(__selectedStartDate)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPWKc"), Date.type)
      .selections(__selectedEndDate)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPWKt"), ClientSideAnalytics.type)
      .selections(__startAnalytics)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPWKj"), ClientSideAnalytics.type)
      .selections(__endAnalytics)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPWK7"), ClientSideAnalytics.type)
      .selections(__doneAnalytics)
      .build()
  )
}
