/*
 * Writes the variables of RailSearchQuery as JSON name/value pairs in a fixed order: three input
 * objects, then isTrip and isExpense. Each variable is written only when its Optional is Present.
 * Only the two booleans fall back to false, and only when they are absent and withDefaultValues is
 * true.
 */
package com.dravavo.apollographql.adapter

import com.dravavo.apollographql.RailSearchQuery
import com.dravavo.apollographql.type.adapter.HomeScreenInput_InputAdapter
import com.dravavo.apollographql.type.adapter.RailSearchFormInput_InputAdapter
import com.dravavo.apollographql.type.adapter.SearchFormAttachParamBuilderInput_InputAdapter
import crypto.strings.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Optional

object RailSearchQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RailSearchQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Present(null) still writes the name followed by null. Absent leaves the key out entirely.
    if (value.homeScreenInput is Optional.Present) {
      writer.name(StringDecoder.decode("PPDPc"))
      Adapters.present(Adapters.nullable(Adapters.obj(HomeScreenInput_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.homeScreenInput)
    }
    if (value.railSearchFormInput is Optional.Present) {
      writer.name(StringDecoder.decode("PPDPt"))
      Adapters.present(Adapters.nullable(Adapters.obj(RailSearchFormInput_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.railSearchFormInput)
    }
    // The third input object follows the same pattern and is encoded by its own input adapter.
    if (value.searchFormAttachParamBuilderInput is Optional.Present) {
      writer.name(StringDecoder.decode("PPDPj"))
      Adapters.present(Adapters.nullable(Adapters.obj(SearchFormAttachParamBuilderInput_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.searchFormAttachParamBuilderInput)
    }
    if (value.isTrip is Optional.Present) {
      writer.name(StringDecoder.decode("PPDP7"))
      Adapters.present(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters,
          value.isTrip)
    } else if (withDefaultValues) {
      // Example: if isTrip is Absent and withDefaultValues is true, this writes the name and then
      // false. If withDefaultValues is false, nothing is written. The plain BooleanAdapter is used
      // here because this fallback is never null.
      writer.name(StringDecoder.decode("PPDP7"))
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
    if (value.isExpense is Optional.Present) {
      writer.name(StringDecoder.decode("PPDPv"))
      Adapters.present(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters,
          value.isExpense)
    } else if (withDefaultValues) {
      // isExpense follows the same rule as isTrip, under its own decoded name.
      writer.name(StringDecoder.decode("PPDPv"))
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }}
