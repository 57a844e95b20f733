/*
 * Builds the static Apollo selection tree for a primary button. The tree has four top-level
 * fields: an optional string, an optional icon, an optional action and an optional boolean. Under
 * the icon and the action, a nested list requests a non-null string field and adds an inline
 * fragment that hands the rest of the shape to ApiIconSelections or ApiActionSelections. Only
 * __root is public, so outside code reaches the private nested lists only through it. The nested
 * lists sit above __root because Kotlin initializes object properties in source order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.UIAction
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiPrimaryButtonSelections {
  /**
   * Selection set placed under the icon field. The string field applies to every icon object. The
   * fragment's possible-types list holds only its own type condition, so the ApiIconSelections
   * fields apply only when the runtime type equals that one name. Reading ApiIconSelections.__root
   * here initializes that object first if nothing has touched it yet.
   */
  private val __icon: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWPr"), GraphQLString.type.notNull()).build(),
      StringDecoder.decode("PPWPD").let { CompiledFragment.Builder(it, listOf(it)) }.selections(ApiIconSelections.__root).build()
  )

  /**
   * Selection set placed under the action field. Its first field uses the same decoded name as the
   * icon set's first field. Unlike the icon fragment, this type condition does not appear in its
   * own possible-types list. The long list names the concrete types that satisfy the condition, so
   * an action gets the ApiActionSelections fields when its runtime type is any listed name.
   */
  private val __action: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWPr"), GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(
          StringDecoder.decode("PPWYQ"),
          // possible types of the action fragment
          listOf(
              StringDecoder.decode("PPWPQ"),
              StringDecoder.decode("PPWPz"),
              StringDecoder.decode("PPWPq"),
              StringDecoder.decode("PPWPa"),
              StringDecoder.decode("PPWPm"),
              StringDecoder.decode("PPWPi"),
              StringDecoder.decode("PPWPZ"),
              StringDecoder.decode("PPWPK"),
              StringDecoder.decode("PPWP4"),
              StringDecoder.decode("PPWPs"),
              StringDecoder.decode("PPWPo"),
              StringDecoder.decode("PPWP5"),
              StringDecoder.decode("PPWPc"),
              StringDecoder.decode("PPWPt"),
              StringDecoder.decode("PPWPj"),
              StringDecoder.decode("PPWP7"),
              StringDecoder.decode("PPWPv"),
              StringDecoder.decode("PPWPC"),
              StringDecoder.decode("PPWPh"),
              StringDecoder.decode("PPWYF"),
              StringDecoder.decode("PPWYV"),
              StringDecoder.decode("PPWYP"),
              StringDecoder.decode("PPWYY"),
              StringDecoder.decode("PPWYA"),
              StringDecoder.decode("PPWYO"),
              StringDecoder.decode("PPWYB"),
              StringDecoder.decode("PPWYk"),
              StringDecoder.decode("PPWYH"),
              StringDecoder.decode("PPWYT"),
              StringDecoder.decode("PPWYR"),
              StringDecoder.decode("PPWY8"),
              StringDecoder.decode("PPWYe"),
              StringDecoder.decode("PPWYn"),
              StringDecoder.decode("PPWYS"),
              StringDecoder.decode("PPWYE"),
              StringDecoder.decode("PPWYd"),
              StringDecoder.decode("PPWY2"),
              StringDecoder.decode("PPWYf"),
              StringDecoder.decode("PPWY9"),
              StringDecoder.decode("PPWYx"),
              StringDecoder.decode("PPWYu"),
              StringDecoder.decode("PPWYI"),
              StringDecoder.decode("PPWY3"),
              StringDecoder.decode("PPWY1"),
              StringDecoder.decode("PPWYU"),
              StringDecoder.decode("PPWYM"),
              StringDecoder.decode("PPWYw"),
              StringDecoder.decode("PPWYb"),
              StringDecoder.decode("PPWYX"),
              StringDecoder.decode("PPWYJ"),
              StringDecoder.decode("PPWYg"),
              StringDecoder.decode("PPWYl"),
              StringDecoder.decode("PPWYG"),
              StringDecoder.decode("PPWYy"),
              StringDecoder.decode("PPWYN"),
              StringDecoder.decode("PPWYp"),
              StringDecoder.decode("PPWY0"),
              StringDecoder.decode("PPWY6"),
              StringDecoder.decode("PPWYr"),
              StringDecoder.decode("PPWYD"),
              StringDecoder.decode("PPWYL"),
              StringDecoder.decode("PPWYW"),
              StringDecoder.decode("PPWPL"),
              StringDecoder.decode("PPWPW")
          )
      ).selections(ApiActionSelections.__root).build()
  )

  /**
   * None of these four fields is wrapped in notNull(), so a null value is accepted for each. The
   * icon and action fields attach __icon and __action, which must already be built when this line
   * runs. If __root moved above them, selections() would receive null.
   */
  public val __root: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWYz"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWYq"), Icon.type).apply { selections(__icon) }.build(),
      CompiledField.Builder(StringDecoder.decode("PPWYa"), UIAction.type).apply { selections(__action) }.build(),
      CompiledField.Builder(StringDecoder.decode("PPWYm"), GraphQLBoolean.type).build()
  )
}
