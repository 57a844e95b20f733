/*
 * Writes the hotel search query's variables as JSON name/value pairs into an object the caller has
 * already opened. Object inputs are written only when their Optional is Present. The two boolean
 * flags also get a default of false when they are Absent and the caller asks for default values.
 */
package com.dravavo.apollographql.adapter

import com.dravavo.apollographql.HotelSearchQuery
import com.dravavo.apollographql.type.adapter.HomeScreenInput_InputAdapter
import com.dravavo.apollographql.type.adapter.HotelSearchFormInput_InputAdapter
import com.dravavo.apollographql.type.adapter.SearchFormAttachParamBuilderInput_InputAdapter
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Optional
import unnamed.boolean
import unnamed.input
import unnamed.nullable
import unnamed.nullableBoolean
import unnamed.obj

public object HotelSearchQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: HotelSearchQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // An Absent object input leaves its key out entirely; these three inputs have no default
    // branch, so withDefaultValues has no effect on them.
    if (value.homeScreenInput is Optional.Present) {
      writer.name(StringDecoder.decode("PPDEw"))
      // A Present value can still hold null, which is why the input adapter is wrapped in
      // nullable.
      input(nullable(obj(HomeScreenInput_InputAdapter, false))).toJson(writer, customScalarAdapters,
          value.homeScreenInput)
    }
    if (value.hotelSearchFormInput is Optional.Present) {
      writer.name(StringDecoder.decode("PPDEb"))
      input(nullable(obj(HotelSearchFormInput_InputAdapter, false))).toJson(writer,
          customScalarAdapters, value.hotelSearchFormInput)
    }
    if (value.searchFormAttachParamBuilderInput is Optional.Present) {
      writer.name(StringDecoder.decode("PPDEX"))
      input(nullable(obj(SearchFormAttachParamBuilderInput_InputAdapter, false))).toJson(writer,
          customScalarAdapters, value.searchFormAttachParamBuilderInput)
    }
    // Example: if isTrip is Absent and withDefaultValues is true, the key is written with false;
    // if it is Absent and withDefaultValues is false, nothing is written; if it is Present(true),
    // true is written through the nullable adapter.
    if (value.isTrip is Optional.Present) {
      writer.name(StringDecoder.decode("PPDEJ"))
      input(nullableBoolean).toJson(writer, customScalarAdapters, value.isTrip)
    } else if (withDefaultValues) {
      writer.name(StringDecoder.decode("PPDEJ"))
      boolean.toJson(writer, customScalarAdapters, false)
    }
    // isExpense follows the same rule as isTrip, including the default of false.
    if (value.isExpense is Optional.Present) {
      writer.name(StringDecoder.decode("PPDEg"))
      input(nullableBoolean).toJson(writer, customScalarAdapters, value.isExpense)
    } else if (withDefaultValues) {
      writer.name(StringDecoder.decode("PPDEg"))
      boolean.toJson(writer, customScalarAdapters, false)
    }
  }
}
