/*
 * Writes a DateInput as up to three integer name and value pairs and never reads one. Each of day,
 * month and year is written only when it is Present, always in that order. For example, a value
 * with day Present(5), month Present(3) and year Absent writes two pairs, 5 and then 3, and no
 * year key.
 */
package com.dravavo.apollographql.type.adapter

import com.dravavo.apollographql.type.DateInput

import obfuscation.strings.StringDecoder

import unnamed.InputAdapterErrors
import com.apollographql.apollo.api.json.JsonReader as JsonInputReader
import com.apollographql.apollo.api.json.JsonWriter as JsonOutputWriter
import com.apollographql.apollo.api.Optional as OptionalInput
import com.apollographql.apollo.api.CustomScalarAdapters as ScalarAdapterRegistry
import unnamed.StandardAdapters
import com.apollographql.apollo.api.Adapter as ValueAdapter

object DateInput_InputAdapter : ValueAdapter<DateInput> {
  override fun fromJson(reader: JsonInputReader, customScalarAdapters: ScalarAdapterRegistry): DateInput {
    // Reading input types is not supported, so this always throws the error from readNotSupported.
    throw InputAdapterErrors.readNotSupported(reader, StringDecoder.decode("wwJQv"), customScalarAdapters, StringDecoder.decode("wwJQf"), StringDecoder.decode("wwJQW"))
  }

  override fun toJson(
    writer: JsonOutputWriter,
    customScalarAdapters: ScalarAdapterRegistry,
    value: DateInput
  ) {
    // Absent fields are skipped rather than written as null, so the server sees only the parts of
    // the date that were set.
    if (value.day is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJQA"))
      StandardAdapters.present(StandardAdapters.INT).toJson(writer, customScalarAdapters, value.day)
    }
    if (value.month is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJQc"))
      StandardAdapters.present(StandardAdapters.INT).toJson(writer, customScalarAdapters, value.month)
    }
    // year goes through the same INT adapter as day and month. No range or calendar check is done
    // here.
    if (value.year is OptionalInput.Present) {
      writer.writeName(StringDecoder.decode("wwJQ5"))
      StandardAdapters.present(StandardAdapters.INT).toJson(writer, customScalarAdapters, value.year)
    }
  }
}
