/*
 * Holds a callout card whose fields may all be null; the link wraps ApiEGDSUILink with its
 * __typename.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A callout card: its heading, subheading and link (written from its callers).
 */
data class ApiCalloutCard(
  val heading: String?,
  val subheading: String?,
  val uiLink: UiLink?,
) : Fragment.Data {
  data class UiLink(
    val __typename: String,
    val apiEGDSUILink: ApiEGDSUILink,
  )
}
