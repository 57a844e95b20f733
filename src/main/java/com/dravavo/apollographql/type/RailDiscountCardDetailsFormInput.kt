/*
 * Carries five optional input values for a form, each defaulting to Absent, and
 * RailDiscountCardDetailsFormInput_InputAdapter writes a value only when it is Present.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional as OptionalInput

data class RailDiscountCardDetailsFormInput(
  val cardCode: OptionalInput<String> = OptionalInput.Absent,
  val cardDetailsInput: OptionalInput<CardDetailsInput> = OptionalInput.Absent,
  val cardId: OptionalInput<String> = OptionalInput.Absent,
  val cardIdToDelete: OptionalInput<String> = OptionalInput.Absent,
  val userId: OptionalInput<Int> = OptionalInput.Absent
)
