/*
 * Writes the meetings query's variables into the object the writer is already inside.
 * meetingSelectorInput is always written, as a nested object with its four fields. After it,
 * isTrip and isExpense are each written only when Present.
 */
package com.dravavo.apollographql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.dravavo.apollographql.MeetingQuery

object MeetingQuery_VariablesAdapter {
  /** Writes the selector's input object, and the trip and expense flags where present. */
  fun serializeVariables(
    writer: JsonWriter,
    value: MeetingQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    val input = value.meetingSelectorInput
    writer.name("meetingSelectorInput").beginObject()
    writer.name("meetingRequired").value(input.meetingRequired)
    writer.name("tripCategory").value(input.tripCategory)
    writer.name("endDate").value(input.endDate)
    writer.name("startDate").value(input.startDate)
    writer.endObject()
    for ((name, flag) in listOf("isTrip" to value.isTrip, "isExpense" to value.isExpense)) {
      if (flag is Optional.Present) {
        writer.name(name)
        // A Present holding null writes JSON null; an Absent flag writes neither name nor value.
        flag.value?.let { writer.value(it) } ?: writer.nullValue()
      }
    }
  }
}
