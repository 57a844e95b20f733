/*
 * Converts CitedInlineMetadata to and from a JSON object with the keys "claim" and
 * "citedLocationOffset", and hands each value to an adapter taken from the Moshi instance once, at
 * construction. Reading matches each key by its index in the options table, skips unknown keys,
 * and requires the offset to be present and non-null. Writing emits both keys in a fixed order.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CitedInlineMetadataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CitedInlineMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("claim", "citedLocationOffset")

  private val nullableCitationClaimAdapter: JsonAdapter<CitationClaim?> =
      moshi.adapter(CitationClaim::class.java, emptySet(), "claim")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "citedLocationOffset")

  public override fun fromJson(reader: JsonReader): CitedInlineMetadata {
    var claim: CitationClaim? = null
    var citedLocationOffset: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> claim = this.nullableCitationClaimAdapter.fromJson(reader)
        // A JSON null offset fails at once because the field is a plain Int, while a null claim is
        // accepted.
        1 -> citedLocationOffset = this.intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("citedLocationOffset", "citedLocationOffset", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent offset key fails here, while an absent claim stays null: {"citedLocationOffset":3}
    // gives a null claim and offset 3.
    return CitedInlineMetadata(
        claim = claim,
        citedLocationOffset = citedLocationOffset ?: throw Util.missingProperty("citedLocationOffset",
            "citedLocationOffset", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CitedInlineMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("claim")
    this.nullableCitationClaimAdapter.toJson(writer, value_.claim)
    writer.name("citedLocationOffset")
    this.intAdapter.toJson(writer, value_.citedLocationOffset)
    writer.endObject()
  }

  /**
   * The capacity of 41 matches the length of the built text: 21 + 19 + 1 characters.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CitedInlineMetadata").append(')') }
}
