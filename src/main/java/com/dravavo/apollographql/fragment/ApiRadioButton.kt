package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A radio button: its value and label, a description, and for a discount card its card's code and
 * number (written from its callers; the members that they read).
 */
data class ApiRadioButton(
  val disabled: Boolean,
  val value: String,
  val label: String,
  val description: String?,
  val cardCode: String?,
  val cardNumber: String?,
) : Fragment.Data
