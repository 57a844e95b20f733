/*
 * An Apollo GraphQL query operation with five optional inputs and nested data classes that mirror
 * the response shape. The runtime takes id, name and document to build the request, calls
 * serializeVariables to write the inputs through the variables adapter, and parses the reply into
 * Data through the object adapter from adapter(). All text values come from StringDecoder.
 */
package com.dravavo.apollographql

import com.dravavo.apollographql.adapter.HotelSearchQuery_ResponseAdapter
import com.dravavo.apollographql.adapter.HotelSearchQuery_VariablesAdapter
import com.dravavo.apollographql.fragment.ApiHotelSearchForm
import com.dravavo.apollographql.selections.HotelSearchQuerySelections
import com.dravavo.apollographql.type.HomeScreenInput
import com.dravavo.apollographql.type.HotelSearchFormInput
import com.dravavo.apollographql.type.Query
import com.dravavo.apollographql.type.SearchFormAttachParamBuilderInput
import java.io.IOException
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.Adapter
import unnamed.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional as Input
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Query as Operation
import unnamed.toObjectAdapter

/**
 * Every input defaults to Input.Absent, which Apollo leaves out of the variables, whereas
 * Input.Present(null) sends an explicit null.
 */
data class HotelSearchQuery(
  val homeScreenInput: Input<HomeScreenInput?> = Input.Absent,
  val hotelSearchFormInput: Input<HotelSearchFormInput?> = Input.Absent,
  val searchFormAttachParamBuilderInput: Input<SearchFormAttachParamBuilderInput?> = Input.Absent,
  val isTrip: Input<Boolean?> = Input.Absent,
  val isExpense: Input<Boolean?> = Input.Absent
) : Operation<HotelSearchQuery.Data> {
  override fun id(): String = StringDecoder.decode("PPrer")

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = StringDecoder.decode("PPreD")

  override fun adapter(): Adapter<Data> = HotelSearchQuery_ResponseAdapter.Data.toObjectAdapter()

  /**
   * Builds the selection tree rooted on the Query type, which Apollo uses when normalizing the
   * response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = StringDecoder.decode("PPreL"),
    type = Query.type
  ).selections(HotelSearchQuerySelections.__root).build()

  /**
   * Passes this so the adapter reads the five input fields; withDefaultValues is forwarded
   * unchanged.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = HotelSearchQuery_VariablesAdapter.serializeVariables(
      writer = writer,
      customScalarAdapters = customScalarAdapters,
      data = this,
      withDefaultValues = withDefaultValues
  )

  data class FormComponents(
    val __typename: String,
    val apiHotelSearchForm: ApiHotelSearchForm
  )

  data class Success(
    val searchResultId: String?,
    val redirectURL: String?
  )

  /**
   * Both fields are nullable, so a response may carry form components, a success result, both or
   * neither.
   */
  data class HotelSearchForm(
    val formComponents: FormComponents?,
    val success: Success?
  )

  data class Data(
    val hotelSearchForm: HotelSearchForm?
  ) : Operation.Data

  companion object {
    @JvmField
    val OPERATION_ID: String =
        StringDecoder.decode("PPrew")

    val OPERATION_DOCUMENT: String
      get() = StringDecoder.decode("PPrRX")

    @JvmField
    val OPERATION_NAME: String = StringDecoder.decode("PPreb")
  }
}
