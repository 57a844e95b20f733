/*
 * Serializes the expense list query's two optional Boolean variables, isTrip and isExpense, into
 * the object the writer is already inside. Nothing here calls beginObject or endObject.
 */
package com.dravavo.apollographql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.dravavo.apollographql.ExpenseListQuery
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.present

object ExpenseListQuery_VariablesAdapter {
  /** Writes each variable that is present (a present null too); an absent one is left out. */
  fun serializeVariables(
    writer: JsonWriter,
    value: ExpenseListQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    if (value.isTrip is Optional.Present) {
      writer.name("isTrip")
      // present() turns the nullable Boolean adapter into one that takes the Optional and writes
      // its wrapped value, so a Present holding null is written as JSON null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isTrip)
    }
    if (value.isExpense is Optional.Present) {
      writer.name("isExpense")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isExpense)
    }
  }
}
