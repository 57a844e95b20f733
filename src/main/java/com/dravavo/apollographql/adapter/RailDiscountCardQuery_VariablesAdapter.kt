/*
 * Writes the variables of RailDiscountCardQuery into a JSON object as name/value pairs, in a fixed
 * order: two input objects first, then two booleans. Each variable is written only when its
 * Optional is Present. Only the two booleans get a false fallback, and only when they are absent
 * and withDefaultValues is set.
 */
package com.dravavo.apollographql.adapter

import com.dravavo.apollographql.RailDiscountCardQuery
import com.dravavo.apollographql.type.adapter.HomeScreenInput_InputAdapter
import com.dravavo.apollographql.type.adapter.UserProfilesInput_InputAdapter
import crypto.strings.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Optional

object RailDiscountCardQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RailDiscountCardQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // A Present value that holds null still writes its name and then null through the nullable
    // wrapper. An Absent value writes nothing at all.
    if (value.homeScreenInput is Optional.Present) {
      writer.name(StringDecoder.decode("PPDs"))
      Adapters.present(Adapters.nullable(Adapters.obj(HomeScreenInput_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.homeScreenInput)
    }
    if (value.userProfilesInput is Optional.Present) {
      writer.name(StringDecoder.decode("PPDo"))
      Adapters.present(Adapters.nullable(Adapters.obj(UserProfilesInput_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.userProfilesInput)
    }
    if (value.isTrip is Optional.Present) {
      writer.name(StringDecoder.decode("PPD5"))
      Adapters.present(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters,
          value.isTrip)
    } else if (withDefaultValues) {
      // Example: if isTrip is Absent and withDefaultValues is true, this name is written with
      // false. If withDefaultValues is false, the key is left out.
      writer.name(StringDecoder.decode("PPD5"))
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
    // Follows the same rule as isTrip, under its own decoded name.
    if (value.isExpense is Optional.Present) {
      writer.name(StringDecoder.decode("PPDc"))
      Adapters.present(Adapters.NullableBooleanAdapter).toJson(writer, customScalarAdapters,
          value.isExpense)
    } else if (withDefaultValues) {
      writer.name(StringDecoder.decode("PPDc"))
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, false)
    }
  }}
