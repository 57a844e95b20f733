/*
 * Holds an EGDS card as HomeQuery_ResponseAdapter.egdsCard builds it: an enum background and
 * border, plus a pattern. The pattern's image and icon layout parts are each null unless the
 * response had their keys.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment
import com.dravavo.apollographql.type.EGDSCardBackground
import com.dravavo.apollographql.type.EGDSCardBorder
import com.dravavo.apollographql.type.EGDSImageLayoutStyle

/**
 * A design-system card: its background, border and pattern (standard, image or icon layout) with
 * the contents; __typename of the pattern and of each content tells its kind.
 */
data class ApiEGDSCard(
  val cardBackground: EGDSCardBackground,
  val cardBorder: EGDSCardBorder,
  val cardPattern: CardPattern,
) : Fragment.Data {
  data class CardPattern(
    val __typename: String,
    val contents: List<Content>,
    val apiImageCardLayoutPattern: ApiImageCardLayoutPattern?,
    val apiIconCardLayoutPattern: ApiIconCardLayoutPattern?,
  )

  data class Content(
    val __typename: String,
  )

  /**
   * Set when the pattern has a layoutStyle key; the style, image and overlays may each still be
   * null.
   */
  data class ApiImageCardLayoutPattern(
    val layoutStyle: EGDSImageLayoutStyle?,
    val egdsImage: EgdsImage?,
    val overlays: List<Overlay>?,
  )

  data class EgdsImage(
    val __typename: String,
    val apiImage: ApiImage,
  )

  data class Overlay(
    val __typename: String,
  )

  /**
   * Set when the pattern has a leadingIcon or trailingIcon key, regardless of whether the image
   * layout is set.
   */
  data class ApiIconCardLayoutPattern(
    val leadingIcon: Icon?,
    val trailingIcon: Icon?,
  )

  data class Icon(
    val __typename: String,
    val apiIcon: ApiIcon,
  )
}
