/*
 * Writes the trip summary query's single input variable as a nested object inside the object the
 * writer is already in.
 */
package com.dravavo.apollographql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.dravavo.apollographql.TripSummaryQuery

object TripSummaryQuery_VariablesAdapter {
  /** Writes the input object; its optional fields only where present. */
  fun serializeVariables(
    writer: JsonWriter,
    value: TripSummaryQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    val input = value.input
    writer.name("input").beginObject()
    val includeDetails = input.includeDetails
    if (includeDetails is Optional.Present) {
      writer.name("includeDetails")
      // A Present holding null writes JSON null; Absent leaves includeDetails out, and tripIds
      // follows the same rule.
      includeDetails.value?.let { writer.value(it) } ?: writer.nullValue()
    }
    val tripIds = input.tripIds
    if (tripIds is Optional.Present) {
      writer.name("tripIds")
      tripIds.value?.let { writer.value(it) } ?: writer.nullValue()
    }
    // statuses is not optional, so it is always written, after the optional fields.
    writer.name("statuses").value(input.statuses)
    writer.endObject()
  }
}
