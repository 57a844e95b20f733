/*
 * Describes, for Apollo, the selection tree of a fragment built around one main card and a list of
 * further cards. __root holds three fields: a non-null string, a non-null card whose sub-selection
 * __nextTripItem is a tree of four fields, and a non-null list whose elements share slim-card
 * selections. The nested private lists reference one another, and object properties initialize top
 * to bottom. Each list must therefore be declared above the first list that uses it: __action
 * before __onUITertiaryButton, that before __overflowActionButton, and all of them before
 * __nextTripItem and __root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSSlimCard
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIAction
import com.dravavo.apollographql.type.UIPrimaryButton
import com.dravavo.apollographql.type.UITertiaryButton
import com.dravavo.apollographql.type.WhatsNextCard
import com.dravavo.apollographql.type.WhatsNextLobComponent

import security.crypto.StringDecoder

import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiWhatsNextComponentSelections {
  /**
   * Sub-selection of the non-null EGDSSlimCard field in __nextTripItem; the spread reads
   * ApiSlimCardSelections.__root.
   */
  private val __lobSummaryHeader = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWsC"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWsh"),
          listOf(StringDecoder.decode("PPWsh"))
        ).selections(ApiSlimCardSelections.__root).build()
  )

  /**
   * Holds four spreads with distinct conditions, each taking its fields from a different component
   * selections object. Only the spread whose condition the response object's type satisfies
   * contributes fields. An object matching none of the four gets just the leading string field.
   */
  private val __whatsNextLobComponent = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWsC"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWoF"),
          listOf(StringDecoder.decode("PPWoF"))
        ).selections(ApiFlightComponentSelections.__root).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWoV"),
          listOf(StringDecoder.decode("PPWoV"))
        ).selections(ApiHotelComponentSelections.__root).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWoP"),
          listOf(StringDecoder.decode("PPWoP"))
        ).selections(ApiRailComponentSelections.__root).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWoY"),
          listOf(StringDecoder.decode("PPWoY"))
        ).selections(ApiCarComponentSelections.__root).build()
  )

  /**
   * Sub-selection of the UIPrimaryButton field, which reads ApiPrimaryButtonSelections.__root
   * through a single spread.
   */
  private val __primaryActionButton = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWsC"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWoA"),
          listOf(StringDecoder.decode("PPWoA"))
        ).selections(ApiPrimaryButtonSelections.__root).build()
  )

  /**
   * Used only by __onUITertiaryButton below, as the selections of its UIAction field. Its spread
   * reads ApiEGDSMenuActionSelections.__root.
   */
  private val __action = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWsC"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWoO"),
          listOf(StringDecoder.decode("PPWoO"))
        ).selections(ApiEGDSMenuActionSelections.__root).build()
  )

  /**
   * Unlike the other lists, this one has no string field or spread, only the nullable UIAction
   * field. It forms the body of the second spread in __overflowActionButton.
   */
  private val __onUITertiaryButton = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWoB"),
      type = UIAction.type
    ).selections(__action).build()
  )

  /**
   * Both spreads carry the same condition and possible type, so an object that satisfies one also
   * satisfies the other. That object therefore receives the tertiary-button fields and the action
   * field together. Changing either condition would split the two sets apart.
   */
  private val __overflowActionButton = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWsC"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWok"),
          listOf(StringDecoder.decode("PPWok"))
        ).selections(ApiTertiaryButtonSelections.__root).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWok"),
          listOf(StringDecoder.decode("PPWok"))
        ).selections(__onUITertiaryButton).build()
  )

  /**
   * Selections of the WhatsNextCard root field. Its first field is non-null and the other three
   * are nullable, and each field carries its own sub-selection list declared above.
   */
  private val __nextTripItem = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWoH"),
          type = EGDSSlimCard.type.notNull()
        ).selections(__lobSummaryHeader).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWoT"),
          type = WhatsNextLobComponent.type
        ).selections(__whatsNextLobComponent).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWoR"),
          type = UIPrimaryButton.type
        ).selections(__primaryActionButton).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWo8"),
          type = UITertiaryButton.type
        ).selections(__overflowActionButton).build()
  )

  /**
   * Same entries as __lobSummaryHeader but kept as a separate list. It is applied to every element
   * of the list-typed root field.
   */
  private val __otherTripItems = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWsC"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWsh"),
          listOf(StringDecoder.decode("PPWsh"))
        ).selections(ApiSlimCardSelections.__root).build()
  )

  /**
   * The third field's type reads from the inside out: notNull() on the element, then list(), then
   * notNull() on the list. The result is a non-null list of non-null slim cards, and all three
   * root fields are non-null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWoe"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWon"),
          type = WhatsNextCard.type.notNull()
        ).selections(__nextTripItem).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWoS"),
          type = EGDSSlimCard.type.notNull().list().notNull()
        ).selections(__otherTripItems).build()
  )
}
