/*
 * Builds the selection for an expandable peek: a required content object, an optional action, two
 * optional Strings and an optional Boolean. The content and action sub-lists are built before the
 * root list that points at them. The content sub-list reuses the __root lists of five other
 * selection objects, one per content type, including ApiEGDSHtmlTextSelections from this package.
 * The action sub-list reuses ApiActionSelections.__root through one broad fragment, as the button
 * selection does. Reading those lists during init initializes the other objects first.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ExpandoContent
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIAction
import protection.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiEGDSExpandoPeekSelections {
  /**
   * Holds the content sub-selection; at the root, the content field is wrapped in notNull().
   */
  private val __expandoContent: List<CompiledSelection>

  /**
   * Holds the action sub-selection; unlike content, the action field at the root is nullable.
   */
  private val __expandAction: List<CompiledSelection>

  /**
   * The public entry point: content, action, two Strings and a Boolean, with only content
   * non-null.
   */
  public val __root: List<CompiledSelection>

  /**
   * Each list is built before any list that references it, and the private and public fields are
   * assigned only at the end.
   */
  init {
    // Every content object selects the leading non-null String. Each of the five fragments has a
    // type condition equal to its single possible type, so an object gains the fields of whichever
    // fragment names its exact type.
    val __field = listOf<CompiledSelection>(
      CompiledField.Builder(
        StringDecoder.decode("PPWAN"), GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWAp"), listOf(StringDecoder.decode("PPWAp"))
      ).selections(ApiEGDSPlainTextSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWA0"), listOf(StringDecoder.decode("PPWA0"))
      ).selections(ApiEGDSHtmlTextSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWA6"), listOf(StringDecoder.decode("PPWA6"))
      ).selections(ApiUnorderedListSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWAr"), listOf(StringDecoder.decode("PPWAr"))
      ).selections(ApiEGDSThemeableTextListSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWAD"), listOf(StringDecoder.decode("PPWAD"))
      ).selections(ApiExpandablePriceSummaryLinesSelections.__root).build(),
    )

    // The type condition differs from the 64 possible types listed. An object of any listed type
    // gets ApiActionSelections' fields, and an object of an unlisted type gets only the leading
    // String.
    val __field1 = listOf<CompiledSelection>(
      CompiledField.Builder(
        StringDecoder.decode("PPWAN"), GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWOQ"), listOf(
          StringDecoder.decode("PPWAQ"), StringDecoder.decode("PPWAz"), StringDecoder.decode("PPWAq"),
          StringDecoder.decode("PPWAa"), StringDecoder.decode("PPWAm"), StringDecoder.decode("PPWAi"),
          StringDecoder.decode("PPWAZ"), StringDecoder.decode("PPWAK"), StringDecoder.decode("PPWA4"),
          StringDecoder.decode("PPWAs"), StringDecoder.decode("PPWAo"), StringDecoder.decode("PPWA5"),
          StringDecoder.decode("PPWAc"), StringDecoder.decode("PPWAt"), StringDecoder.decode("PPWAj"),
          StringDecoder.decode("PPWA7"), StringDecoder.decode("PPWAv"), StringDecoder.decode("PPWAC"),
          StringDecoder.decode("PPWAh"), StringDecoder.decode("PPWOF"), StringDecoder.decode("PPWOV"),
          StringDecoder.decode("PPWOP"), StringDecoder.decode("PPWOY"), StringDecoder.decode("PPWOA"),
          StringDecoder.decode("PPWOO"), StringDecoder.decode("PPWOB"), StringDecoder.decode("PPWOk"),
          StringDecoder.decode("PPWOH"), StringDecoder.decode("PPWOT"), StringDecoder.decode("PPWOR"),
          StringDecoder.decode("PPWO8"), StringDecoder.decode("PPWOe"), StringDecoder.decode("PPWOn"),
          StringDecoder.decode("PPWOS"), StringDecoder.decode("PPWOE"), StringDecoder.decode("PPWOd"),
          StringDecoder.decode("PPWO2"), StringDecoder.decode("PPWOf"), StringDecoder.decode("PPWO9"),
          StringDecoder.decode("PPWOx"), StringDecoder.decode("PPWOu"), StringDecoder.decode("PPWOI"),
          StringDecoder.decode("PPWO3"), StringDecoder.decode("PPWO1"), StringDecoder.decode("PPWOU"),
          StringDecoder.decode("PPWOM"), StringDecoder.decode("PPWOw"), StringDecoder.decode("PPWOb"),
          StringDecoder.decode("PPWOX"), StringDecoder.decode("PPWOJ"), StringDecoder.decode("PPWOg"),
          StringDecoder.decode("PPWOl"), StringDecoder.decode("PPWOG"), StringDecoder.decode("PPWOy"),
          StringDecoder.decode("PPWON"), StringDecoder.decode("PPWOp"), StringDecoder.decode("PPWO0"),
          StringDecoder.decode("PPWO6"), StringDecoder.decode("PPWOr"), StringDecoder.decode("PPWOD"),
          StringDecoder.decode("PPWOL"), StringDecoder.decode("PPWOW"), StringDecoder.decode("PPWAL"),
          StringDecoder.decode("PPWAW")
        )
      ).selections(ApiActionSelections.__root).build(),
    )

    val __field2 = listOf<CompiledSelection>(
      CompiledField.Builder(
        StringDecoder.decode("PPWOz"), ExpandoContent.type.notNull()
      ).selections(__field).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWOq"), UIAction.type
      ).selections(__field1).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWOa"), GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWOm"), GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWOi"), GraphQLBoolean.type
      ).build(),
    )

    __expandoContent = __field

    __expandAction = __field1

    __root = __field2
  }
}
