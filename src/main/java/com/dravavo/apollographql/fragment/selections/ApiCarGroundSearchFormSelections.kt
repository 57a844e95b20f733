/*
 * Describes, as Apollo compiled selections, the shape of a car search form response: one root
 * field of CarSearchForm type whose eleven child fields each point at a private sub-list. Each
 * sub-list pairs a required string with an inline fragment limited to a single type, and that
 * fragment delegates to another object's __root, so this object only wires shared widget
 * selections together. Properties are initialized in declaration order, so every sub-list is
 * declared above __carSearchForm, and that list is declared above __root. All field and type names
 * come from StringDecoder.decode when the object is initialized.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.CarSearchForm
import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSBasicSelect
import com.dravavo.apollographql.type.EGDSDateRangePicker
import com.dravavo.apollographql.type.EGDSTypeaheadInputField
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.SearchFormCheckbox
import com.dravavo.apollographql.type.UIPrimaryButton
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

object ApiCarGroundSearchFormSelections {
    /**
     * The inline fragment's possible-type list holds only its own type condition, so
     * ApiTypeaheadInputFieldSelections fields apply only when the returned object is exactly that
     * type; for any other type only the required string is read.
     */
    private val __pickUpInputField: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW5Z"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPW5K"), listOf(StringDecoder.decode("PPW5K")))
            .selections(ApiTypeaheadInputFieldSelections.__root).build()
    )

    /**
     * Same entries as __pickUpInputField but a separate list, so the drop-off field's selection
     * can change without touching pick-up.
     */
    private val __dropOffInputField: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW5Z"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPW5K"), listOf(StringDecoder.decode("PPW5K")))
            .selections(ApiTypeaheadInputFieldSelections.__root).build()
    )

    /**
     * Delivery checkbox reuses ApiSearchFormCheckboxSelections through a single-type fragment, and
     * __collectionField below has identical entries.
     */
    private val __deliveryField: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW5Z"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPW54"), listOf(StringDecoder.decode("PPW54")))
            .selections(ApiSearchFormCheckboxSelections.__root).build()
    )

    private val __collectionField: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW5Z"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPW54"), listOf(StringDecoder.decode("PPW54")))
            .selections(ApiSearchFormCheckboxSelections.__root).build()
    )

    /**
     * Date range picker fields come from ApiDateRangePickerSelections under one type condition.
     */
    private val __dateRangePicker: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW5Z"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPW5s"), listOf(StringDecoder.decode("PPW5s")))
            .selections(ApiDateRangePickerSelections.__root).build()
    )

    /**
     * Pick-up and drop-off times, in this list and the next, both read ApiSelectMenuSelections,
     * while the outer fields that use them declare EGDSBasicSelect type.
     */
    private val __pickUpTime: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW5Z"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPW5o"), listOf(StringDecoder.decode("PPW5o")))
            .selections(ApiSelectMenuSelections.__root).build()
    )

    private val __dropOffTime: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW5Z"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPW5o"), listOf(StringDecoder.decode("PPW5o")))
            .selections(ApiSelectMenuSelections.__root).build()
    )

    /**
     * Search button fields come from ApiPrimaryButtonSelections.
     */
    private val __searchButton: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW5Z"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPW55"), listOf(StringDecoder.decode("PPW55")))
            .selections(ApiPrimaryButtonSelections.__root).build()
    )

    /**
     * Reads the shared ApiClientSideAnalyticsSelections leaf, which several other fragments also
     * embed, so any edit there reaches this form too.
     */
    private val __displayAnalytics: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW5Z"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPW5c"), listOf(StringDecoder.decode("PPW5c"))).selections(ApiClientSideAnalyticsSelections.__root).build()
    )

    /**
     * None of these eleven fields is marked notNull, so each may be null in a response. Nine carry
     * sub-selections; the last two, an Int and a Boolean, are scalars and take no sub-list. The
     * fields are listed in the compiled selection in this same order.
     */
    private val __carSearchForm: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW5t"), EGDSTypeaheadInputField.type)
            .selections(__pickUpInputField).build(),
        CompiledField.Builder(StringDecoder.decode("PPW5j"), EGDSTypeaheadInputField.type)
            .selections(__dropOffInputField).build(),
        CompiledField.Builder(StringDecoder.decode("PPW57"), SearchFormCheckbox.type).selections(__deliveryField)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPW5v"), SearchFormCheckbox.type)
            .selections(__collectionField).build(),
        CompiledField.Builder(StringDecoder.decode("PPW5C"), EGDSDateRangePicker.type)
            .selections(__dateRangePicker).build(),
        CompiledField.Builder(StringDecoder.decode("PPW5h"), EGDSBasicSelect.type).selections(__pickUpTime).build(),
        CompiledField.Builder(StringDecoder.decode("PPWcF"), EGDSBasicSelect.type).selections(__dropOffTime)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWcV"), UIPrimaryButton.type).selections(__searchButton)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWcP"), ClientSideAnalytics.type)
            .selections(__displayAnalytics).build(),
        CompiledField.Builder(StringDecoder.decode("PPWcY"), GraphQLInt.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWcA"), GraphQLBoolean.type).build()
    )

    /**
     * The root field builder takes its child list. Callers get only
     * this value; the sub-lists stay private.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder(StringDecoder.decode("PPWcO"), CarSearchForm.type).selections(__carSearchForm).build())
}
