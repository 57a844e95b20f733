/*
 * Describes, as Apollo compiled selections, which fields a rail search form fragment requests and
 * how its response is read. Each private list covers one nested object: a non-null String field
 * under a decoded name that every list shares, then a fragment spread on one concrete type whose
 * fields come from another Api…Selections object. The public root list combines two scalar fields
 * with twelve object fields, each pointing at one of the private lists. Every field and type name
 * is produced by StringDecoder.decode when this object initializes, and reading each referenced
 * __root also initializes that selection object.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSBasicSelect
import com.dravavo.apollographql.type.EGDSCalloutCard
import com.dravavo.apollographql.type.EGDSCheckbox
import com.dravavo.apollographql.type.EGDSDateRangePicker
import com.dravavo.apollographql.type.EGDSInputSwapper
import com.dravavo.apollographql.type.EGDSSingleDatePicker
import com.dravavo.apollographql.type.EGDSTriggerPill
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIPrimaryButton
import com.dravavo.apollographql.type.UITertiaryButton

import strings.crypto.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection

/**
 * Singleton whose properties initialize top to bottom, so the private lists must stay declared
 * above __root, which reads them during its own initialization.
 */
public object ApiRailSearchFormSelections {
  /**
   * The fragment's type condition and its single possible type are the same decoded name, so the
   * callout card fields from ApiCalloutCardSelections.__root apply only when the returned object
   * has exactly that type.
   */
  private val __banner: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(StringDecoder.decode("PPWuK"), listOf(StringDecoder.decode("PPWuK"))).selections(ApiCalloutCardSelections.__root).build())

  /**
   * Same shape as __banner, with the trigger pill fields taken from
   * ApiEGDSTriggerPillSelections.__root.
   */
  private val __journeyTypePill: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(StringDecoder.decode("PPWu4"), listOf(StringDecoder.decode("PPWu4"))).selections(ApiEGDSTriggerPillSelections.__root).build())

  /**
   * Checkbox fields from ApiCheckboxSelections.__root, reached through the same two-part pattern
   * of a shared String field followed by a typed spread.
   */
  private val __openReturn: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(StringDecoder.decode("PPWus"), listOf(StringDecoder.decode("PPWus"))).selections(ApiCheckboxSelections.__root).build())

  /**
   * Primary button fields for the form's submit control come from
   * ApiPrimaryButtonSelections.__root.
   */
  private val __searchButton: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(StringDecoder.decode("PPWuo"), listOf(StringDecoder.decode("PPWuo"))).selections(ApiPrimaryButtonSelections.__root).build())

  private val __inputSwapper: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(StringDecoder.decode("PPWu5"), listOf(StringDecoder.decode("PPWu5"))).selections(ApiInputSwapperSelections.__root).build())

  /**
   * Date range picker fields are delegated to ApiDateRangePickerSelections.__root, while the
   * single-date picker below uses its own selection object.
   */
  private val __dateRangePicker: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(StringDecoder.decode("PPWuc"), listOf(StringDecoder.decode("PPWuc"))).selections(ApiDateRangePickerSelections.__root).build())

  private val __dateSinglePicker: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(StringDecoder.decode("PPWut"), listOf(StringDecoder.decode("PPWut"))).selections(ApiDateSinglePickerSelections.__root).build())

  /**
   * Identical in content to __returnTime, with the same decoded type and
   * ApiSelectMenuSelections.__root, but built as a separate list so each time field has its own
   * entry.
   */
  private val __departTime: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(StringDecoder.decode("PPWuj"), listOf(StringDecoder.decode("PPWuj"))).selections(ApiSelectMenuSelections.__root).build())

  private val __returnTime: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(StringDecoder.decode("PPWuj"), listOf(StringDecoder.decode("PPWuj"))).selections(ApiSelectMenuSelections.__root).build())

  /**
   * Analytics fields are supplied by ApiClientSideAnalyticsSelections.__root.
   */
  private val __displayAnalytics: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(StringDecoder.decode("PPWu7"), listOf(StringDecoder.decode("PPWu7"))).selections(ApiClientSideAnalyticsSelections.__root).build())

  /**
   * Identical in content to __trainCardManage: both spread the same tertiary button selections,
   * and each root field gets its own list.
   */
  private val __trainCard: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(StringDecoder.decode("PPWuv"), listOf(StringDecoder.decode("PPWuv"))).selections(ApiTertiaryButtonSelections.__root).build())

  private val __trainCardManage: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).build(), CompiledFragment.Builder(StringDecoder.decode("PPWuv"), listOf(StringDecoder.decode("PPWuv"))).selections(ApiTertiaryButtonSelections.__root).build())

  /**
   * Neither scalar uses notNull, so the Int and Boolean fields may be null, and no object field
   * below is wrapped in notNull either, so each may also be missing. Each object field's declared
   * type matches the type its sub-list spreads on, for example EGDSBasicSelect for both time
   * fields.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWuC"), GraphQLInt.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWuh"), GraphQLBoolean.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIF"), EGDSCalloutCard.type).selections(__banner).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIV"), EGDSTriggerPill.type).selections(__journeyTypePill).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIP"), EGDSCheckbox.type).selections(__openReturn).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIY"), UIPrimaryButton.type).selections(__searchButton).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIA"), EGDSInputSwapper.type).selections(__inputSwapper).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIO"), EGDSDateRangePicker.type).selections(__dateRangePicker).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIB"), EGDSSingleDatePicker.type).selections(__dateSinglePicker).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIk"), EGDSBasicSelect.type).selections(__departTime).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIH"), EGDSBasicSelect.type).selections(__returnTime).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIT"), ClientSideAnalytics.type).selections(__displayAnalytics).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIR"), UITertiaryButton.type).selections(__trainCard).build(),
      CompiledField.Builder(StringDecoder.decode("PPWI8"), UITertiaryButton.type).selections(__trainCardManage).build())
}
