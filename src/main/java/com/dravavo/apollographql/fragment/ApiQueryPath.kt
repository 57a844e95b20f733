/*
 * Names a query and lists its parameters as key-value string pairs in a List, so the same key may
 * appear more than once.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A named query with its parameters.
 */
data class ApiQueryPath(
  val name: String,
  val parameters: List<Parameter>,
) : Fragment.Data {
  data class Parameter(
    val key: String,
    val value: String,
  )
}
