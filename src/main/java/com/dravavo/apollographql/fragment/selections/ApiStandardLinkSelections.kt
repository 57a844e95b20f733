/*
 * Describes, as Apollo compiled selections, the fields of a standard link: a required size enum, a
 * required string and a required link action. The action's sub-fields come from
 * ApiLinkActionSelections through a fragment limited to a single type.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSLinkSize
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UILinkAction
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiStandardLinkSelections {
  /**
   * Declared above __root so it is initialized before __root's initializer reads it; its fragment
   * matches only the type named by its own condition.
   */
  private val __action: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWX8"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWXe"),
        listOf(StringDecoder.decode("PPWXe"))
      ).apply {
        selections(ApiLinkActionSelections.__root)
      }.build()
    )

  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWXn"),
        EGDSLinkSize.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWXS"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWXE"),
        UILinkAction.type.notNull()
      ).apply {
        selections(__action)
      }.build()
    )
}
