package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * An image by its URL, with the text that describes it.
 */
data class ApiImage(
  val url: String,
  val description: String?,
) : Fragment.Data
