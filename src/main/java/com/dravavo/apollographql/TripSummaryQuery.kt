/*
 * Apollo Kotlin query taking one required TripSummaryInput; as a data class, it equals any other
 * query with an equal input. serializeVariables leaves writing that input to
 * TripSummaryQuery_VariablesAdapter, parsing goes to TripSummaryQuery_ResponseAdapter, and
 * rootField pairs TripSummaryQuerySelections with the schema's Query type. Once a summary is
 * present, its id, name and both dates are non-null strings.
 */
package com.dravavo.apollographql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.dravavo.apollographql.adapter.TripSummaryQuery_ResponseAdapter
import com.dravavo.apollographql.adapter.TripSummaryQuery_VariablesAdapter
import com.dravavo.apollographql.selections.TripSummaryQuerySelections
import com.dravavo.apollographql.type.TripSummaryInput

/**
 * The summary of one trip of the user, asked for by its id and the statuses it may have; null
 * where the user has no such trip.
 */
data class TripSummaryQuery(
  val input: TripSummaryInput,
) : Query<TripSummaryQuery.Data> {

  data class Data(
    val tripSummary: TripSummary?,
  ) : Query.Data

  data class TripSummary(
    val tripId: String,
    val name: String,
    val startDate: String,
    val endDate: String,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    TripSummaryQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = TripSummaryQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder("data", com.dravavo.apollographql.type.Query.type).selections(TripSummaryQuerySelections.__root).build()

  companion object {
    const val OPERATION_NAME: String = "TripSummary"

    // As in HomeQuery, the id is simply the operation name.
    const val OPERATION_ID: String = OPERATION_NAME

    // The dollar signs are escaped so Kotlin keeps $input literally instead of reading it as a
    // string template.
    const val OPERATION_DOCUMENT: String =
      "query TripSummary(\$input: TripSummaryInput!) { tripSummary(input: \$input) { tripId name startDate endDate } }"
  }
}
