/*
 * Writes a GroundFlightDetailsInput as up to four string name and value pairs, in a fixed order:
 * arrivalAirport, departureAirport, departureDate, flightCode. Reading always throws. A field is
 * included only when it is Present. For example, a value with only flightCode and departureDate
 * Present writes the date pair first and then the code pair, and leaves out both airport keys.
 */
package com.dravavo.apollographql.type.adapter

import com.dravavo.apollographql.type.GroundFlightDetailsInput

import obfuscation.strings.StringDecoder

import unnamed.InputAdapterErrors
import com.apollographql.apollo.api.json.JsonReader as JsonInputReader
import com.apollographql.apollo.api.json.JsonWriter as JsonOutputWriter
import com.apollographql.apollo.api.Optional as OptionalInput
import com.apollographql.apollo.api.CustomScalarAdapters as ScalarAdapterRegistry
import unnamed.StandardAdapters
import com.apollographql.apollo.api.Adapter as ValueAdapter

object GroundFlightDetailsInput_InputAdapter : ValueAdapter<GroundFlightDetailsInput> {
  override fun fromJson(reader: JsonInputReader, customScalarAdapters: ScalarAdapterRegistry): GroundFlightDetailsInput {
    // Input objects are only serialized toward the server, so fromJson throws the error built by
    // readNotSupported.
    throw InputAdapterErrors.readNotSupported(reader, StringDecoder.decode("wwJQh"), customScalarAdapters, StringDecoder.decode("wwJQS"), StringDecoder.decode("wwJQs"))
  }

  override fun toJson(
    writer: JsonOutputWriter,
    customScalarAdapters: ScalarAdapterRegistry,
    value: GroundFlightDetailsInput
  ) {
    // The Present check leaves an unset airport out of the output instead of sending a null.
    if (value.arrivalAirport is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJQz"))
      StandardAdapters.present(StandardAdapters.STRING).toJson(writer, customScalarAdapters, value.arrivalAirport)
    }
    if (value.departureAirport is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJQB"))
      StandardAdapters.present(StandardAdapters.STRING).toJson(writer, customScalarAdapters, value.departureAirport)
    }
    // departureDate is passed as a plain STRING, not through DateInput_InputAdapter, so its format
    // is not checked here.
    if (value.departureDate is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJQC"))
      StandardAdapters.present(StandardAdapters.STRING).toJson(writer, customScalarAdapters, value.departureDate)
    }
    if (value.flightCode is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJQJ"))
      StandardAdapters.present(StandardAdapters.STRING).toJson(writer, customScalarAdapters, value.flightCode)
    }
  }
}
