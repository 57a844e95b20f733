/*
 * Maps RailDiscountCardSubmitStatus to and from its raw JSON string. fromJson reads the string and
 * passes it through safeValueOf, and toJson writes rawValue, so a value written out reads back as
 * the same string.
 */
package com.dravavo.apollographql.type.adapter

import com.dravavo.apollographql.type.RailDiscountCardSubmitStatus

import obfuscation.strings.StringDecoder

import com.apollographql.apollo.api.json.JsonReader as JsonInputReader
import com.apollographql.apollo.api.json.JsonWriter as JsonOutputWriter
import unnamed.RawValues
import com.apollographql.apollo.api.CustomScalarAdapters as ScalarAdapterRegistry
import com.apollographql.apollo.api.Adapter as ValueAdapter

object RailDiscountCardSubmitStatus_ResponseAdapter : ValueAdapter<RailDiscountCardSubmitStatus> {
  override fun fromJson(reader: JsonInputReader, customScalarAdapters: ScalarAdapterRegistry):
      RailDiscountCardSubmitStatus
  {
    // The raw string goes to safeValueOf, and RailDiscountCardSubmitStatus decides how an
    // unrecognised string is handled.
    val __typename = RawValues.read(reader, StringDecoder.decode("wwJXi"), customScalarAdapters, StringDecoder.decode("wwJXu"))
    return RailDiscountCardSubmitStatus.safeValueOf(__typename)
  }

  override fun toJson(
    writer: JsonOutputWriter,
    customScalarAdapters: ScalarAdapterRegistry,
    value: RailDiscountCardSubmitStatus
  ) {
    // Emits a bare JSON string, not an object, to match what fromJson expects.
    writer.writeString(value.rawValue)
  }
}
