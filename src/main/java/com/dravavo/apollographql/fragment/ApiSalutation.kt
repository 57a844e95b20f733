/*
 * Holds the home greeting's required heading, optional subheading and optional link; a Link keeps
 * its text and size in uiLink and its ApiHomeAction in action, and either part may be null.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment
import com.dravavo.apollographql.type.EGDSLinkSize

/**
 * The greeting at the top of the home screen, with an optional link.
 */
data class ApiSalutation(
  val heading: String,
  val subheading: String?,
  val link: Link?,
) : Fragment.Data {
  data class Link(
    val uiLink: UiLink?,
    val action: Action?,
  )

  data class UiLink(
    val text: String,
    val size: EGDSLinkSize?,
  )

  data class Action(
    val __typename: String,
    val apiHomeAction: ApiHomeAction,
  )
}
