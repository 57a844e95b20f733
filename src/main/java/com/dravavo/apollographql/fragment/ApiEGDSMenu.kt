/*
 * Holds a menu's optional title and its items, each item pairing its text with an optional wrapper
 * around an ApiAction.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A menu: its title and items.
 */
data class ApiEGDSMenu(
  val title: String?,
  val items: List<Item>,
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val text: String,
    val action: Action?,
  )

  data class Action(
    val __typename: String,
    val apiAction: ApiAction?,
  )
}
