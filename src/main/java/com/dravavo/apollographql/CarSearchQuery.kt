/*
 * Defines an Apollo GraphQL query that carries five optional input variables, writes them through
 * a variables adapter, and reads the response through a nullable response adapter into nested
 * immutable result classes. id(), name() and document() get their strings from StringDecoder on
 * each call. A client builds the request from document(), serializeVariables() and rootField(),
 * then parses the reply with adapter().
 */
package com.dravavo.apollographql

import com.dravavo.apollographql.adapter.CarSearchQuery_ResponseAdapter
import com.dravavo.apollographql.adapter.CarSearchQuery_VariablesAdapter
import com.dravavo.apollographql.fragment.ApiCarGroundSearchForm
import com.dravavo.apollographql.selections.CarSearchQuerySelections
import com.dravavo.apollographql.type.CarSearchFormInput
import com.dravavo.apollographql.type.HomeScreenInput
import com.dravavo.apollographql.type.Query
import com.dravavo.apollographql.type.SearchFormAttachParamBuilderInput
import java.io.IOException
import obfuscation.strings.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.Query as ApolloQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import unnamed.Field
import com.apollographql.apollo.api.Adapter as JsonAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Optional
import unnamed.StringFormats
import unnamed.ToStringAppender
import unnamed.ToStringFinisher
import unnamed.ToStringStarter

/**
 * Every variable defaults to Optional.Absent, so a query built with no arguments leaves each
 * variable Absent rather than null.
 */
data class CarSearchQuery(
  val homeScreenInput: Optional<HomeScreenInput> = Optional.Absent,
  val carSearchFormInput: Optional<CarSearchFormInput> = Optional.Absent,
  val searchFormAttachParamBuilderInput: Optional<SearchFormAttachParamBuilderInput> = Optional.Absent,
  val isTrip: Optional<Boolean> = Optional.Absent,
  val isExpense: Optional<Boolean> = Optional.Absent
) : ApolloQuery<CarSearchQuery.Data> {
  override fun id(): String = StringDecoder.decode("PPrSm")

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = StringDecoder.decode("PPrSi")

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this query to the variables adapter so it can read the five Optional fields, and
    // forwards withDefaultValues unchanged.
    CarSearchQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * The nullable wrapper lets a response whose data is null parse to null.
   */
  override fun adapter(): JsonAdapter<Data> = Adapters.nullable(CarSearchQuery_ResponseAdapter.Data)

  override fun rootField(): Field {
    // Builds the root field on Query.type, and build() runs after addSelections so the field
    // carries the root selections.
    val builder = Field.Builder(StringDecoder.decode("PPrSZ"), Query.type)
    builder.addSelections(CarSearchQuerySelections.__root)
    return builder.build()
  }

  /**
   * The text is assembled in three stages: the starter takes the first two variables with their
   * labels, the appender adds the next two, and the finisher adds isExpense and closes the text.
   */
  override fun toString(): String {
    val builder = ToStringStarter.startToString(StringDecoder.decode("PPrS5"),
        this.homeScreenInput, StringDecoder.decode("PPrSs"), this.carSearchFormInput,
        StringDecoder.decode("PPrSo"))
    ToStringAppender.appendToString(builder, this.searchFormAttachParamBuilderInput,
        StringDecoder.decode("PPrSc"), this.isTrip, StringDecoder.decode("PPrSt"))
    return ToStringFinisher.finishToString(builder, this.isExpense, StringDecoder.decode("PPrSj"))
  }

  data class Data(
    val carGroundSearchForm: CarGroundSearchForm?
  ) : ApolloQuery.Data {
    override fun toString(): String {
      return StringBuilder(StringDecoder.decode("PPrAK")).append(this.carGroundSearchForm).append(StringDecoder.decode("PPrA4")).toString()
    }
  }

  data class CarGroundSearchForm(
    val formComponents: FormComponents?,
    val success: Success?
  ) {
    override fun toString(): String {
      return StringBuilder(StringDecoder.decode("PPrB5")).append(this.formComponents).append(StringDecoder.decode("PPrBc")).append(this.success).append(StringDecoder.decode("PPrBt")).toString()
    }
  }

  data class Success(
    val searchResultId: String?,
    val redirectURL: String?
  ) {
    override fun toString(): String {
      return StringFormats.format(StringDecoder.decode("PPrAy"),
          this.searchResultId, StringDecoder.decode("PPrAl"), this.redirectURL,
          StringDecoder.decode("PPrAG"))
    }
  }

  /**
   * __typename is non-null here, unlike the other result fields, and the fragment data sits beside
   * it.
   */
  data class FormComponents(
    val __typename: String,
    val apiCarGroundSearchForm: ApiCarGroundSearchForm
  ) {
    override fun toString(): String {
      return StringBuilder(StringDecoder.decode("PPrVJ")).append(this.__typename).append(StringDecoder.decode("PPrVg")).append(this.apiCarGroundSearchForm).append(StringDecoder.decode("PPrVl")).toString()
    }
  }

  companion object {
    @JvmField
    val OPERATION_ID: String = StringDecoder.decode("PPrSN")

    @JvmField
    val OPERATION_NAME: String = StringDecoder.decode("PPrSp")

    val OPERATION_DOCUMENT: String
      get() = StringDecoder.decode("PPrHi")
  }
}
