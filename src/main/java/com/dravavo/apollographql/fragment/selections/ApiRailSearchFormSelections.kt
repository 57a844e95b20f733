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

import unnamed.Xl0
import unnamed.Yl0
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection

/**
 * Selection tree for the rail search form fragment. Each private list is the sub-selection for one
 * object field of __root; all are built once when the object is first accessed.
 */
public object ApiRailSearchFormSelections {
  /**
   * Every sub-list has the same shape: a non-null String field under one shared name, then a
   * fragment on a type condition whose name matches the fragment key, selecting that shared
   * fragment's __root.
   */
  private val __banner: List<CompiledSelection> = listOf(Xl0.a(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).c(), Yl0.a(StringDecoder.decode("PPWuK"), listOf(StringDecoder.decode("PPWuK"))).g(ApiCalloutCardSelections.__root).a())

  /**
   * The type condition passed to Wh0.l reuses the same decoded name as the fragment key, so the
   * two must be changed together.
   */
  private val __journeyTypePill: List<CompiledSelection> = listOf(Xl0.a(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).c(), Yl0.a(StringDecoder.decode("PPWu4"), listOf(StringDecoder.decode("PPWu4"))).g(ApiEGDSTriggerPillSelections.__root).a())

  private val __openReturn: List<CompiledSelection> = listOf(Xl0.a(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).c(), Yl0.a(StringDecoder.decode("PPWus"), listOf(StringDecoder.decode("PPWus"))).g(ApiCheckboxSelections.__root).a())

  private val __searchButton: List<CompiledSelection> = listOf(Xl0.a(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).c(), Yl0.a(StringDecoder.decode("PPWuo"), listOf(StringDecoder.decode("PPWuo"))).g(ApiPrimaryButtonSelections.__root).a())

  private val __inputSwapper: List<CompiledSelection> = listOf(Xl0.a(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).c(), Yl0.a(StringDecoder.decode("PPWu5"), listOf(StringDecoder.decode("PPWu5"))).g(ApiInputSwapperSelections.__root).a())

  private val __dateRangePicker: List<CompiledSelection> = listOf(Xl0.a(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).c(), Yl0.a(StringDecoder.decode("PPWuc"), listOf(StringDecoder.decode("PPWuc"))).g(ApiDateRangePickerSelections.__root).a())

  private val __dateSinglePicker: List<CompiledSelection> = listOf(Xl0.a(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).c(), Yl0.a(StringDecoder.decode("PPWut"), listOf(StringDecoder.decode("PPWut"))).g(ApiDateSinglePickerSelections.__root).a())

  /**
   * __departTime and __returnTime are identical, but each stays a separate list so either field's
   * selection can diverge without touching the other.
   */
  private val __departTime: List<CompiledSelection> = listOf(Xl0.a(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).c(), Yl0.a(StringDecoder.decode("PPWuj"), listOf(StringDecoder.decode("PPWuj"))).g(ApiSelectMenuSelections.__root).a())

  private val __returnTime: List<CompiledSelection> = listOf(Xl0.a(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).c(), Yl0.a(StringDecoder.decode("PPWuj"), listOf(StringDecoder.decode("PPWuj"))).g(ApiSelectMenuSelections.__root).a())

  /**
   * Analytics uses SelectionHelper.buildFragment instead of the g(...).a() chain, so its fragment
   * is built from the ApiClientSideAnalyticsSelections object, not its __root list.
   */
  private val __displayAnalytics: List<CompiledSelection> = listOf(Xl0.a(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).c(), Yl0.a(StringDecoder.decode("PPWu7"), listOf(StringDecoder.decode("PPWu7"))).g(ApiClientSideAnalyticsSelections.__root).a())

  /**
   * __trainCard and __trainCardManage are identical for the same reason as the two time selects.
   */
  private val __trainCard: List<CompiledSelection> = listOf(Xl0.a(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).c(), Yl0.a(StringDecoder.decode("PPWuv"), listOf(StringDecoder.decode("PPWuv"))).g(ApiTertiaryButtonSelections.__root).a())

  private val __trainCardManage: List<CompiledSelection> = listOf(Xl0.a(StringDecoder.decode("PPWuZ"),
      GraphQLString.type.notNull()).c(), Yl0.a(StringDecoder.decode("PPWuv"), listOf(StringDecoder.decode("PPWuv"))).g(ApiTertiaryButtonSelections.__root).a())

  /**
   * Must stay below every private list: object properties initialize in textual order, so moving
   * __root up would capture null sub-selections. Entry order is selection order; the first two are
   * scalar Int and Boolean fields, and the rest pair a schema type with its sub-list.
   */
  public val __root: List<CompiledSelection> = listOf(Xl0.a(StringDecoder.decode("PPWuC"), GraphQLInt.type).c(),
      Xl0.a(StringDecoder.decode("PPWuh"), GraphQLBoolean.type).c(),
      Xl0.a(StringDecoder.decode("PPWIF"), EGDSCalloutCard.type).g(__banner).c(),
      Xl0.a(StringDecoder.decode("PPWIV"), EGDSTriggerPill.type).g(__journeyTypePill).c(),
      Xl0.a(StringDecoder.decode("PPWIP"), EGDSCheckbox.type).g(__openReturn).c(),
      Xl0.a(StringDecoder.decode("PPWIY"), UIPrimaryButton.type).g(__searchButton).c(),
      Xl0.a(StringDecoder.decode("PPWIA"), EGDSInputSwapper.type).g(__inputSwapper).c(),
      Xl0.a(StringDecoder.decode("PPWIO"), EGDSDateRangePicker.type).g(__dateRangePicker).c(),
      Xl0.a(StringDecoder.decode("PPWIB"), EGDSSingleDatePicker.type).g(__dateSinglePicker).c(),
      Xl0.a(StringDecoder.decode("PPWIk"), EGDSBasicSelect.type).g(__departTime).c(),
      Xl0.a(StringDecoder.decode("PPWIH"), EGDSBasicSelect.type).g(__returnTime).c(),
      Xl0.a(StringDecoder.decode("PPWIT"), ClientSideAnalytics.type).g(__displayAnalytics).c(),
      Xl0.a(StringDecoder.decode("PPWIR"), UITertiaryButton.type).g(__trainCard).c(),
      Xl0.a(StringDecoder.decode("PPWI8"), UITertiaryButton.type).g(__trainCardManage).c())
}
