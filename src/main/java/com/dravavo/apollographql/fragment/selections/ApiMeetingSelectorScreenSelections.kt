/*
 * Describes, as Apollo compiled selections, the shape of a meeting selector screen response: three
 * string fields, a required list of slim cards and an optional secondary button. Each private list
 * is the sub-selection for one object field. The cards, the button and their nested actions also
 * pull in selections held by other selection objects. __root is the only public entry point. The
 * private lists sit above it because Kotlin initializes object properties in textual order, so a
 * list read before its declaration would still be null.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSSlimCard
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIAction
import com.dravavo.apollographql.type.UISecondaryButton
import strings.decoding.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiMeetingSelectorScreenSelections {
  /**
   * Sub-selection for a card's action: a required string field plus a fragment that spreads the
   * selected-action selections only when the runtime type is its single possible type.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzrL"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("wwzrr"),
      possibleTypes = listOf(StringDecoder.decode("wwzrr"))
      ).
      selections(ApiMeetingSelectedActionSelections.__root)
      .build()
  )

  private val __onEGDSSlimCard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzU99"),
      type = UIAction.type
      ).
      selections(__action)
      .build()
  )

  /**
   * Per-card selection: both fragments share one type condition, so a matching card gets the
   * slim-card selections and the action selection from __onEGDSSlimCard together. A card of
   * another type gets only the string field.
   */
  private val __meetingCards: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzrL"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("wwzU9U"),
      possibleTypes = listOf(StringDecoder.decode("wwzU9U"))
      ).
      selections(ApiSlimCardSelections.__root)
      .build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("wwzU9U"),
      possibleTypes = listOf(StringDecoder.decode("wwzU9U"))
      ).
      selections(__onEGDSSlimCard)
      .build()
  )

  /**
   * Same shape as __action but spreads the skip-action selections; it is reached only through
   * __onUISecondaryButton.
   */
  private val __action1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzrL"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("wwzU9w"),
      possibleTypes = listOf(StringDecoder.decode("wwzU9w"))
      ).
      selections(ApiMeetingSkipActionSelections.__root)
      .build()
  )

  private val __onUISecondaryButton: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzU99"),
      type = UIAction.type
      ).
      selections(__action1)
      .build()
  )

  /**
   * Mirrors __meetingCards for the button: the shared secondary-button selections and the extra
   * action field both apply under the same type condition.
   */
  private val __skipButton: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzrL"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("wwzU92"),
      possibleTypes = listOf(StringDecoder.decode("wwzU92"))
      ).
      selections(ApiSecondaryButtonSelections.__root)
      .build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("wwzU92"),
      possibleTypes = listOf(StringDecoder.decode("wwzU92"))
      ).
      selections(__onUISecondaryButton)
      .build()
  )

  /**
   * The card field is typed as a non-null list of non-null cards, so a null list or a null entry
   * breaks the declared shape. The button field and two of the string fields may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzU9o"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzU9X"),
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzU9Q"),
      type = GraphQLString.type
      ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzU9R"),
      type = EGDSSlimCard.type.notNull().list().notNull()
      ).
      selections(__meetingCards)
      .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzU94"),
      type = UISecondaryButton.type
      ).
      selections(__skipButton)
      .build()
  )
}
