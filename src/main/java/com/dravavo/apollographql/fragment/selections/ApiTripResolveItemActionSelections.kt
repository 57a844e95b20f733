/*
 * Apollo compiled selections for the action that resolves a trip item. It reads two strings, one
 * nullable and one required, plus a required analytics object. The analytics object's selections
 * come from the shared analytics fragment. StringDecoder decodes the names.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiTripResolveItemActionSelections {
  /**
   * This must stay above __root, which reads it while the object initializes.
   */
  private val __analytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWo9"), 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
        typeCondition = StringDecoder.decode("PPWox"), 
        possibleTypes = listOf(StringDecoder.decode("PPWox"))
      ).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * Field order follows the compiled fragment; the analytics and last string fields must be
   * present.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWou"), 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPWoI"), 
      type = ClientSideAnalytics.type.notNull()
    ).selections(__analytics).build(), 
    CompiledField.Builder(
      name = StringDecoder.decode("PPWo3"), 
      type = GraphQLString.type.notNull()
    ).build()
  )
}
