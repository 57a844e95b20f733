/*
 * Writes a CardDetailsInput as name and value pairs for a GraphQL request and refuses to read one
 * back. toJson makes no beginObject or endObject call, so it writes only the fields. Each field is
 * written only when it is Present, which keeps a field that was never set out of the output.
 */
package com.dravavo.apollographql.type.adapter

import com.dravavo.apollographql.type.CardDetailsInput

import obfuscation.strings.StringDecoder

import unnamed.InputAdapterErrors
import com.apollographql.apollo.api.json.JsonReader as JsonInputReader
import com.apollographql.apollo.api.json.JsonWriter as JsonOutputWriter
import com.apollographql.apollo.api.Optional as OptionalInput
import com.apollographql.apollo.api.CustomScalarAdapters as ScalarAdapterRegistry
import unnamed.StandardAdapters
import com.apollographql.apollo.api.Adapter as ValueAdapter

object CardDetailsInput_InputAdapter : ValueAdapter<CardDetailsInput> {
  override fun fromJson(reader: JsonInputReader, customScalarAdapters: ScalarAdapterRegistry): CardDetailsInput {
    // GraphQL input types are only sent by the client, so fromJson always throws the error built
    // by readNotSupported.
    throw InputAdapterErrors.readNotSupported(reader, StringDecoder.decode("wwJRG"), customScalarAdapters, StringDecoder.decode("wwJR6"), StringDecoder.decode("wwJRx"))
  }

  override fun toJson(
    writer: JsonOutputWriter,
    customScalarAdapters: ScalarAdapterRegistry,
    value: CardDetailsInput
  ) {
    // The Present check is what separates "leave this field out" (Absent) from sending a value.
    if (value.cardNumber is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJR7"))
      StandardAdapters.present(StandardAdapters.STRING).toJson(writer, customScalarAdapters, value.cardNumber)
    }
    // Because of the nullable wrapper, Present(null) writes a JSON null and Absent writes nothing.
    // A non-null date is written by DateInput_InputAdapter.
    if (value.expirationDate is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJRt"))
      StandardAdapters.present(StandardAdapters.nullable(StandardAdapters.obj(DateInput_InputAdapter))).toJson(writer, customScalarAdapters, value.expirationDate)
    }
  }
}
