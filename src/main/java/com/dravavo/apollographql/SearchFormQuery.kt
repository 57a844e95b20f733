/*
 * Declares a GraphQL search-form query as an Apollo Query operation. Apollo reads document(),
 * name() and serializeVariables() to build the request from homeScreenInput and the two optional
 * flags, then parses the reply through adapter() into the nested Data classes. That tree runs from
 * Data through SearchForm, LobTabs and a list of Tab to each Tab's TabContent, which holds one
 * nullable wrapper per form type around a generated fragment class. Every identifying string comes
 * from StringDecoder.decode rather than a literal.
 */
package com.dravavo.apollographql

import com.dravavo.apollographql.adapter.SearchFormQuery_ResponseAdapter
import com.dravavo.apollographql.adapter.SearchFormQuery_VariablesAdapter
import com.dravavo.apollographql.fragment.ApiCarGroundSearchForm
import com.dravavo.apollographql.fragment.ApiFlightSearchForm
import com.dravavo.apollographql.fragment.ApiHotelSearchForm
import com.dravavo.apollographql.fragment.ApiIcon
import com.dravavo.apollographql.fragment.ApiRailSearchForm
import com.dravavo.apollographql.fragment.ApiTravelerPicker
import com.dravavo.apollographql.type.HomeScreenInput
import com.dravavo.apollographql.type.Query
import java.io.IOException
import strings.decoder.StringDecoder
import unnamed.Adapters
import unnamed.ClassMetadata
import com.apollographql.apollo.api.CustomScalarAdapters
import unnamed.Field
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.Query as Operation
import com.apollographql.apollo.api.Optional

/**
 * isTrip and isExpense default to Optional.Absent, so callers need supply only homeScreenInput;
 * data-class equality and copy() cover all three.
 */
@ClassMetadata(parameters = 0)
data class SearchFormQuery(
    val homeScreenInput: HomeScreenInput,
    val isTrip: Optional<Boolean> = Optional.Absent,
    val isExpense: Optional<Boolean> = Optional.Absent
) : Operation<SearchFormQuery.Data> {

    /**
     * Wraps the generated Data adapter with Adapters.objectAdapter so the response root is read as
     * a JSON object.
     */
    override fun adapter(): JsonAdapter2<Data> = Adapters.objectAdapter(SearchFormQuery_ResponseAdapter.Data)

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = StringDecoder.decode("PPrdH")

    override fun name(): String = StringDecoder.decode("PPrdT")

    /**
     * The root field is built over Query.type with the generated selection set, whose shape must
     * stay in step with the Data classes below.
     */
    override fun rootField(): Field = Field.Builder(StringDecoder.decode("PPrdR"), Query.type)
        .selections(com.dravavo.apollographql.selections.SearchFormQuerySelections.__root)
        .build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Delegates to the generated variables adapter, passing withDefaultValues through
        // unchanged.
        SearchFormQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    @ClassMetadata(parameters = 0)
    data class Data(
        val searchForm: SearchForm?,
        val travelerPicker: TravelerPicker?
    ) : Operation.Data

    @ClassMetadata(parameters = 0)
    data class SearchForm(
        val lobTabs: LobTabs?
    )

    /**
     * tabs is non-null but may be empty; selectedTabId is nullable and nothing here checks it
     * against the tabs' ids.
     */
    @ClassMetadata(parameters = 0)
    data class LobTabs(
        val selectedTabId: String?,
        val tabs: List<Tab>
    )

    @ClassMetadata(parameters = 0)
    data class Tab(
        val tabId: String,
        val icon: Icon?,
        val label: String,
        val tabContent: TabContent?
    )

    @ClassMetadata(parameters = 1)
    data class Icon(
        val __typename: String,
        val apiIcon: ApiIcon
    )

    /**
     * __typename is always present, while each of the four on-prefixed branches is nullable, so
     * callers must null-check every branch before use.
     */
    @ClassMetadata(parameters = 0)
    data class TabContent(
        val __typename: String,
        val onFlightSearchForm: OnFlightSearchForm?,
        val onHotelSearchForm: OnHotelSearchForm?,
        val onRailSearchForm: OnRailSearchForm?,
        val onCarGroundSearchForm: OnCarGroundSearchForm?
    )

    @ClassMetadata(parameters = 0)
    data class OnFlightSearchForm(
        val __typename: String,
        val apiFlightSearchForm: ApiFlightSearchForm
    )

    @ClassMetadata(parameters = 0)
    data class OnHotelSearchForm(
        val __typename: String,
        val apiHotelSearchForm: ApiHotelSearchForm
    )

    @ClassMetadata(parameters = 0)
    data class OnRailSearchForm(
        val __typename: String,
        val apiRailSearchForm: ApiRailSearchForm
    )

    @ClassMetadata(parameters = 0)
    data class OnCarGroundSearchForm(
        val __typename: String,
        val apiCarGroundSearchForm: ApiCarGroundSearchForm
    )

    @ClassMetadata(parameters = 0)
    data class TravelerPicker(
        val __typename: String,
        val apiTravelerPicker: ApiTravelerPicker
    )

    companion object {
        @JvmField
        val OPERATION_ID: String = StringDecoder.decode("PPrdF")
        @JvmField
        val OPERATION_NAME: String = StringDecoder.decode("PPrdV")
        // Unlike the fields above, this custom getter decodes again on every access, including
        // each call to document().
        val OPERATION_DOCUMENT
            get() = StringDecoder.decode("PPrAP")

    }
}
