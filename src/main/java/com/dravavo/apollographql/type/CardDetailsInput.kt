package com.dravavo.apollographql.type

import com.apollographql.apollo.api.Optional as Input

/**
 * Both fields default to Absent, so unset values are omitted rather than sent as null.
 */
data class CardDetailsInput(
  val cardNumber: Input<String> = Input.Absent,
  val expirationDate: Input<DateInput> = Input.Absent,
)
