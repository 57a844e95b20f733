/*
 * Defines a GraphQL query that Apollo can run. The constructor holds the query variables, and
 * serializeVariables passes them to a generated variables adapter. adapter() parses the response
 * into Data, whose nullable tripItemDetails wraps an ApiItemDetails fragment. The id, name,
 * document text and root field name all come from StringDecoder.decode.
 */
package com.dravavo.apollographql

import com.dravavo.apollographql.adapter.TripItemDetailsQuery_ResponseAdapter
import com.dravavo.apollographql.adapter.TripItemDetailsQuery_VariablesAdapter
import com.dravavo.apollographql.fragment.ApiItemDetails
import com.dravavo.apollographql.selections.TripItemDetailsQuerySelections
import com.dravavo.apollographql.type.Query
import com.dravavo.apollographql.type.TripItemDetailsInput
import crypto.strings.StringDecoder
import java.io.IOException
import unnamed.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import com.apollographql.apollo.api.Query as Operation
import com.apollographql.apollo.api.Optional
import unnamed.objectAdapter

data class TripItemDetailsQuery(
  val tripItemDetailsInput: TripItemDetailsInput,
  val isTrip: Optional<Boolean?> = Optional.Absent,
  val isExpense: Optional<Boolean?> = Optional.Absent
) : Operation<TripItemDetailsQuery.Data> {
  override fun id(): String = StringDecoder.decode("PPrn6")

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = StringDecoder.decode("PPrnr")

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    TripItemDetailsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Response JSON is read through the generated Data adapter.
   */
  override fun adapter(): JsonAdapter2<Data> = TripItemDetailsQuery_ResponseAdapter.Data.objectAdapter()

  override fun rootField(): CompiledField {
    // Pairs the decoded root field name with the Query type and the generated root selection set.
    return CompiledField.Builder(StringDecoder.decode("PPrnD"), Query.type)
        .selections(TripItemDetailsQuerySelections.__root).build()
  }

  data class TripItemDetails(
    val __typename: String,
    val apiItemDetails: ApiItemDetails
  )

  data class Data(
    val tripItemDetails: TripItemDetails?
  ) : Operation.Data

  companion object Companion {
    @JvmField
    val OPERATION_ID: String = StringDecoder.decode("PPrnJ")

    @JvmField
    val OPERATION_NAME: String = StringDecoder.decode("PPrng")

    /**
     * Because this is a getter rather than a stored val, the document is decoded on every access,
     * while OPERATION_ID and OPERATION_NAME are decoded once when the companion initializes.
     */
    val OPERATION_DOCUMENT: String
      get() = StringDecoder.decode("PPrOk")
  }
}
