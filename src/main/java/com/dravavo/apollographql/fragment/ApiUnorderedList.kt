/*
 * Holds an unordered list of text items as plain immutable data, nested at most three levels deep.
 * Each level pairs a __typename string with a nullable payload, so a reader must check that
 * payload for null before using its text, style or nestedList.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.EGDSTextListItemStyle
import unnamed.Wa2

data class ApiUnorderedList(
  val listItems: List<ListItem>
) : Wa2.a {
  /**
   * A top-level item; when onEGDSTextStandardListItem is null, this item carries no text.
   */
  data class ListItem(
    val __typename: String,
    val onEGDSTextStandardListItem: OnEGDSTextStandardListItem?
  )

  data class OnEGDSTextStandardListItem(
    val style: EGDSTextListItemStyle?,
    val text: String,
    val nestedList: NestedList?
  )

  data class NestedList(
    val __typename: String,
    val onEGDSUnorderedList: OnEGDSUnorderedList?
  )

  data class OnEGDSUnorderedList(
    val listItems: List<ListItem1>
  )

  data class ListItem1(
    val __typename: String,
    val onEGDSTextStandardListItem: OnEGDSTextStandardListItem1?
  )

  data class OnEGDSTextStandardListItem1(
    val style: EGDSTextListItemStyle?,
    val text: String,
    val nestedList: NestedList1?
  )

  data class NestedList1(
    val __typename: String,
    val onEGDSUnorderedList: OnEGDSUnorderedList1?
  )

  data class OnEGDSUnorderedList1(
    val listItems: List<ListItem2>
  )

  data class ListItem2(
    val __typename: String,
    val onEGDSTextStandardListItem: OnEGDSTextStandardListItem2?
  )

  /**
   * The third level has no nestedList field, so nesting stops here.
   */
  data class OnEGDSTextStandardListItem2(
    val style: EGDSTextListItemStyle?,
    val text: String
  )
}
