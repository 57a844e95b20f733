package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Analytics that the client sends when the user acts on an element.
 */
data class ApiClientSideAnalytics(
  val linkName: String?,
  val referrerId: String,
) : Fragment.Data
