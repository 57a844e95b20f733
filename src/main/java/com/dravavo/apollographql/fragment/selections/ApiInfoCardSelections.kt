/*
 * Selection set for an info card: an optional icon, a required String and an optional action. The
 * icon and action fields each get a private sub-selection declared above __root. The icon
 * sub-selection spreads ApiIconSelections.__root through a single-type fragment. The action
 * sub-selection spreads ApiActionSelections.__root through a fragment that lists many possible
 * types. Because __root reads both private lists while the object initializes, they must stay
 * declared before it.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.UIAction
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiInfoCardSelections {
  /**
   * Same shape as the single-type sub-selections in the other files: a non-null String field, then
   * a fragment whose condition and possible-types list name one type. It reuses the five icon
   * fields by reference.
   */
  private val __icon: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWqp"),
          GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(StringDecoder.decode("PPWq0"),
          listOf(StringDecoder.decode("PPWq0"))).selections(
          ApiIconSelections.__root).build()
      )

  /**
   * The possible-types list holds 64 names and does not repeat the fragment's own type condition,
   * unlike the one-name fragments elsewhere. A runtime type missing from these 64 would not match
   * this fragment, so a new implementing type must also be added here for its action fields to be
   * read.
   */
  private val __action: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWqp"),
          GraphQLString.type.notNull()).build(),
      // The fragment applies to every listed possible type of the action
      CompiledFragment.Builder(StringDecoder.decode("PPWaD"), listOf(
          StringDecoder.decode("PPWqD"), StringDecoder.decode("PPWqL"),
          StringDecoder.decode("PPWqW"), StringDecoder.decode("PPWqQ"),
          StringDecoder.decode("PPWqz"), StringDecoder.decode("PPWqq"),
          StringDecoder.decode("PPWqa"), StringDecoder.decode("PPWqm"),
          StringDecoder.decode("PPWqi"), StringDecoder.decode("PPWqZ"),
          StringDecoder.decode("PPWqK"), StringDecoder.decode("PPWq4"),
          StringDecoder.decode("PPWqs"), StringDecoder.decode("PPWqo"),
          StringDecoder.decode("PPWq5"), StringDecoder.decode("PPWqc"),
          StringDecoder.decode("PPWqt"), StringDecoder.decode("PPWqj"),
          StringDecoder.decode("PPWq7"), StringDecoder.decode("PPWqv"),
          StringDecoder.decode("PPWqC"), StringDecoder.decode("PPWqh"),
          StringDecoder.decode("PPWaF"), StringDecoder.decode("PPWaV"),
          StringDecoder.decode("PPWaP"), StringDecoder.decode("PPWaY"),
          StringDecoder.decode("PPWaA"), StringDecoder.decode("PPWaO"),
          StringDecoder.decode("PPWaB"), StringDecoder.decode("PPWak"),
          StringDecoder.decode("PPWaH"), StringDecoder.decode("PPWaT"),
          StringDecoder.decode("PPWaR"), StringDecoder.decode("PPWa8"),
          StringDecoder.decode("PPWae"), StringDecoder.decode("PPWan"),
          StringDecoder.decode("PPWaS"), StringDecoder.decode("PPWaE"),
          StringDecoder.decode("PPWad"), StringDecoder.decode("PPWa2"),
          StringDecoder.decode("PPWaf"), StringDecoder.decode("PPWa9"),
          StringDecoder.decode("PPWax"), StringDecoder.decode("PPWau"),
          StringDecoder.decode("PPWaI"), StringDecoder.decode("PPWa3"),
          StringDecoder.decode("PPWa1"), StringDecoder.decode("PPWaU"),
          StringDecoder.decode("PPWaM"), StringDecoder.decode("PPWaw"),
          StringDecoder.decode("PPWab"), StringDecoder.decode("PPWaX"),
          StringDecoder.decode("PPWaJ"), StringDecoder.decode("PPWag"),
          StringDecoder.decode("PPWal"), StringDecoder.decode("PPWaG"),
          StringDecoder.decode("PPWay"), StringDecoder.decode("PPWaN"),
          StringDecoder.decode("PPWap"), StringDecoder.decode("PPWa0"),
          StringDecoder.decode("PPWa6"), StringDecoder.decode("PPWar"),
          StringDecoder.decode("PPWq6"), StringDecoder.decode("PPWqr"))).selections(
          ApiActionSelections.__root).build()
      )

  /**
   * Only the middle String is non-null. The icon and action may be null, and when present they are
   * read through __icon and __action respectively.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWaL"), Icon.type).selections(__icon).build(),
      CompiledField.Builder(StringDecoder.decode("PPWaW"),
          GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWaQ"), UIAction.type).selections(__action).build()
      )
}
