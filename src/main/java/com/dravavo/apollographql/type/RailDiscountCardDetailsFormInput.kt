package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional as OptionalInput

/**
 * Every field defaults to Absent, so an argument left out is never sent, which differs from
 * sending an explicit null.
 */
data class RailDiscountCardDetailsFormInput(
  val cardCode: OptionalInput<String> = OptionalInput.Absent.INSTANCE,
  val cardDetailsInput: OptionalInput<CardDetailsInput> = OptionalInput.Absent.INSTANCE,
  val cardId: OptionalInput<String> = OptionalInput.Absent.INSTANCE,
  val cardIdToDelete: OptionalInput<String> = OptionalInput.Absent.INSTANCE,
  val userId: OptionalInput<Int> = OptionalInput.Absent.INSTANCE
)
