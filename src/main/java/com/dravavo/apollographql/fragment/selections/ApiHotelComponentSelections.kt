/*
 * Selects three fields of a hotel component: an optional info card, a required reservation date
 * label and an optional payment status text. The first two each nest a non-null string field plus
 * a single-type fragment, reusing ApiInfoCardSelections.__root and ApiInfoLabelSelections.__root.
 * The third lists its two scalar fields directly, with no fragment.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSComponentTheme
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.InfoCard
import com.dravavo.apollographql.type.InfoLabel
import com.dravavo.apollographql.type.ThemeableText
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiHotelComponentSelections {
  private val __infoCard: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPW25"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPW2c"),
        listOf(StringDecoder.decode("PPW2c"))
      ).selections(ApiInfoCardSelections.__root).build()
    )

  /**
   * Shares its leading field name with __infoCard, so both nested objects request that same string
   * field.
   */
  private val __reservationDate: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPW25"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPW2t"),
        listOf(StringDecoder.decode("PPW2t"))
      ).selections(ApiInfoLabelSelections.__root).build()
    )

  /**
   * Only the theme field may be null here; the string next to it is required whenever the payment
   * status object itself is present.
   */
  private val __paymentStatus: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPW2j"),
        EGDSComponentTheme.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPW27"),
        GraphQLString.type.notNull()
      ).build()
    )

  /**
   * Nullability differs per field: the info card and the payment status may be null, while the
   * reservation date label must be present.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPW2v"),
        InfoCard.type
      ).selections(__infoCard).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPW2C"),
        InfoLabel.type.notNull()
      ).selections(__reservationDate).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPW2h"),
        ThemeableText.type
      ).selections(__paymentStatus).build()
    )
}
