/*
 * Writes a RailDiscountCardDetailsFormInput as name and value pairs in a fixed order (cardCode,
 * cardDetailsInput, cardId, cardIdToDelete, userId), and fromJson always throws. Only Present
 * fields are written. cardDetailsInput is nested through CardDetailsInput_InputAdapter, which in
 * turn writes its date through DateInput_InputAdapter. For example, a value with cardId Present
 * and userId Present(7) writes the cardId string and then the integer 7, and nothing else.
 */
package com.dravavo.apollographql.type.adapter

import com.dravavo.apollographql.type.RailDiscountCardDetailsFormInput

import obfuscation.strings.StringDecoder

import unnamed.InputAdapterErrors
import com.apollographql.apollo.api.json.JsonReader as JsonInputReader
import com.apollographql.apollo.api.json.JsonWriter as JsonOutputWriter
import com.apollographql.apollo.api.Optional as OptionalInput
import com.apollographql.apollo.api.CustomScalarAdapters as ScalarAdapterRegistry
import unnamed.StandardAdapters
import com.apollographql.apollo.api.Adapter as ValueAdapter

object RailDiscountCardDetailsFormInput_InputAdapter : ValueAdapter<RailDiscountCardDetailsFormInput> {
  override fun fromJson(reader: JsonInputReader, customScalarAdapters: ScalarAdapterRegistry): RailDiscountCardDetailsFormInput {
    // The form input is only sent to the server, so reading it throws the error from
    // readNotSupported.
    throw InputAdapterErrors.readNotSupported(reader, StringDecoder.decode("wwJXb"), customScalarAdapters, StringDecoder.decode("wwJXY"), StringDecoder.decode("wwJXk"))
  }

  override fun toJson(
    writer: JsonOutputWriter,
    customScalarAdapters: ScalarAdapterRegistry,
    value: RailDiscountCardDetailsFormInput
  ) {
    // An Absent cardCode writes no key at all, not a null.
    if (value.cardCode is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJXr"))
      StandardAdapters.present(StandardAdapters.STRING).toJson(writer, customScalarAdapters, value.cardCode)
    }
    if (value.cardDetailsInput is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJQ9"))
      // The nullable wrapper lets Present(null) write a JSON null. A non-null value is written as
      // a nested object by CardDetailsInput_InputAdapter.
      StandardAdapters.present(StandardAdapters.nullable(StandardAdapters.obj(CardDetailsInput_InputAdapter))).toJson(writer, customScalarAdapters, value.cardDetailsInput)
    }
    if (value.cardId is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJQU"))
      StandardAdapters.present(StandardAdapters.STRING).toJson(writer, customScalarAdapters, value.cardId)
    }
    if (value.cardIdToDelete is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJQw"))
      StandardAdapters.present(StandardAdapters.STRING).toJson(writer, customScalarAdapters, value.cardIdToDelete)
    }
    // userId is the only integer field here and is written with the INT adapter.
    if (value.userId is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJQ2"))
      StandardAdapters.present(StandardAdapters.INT).toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
