/*
 * Holds a banner's content; only message and style are required. The icon and both links wrap
 * their shared fragments with the element's __typename, as the home reader builds them.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment
import com.dravavo.apollographql.type.EGDSBannerStyle

/**
 * A banner: heading, icon, message, up to two links, and its style.
 */
data class ApiBanner(
  val heading: String?,
  val icon: Icon?,
  val message: String,
  val primaryLink: Link?,
  val secondaryLink: Link?,
  val style: EGDSBannerStyle,
) : Fragment.Data {
  data class Icon(
    val __typename: String,
    val apiIcon: ApiIcon,
  )

  data class Link(
    val __typename: String,
    val apiStandardLink: ApiStandardLink,
  )
}
