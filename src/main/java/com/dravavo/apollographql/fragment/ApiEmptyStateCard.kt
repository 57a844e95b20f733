package com.dravavo.apollographql.fragment

/** The card that a query returns to show in place of an empty list. */
data class ApiEmptyStateCard(
  val heading: String?,
  val body: String?
)
