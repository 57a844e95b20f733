/*
 * Compiled selections for a menu-action fragment, made of a required menu, required analytics and
 * an optional string. Each object field has its own private list. Those lists must be declared
 * before __root, because __root captures them while the object initializes in text order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSMenu
import com.dravavo.apollographql.type.GraphQLString
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiEGDSMenuActionSelections {
  /**
   * The non-null string field comes first, then a single-type fragment that reuses
   * ApiEGDSMenuSelections.__root, so the menu's selection follows whatever that object declares.
   */
  private val __menu: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPW4c"),
        GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        StringDecoder.decode("PPW4t"),
        listOf(StringDecoder.decode("PPW4t"))
    ).selections(
        ApiEGDSMenuSelections.__root
    ).build(),
  )

  private val __analytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPW4c"),
        GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        StringDecoder.decode("PPW4j"),
        listOf(StringDecoder.decode("PPW4j"))
    ).selections(ApiClientSideAnalyticsSelections.__root).build(),
  )

  /**
   * Menu and analytics are typed non-null, and only the last string field may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPW47"),
        EGDSMenu.type.notNull()).selections(__menu).build(),
    CompiledField.Builder(StringDecoder.decode("PPW4v"),
        ClientSideAnalytics.type.notNull()).selections(__analytics).build(),
    CompiledField.Builder(StringDecoder.decode("PPW4C"),
        GraphQLString.type).build(),
  )
}
