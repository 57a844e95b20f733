/*
 * Holds an object's type name and optional location-details fragment.
 */
package com.dravavo.apollographql.fragment

import unnamed.Fragment

data class ApiTypeaheadValue(
  val __typename: String,
  val apiLssLocationDetails: ApiLssLocationDetails?
) : Fragment.Data
