package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment
import com.dravavo.apollographql.type.EGDSLinkSize

/**
 * A text link and its size.
 */
data class ApiStandardLink(
  val text: String,
  val size: EGDSLinkSize?,
) : Fragment.Data
