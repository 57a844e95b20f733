/*
 * Describes a flight search form as immutable nested data. Each top-level property is either
 * absent or a small wrapper that pairs a GraphQL __typename with exactly one nested fragment
 * object. A reader fetches a property, checks it for null, then unwraps the nested object. None of
 * these classes holds logic beyond data-class equality, copy and toString.
 */
package com.dravavo.apollographql.fragment

import unnamed.Wa2

/**
 * Every property is nullable, so any part of the form may be missing. A null list is distinct from
 * an empty one.
 */
data class ApiFlightSearchForm(
    val maxTravelers: Int?,
    val isMissingTraveler: Boolean?,
    val banner: Banner?,
    val travelers: Travelers?,
    val journeyTypePill: JourneyTypePill?,
    @Deprecated(
        message = "Not in use anymore"
    )
    val directFlight: DirectFlight?,
    @Deprecated(
        message = "Not in use anymore"
    )
    val directFlightEnabled: Boolean?,
    val addFlight: AddFlight?,
    val cabinClassPill: CabinClassPill?,
    val searchButton: SearchButton?,
    val inputSwappers: List<InputSwapper>?,
    val dateRangePicker: DateRangePicker?,
    val dateSinglePickers: List<DateSinglePicker>?,
    val departTime: DepartTime?,
    val departTimes: List<DepartTime1>?,
    val returnTime: ReturnTime?,
    val removeFlight: RemoveFlight?,
    val flightLabel: FlightLabel?,
    val displayAnalytics: DisplayAnalytics?,
) : Wa2.a {
    /**
     * In each wrapper, __typename is non-null and records the concrete GraphQL type returned for
     * the nested object.
     */
    data class Banner(
        val __typename: String,
        val apiCalloutCard: ApiCalloutCard,
    )

    data class Travelers(
        val __typename: String,
        val apiTypeaheadInputField: ApiTypeaheadInputField,
    )

    data class JourneyTypePill(
        val __typename: String,
        val apiEGDSTriggerPill: ApiEGDSTriggerPill,
    )

    data class DirectFlight(
        val __typename: String,
        val apiCheckbox: ApiCheckbox,
    )

    data class AddFlight(
        val __typename: String,
        val apiTertiaryButton: ApiTertiaryButton,
    )

    data class CabinClassPill(
        val __typename: String,
        val apiEGDSTriggerPill: ApiEGDSTriggerPill,
    )

    data class SearchButton(
        val __typename: String,
        val apiPrimaryButton: ApiPrimaryButton,
    )

    data class InputSwapper(
        val __typename: String,
        val apiInputSwapper: ApiInputSwapper,
    )

    data class DateRangePicker(
        val __typename: String,
        val apiDateRangePicker: ApiDateRangePicker,
    )

    data class DateSinglePicker(
        val __typename: String,
        val apiDateSinglePicker: ApiDateSinglePicker,
    )

    data class DepartTime(
        val __typename: String,
        val apiSelectMenu: ApiSelectMenu,
    )

    /**
     * DepartTime1 has the same shape as DepartTime but is a separate type, so equal contents never
     * compare equal across the two. departTime holds a single menu, while departTimes holds a list
     * of them.
     */
    data class DepartTime1(
        val __typename: String,
        val apiSelectMenu: ApiSelectMenu,
    )

    data class ReturnTime(
        val __typename: String,
        val apiSelectMenu: ApiSelectMenu,
    )

    data class RemoveFlight(
        val __typename: String,
        val apiTertiaryButton: ApiTertiaryButton,
    )

    /**
     * FlightLabel differs from the other wrappers: it nests OnEGDSText, which carries only the
     * label text.
     */
    data class FlightLabel(
        val __typename: String,
        val onEGDSText: OnEGDSText,
    )

    data class OnEGDSText(
        val text: String,
    )

    data class DisplayAnalytics(
        val __typename: String,
        val apiClientSideAnalytics: ApiClientSideAnalytics,
    )
}
