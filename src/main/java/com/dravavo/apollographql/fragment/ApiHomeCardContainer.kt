/*
 * Holds an optional nested container that pairs its __typename with the ApiCardContainer fragment
 * data.
 */
package com.dravavo.apollographql.fragment

import unnamed.Fragment

data class ApiHomeCardContainer(
    val container: Container?
) : Fragment.Data {
  data class Container(
    val __typename: String,
    val apiCardContainer: ApiCardContainer
  )
}
