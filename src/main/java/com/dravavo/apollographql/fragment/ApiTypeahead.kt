/*
 * Holds the result of an Apollo GraphQL fragment as Fragment.Data, made of four optional parts.
 * Each part is a nested wrapper that pairs the server's __typename string with a typed value for a
 * nested fragment. Every toString here places each field's value between text pieces returned by
 * StringDecoder.decode.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo3.api.Fragment
import protection.crypto.StringDecoder

/**
 * Any of the four parts may be null, and string templates render a null part as the text null.
 */
data class ApiTypeahead(
  val typeaheadInputField: TypeaheadInputField?,
  val emptyState: EmptyState?,
  val analytics: Analytics?,
  val clearAnalytics: ClearAnalytics?
) : Fragment.Data {
  override fun toString(): String = "${StringDecoder.decode("PPLP5B")}$typeaheadInputField${StringDecoder.decode("PPLP5k")}$emptyState${StringDecoder.decode("PPLP5H")}$analytics${StringDecoder.decode("PPLP5T")}$clearAnalytics${StringDecoder.decode("PPLP5R")}"

  /**
   * The nested wrappers share one shape: a __typename and one non-null nested value.
   */
  data class ClearAnalytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  ) {
    override fun toString(): String = "${StringDecoder.decode("PPLey")}$__typename${StringDecoder.decode("PPLel")}$apiClientSideAnalytics${StringDecoder.decode("PPLeG")}"
  }

  data class Analytics(
    val __typename: String,
    val apiClientSideAnalytics: ApiClientSideAnalytics
  ) {
    override fun toString(): String = "${StringDecoder.decode("PPLV8W")}$__typename${StringDecoder.decode("PPLV8D")}$apiClientSideAnalytics${StringDecoder.decode("PPLV8L")}"
  }

  data class EmptyState(
    val __typename: String,
    val apiEmptyState: ApiEmptyState
  ) {
    override fun toString(): String = "${StringDecoder.decode("PPLYPQ")}$__typename${StringDecoder.decode("PPLYPz")}$apiEmptyState${StringDecoder.decode("PPLYPq")}"
  }

  data class TypeaheadInputField(
    val __typename: String,
    val apiTypeaheadInputField: ApiTypeaheadInputField
  ) {
    override fun toString(): String = "${StringDecoder.decode("PPLPQ7")}$__typename${StringDecoder.decode("PPLPQv")}$apiTypeaheadInputField${StringDecoder.decode("PPLPQC")}"
  }
}
