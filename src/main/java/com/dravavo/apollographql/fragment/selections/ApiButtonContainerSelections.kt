/*
 * Describes, as Apollo CompiledSelection lists, an object with one nullable string and a non-null
 * list of non-null buttons. Each list element is read with __buttons, and its optional action
 * field is read with __action. Three fragment spreads in __buttons each name the same type as
 * their condition and their only possible type. In __action, a spread with a long possible-types
 * list sits beside a single-type spread, and both reuse the __root of other selection objects.
 * Nothing is computed at run time: every list is fixed once when the object is first touched.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSButton
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIAction
import pO6qW1.n2Q3F1.xDj3n4
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CompiledSelection

// Compiled selection sets of this fragment; nested sets are built before the root that uses them.
object ApiButtonContainerSelections {
  /**
   * The first spread's type condition is not among its 64 possible types, so it acts as an
   * abstract type: it matches an action object only when that object's concrete type is one of the
   * listed names. An object of any unlisted type skips this spread.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(xDj3n4.tt2kM4("PPWyJ"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      xDj3n4.tt2kM4("PPWNG"),
      listOf(
        xDj3n4.tt2kM4("PPWyG"),
        xDj3n4.tt2kM4("PPWyy"),
        xDj3n4.tt2kM4("PPWyN"),
        xDj3n4.tt2kM4("PPWyp"),
        xDj3n4.tt2kM4("PPWy0"),
        xDj3n4.tt2kM4("PPWy6"),
        xDj3n4.tt2kM4("PPWyr"),
        xDj3n4.tt2kM4("PPWyD"),
        xDj3n4.tt2kM4("PPWyL"),
        xDj3n4.tt2kM4("PPWyW"),
        xDj3n4.tt2kM4("PPWyQ"),
        xDj3n4.tt2kM4("PPWyz"),
        xDj3n4.tt2kM4("PPWyq"),
        xDj3n4.tt2kM4("PPWya"),
        xDj3n4.tt2kM4("PPWym"),
        xDj3n4.tt2kM4("PPWyi"),
        xDj3n4.tt2kM4("PPWyZ"),
        xDj3n4.tt2kM4("PPWyK"),
        xDj3n4.tt2kM4("PPWy4"),
        xDj3n4.tt2kM4("PPWys"),
        xDj3n4.tt2kM4("PPWyo"),
        xDj3n4.tt2kM4("PPWy5"),
        xDj3n4.tt2kM4("PPWyc"),
        xDj3n4.tt2kM4("PPWyt"),
        xDj3n4.tt2kM4("PPWyj"),
        xDj3n4.tt2kM4("PPWy7"),
        xDj3n4.tt2kM4("PPWyv"),
        xDj3n4.tt2kM4("PPWyC"),
        xDj3n4.tt2kM4("PPWyh"),
        xDj3n4.tt2kM4("PPWNF"),
        xDj3n4.tt2kM4("PPWNV"),
        xDj3n4.tt2kM4("PPWNP"),
        xDj3n4.tt2kM4("PPWNY"),
        xDj3n4.tt2kM4("PPWNA"),
        xDj3n4.tt2kM4("PPWNO"),
        xDj3n4.tt2kM4("PPWNB"),
        xDj3n4.tt2kM4("PPWNk"),
        xDj3n4.tt2kM4("PPWNH"),
        xDj3n4.tt2kM4("PPWNT"),
        xDj3n4.tt2kM4("PPWNR"),
        xDj3n4.tt2kM4("PPWN8"),
        xDj3n4.tt2kM4("PPWNe"),
        xDj3n4.tt2kM4("PPWNn"),
        xDj3n4.tt2kM4("PPWNS"),
        xDj3n4.tt2kM4("PPWNE"),
        xDj3n4.tt2kM4("PPWNd"),
        xDj3n4.tt2kM4("PPWN2"),
        xDj3n4.tt2kM4("PPWNf"),
        xDj3n4.tt2kM4("PPWN9"),
        xDj3n4.tt2kM4("PPWNx"),
        xDj3n4.tt2kM4("PPWNu"),
        xDj3n4.tt2kM4("PPWNI"),
        xDj3n4.tt2kM4("PPWN3"),
        xDj3n4.tt2kM4("PPWN1"),
        xDj3n4.tt2kM4("PPWNU"),
        xDj3n4.tt2kM4("PPWNM"),
        xDj3n4.tt2kM4("PPWNw"),
        xDj3n4.tt2kM4("PPWNb"),
        xDj3n4.tt2kM4("PPWNX"),
        xDj3n4.tt2kM4("PPWNJ"),
        xDj3n4.tt2kM4("PPWNg"),
        xDj3n4.tt2kM4("PPWNl"),
        xDj3n4.tt2kM4("PPWyg"),
        xDj3n4.tt2kM4("PPWyl")
      )
    ).apply {
      // Wrapping selections() in apply and chaining it directly, as other spreads in this file do,
      // leave the builder in the same state before build().
      selections(ApiActionSelections.__root)
    }.build(),
    CompiledFragment.Builder(
      xDj3n4.tt2kM4("PPWNy"),
      listOf(xDj3n4.tt2kM4("PPWNy"))
    ).apply {
      // This spread lists only its own type condition as a possible type, so it applies to an
      // action object only of exactly that type.
      selections(ApiEGDSMenuActionSelections.__root)
    }.build()
  )

  /**
   * Each button gets the leading non-null string field, three single-type spreads and a nullable
   * action field. That action field reads __action, which must already be built when this list is
   * created.
   */
  private val __buttons: List<CompiledSelection> = listOf(
    CompiledField.Builder(xDj3n4.tt2kM4("PPWyJ"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      xDj3n4.tt2kM4("PPWNN"),
      listOf(xDj3n4.tt2kM4("PPWNN"))
    ).apply {
      // Reading ApiPrimaryButtonSelections.__root here initializes that object on first access,
      // before this list is finished.
      selections(ApiPrimaryButtonSelections.__root)
    }.build(),
    CompiledFragment.Builder(
      xDj3n4.tt2kM4("PPWNp"),
      listOf(xDj3n4.tt2kM4("PPWNp"))
    ).selections(ApiSecondaryButtonSelections.__root).build(),
    CompiledFragment.Builder(
      xDj3n4.tt2kM4("PPWN0"),
      listOf(xDj3n4.tt2kM4("PPWN0"))
    ).selections(ApiTertiaryButtonSelections.__root).build(),
    CompiledField.Builder(xDj3n4.tt2kM4("PPWN6"), UIAction.type).selections(__action).build()
  )

  /**
   * notNull().list().notNull() makes both the button list and each of its elements non-null, while
   * the first field stays nullable because it has no notNull().
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(xDj3n4.tt2kM4("PPWNr"), GraphQLString.type).build(),
    CompiledField.Builder(
      xDj3n4.tt2kM4("PPWND"),
      EGDSButton.type.notNull().list().notNull()
    ).selections(__buttons).build()
  )
}
