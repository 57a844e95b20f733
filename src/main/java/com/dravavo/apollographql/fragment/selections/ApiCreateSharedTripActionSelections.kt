/*
 * Defines what a shared-trip creation action fetches: three required strings, a required traveler,
 * an optional external item, an optional string and a required analytics object. Each nested
 * object has its own private list, built before __root because object properties initialize in
 * order. Only the analytics branch delegates to another object's selections.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.ExternalItem
import com.dravavo.apollographql.type.ExternalReference
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Traveler
import obfuscation.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiCreateSharedTripActionSelections {
  /**
   * Only the first host field is required; the other four strings may be null.
   */
  private val __host: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWAE"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWAd"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWA2"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWAf"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWA9"), GraphQLString.type).build()
  )

  /**
   * Holds only optional leaf strings and serves as the element selection for the reference list in
   * __externalItem.
   */
  private val __externalReferences: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWAx"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWAu"), GraphQLString.type).build()
  )

  /**
   * Both names from __externalReferences appear again at this level, plus one more string, and all
   * three are optional. The reference list itself may be null, but its elements may not.
   */
  private val __externalItem: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWAu"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWAI"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWAx"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWA3"), ExternalReference.type.notNull().list())
      .selections(__externalReferences)
      .build()
  )

  /**
   * Uses the same string name as the first root field, but here it is resolved inside the
   * analytics object rather than at the root.
   */
  private val __analytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWA1"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          StringDecoder.decode("PPWAU"),
          listOf(StringDecoder.decode("PPWAU"))
      )
      .selections(ApiClientSideAnalyticsSelections.__root)
      .build()
  )

  /**
   * Only the external item and one string field are optional, so a null traveler or a null
   * analytics object does not fit the declared types.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWA1"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWAM"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWAw"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWAb"), Traveler.type.notNull())
      .selections(__host)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPWAX"), ExternalItem.type)
      .selections(__externalItem)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPWAJ"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWAg"), ClientSideAnalytics.type.notNull())
      .selections(__analytics)
      .build()
  )
}
