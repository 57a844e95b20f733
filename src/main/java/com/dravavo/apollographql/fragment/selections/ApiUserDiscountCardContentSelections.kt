/*
 * Describes, as Apollo compiled selections, the field tree that one fragment reads from a
 * card-content object. __root lists eleven fields. Ten of them are object-typed, and each points
 * at a private two-entry list: a non-null string field plus a type-conditioned spread whose
 * selections come from another selections object's __root. Every field and type name comes from
 * StringDecoder.decode while the object initializes. Kotlin initializes object properties top to
 * bottom, so the private lists must stay declared above __root; otherwise __root would read them
 * before they are assigned.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSCalloutCard
import com.dravavo.apollographql.type.EGDSMessagingCard
import com.dravavo.apollographql.type.EGDSRadioGroup
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIEmptyState
import com.dravavo.apollographql.type.UIPrimaryButton
import com.dravavo.apollographql.type.UISecondaryButton
import com.dravavo.apollographql.type.UITertiaryButton
import com.dravavo.apollographql.type.UserTitleCard

import security.crypto.StringDecoder

import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * The object holds no mutable state, and its lists are built once, on first access. Reading the
 * other objects' __root values here also triggers their initialization at that point.
 */
object ApiUserDiscountCardContentSelections {
  /**
   * Each nested list below pairs a non-null string field, the same across all of them, with a
   * type-conditioned fragment spread. The fragment builder's first argument is the condition and its
   * list holds the possible types that satisfy it; here each list is that single condition.
   */
  private val __user = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrQ"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWrz"),
          listOf(StringDecoder.decode("PPWrz"))
        ).selections(ApiEGDSMessagingCardSelections.__root).build()
  )

  /**
   * Same shape as __user, but the spread reads ApiTitleCardSelections.__root. It is the
   * sub-selection of the UserTitleCard-typed root field.
   */
  private val __titleCard = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrQ"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWrq"),
          listOf(StringDecoder.decode("PPWrq"))
        ).selections(ApiTitleCardSelections.__root).build()
  )

  /**
   * Sub-selection for the UISecondaryButton root field. Its spread reuses
   * ApiSecondaryButtonSelections.__root, so any change to that shared list also changes what is
   * read here.
   */
  private val __addButton = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrQ"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWra"),
          listOf(StringDecoder.decode("PPWra"))
        ).selections(ApiSecondaryButtonSelections.__root).build()
  )

  /**
   * Sub-selection for the EGDSRadioGroup root field, which takes the group's fields from
   * ApiRadioButtonGroupSelections.__root.
   */
  private val __savedCards = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrQ"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWrm"),
          listOf(StringDecoder.decode("PPWrm"))
        ).selections(ApiRadioButtonGroupSelections.__root).build()
  )

  /**
   * Sub-selection for the UIEmptyState root field, and the only list here that reads
   * ApiEmptyStateSelections.__root.
   */
  private val __emptyState = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrQ"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWri"),
          listOf(StringDecoder.decode("PPWri"))
        ).selections(ApiEmptyStateSelections.__root).build()
  )

  /**
   * Has the same entries as __editButton but is a separate list instance, so editing one leaves
   * the other unchanged. It serves the first UITertiaryButton root field.
   */
  private val __cancelButton = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrQ"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWrZ"),
          listOf(StringDecoder.decode("PPWrZ"))
        ).selections(ApiTertiaryButtonSelections.__root).build()
  )

  /**
   * Identical in content to __updateButton. Both UIPrimaryButton root fields draw on
   * ApiPrimaryButtonSelections.__root, each through its own list.
   */
  private val __doneButton = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrQ"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWrK"),
          listOf(StringDecoder.decode("PPWrK"))
        ).selections(ApiPrimaryButtonSelections.__root).build()
  )

  /**
   * Matches __doneButton entry for entry, so a change meant for both primary-button root fields
   * has to be made in both lists.
   */
  private val __updateButton = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrQ"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWrK"),
          listOf(StringDecoder.decode("PPWrK"))
        ).selections(ApiPrimaryButtonSelections.__root).build()
  )

  /**
   * Mirrors __cancelButton, so each of the two UITertiaryButton root fields gets its own copy of
   * the tertiary-button spread.
   */
  private val __editButton = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrQ"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWrZ"),
          listOf(StringDecoder.decode("PPWrZ"))
        ).selections(ApiTertiaryButtonSelections.__root).build()
  )

  /**
   * Sub-selection for the EGDSCalloutCard root field, the last entry of __root. Its spread takes
   * the callout card's fields from ApiCalloutCardSelections.__root.
   */
  private val __callout = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrQ"),
          type = GraphQLString.type.notNull()
        ).build(),
    CompiledFragment.Builder(
          StringDecoder.decode("PPWr4"),
          listOf(StringDecoder.decode("PPWr4"))
        ).selections(ApiCalloutCardSelections.__root).build()
  )

  /**
   * Root fields in the order they are declared. Only the integer field has no sub-selection,
   * because it is a scalar; every object-typed field carries one of the lists above. None of the
   * root fields are wrapped in notNull(), so each may come back null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrs"),
          type = EGDSMessagingCard.type
        ).selections(__user).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWro"),
          type = UserTitleCard.type
        ).selections(__titleCard).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWr5"),
          type = GraphQLInt.type
        ).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrc"),
          type = UISecondaryButton.type
        ).selections(__addButton).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrt"),
          type = EGDSRadioGroup.type
        ).selections(__savedCards).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrj"),
          type = UIEmptyState.type
        ).selections(__emptyState).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWr7"),
          type = UITertiaryButton.type
        ).selections(__cancelButton).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrv"),
          type = UIPrimaryButton.type
        ).selections(__doneButton).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrC"),
          type = UIPrimaryButton.type
        ).selections(__updateButton).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWrh"),
          type = UITertiaryButton.type
        ).selections(__editButton).build(),
    CompiledField.Builder(
          name = StringDecoder.decode("PPWDF"),
          type = EGDSCalloutCard.type
        ).selections(__callout).build()
  )
}
