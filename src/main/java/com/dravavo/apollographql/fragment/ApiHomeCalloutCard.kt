/*
 * Holds one required nested card that pairs its __typename with the ApiCalloutCard fragment data.
 */
package com.dravavo.apollographql.fragment

import unnamed.Fragment

data class ApiHomeCalloutCard(
    val calloutCard: CalloutCard
) : Fragment.Data {
  data class CalloutCard(
    val __typename: String,
    val apiCalloutCard: ApiCalloutCard
  )
}
