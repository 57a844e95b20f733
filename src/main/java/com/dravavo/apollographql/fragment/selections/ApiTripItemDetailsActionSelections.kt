/*
 * Apollo compiled selections for the action that opens a trip item's details. __root lists six
 * fields, and only the last, the analytics field, is required. Four fields have nested selection
 * lists, and three of those spread a shared fragment's __root through a single-type condition.
 * StringDecoder decodes the names when the object initializes. The private lists must stay above
 * __root because the object initializes its properties in order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.ShowDialogAction
import com.dravavo.apollographql.type.TripItemDetailsScreen
import com.dravavo.apollographql.type.URI
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiTripItemDetailsActionSelections {
  /**
   * This is the only nested list here with no fragment; it reads a single non-null string from the
   * URI object.
   */
  private val __itemUrl: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWaz"), 
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * This list, __itemDetails and __analytics begin with the same encoded field literal and differ
   * only in the fragment they spread.
   */
  private val __errorDialog: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWaq"), 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWaa"), 
      possibleTypes = listOf(StringDecoder.decode("PPWaa"))
    ).selections(ApiShowDialogActionSelections.__root).build()
  )

  private val __itemDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWaq"), 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWam"), 
      possibleTypes = listOf(StringDecoder.decode("PPWam"))
    ).selections(ApiItemDetailsSelections.__root).build()
  )

  /**
   * This uses the same analytics fragment selections as ApiTripResolveItemActionSelections, so a
   * change to ApiClientSideAnalyticsSelections affects both actions.
   */
  private val __analytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWaq"), 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
        typeCondition = StringDecoder.decode("PPWai"), 
        possibleTypes = listOf(StringDecoder.decode("PPWai"))
      ).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * When any of the five nullable fields is null, its nested selections are skipped. A null
   * analytics field breaks the non-null contract.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWaZ"), 
      type = URI.type
    ).selections(__itemUrl).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPWaK"), 
      type = ShowDialogAction.type
    ).selections(__errorDialog).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPWa4"), 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPWas"), 
      type = TripItemDetailsScreen.type
    ).selections(__itemDetails).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPWao"), 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPWa5"), 
      type = ClientSideAnalytics.type.notNull()
    ).selections(__analytics).build()
  )
}
