/*
 * Date input split into integer parts; Absent parts are omitted, and no range checks are done.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional

data class DateInput(
  val day: Optional<Int> = Optional.Absent,
  val month: Optional<Int> = Optional.Absent,
  val year: Optional<Int> = Optional.Absent,
)
