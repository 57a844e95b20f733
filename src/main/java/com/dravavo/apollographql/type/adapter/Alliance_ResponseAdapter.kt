/*
 * Converts the Alliance enum to and from JSON. Reading takes the raw string value and maps it
 * through safeValueOf, and writing emits rawValue, so the two directions use the same string form.
 */
package com.dravavo.apollographql.type.adapter

import com.dravavo.apollographql.type.Alliance

import obfuscation.strings.StringDecoder

import com.apollographql.apollo.api.json.JsonReader as JsonInputReader
import com.apollographql.apollo.api.json.JsonWriter as JsonOutputWriter
import unnamed.RawValues
import com.apollographql.apollo.api.CustomScalarAdapters as ScalarAdapterRegistry
import com.apollographql.apollo.api.Adapter as ValueAdapter

object Alliance_ResponseAdapter : ValueAdapter<Alliance> {
  override fun fromJson(reader: JsonInputReader, customScalarAdapters: ScalarAdapterRegistry): Alliance {
    val __typename = RawValues.read(reader, StringDecoder.decode("wwJoQ"), customScalarAdapters, StringDecoder.decode("wwJoR"))
    // The string-to-enum mapping, including any unrecognised value, is left entirely to
    // Alliance.safeValueOf.
    return Alliance.safeValueOf(__typename)
  }

  override fun toJson(
    writer: JsonOutputWriter,
    customScalarAdapters: ScalarAdapterRegistry,
    value: Alliance
  ) {
    // Writes a bare JSON string, which is the form fromJson reads back.
    writer.writeString(value.rawValue)
  }
}
