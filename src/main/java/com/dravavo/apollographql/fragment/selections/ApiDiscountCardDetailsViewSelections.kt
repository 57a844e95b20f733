/*
 * Describes, as Apollo compiled selections, the field tree for the discount card details view:
 * seven top-level fields in __root, five of which have nested selection lists. Each nested list
 * pairs a non-null string field with a fragment spread that hands off to another selections
 * object's __root. So this tree is assembled from those objects when this object is first
 * initialized. The private lists are declared above __root because object properties initialize in
 * textual order, and __root reads them while it is being built.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideViewAnalytics
import com.dravavo.apollographql.type.EGDSDateInput
import com.dravavo.apollographql.type.EGDSInputField
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIPrimaryButton
import com.dravavo.apollographql.type.UITertiaryButton
import runtime.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiDiscountCardDetailsViewSelections {
  /**
   * Nested under the EGDSInputField-typed root field. The fragment's type condition and its single
   * possible type are built from the same decoded name, so the shared input-field selections sit
   * under a condition that names exactly one type.
   */
  private val __cardNumberField: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWnl"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWnG"),
        listOf(StringDecoder.decode("PPWnG"))).selections(ApiEGDSInputFieldSelections.__root).build()
  )

  private val __dateInput: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWnl"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWny"),
        listOf(StringDecoder.decode("PPWny"))).selections(ApiEGDSDateInputSelections.__root).build()
  )

  private val __applyButton: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWnl"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWnN"),
        listOf(StringDecoder.decode("PPWnN"))).selections(ApiPrimaryButtonSelections.__root).build()
  )

  private val __cancelButton: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWnl"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWnp"),
        listOf(StringDecoder.decode("PPWnp"))).selections(ApiTertiaryButtonSelections.__root).build()
  )

  private val __viewAnalytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWnl"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWn0"),
        listOf(StringDecoder.decode("PPWn0"))).selections(ApiClientSideViewAnalyticsSelections.__root).build()
  )

  /**
   * Only object-typed fields get a sub-selection. None of these seven fields calls notNull(), so
   * any of them may come back null, including the two plain GraphQLString fields.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWn6"),
        EGDSInputField.type).selections(__cardNumberField).build(),
    CompiledField.Builder(StringDecoder.decode("PPWnr"), EGDSDateInput.type).selections(__dateInput).build(),
    CompiledField.Builder(StringDecoder.decode("PPWnD"), UIPrimaryButton.type).selections(__applyButton)
        .build(),
    CompiledField.Builder(StringDecoder.decode("PPWnL"), UITertiaryButton.type).selections(__cancelButton)
        .build(),
    CompiledField.Builder(StringDecoder.decode("PPWnW"),
        GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWnQ"),
        GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWnz"), ClientSideViewAnalytics.type).selections(__viewAnalytics)
        .build()
  )
}
