/*
 * Defines a GraphQL query operation with five optional inputs. The Apollo runtime writes those
 * inputs through serializeVariables and parses the reply through adapter() into nested Data,
 * FlightSearchForm, FormComponents and Success objects. The class holds only its inputs and keeps
 * no other state.
 */
package com.dravavo.apollographql

import com.dravavo.apollographql.adapter.FlightSearchQuery_ResponseAdapter
import com.dravavo.apollographql.adapter.FlightSearchQuery_VariablesAdapter
import com.dravavo.apollographql.fragment.ApiFlightSearchForm
import com.dravavo.apollographql.selections.FlightSearchQuerySelections
import com.dravavo.apollographql.type.FlightSearchFormInput
import com.dravavo.apollographql.type.HomeScreenInput
import com.dravavo.apollographql.type.Query
import com.dravavo.apollographql.type.SearchFormAttachParamBuilderInput
import util.crypto.StringDecoder
import unnamed.Adapters
import unnamed.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional as Input
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.Query as Operation

// String constants are stored encoded and decoded at runtime.
data class FlightSearchQuery(
  val homeScreenInput: Input<HomeScreenInput> = Input.absent(),
  val flightSearchFormInput: Input<FlightSearchFormInput> = Input.absent(),
  val searchFormAttachParamBuilderInput: Input<SearchFormAttachParamBuilderInput> =
      Input.absent(),
  val isTrip: Input<Boolean> = Input.absent(),
  val isExpense: Input<Boolean> = Input.absent()
) : Operation<FlightSearchQuery.Data> {
  override fun adapter(): JsonAdapter2<Data> = Adapters.obj(FlightSearchQuery_ResponseAdapter.Data,
      false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = StringDecoder.decode("PPrTR")

  override fun name(): String = StringDecoder.decode("PPrT8")

  /**
   * Builds a new CompiledField on each call, rooted at the Query type and carrying the generated
   * selection tree.
   */
  override fun rootField(): CompiledField {
    val type = Query.type
    val fieldName = StringDecoder.decode("PPrTe")
    val builder = CompiledField.Builder(fieldName, type)
    builder.selections(FlightSearchQuerySelections.__root)
    return builder.build()
  }

  /**
   * Hands all variable writing to the generated adapter, passing withDefaultValues through
   * unchanged, so Input.absent() values are handled there.
   */
  override fun serializeVariables(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    FlightSearchQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * flightSearchForm is null when the response returns null for that field.
   */
  data class Data(
    val flightSearchForm: FlightSearchQuery.FlightSearchForm?
  ) : Operation.Data

  data class FlightSearchForm(
    val formComponents: FlightSearchQuery.FormComponents?,
    val success: FlightSearchQuery.Success?
  )

  /**
   * __typename is kept next to the fragment, so the concrete type is still known after the
   * fragment is parsed.
   */
  data class FormComponents(
    val __typename: String,
    val apiFlightSearchForm: ApiFlightSearchForm
  )

  /**
   * Both fields are nullable, so a Success object can hold neither a result id nor a redirect.
   */
  data class Success(
    val searchResultId: String?,
    val redirectURL: String?
  )

  companion object {
    @JvmField
    val OPERATION_ID: String = StringDecoder.decode("PPrHC")

    @JvmField
    val OPERATION_NAME: String = StringDecoder.decode("PPrHh")

    val OPERATION_DOCUMENT: String
      get() = StringDecoder.decode("PPrZ")
  }
}
