/*
 * Card details input whose two fields default to Optional.Absent, so unset fields are omitted.
 */
package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional

data class CardDetailsInput(
  val cardNumber: Optional<String> = Optional.Absent,
  val expirationDate: Optional<DateInput> = Optional.Absent,
)
