package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/** A meeting card's action: the meeting chosen, and the trip it already has, if any. */
data class ApiMeetingSelectedAction(
  val meetingId: String,
  val tripId: String?,
) : Fragment.Data
