package com.dravavo.apollographql.type

/**
 * What the meetings are asked for by: whether the company requires a meeting, the trip's
 * category, and the days the trip spans (its last day first).
 */
data class MeetingSelectorInput(
  val meetingRequired: Boolean,
  val tripCategory: String,
  val endDate: String,
  val startDate: String,
)
