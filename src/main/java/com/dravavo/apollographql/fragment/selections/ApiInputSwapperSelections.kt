package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSInputField
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import unnamed.ConditionalField
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * The origin and target input fields share the same shape, each expanding the typeahead input
 * field fragment under one type condition.
 */
object ApiInputSwapperSelections {
  private val __originInputField = listOf<CompiledSelection>(
      Field.Builder(StringDecoder.decode("PPWoq"), GraphQLString.type.notNull()).build(),
      ConditionalField.Builder(StringDecoder.decode("PPWoa"), listOf(StringDecoder.decode("PPWoa"))).setSelections(ApiTypeaheadInputFieldSelections.__root).build()
  )

  private val __targetInputField = listOf<CompiledSelection>(
      Field.Builder(StringDecoder.decode("PPWoq"), GraphQLString.type.notNull()).build(),
      ConditionalField.Builder(StringDecoder.decode("PPWoa"), listOf(StringDecoder.decode("PPWoa"))).setSelections(ApiTypeaheadInputFieldSelections.__root).build()
  )

  private val __swapAnalytics = listOf<CompiledSelection>(
      Field.Builder(StringDecoder.decode("PPWoq"), GraphQLString.type.notNull()).build(),
      ConditionalField.Builder(StringDecoder.decode("PPWom"), listOf(StringDecoder.decode("PPWom"))).setSelections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * Origin and target are both required. The analytics object and the remaining strings are
   * nullable, so a swapper can come back without analytics.
   */
  val __root = listOf<CompiledSelection>(
      Field.Builder(StringDecoder.decode("PPWoi"),
          GraphQLString.type
      ).build(),
      Field.Builder(StringDecoder.decode("PPWoZ"),
          GraphQLString.type
      ).build(),
      Field.Builder(StringDecoder.decode("PPWoK"), EGDSInputField.type.notNull()).setSelections(__originInputField).build(),
      Field.Builder(StringDecoder.decode("PPWo4"),
          GraphQLString.type
      ).build(),
      Field.Builder(StringDecoder.decode("PPWos"), EGDSInputField.type.notNull()).setSelections(__targetInputField).build(),
      Field.Builder(StringDecoder.decode("PPWoo"), ClientSideAnalytics.type).setSelections(__swapAnalytics).build(),
      Field.Builder(StringDecoder.decode("PPWo5"),
          GraphQLString.type
      ).build()
  )
}
