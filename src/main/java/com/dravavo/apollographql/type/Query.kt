/*
 * Collects, in one companion object, the compiled variables that Query's fields pass as arguments,
 * plus the ObjectType that describes Query itself. Each value is built once, when the companion
 * object is first initialized: a stored string is decoded with StringDecoder and handed to
 * VariableFactory or TypeFactory. Three decoded names are kept in private fields and reused, so
 * several fields' variables share one name. Those private fields must stay above the properties
 * that read them, because companion properties initialize from top to bottom.
 */
package com.dravavo.apollographql.type

import strings.crypto.StringDecoder
import com.apollographql.apollo.api.ObjectType
import unnamed.TypeFactory
import com.apollographql.apollo.api.CompiledVariable
import unnamed.VariableFactory

class Query {
  companion object {
    /**
     * Decoded once, then passed to VariableFactory by seven variables: those for
     * carGroundSearchForm, flightSearchForm, hotelSearchForm, railDiscountCard, railSearchForm,
     * searchForm and travelerPicker.
     */
    private val homeScreenName: String = StringDecoder.decode("PPzny")

    /**
     * Shared by the four search-form variables, for car, flight, hotel and rail.
     */
    private val searchFormAttachName: String = StringDecoder.decode("PPznN")

    /**
     * Shared by the cancelled, past and upcoming trip-list-screen variables.
     */
    private val tripListScreenName: String = StringDecoder.decode("PPznL")

    /**
     * A variable that does not reuse a shared field decodes its own string inline, so only that
     * one variable uses the name.
     */
    val __fetchReceiptsGallery_receiptsGalleryQueryInput: CompiledVariable =
        VariableFactory.of(StringDecoder.decode("PPznl"))

    val __carGroundSearchForm_carSearchFormInput: CompiledVariable = VariableFactory.of(StringDecoder.decode("PPznG"))

    val __carGroundSearchForm_homeScreenInput: CompiledVariable = VariableFactory.of(homeScreenName)

    val __carGroundSearchForm_searchFormAttachParamBuilderInput: CompiledVariable =
        VariableFactory.of(searchFormAttachName)

    val __flightSearchForm_flightSearchFormInput: CompiledVariable = VariableFactory.of(StringDecoder.decode("PPznp"))

    val __flightSearchForm_homeScreenInput: CompiledVariable = VariableFactory.of(homeScreenName)

    val __flightSearchForm_searchFormAttachParamBuilderInput: CompiledVariable =
        VariableFactory.of(searchFormAttachName)

    val __hotelSearchForm_homeScreenInput: CompiledVariable = VariableFactory.of(homeScreenName)

    val __hotelSearchForm_hotelSearchFormInput: CompiledVariable = VariableFactory.of(StringDecoder.decode("PPzn0"))

    val __hotelSearchForm_searchFormAttachParamBuilderInput: CompiledVariable =
        VariableFactory.of(searchFormAttachName)

    val __meetingsSelector_meetingSelectorInput: CompiledVariable = VariableFactory.of(StringDecoder.decode("PPzn6"))

    val __railDiscountCard_homeScreenInput: CompiledVariable = VariableFactory.of(homeScreenName)

    val __railDiscountCard_userProfilesInput: CompiledVariable = VariableFactory.of(StringDecoder.decode("PPznr"))

    val __railSearchForm_homeScreenInput: CompiledVariable = VariableFactory.of(homeScreenName)

    val __railSearchForm_railSearchFormInput: CompiledVariable = VariableFactory.of(StringDecoder.decode("PPznD"))

    val __railSearchForm_searchFormAttachParamBuilderInput: CompiledVariable =
        VariableFactory.of(searchFormAttachName)

    val __searchForm_homeScreenInput: CompiledVariable = VariableFactory.of(homeScreenName)

    val __travelerPicker_homeScreenInput: CompiledVariable = VariableFactory.of(homeScreenName)

    val __cancelledTripListScreen_tripListScreenInput: CompiledVariable = VariableFactory.of(tripListScreenName)

    val __pastTripListScreen_tripListScreenInput: CompiledVariable = VariableFactory.of(tripListScreenName)

    val __tripItemDetails_tripItemDetailsInput: CompiledVariable = VariableFactory.of(StringDecoder.decode("PPznW"))

    val __tripList_tripListInput: CompiledVariable = VariableFactory.of(StringDecoder.decode("PPznQ"))

    val __tripReceipts_tripReceiptsInput: CompiledVariable = VariableFactory.of(StringDecoder.decode("PPznz"))

    val __tripResolveEligibleAction_tripResolveActionInput: CompiledVariable =
        VariableFactory.of(StringDecoder.decode("PPznq"))

    val __tripSummary_tripSummaryInput: CompiledVariable = VariableFactory.of(StringDecoder.decode("PPzna"))

    val __upcomingTripListScreen_tripListScreenInput: CompiledVariable = VariableFactory.of(tripListScreenName)

    /**
     * Query's own type descriptor, decoded and built through TypeFactory like the variables above,
     * but it is an ObjectType rather than a CompiledVariable.
     */
    val type: ObjectType = TypeFactory.of(StringDecoder.decode("PPznm"))
  }
}
