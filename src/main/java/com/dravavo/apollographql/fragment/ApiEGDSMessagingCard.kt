package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A messaging card: its heading and message (written from its callers; the members that they read).
 */
data class ApiEGDSMessagingCard(
  val heading: String?,
  val message: String,
) : Fragment.Data
