/*
 * Builds the selection for expense list content: a required string field, a required empty state
 * and a required list of status cards. The empty state reuses ApiEmptyStateSelections.__root
 * through a fragment, and each card expands into stylized text, badge, icon and filter-value
 * sub-selections defined by the private lists here. Those lists initialize top to bottom before
 * __root, which reads them, so new sub-lists belong above it.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.Badge
import com.dravavo.apollographql.type.EGDSStylizedText
import com.dravavo.apollographql.type.ExpenseStatusCard
import com.dravavo.apollographql.type.FilterValue
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.UIEmptyState
import protection.crypto.StringDecoder
import unnamed.ClassMetadata
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

@ClassMetadata(parameters = 0)
object ApiExpenseListContentSelections {
    /**
     * The empty-state field is not-null, but its content still arrives through a fragment, so the
     * ApiEmptyStateSelections fields apply only when the returned type matches its single possible
     * type.
     */
    private val __emptyState: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWt1"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWtU"), listOf(StringDecoder.decode("PPWtU")))
            .selections(ApiEmptyStateSelections.__root)
            .build(),
    )

    /**
     * __title and __value hold identical one-field selections but are separate lists, so editing
     * one does not change what the other card field requests.
     */
    private val __title: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWtM"), GraphQLString.type.notNull()).build(),
    )

    private val __value: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWtM"), GraphQLString.type.notNull()).build(),
    )

    /**
     * Pairs the string field with a single-type fragment that pulls the badge fields from
     * ApiBadgeSelections.__root.
     */
    private val __badge: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWt1"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWtw"), listOf(StringDecoder.decode("PPWtw")))
            .selections(ApiBadgeSelections.__root)
            .build(),
    )

    /**
     * __icon and __outOfPolicy have the same contents and both reuse ApiIconSelections.__root;
     * they differ only in the card fields that use them, where the icon is required and the
     * out-of-policy icon is nullable.
     */
    private val __icon: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWt1"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWtb"), listOf(StringDecoder.decode("PPWtb"))).selections(ApiIconSelections.__root).build(),
    )

    private val __outOfPolicy: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWt1"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWtb"), listOf(StringDecoder.decode("PPWtb"))).selections(ApiIconSelections.__root).build(),
    )

    /**
     * Each filterable value matches one string-filter type; a value of another FilterValue type
     * receives only the leading string field.
     */
    private val __filterableValues: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWt1"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWtX"), listOf(StringDecoder.decode("PPWtX")))
            .selections(ApiStringFilterValueSelections.__root)
            .build(),
    )

    /**
     * Of the nine card fields, only the out-of-policy icon is typed nullable; the stylized texts,
     * strings, badge, icon and filter-value list are all not-null.
     */
    private val __statusCards: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWtJ"), EGDSStylizedText.type.notNull())
            .selections(__title)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWtg"), EGDSStylizedText.type.notNull())
            .selections(__value)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWtl"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPWtG"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPWty"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPWtN"), Badge.type.notNull())
            .selections(__badge)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWtp"), Icon.type.notNull())
            .selections(__icon)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWt0"), Icon.type)
            .selections(__outOfPolicy)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWt6"), FilterValue.type.notNull().list().notNull())
            .selections(__filterableValues)
            .build(),
    )

    /**
     * The status-card list is [ExpenseStatusCard!]!, so an empty list is valid but a null list or
     * null entry is not.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWt1"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPWtr"), UIEmptyState.type.notNull())
            .selections(__emptyState)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWtD"), ExpenseStatusCard.type.notNull().list().notNull())
            .selections(__statusCards)
            .build(),
    )
}
