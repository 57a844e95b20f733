package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * One filter value: the id of the filter group and the value chosen in it.
 */
data class ApiStringFilterValue(
  val id: String,
  val value: String,
) : Fragment.Data
