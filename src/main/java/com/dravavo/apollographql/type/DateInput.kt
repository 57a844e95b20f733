package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional as Input

/**
 * Each part defaults to Absent; no range check on day, month or year.
 */
data class DateInput(
  val day: Input<Int> = Input.Absent,
  val month: Input<Int> = Input.Absent,
  val year: Input<Int> = Input.Absent,
)
