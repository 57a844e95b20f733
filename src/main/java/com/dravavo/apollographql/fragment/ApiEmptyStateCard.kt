package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * The card shown when a list has nothing: its heading and message.
 */
data class ApiEmptyStateCard(
  val heading: String?,
  val message: String?,
) : Fragment.Data
