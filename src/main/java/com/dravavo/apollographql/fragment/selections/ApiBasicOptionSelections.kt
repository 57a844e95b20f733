/*
 * Holds, as Apollo CompiledSelection lists, the compiled selection tree for one fragment: a public
 * __root of six fields whose two object-typed fields take their sub-selections from the private
 * __metadata and __analytics lists. Those lists in turn spread the __root of other selection
 * objects. Kotlin initializes object properties top to bottom, so __root would capture null if it
 * were moved above the lists it reads.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSOptionMetadata
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import pO6qW1.n2Q3F1.xDj3n4
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection

// Compiled selection sets of this fragment; nested sets are built before the root that uses them.
object ApiBasicOptionSelections {
  /**
   * The spread here applies to objects whose runtime type is in its possible-types list, and that
   * list holds one name that differs from the type condition.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(xDj3n4.tt2kM4("PPWur"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      xDj3n4.tt2kM4("PPWuL"),
      listOf(xDj3n4.tt2kM4("PPWuD"))
    ).apply {
      selections(ApiEGDSOptionMetadataSelections.__root)
    }.build()
  )

  /**
   * Here the type condition and the single possible type are the same call, so the spread matches
   * objects of exactly that one type.
   */
  private val __analytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(xDj3n4.tt2kM4("PPWur"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      xDj3n4.tt2kM4("PPWuW"),
      listOf(xDj3n4.tt2kM4("PPWuW"))
    ).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * Leaf fields use build() with no sub-selection; only the two object-typed fields attach a nested
   * list through selections().
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(xDj3n4.tt2kM4("PPWuQ"), GraphQLString.type.notNull()).build(),
    CompiledField.Builder(xDj3n4.tt2kM4("PPWuz"), GraphQLBoolean.type).build(),
    CompiledField.Builder(xDj3n4.tt2kM4("PPWuq"), GraphQLString.type.notNull()).build(),
    CompiledField.Builder(xDj3n4.tt2kM4("PPWua"), GraphQLString.type).build(),
    CompiledField.Builder(xDj3n4.tt2kM4("PPWum"), EGDSOptionMetadata.type).selections(__metadata).build(),
    CompiledField.Builder(xDj3n4.tt2kM4("PPWui"), ClientSideAnalytics.type).selections(__analytics).build()
  )
}
