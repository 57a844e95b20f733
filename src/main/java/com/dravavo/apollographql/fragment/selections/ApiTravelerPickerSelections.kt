/*
 * Declares the Apollo selections for a traveler picker: an optional boolean, an optional list of
 * traveler entries and two optional tertiary buttons. Each button's sub-selection reads a required
 * string field, the button fields from ApiTertiaryButtonSelections.__root via a type-conditioned
 * fragment, and a nested optional action. That action's sub-selection pulls in
 * ApiTypeaheadActionSelections.__root the same way. The nesting runs from root to button to
 * action, so each list must be declared before the list that uses it, because object properties
 * initialize in textual order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.TravelerInfo
import com.dravavo.apollographql.type.UIAction
import com.dravavo.apollographql.type.UITertiaryButton
import obfuscation.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiTravelerPickerSelections {
  /**
   * Fields read from each traveler entry, all of them nullable: one integer, one boolean and eight
   * strings. Three of the strings carry an alias, so their values are stored in the result under
   * the alias instead of under the schema field name. Code reading the response must use the alias
   * as the key.
   */
  private val __travelers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWo1"),
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWoU"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWoM"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWow"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWob"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWoX"),
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWoJ"),
      type = GraphQLString.type
    ).alias(StringDecoder.decode("PPWog"))
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWol"),
      type = GraphQLString.type
    ).alias(StringDecoder.decode("PPWoG"))
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWoy"),
      type = GraphQLString.type
    ).alias(StringDecoder.decode("PPWoN"))
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWop"),
      type = GraphQLString.type
    ).build()
  )

  /**
   * Action sub-selection for the add button. It is declared before __addButton, which embeds it,
   * so it is already set when that list is built.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWo0"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWo6"),
      possibleTypes = listOf(StringDecoder.decode("PPWo6"))
    ).selections(ApiTypeaheadActionSelections.__root)
        .build()
  )

  /**
   * Selections for the add button, ending with the action field that uses __action. Because that
   * action is typed as nullable UIAction, a button without an action still matches this shape.
   */
  private val __addButton: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWo0"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWor"),
      possibleTypes = listOf(StringDecoder.decode("PPWor"))
    ).selections(ApiTertiaryButtonSelections.__root)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWoD"),
      type = UIAction.type
    ).selections(__action)
        .build()
  )

  /**
   * Same selections as __action, held as a separate list for the manage button's action field.
   */
  private val __action1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWo0"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWo6"),
      possibleTypes = listOf(StringDecoder.decode("PPWo6"))
    ).selections(ApiTypeaheadActionSelections.__root)
        .build()
  )

  /**
   * Mirrors __addButton field for field; only the nested action list is a different instance, and
   * its content is the same.
   */
  private val __manageButton: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWo0"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWor"),
      possibleTypes = listOf(StringDecoder.decode("PPWor"))
    ).selections(ApiTertiaryButtonSelections.__root)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWoD"),
      type = UIAction.type
    ).selections(__action1)
        .build()
  )

  /**
   * TravelerInfo.type.list() without notNull() allows both a null list and null entries within it.
   * Consumers must check each element.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWoL"),
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWoW"),
      type = TravelerInfo.type.list()
    ).selections(__travelers)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWoQ"),
      type = UITertiaryButton.type
    ).selections(__addButton)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWoz"),
      type = UITertiaryButton.type
    ).selections(__manageButton)
        .build()
  )
}
