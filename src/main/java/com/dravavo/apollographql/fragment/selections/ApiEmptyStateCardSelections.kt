/*
 * Describes the empty-state card fragment's fields as Apollo compiled selections. It selects a
 * required UIGraphic, three string fields and optional primary and secondary buttons. Each object
 * field nests a list that starts with the same decoded non-null string field. That is followed by
 * a fragment that reuses another selection object's root. The nested lists are declared above
 * __root because object initializers run in order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIGraphic
import com.dravavo.apollographql.type.UIPrimaryButton
import com.dravavo.apollographql.type.UISecondaryButton

import crypto.strings.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

internal object ApiEmptyStateCardSelections {
  /**
   * The graphic fragment applies ApiUIGraphicSelections only when the runtime type is one of the
   * four listed names.
   */
  private val __graphic = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWnf"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWn3"), listOf(StringDecoder.decode("PPWnu"),
        StringDecoder.decode("PPWnI"), StringDecoder.decode("PPWn9"),
        StringDecoder.decode("PPWnx"))).selections(ApiUIGraphicSelections.__root).build()
  )

  /**
   * The type condition and the only possible type are the same name.
   */
  private val __primaryButton = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWnf"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWn1"), listOf(StringDecoder.decode("PPWn1"))).selections(ApiPrimaryButtonSelections.__root).build()
  )

  /**
   * Mirrors __primaryButton for the secondary button.
   */
  private val __secondaryButton = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWnf"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(StringDecoder.decode("PPWnU"), listOf(StringDecoder.decode("PPWnU"))).selections(ApiSecondaryButtonSelections.__root).build()
  )

  /**
   * The graphic and the fourth field are notNull(), so a null for either breaks the non-null
   * contract. The two strings before it and both buttons may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWnM"), UIGraphic.type.notNull())
        .selections(__graphic)
        .build(),
    CompiledField.Builder(StringDecoder.decode("PPWnw"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWnb"), GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWnX"), GraphQLString.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWnJ"), UIPrimaryButton.type)
        .selections(__primaryButton)
        .build(),
    CompiledField.Builder(StringDecoder.decode("PPWng"), UISecondaryButton.type)
        .selections(__secondaryButton)
        .build()
  )
}
