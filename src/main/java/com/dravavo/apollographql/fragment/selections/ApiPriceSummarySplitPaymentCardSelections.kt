/*
 * Declares the Apollo selection set for a split-payment price summary card: a required
 * themeable-text header, an optional popover, a required list of price summary lines and a
 * required card background. Each of the three object fields has a private sub-selection made of a
 * non-null string field plus one fragment. That fragment reuses another selection object's __root
 * under a single type condition, so the detailed shape of the header, popover and lines lives in
 * those objects.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSCardBackground
import com.dravavo.apollographql.type.EGDSPopover
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.PriceSummaryLine
import com.dravavo.apollographql.type.ThemeableText
import strings.decoding.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiPriceSummarySplitPaymentCardSelections {
  private val __header: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzy2"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("wwzyo"),
      possibleTypes = listOf(StringDecoder.decode("wwzyo"))
      ).
      selections(ApiThemeableTextSelections.__root)
      .build()
  )

  /**
   * The popover field is nullable, so a response may return null for it and skip this whole
   * sub-selection.
   */
  private val __infoTriggerContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzy2"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("wwzyX"),
      possibleTypes = listOf(StringDecoder.decode("wwzyX"))
      ).
      selections(ApiEGDSPopoverSelections.__root)
      .build()
  )

  /**
   * Applied to each element of a non-null list of non-null lines; an empty list is valid and
   * selects nothing.
   */
  private val __priceSummaryLines: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzy2"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("wwzyQ"),
      possibleTypes = listOf(StringDecoder.decode("wwzyQ"))
      ).
      selections(ApiPriceSummaryLineSelections.__root)
      .build()
  )

  /**
   * The background field is built without selections, so it is read as a leaf value.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzyR"),
      type = ThemeableText.type.notNull()
      ).
      selections(__header)
      .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzy4"),
      type = EGDSPopover.type
      ).
      selections(__infoTriggerContent)
      .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzy8"),
      type = PriceSummaryLine.type.notNull().list().notNull()
      ).
      selections(__priceSummaryLines)
      .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzyg"),
      type = EGDSCardBackground.type.notNull()
    ).build()
  )
}
