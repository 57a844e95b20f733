package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * An address of a page.
 */
data class ApiURI(
  val value: String,
) : Fragment.Data
