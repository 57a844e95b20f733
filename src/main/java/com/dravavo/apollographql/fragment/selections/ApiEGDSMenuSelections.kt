/*
 * Compiled selections for a menu fragment: an optional string and a required list of items, each
 * selected through ApiEGDSMenuItemSelections.__root. __items must stay above __root because of
 * text-order initialization.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSMenuItem
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiEGDSMenuSelections {
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWfw"),
        GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        StringDecoder.decode("PPWfb"),
        listOf(StringDecoder.decode("PPWfb"))
    ).selections(
        ApiEGDSMenuItemSelections.__root
    ).build(),
  )

  /**
   * Read the items type from the inside out: non-null element, then list, then non-null list. So
   * neither the list nor any entry in it may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWfX"),
        GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWfJ"),
        EGDSMenuItem.type.notNull().list().notNull()).selections(__items).build(),
  )
}
