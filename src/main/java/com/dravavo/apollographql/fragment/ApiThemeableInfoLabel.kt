/*
 * Holds a parsed label with its required theme info and optional popover content, each pairing a
 * type name with a nested fragment.
 */
package com.dravavo.apollographql.fragment

import unnamed.Fragment

data class ApiThemeableInfoLabel(
  val label: String,
  val themeInfo: ThemeInfo,
  val themeInfoPopoverContent: ThemeInfoPopoverContent?,
) : Fragment.Data {
  data class ThemeInfo(
    val __typename: String,
    val apiThemeableText: ApiThemeableText,
  )

  data class ThemeInfoPopoverContent(
    val __typename: String,
    val apiEGDSPopover: ApiEGDSPopover,
  )
}
