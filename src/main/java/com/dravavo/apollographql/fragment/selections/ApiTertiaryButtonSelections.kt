/*
 * Describes, as Apollo compiled selections, the fields of a tertiary button: a nullable string, an
 * optional icon, an optional action and a nullable boolean. The icon and action fields each use a
 * private list declared above __root, so those lists are built before __root reads them. Each list
 * starts with the same required string field and adds a fragment whose fields come from
 * ApiIconSelections or ApiActionSelections. Nothing here is required, so a response may carry any
 * of the four fields as null.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.UIAction
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiTertiaryButtonSelections {
  /**
   * The icon fragment's possible-type list repeats its condition, so the icon fields apply only to
   * that exact type.
   */
  private val __icon: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWNt"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWNj"),
        listOf(StringDecoder.decode("PPWNj"))
      ).selections(ApiIconSelections.__root).build()
    )

  /**
   * The condition of the action fragment is outside its 64-entry possible-type list.
   * ApiActionSelections fields therefore apply when the response type matches any listed entry.
   */
  private val __action: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWNt"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWpC"),
        // possible types of the action fragment
        listOf(
          StringDecoder.decode("PPWNC"), StringDecoder.decode("PPWNh"), StringDecoder.decode("PPWpF"),
          StringDecoder.decode("PPWpV"), StringDecoder.decode("PPWpP"), StringDecoder.decode("PPWpY"),
          StringDecoder.decode("PPWpA"), StringDecoder.decode("PPWpO"), StringDecoder.decode("PPWpB"),
          StringDecoder.decode("PPWpk"), StringDecoder.decode("PPWpH"), StringDecoder.decode("PPWpT"),
          StringDecoder.decode("PPWpR"), StringDecoder.decode("PPWp8"), StringDecoder.decode("PPWpe"),
          StringDecoder.decode("PPWpn"), StringDecoder.decode("PPWpS"), StringDecoder.decode("PPWpE"),
          StringDecoder.decode("PPWpd"), StringDecoder.decode("PPWp2"), StringDecoder.decode("PPWpf"),
          StringDecoder.decode("PPWp9"), StringDecoder.decode("PPWpx"), StringDecoder.decode("PPWpu"),
          StringDecoder.decode("PPWpI"), StringDecoder.decode("PPWp3"), StringDecoder.decode("PPWp1"),
          StringDecoder.decode("PPWpU"), StringDecoder.decode("PPWpM"), StringDecoder.decode("PPWpw"),
          StringDecoder.decode("PPWpb"), StringDecoder.decode("PPWpX"), StringDecoder.decode("PPWpJ"),
          StringDecoder.decode("PPWpg"), StringDecoder.decode("PPWpl"), StringDecoder.decode("PPWpG"),
          StringDecoder.decode("PPWpy"), StringDecoder.decode("PPWpN"), StringDecoder.decode("PPWpp"),
          StringDecoder.decode("PPWp0"), StringDecoder.decode("PPWp6"), StringDecoder.decode("PPWpr"),
          StringDecoder.decode("PPWpD"), StringDecoder.decode("PPWpL"), StringDecoder.decode("PPWpW"),
          StringDecoder.decode("PPWpQ"), StringDecoder.decode("PPWpz"), StringDecoder.decode("PPWpq"),
          StringDecoder.decode("PPWpa"), StringDecoder.decode("PPWpm"), StringDecoder.decode("PPWpi"),
          StringDecoder.decode("PPWpZ"), StringDecoder.decode("PPWpK"), StringDecoder.decode("PPWp4"),
          StringDecoder.decode("PPWps"), StringDecoder.decode("PPWpo"), StringDecoder.decode("PPWp5"),
          StringDecoder.decode("PPWpc"), StringDecoder.decode("PPWpt"), StringDecoder.decode("PPWpj"),
          StringDecoder.decode("PPWp7"), StringDecoder.decode("PPWpv"), StringDecoder.decode("PPWN7"),
          StringDecoder.decode("PPWNv")
        )
      ).selections(ApiActionSelections.__root).build()
    )

  /**
   * Only the icon and action fields carry sub-selections. The plain string and the boolean are
   * scalars and are read directly.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWph"),
        GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPW0F"),
        Icon.type
      ).apply {
        selections(__icon)
      }.build(),
      CompiledField.Builder(
        StringDecoder.decode("PPW0V"),
        UIAction.type
      ).apply {
        selections(__action)
      }.build(),
      CompiledField.Builder(
        StringDecoder.decode("PPW0P"),
        GraphQLBoolean.type
      ).build()
    )
}
