/*
 * Models a popover's content as immutable data. __typename names the concrete shape, and three
 * nullable fields hold the matching fields for a text list, an info-label list or an icon-text
 * list. Info labels repeat this pattern one level down.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.InfoLabelOrientation
import unnamed.Wa2

/**
 * EGDSPopover content
 */
data class ApiEGDSPopoverContent(
  val __typename: String,
  val onPopoverTextList: ApiEGDSPopoverContent.OnPopoverTextList?,
  val onPopoverInfoLabelList: ApiEGDSPopoverContent.OnPopoverInfoLabelList?,
  val onPopoverIconTextList: ApiEGDSPopoverContent.OnPopoverIconTextList?
) : Wa2.a {

  data class OnPopoverTextList(
    val content: List<String>
  )

  /**
   * orientation is nullable, so readers must handle a missing layout direction.
   */
  data class OnPopoverInfoLabelList(
    val infoLabels: List<ApiEGDSPopoverContent.InfoLabel>,
    val orientation: InfoLabelOrientation?
  )

  data class OnPopoverIconTextList(
    val iconTexts: List<ApiEGDSPopoverContent.IconText>
  )

  /**
   * As with the outer type, __typename shows which nullable branch describes this label.
   */
  data class InfoLabel(
    val __typename: String,
    val onInfoLabel: ApiEGDSPopoverContent.OnInfoLabel?,
    val onThemeableInfoLabel: ApiEGDSPopoverContent.OnThemeableInfoLabel?
  )

  /**
   * Only strikethroughInfo may be absent.
   */
  data class OnInfoLabel(
    val info: String,
    val label: String,
    val strikethroughInfo: String?
  )

  data class ThemeInfo(
    val __typename: String,
    val apiThemeableText: ApiThemeableText
  )

  data class OnThemeableInfoLabel(
    val label: String,
    val themeInfo: ApiEGDSPopoverContent.ThemeInfo
  )

  /**
   * Wraps the shared ApiEGDSIconText fragment with its type name.
   */
  data class IconText(
    val __typename: String,
    val apiEGDSIconText: ApiEGDSIconText
  )
}
