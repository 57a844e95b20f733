/*
 * Defines a GraphQL query operation for the Apollo client that requests a rail search form. Five
 * optional inputs become the operation's variables, which a separate variables adapter writes to
 * JSON. The response is read by a response adapter into nested Data, RailSearchForm,
 * FormComponents and Success values. The name, id, document text and root field name are all
 * obtained from StringDecoder.decode.
 */
package com.dravavo.apollographql

import com.dravavo.apollographql.adapter.RailSearchQuery_ResponseAdapter
import com.dravavo.apollographql.adapter.RailSearchQuery_VariablesAdapter
import com.dravavo.apollographql.fragment.ApiRailSearchForm
import com.dravavo.apollographql.selections.RailSearchQuerySelections
import com.dravavo.apollographql.type.HomeScreenInput
import com.dravavo.apollographql.type.Query
import com.dravavo.apollographql.type.RailSearchFormInput
import com.dravavo.apollographql.type.SearchFormAttachParamBuilderInput
import crypto.strings.StringDecoder
import java.io.IOException
import com.apollographql.apollo.api.Adapter
import unnamed.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Query as Operation
import com.apollographql.apollo.api.Optional
import unnamed.obj

/**
 * Every input defaults to Optional.Absent, so a caller sets only the inputs it needs by wrapping
 * them in Optional.Present.
 */
data class RailSearchQuery(
  val homeScreenInput: Optional<HomeScreenInput> = Optional.Absent,
  val railSearchFormInput: Optional<RailSearchFormInput> = Optional.Absent,
  val searchFormAttachParamBuilderInput: Optional<SearchFormAttachParamBuilderInput> = Optional.Absent,
  val isTrip: Optional<Boolean> = Optional.Absent,
  val isExpense: Optional<Boolean> = Optional.Absent,
) : Operation<RailSearchQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = StringDecoder.decode("PPrnY")

  override fun id(): String = StringDecoder.decode("PPrnP")

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing is delegated to the variables adapter with this instance, and the caller's
    // withDefaultValues flag is passed through unchanged.
    RailSearchQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> =
      RailSearchQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the top-level field against the Query type, with the generated selection set that tells
   * the response adapter which fields to read.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    StringDecoder.decode("PPrnA"),
    Query.type
  ).selections(RailSearchQuerySelections.__root).build()

  data class FormComponents(
    val __typename: String,
    val apiRailSearchForm: ApiRailSearchForm,
  )

  data class Success(
    val searchResultId: String?,
    val redirectURL: String?,
  )

  /**
   * Both parts are nullable, so a response may carry the form to display, the success result, both
   * or neither.
   */
  data class RailSearchForm(
    /**
     * Returns various properties that allows to display appropriate form to the user
     */
    val formComponents: FormComponents?,
    /**
     * Properties available after successfully retrieving search page
     */
    val success: Success?,
  )

  data class Data(
    /**
     * Returns rail search form
     */
    val railSearchForm: RailSearchForm?,
  ) : Operation.Data

  companion object {
    @JvmField
    val OPERATION_ID: String = StringDecoder.decode("PPres")

    @JvmField
    val OPERATION_NAME: String = StringDecoder.decode("PPreo")

    /**
     * A getter, so the document text is decoded again on each access instead of being stored once
     * like the two fields above.
     */
    val OPERATION_DOCUMENT: String
      get() = StringDecoder.decode("PPrV0")
  }
}
