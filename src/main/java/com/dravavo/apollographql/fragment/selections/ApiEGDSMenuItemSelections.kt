/*
 * Compiled selections for a menu-item fragment with an optional action, an optional icon and an
 * optional string. The action is polymorphic: its nested list carries two fragments, one shared by
 * a long list of concrete types and one for a single type. The runtime applies each fragment only
 * to objects whose concrete type is among that fragment's possible types. So an object's fields
 * depend on which list names its type. The nested lists must stay above __root, which captures
 * them during text-order initialization.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.UIAction
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiEGDSMenuItemSelections {
  /**
   * The first fragment has 64 possible types, and each of them receives
   * ApiActionSelections.__root. Its type condition string does not appear in that list, so
   * matching goes by the listed types alone. The second fragment matches one type and adds
   * ApiShowDialogActionSelections.__root. An object whose type is in neither list gets only the
   * leading string field.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWV"),
        GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        StringDecoder.decode("PPWVA"),
        listOf(
            StringDecoder.decode("PPWA"), StringDecoder.decode("PPWO"),
            StringDecoder.decode("PPWB"), StringDecoder.decode("PPWk"),
            StringDecoder.decode("PPWH"), StringDecoder.decode("PPWT"),
            StringDecoder.decode("PPWR"), StringDecoder.decode("PPW8"),
            StringDecoder.decode("PPWe"), StringDecoder.decode("PPWn"),
            StringDecoder.decode("PPWS"), StringDecoder.decode("PPWE"),
            StringDecoder.decode("PPWd"), StringDecoder.decode("PPW2"),
            StringDecoder.decode("PPWf"), StringDecoder.decode("PPW9"),
            StringDecoder.decode("PPWx"), StringDecoder.decode("PPWu"),
            StringDecoder.decode("PPWI"), StringDecoder.decode("PPW3"),
            StringDecoder.decode("PPW1"), StringDecoder.decode("PPWU"),
            StringDecoder.decode("PPWM"), StringDecoder.decode("PPWw"),
            StringDecoder.decode("PPWb"), StringDecoder.decode("PPWX"),
            StringDecoder.decode("PPWJ"), StringDecoder.decode("PPWg"),
            StringDecoder.decode("PPWl"), StringDecoder.decode("PPWG"),
            StringDecoder.decode("PPWy"), StringDecoder.decode("PPWN"),
            StringDecoder.decode("PPWp"), StringDecoder.decode("PPW0"),
            StringDecoder.decode("PPW6"), StringDecoder.decode("PPWr"),
            StringDecoder.decode("PPWD"), StringDecoder.decode("PPWL"),
            StringDecoder.decode("PPWW"), StringDecoder.decode("PPWQ"),
            StringDecoder.decode("PPWz"), StringDecoder.decode("PPWq"),
            StringDecoder.decode("PPWa"), StringDecoder.decode("PPWm"),
            StringDecoder.decode("PPWi"), StringDecoder.decode("PPWZ"),
            StringDecoder.decode("PPWK"), StringDecoder.decode("PPW4"),
            StringDecoder.decode("PPWs"), StringDecoder.decode("PPWo"),
            StringDecoder.decode("PPW5"), StringDecoder.decode("PPWc"),
            StringDecoder.decode("PPWt"), StringDecoder.decode("PPWj"),
            StringDecoder.decode("PPW7"), StringDecoder.decode("PPWv"),
            StringDecoder.decode("PPWC"), StringDecoder.decode("PPWh"),
            StringDecoder.decode("PPWVF"), StringDecoder.decode("PPWVV"),
            StringDecoder.decode("PPWVP"), StringDecoder.decode("PPWVY"),
            StringDecoder.decode("PPWP"), StringDecoder.decode("PPWY")
        )
    ).selections(ApiActionSelections.__root).build(),
    CompiledFragment.Builder(
        StringDecoder.decode("PPWVO"),
        listOf(StringDecoder.decode("PPWVO"))
    ).selections(
        ApiShowDialogActionSelections.__root
    ).build(),
  )

  /**
   * This has the same shape as the icon selection in the input-field fragment: a non-null string
   * field, plus a single-type fragment reusing ApiIconSelections.__root.
   */
  private val __icon: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWV"),
        GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        StringDecoder.decode("PPWVB"),
        listOf(StringDecoder.decode("PPWVB"))
    ).selections(ApiIconSelections.__root).build(),
  )

  /**
   * All three fields are nullable, so a menu item may lack an action, an icon, the string or all
   * of them.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWVk"),
        UIAction.type).selections(__action).build(),
    CompiledField.Builder(StringDecoder.decode("PPWVH"),
        Icon.type).selections(__icon).build(),
    CompiledField.Builder(StringDecoder.decode("PPWVT"),
        GraphQLString.type).build(),
  )
}
