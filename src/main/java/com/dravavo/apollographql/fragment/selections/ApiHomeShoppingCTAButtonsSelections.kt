/*
 * Selects two non-null string fields and a required list of secondary buttons. Each button gets
 * the selections in __buttons: a non-null string field and a single-type fragment that reuses
 * ApiSecondaryButtonSelections.__root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UISecondaryButton
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiHomeShoppingCTAButtonsSelections {
  /**
   * Its first field uses the same decoded name as the first field of __root, so that name is
   * requested both on this object and on every button.
   */
  private val __buttons: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWVR"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWV8"),
        listOf(StringDecoder.decode("PPWV8"))
      ).selections(ApiSecondaryButtonSelections.__root).build()
    )

  /**
   * The button field's type reads [UISecondaryButton!]!: the list itself and each of its elements
   * must be non-null, and an empty list satisfies both.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWVR"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWVe"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWVn"),
        UISecondaryButton.type.notNull().list().notNull()
      ).selections(__buttons).build()
    )
}
