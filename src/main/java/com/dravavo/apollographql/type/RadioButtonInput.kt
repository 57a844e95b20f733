package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional as Input

/**
 * Every field defaults to Input.Absent, so RadioButtonInput() with no arguments leaves every field
 * absent rather than set to null.
 */
data class RadioButtonInput(
  val cardCode: Input<String> = Input.Absent,
  val cardNumber: Input<String> = Input.Absent,
  val description: Input<String> = Input.Absent,
  val disabled: Input<Boolean> = Input.Absent,
  val egdsElementId: Input<String> = Input.Absent,
  val id: Input<String> = Input.Absent,
  val label: Input<String> = Input.Absent,
  val labelSuffix: Input<String> = Input.Absent,
  val supplierCode: Input<String> = Input.Absent,
  val value: Input<String> = Input.Absent
)
