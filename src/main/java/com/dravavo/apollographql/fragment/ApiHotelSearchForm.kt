/*
 * Holds the parts of a hotel search form, each of which may be absent, plus a traveler limit and a
 * missing-traveler flag. Each nested wrapper pairs a GraphQL-style __typename with one fragment
 * value. Every toString builds its text by joining strings returned from StringDecoder.decode with
 * field values in declaration order, so printing any instance calls the decoder.
 */
package com.dravavo.apollographql.fragment

import protection.crypto.StringDecoder
import unnamed.Fragment

/**
 * All seven properties are nullable, so an absent part leaves its field null instead of failing
 * construction; the generated equals and hashCode cover all seven.
 */
data class ApiHotelSearchForm(
    val travelersPerRoomPill: TravelersPerRoomPill?,
    val dateRangePicker: DateRangePicker?,
    val inputField: InputField?,
    val searchButton: SearchButton?,
    val displayAnalytics: DisplayAnalytics?,
    val maxTravelers: Int?,
    val isMissingTraveler: Boolean?
) : Fragment.Data {
    /**
     * A null field appears as the text null, because Kotlin string concatenation turns null into
     * that word.
     */
    override fun toString() = StringDecoder.decode("PPLPYX") +
            travelersPerRoomPill + StringDecoder.decode("PPLPYJ") +
            dateRangePicker + StringDecoder.decode("PPLPYg") +
            inputField + StringDecoder.decode("PPLPYl") +
            searchButton + StringDecoder.decode("PPLPYG") +
            displayAnalytics + StringDecoder.decode("PPLPYy") +
            maxTravelers + StringDecoder.decode("PPLPYN") +
            isMissingTraveler + StringDecoder.decode("PPLPYp")

    /**
     * Unlike the outer form, each wrapper needs a non-null __typename and a non-null fragment
     * value.
     */
    data class TravelersPerRoomPill(
        val __typename: String,
        val apiEGDSTriggerPill: ApiEGDSTriggerPill
    ) {
        override fun toString() = StringDecoder.decode("PPLu9") +
                __typename + StringDecoder.decode("PPLux") +
                apiEGDSTriggerPill + StringDecoder.decode("PPLuu")
    }

    data class DateRangePicker(
        val __typename: String,
        val apiDateRangePicker: ApiDateRangePicker
    ) {
        override fun toString() = StringDecoder.decode("PPLPfA") +
                __typename + StringDecoder.decode("PPLPfO") +
                apiDateRangePicker + StringDecoder.decode("PPLPfB")
    }

    data class InputField(
        val __typename: String,
        val apiTypeaheadInputField: ApiTypeaheadInputField
    ) {
        override fun toString() = StringDecoder.decode("PPLVP5") +
                __typename + StringDecoder.decode("PPLVPc") +
                apiTypeaheadInputField + StringDecoder.decode("PPLVPt")
    }

    data class SearchButton(
        val __typename: String,
        val apiPrimaryButton: ApiPrimaryButton
    ) {
        override fun toString() = StringDecoder.decode("PPLVQn") +
                __typename + StringDecoder.decode("PPLVQS") +
                apiPrimaryButton + StringDecoder.decode("PPLVQE")
    }

    data class DisplayAnalytics(
        val __typename: String,
        val apiClientSideAnalytics: ApiClientSideAnalytics
    ) {
        /**
         * Like the other wrappers, the output wraps the two field values between three decoded
         * pieces.
         */
        override fun toString() = StringDecoder.decode("PPLP3c") +
                __typename + StringDecoder.decode("PPLP3o") +
                apiClientSideAnalytics + StringDecoder.decode("PPLP35")
    }
}
