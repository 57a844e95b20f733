/*
 * Holds discount-card content as immutable data implementing Apollo's Fragment.Data. Every
 * top-level field is nullable, and each wrapper pairs the GraphQL __typename with one nested
 * fragment type. Consumers read the fields directly.
 */
package com.dravavo.apollographql.fragment

import com.apollographql.apollo.api.Fragment

data class ApiUserDiscountCardContent(
    val user: User?,
    val titleCard: TitleCard?,
    val userId: Int?,
    val addButton: AddButton?,
    val savedCards: SavedCards?,
    val emptyState: EmptyState?,
    val cancelButton: CancelButton?,
    val doneButton: DoneButton?,
    val updateButton: UpdateButton?,
    val editButton: EditButton?,
    val callout: Callout?
) : Fragment.Data {
    data class User(
        val __typename: String,
        val apiEGDSMessagingCard: ApiEGDSMessagingCard
    )

    data class TitleCard(
        val __typename: String,
        val apiTitleCard: ApiTitleCard
    )

    data class AddButton(
        val __typename: String,
        val apiSecondaryButton: ApiSecondaryButton
    )

    /**
     * Unlike the other wrappers, the nested radio-button group may itself be null, so callers must
     * check both SavedCards and apiRadioButtonGroup.
     */
    data class SavedCards(
        val __typename: String,
        val apiRadioButtonGroup: ApiRadioButtonGroup?
    )

    data class EmptyState(
        val __typename: String,
        val apiEmptyState: ApiEmptyState
    )

    data class CancelButton(
        val __typename: String,
        val apiTertiaryButton: ApiTertiaryButton
    )

    data class DoneButton(
        val __typename: String,
        val apiPrimaryButton: ApiPrimaryButton
    )

    /**
     * Carries the same ApiPrimaryButton type as DoneButton, so only the parent field it sits in
     * tells the two apart.
     */
    data class UpdateButton(
        val __typename: String,
        val apiPrimaryButton: ApiPrimaryButton
    )

    data class EditButton(
        val __typename: String,
        val apiTertiaryButton: ApiTertiaryButton
    )

    data class Callout(
        val __typename: String,
        val apiCalloutCard: ApiCalloutCard
    )
}
