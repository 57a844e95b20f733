/*
 * Builds the compiled selection tree for a dialog footer, a required list of buttons. Each button
 * is matched against three single-type fragments (primary, secondary and tertiary button
 * selections) and may carry a nullable action. That action is narrowed by a fragment over an
 * abstract type, which reuses ApiActionSelections.__root. Both nested lists start with the same
 * encoded non-null string field, and __root is the only public entry point.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSButton
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIAction
import runtime.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

/**
 * Dialog footer fragment; the root wraps the button selections in one list field.
 */
object ApiDialogFooterSelections {
  /**
   * The type condition is not among the listed possible types, so it names an abstract type. The
   * fragment applies when the concrete type of the action object is any name in the long
   * possibleTypes list. A concrete action type missing from that list gets only the leading string
   * field and skips ApiActionSelections.__root. All names are decoded once, when the object
   * initializes.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      type = GraphQLString.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPWU8")
    )
    .build()
    ,
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode(data = "PPWMS")
      ,
      possibleTypes = listOf(StringDecoder.decode(data = "PPWUS"), StringDecoder.decode(data = "PPWUE"), StringDecoder.decode(data = "PPWUd"), StringDecoder.decode(data = "PPWU2"), StringDecoder.decode(data = "PPWUf"), StringDecoder.decode(data = "PPWU9"), StringDecoder.decode(data = "PPWUx"), StringDecoder.decode(data = "PPWUu"), StringDecoder.decode(data = "PPWUI"), StringDecoder.decode(data = "PPWU3"), StringDecoder.decode(data = "PPWU1"), StringDecoder.decode(data = "PPWUU"), StringDecoder.decode(data = "PPWUM"), StringDecoder.decode(data = "PPWUw"), StringDecoder.decode(data = "PPWUb"), StringDecoder.decode(data = "PPWUX"), StringDecoder.decode(data = "PPWUJ"), StringDecoder.decode(data = "PPWUg"), StringDecoder.decode(data = "PPWUl"), StringDecoder.decode(data = "PPWUG"), StringDecoder.decode(data = "PPWUy"), StringDecoder.decode(data = "PPWUN"), StringDecoder.decode(data = "PPWUp"), StringDecoder.decode(data = "PPWU0"), StringDecoder.decode(data = "PPWU6"), StringDecoder.decode(data = "PPWUr"), StringDecoder.decode(data = "PPWUD"), StringDecoder.decode(data = "PPWUL"), StringDecoder.decode(data = "PPWUW"), StringDecoder.decode(data = "PPWUQ"), StringDecoder.decode(data = "PPWUz"), StringDecoder.decode(data = "PPWUq"), StringDecoder.decode(data = "PPWUa"), StringDecoder.decode(data = "PPWUm"), StringDecoder.decode(data = "PPWUi"), StringDecoder.decode(data = "PPWUZ"), StringDecoder.decode(data = "PPWUK"), StringDecoder.decode(data = "PPWU4"), StringDecoder.decode(data = "PPWUs"), StringDecoder.decode(data = "PPWUo"), StringDecoder.decode(data = "PPWU5"), StringDecoder.decode(data = "PPWUc"), StringDecoder.decode(data = "PPWUt"), StringDecoder.decode(data = "PPWUj"), StringDecoder.decode(data = "PPWU7"), StringDecoder.decode(data = "PPWUv"), StringDecoder.decode(data = "PPWUC"), StringDecoder.decode(data = "PPWUh"), StringDecoder.decode(data = "PPWMF"), StringDecoder.decode(data = "PPWMV"), StringDecoder.decode(data = "PPWMP"), StringDecoder.decode(data = "PPWMY"), StringDecoder.decode(data = "PPWMA"), StringDecoder.decode(data = "PPWMO"), StringDecoder.decode(data = "PPWMB"), StringDecoder.decode(data = "PPWMk"), StringDecoder.decode(data = "PPWMH"), StringDecoder.decode(data = "PPWMT"), StringDecoder.decode(data = "PPWMR"), StringDecoder.decode(data = "PPWM8"), StringDecoder.decode(data = "PPWMe"), StringDecoder.decode(data = "PPWMn"), StringDecoder.decode(data = "PPWUe"), StringDecoder.decode(data = "PPWUn"))
    )
    .selections(selections = ApiActionSelections.__root)
    .build()
  )

  /**
   * The three button fragments each list a single possible type equal to their own condition. An
   * element therefore receives at most one of the primary, secondary or tertiary selections,
   * depending on its concrete type. The UIAction field is nullable, so __action is read only when
   * a button has an action.
   */
  private val __buttons = listOf(
    CompiledField.Builder(
      type = GraphQLString.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPWU8")
    )
    .build()
    ,
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode(data = "PPWME")
      ,
      possibleTypes = listOf(element = StringDecoder.decode(data = "PPWME"))
    )
    .selections(selections = ApiPrimaryButtonSelections.__root)
    .build()
    ,
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode(data = "PPWMd")
      ,
      possibleTypes = listOf(element = StringDecoder.decode(data = "PPWMd"))
    )
    .selections(selections = ApiSecondaryButtonSelections.__root)
    .build()
    ,
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode(data = "PPWM2")
      ,
      possibleTypes = listOf(element = StringDecoder.decode(data = "PPWM2"))
    )
    .selections(selections = ApiTertiaryButtonSelections.__root)
    .build()
    ,
    CompiledField.Builder(
      type = UIAction.type
      ,
      name = StringDecoder.decode(data = "PPWMf")
    )
    .selections(selections = __action)
    .build()
  )

  /**
   * The outer and inner notNull forbid both a null list and null buttons, though an empty list
   * still fits. Every button in it is resolved through __buttons.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    type = EGDSButton.type.notNull().list().notNull()
    ,
    name = StringDecoder.decode(data = "PPWM9")
  ).selections(__buttons).build())
}
