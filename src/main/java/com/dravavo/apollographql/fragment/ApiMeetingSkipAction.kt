package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/** The meeting selector's skip: the search goes on without a meeting. */
data class ApiMeetingSkipAction(
  val referrerId: String,
) : Fragment.Data
