/*
 * Reads the trip summary query's data. fromJson loads every top-level field into a generic map
 * with NullableAnyAdapter, then builds the summary from tripSummary with the shared objOrNull and
 * string helpers. No beginObject is called, so the reader must already be inside the data object.
 * Writing back is not supported.
 */
package com.dravavo.apollographql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.dravavo.apollographql.TripSummaryQuery
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.objOrNull
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.string

/** Reads the trip summary response; a null tripSummary stays null. */
object TripSummaryQuery_ResponseAdapter {
  object Data : Adapter<TripSummaryQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TripSummaryQuery.Data {
      val fields = LinkedHashMap<String, Any?>()
      while (reader.hasNext()) {
        fields[reader.nextName()] = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
      }
      return TripSummaryQuery.Data(
        fields.objOrNull("tripSummary")?.let {
          // All four fields, the dates included, are kept as the strings that string returns;
          // nothing is parsed.
          TripSummaryQuery.TripSummary(it.string("tripId"), it.string("name"), it.string("startDate"), it.string("endDate"))
        }
      )
    }

    /** Responses are only read: nothing writes them back (there is no normalized cache). */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TripSummaryQuery.Data) {
      throw UnsupportedOperationException("The trip summary response is not written back")
    }
  }
}
