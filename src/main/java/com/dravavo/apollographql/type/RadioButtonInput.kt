package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional

/**
 * Every field defaults to Optional.Absent, so RadioButtonInput() with no arguments leaves every field
 * absent rather than set to null.
 */
data class RadioButtonInput(
  val cardCode: Optional<String> = Optional.Absent,
  val cardNumber: Optional<String> = Optional.Absent,
  val description: Optional<String> = Optional.Absent,
  val disabled: Optional<Boolean> = Optional.Absent,
  val egdsElementId: Optional<String> = Optional.Absent,
  val id: Optional<String> = Optional.Absent,
  val label: Optional<String> = Optional.Absent,
  val labelSuffix: Optional<String> = Optional.Absent,
  val supplierCode: Optional<String> = Optional.Absent,
  val value: Optional<String> = Optional.Absent
)
