/*
 * Holds the result of a typeahead input fragment: a required label, an optional maximum selection
 * count, and an optional left icon.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public data class ApiEGDSTypeaheadInputField(
  public val leftIcon: LeftIcon?,
  public val label: String,
  public val maxSelections: Int?
) : Fragment.Data {
  /**
   * Pairs the icon's __typename with its ApiIcon fragment data.
   */
  public data class LeftIcon(
    public val __typename: String,
    public val apiIcon: ApiIcon
  )
}
