package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * An icon by its id in the design system, with the text that describes it.
 */
data class ApiIcon(
  val id: String,
  val description: String?,
) : Fragment.Data
