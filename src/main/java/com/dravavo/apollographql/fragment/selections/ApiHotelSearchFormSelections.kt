/*
 * Describes, as data for the Apollo runtime, which fields a hotel search form fragment reads. It
 * has five object-typed fields, whose selection sets are built from the private lists above
 * __root, plus an Int scalar and a Boolean scalar. Each private list pairs a non-null String field
 * with a fragment spread that reuses another selections object's __root by reference, so changing
 * that shared list also changes what this form reads. Kotlin initializes an object's properties in
 * textual order, so the private lists must stay above __root or __root would capture them before
 * they exist.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSDateRangePicker
import com.dravavo.apollographql.type.EGDSTriggerPill
import com.dravavo.apollographql.type.EGDSTypeaheadInputField
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIPrimaryButton
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiHotelSearchFormSelections {
  /**
   * Selection set for the pill field. The same non-null String field opens each of the five
   * sub-selections in this object, followed by a fragment whose type condition and only possible
   * type are the same name, so the fragment matches exactly one runtime type.
   */
  private val __travelersPerRoomPill: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW2L"),
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPW2W"),
          listOf(StringDecoder.decode("PPW2W"))).selections(
          ApiEGDSTriggerPillSelections.__root).build()
      )

  private val __dateRangePicker: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW2L"),
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPW2Q"),
          listOf(StringDecoder.decode("PPW2Q"))).selections(
          ApiDateRangePickerSelections.__root).build()
      )

  private val __inputField: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW2L"),
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPW2z"),
          listOf(StringDecoder.decode("PPW2z"))).selections(
          ApiTypeaheadInputFieldSelections.__root).build()
      )

  private val __searchButton: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW2L"),
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPW2q"),
          listOf(StringDecoder.decode("PPW2q"))).selections(
          ApiPrimaryButtonSelections.__root).build()
      )

  private val __displayAnalytics: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW2L"),
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPW2a"),
          listOf(StringDecoder.decode("PPW2a"))).selections(
          ApiClientSideAnalyticsSelections.__root).build()
      )

  /**
   * All seven root fields use nullable types, so a null value for any of them is accepted. The
   * first five carry the matching private list as their nested selection, while the Int and
   * Boolean fields are leaves built without selections.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW2m"), EGDSTriggerPill.type).selections(__travelersPerRoomPill).build(),
      CompiledField.Builder(StringDecoder.decode("PPW2i"), EGDSDateRangePicker.type).selections(__dateRangePicker).build(),
      CompiledField.Builder(StringDecoder.decode("PPW2Z"), EGDSTypeaheadInputField.type).selections(__inputField).build(),
      CompiledField.Builder(StringDecoder.decode("PPW2K"), UIPrimaryButton.type).selections(__searchButton).build(),
      CompiledField.Builder(StringDecoder.decode("PPW24"), ClientSideAnalytics.type).selections(__displayAnalytics).build(),
      CompiledField.Builder(StringDecoder.decode("PPW2s"), GraphQLInt.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPW2o"), GraphQLBoolean.type).build()
      )
}
