/*
 * Immutable value holder for nine nullable fields of a GraphQL fragment; any field may be null
 * when absent.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

data class ApiLssAdapter(
  val companyId: kotlin.Int?,
  val dest: kotlin.Boolean?,
  val features: kotlin.String?,
  val lob: kotlin.String?,
  val locale: kotlin.String?,
  val maxResults: kotlin.Int?,
  val preset: kotlin.String?,
  val productId: kotlin.Int?,
  val userId: kotlin.Int?
) : Fragment.Data
