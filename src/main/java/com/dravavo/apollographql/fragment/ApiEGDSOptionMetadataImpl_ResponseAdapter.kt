/*
 * Reads and writes an option-metadata fragment as JSON through three nested adapters. The outer
 * adapter reads the typename and checks a type condition against it and the adapters' variables
 * and fragment identifiers. If the condition holds, it rewinds the reader and passes the same
 * object to OnTimeOptionMetadata, which reads a required time object through the Time adapter.
 * Time reads its own typename, rewinds, and lets ApiTimeImpl_ResponseAdapter read the whole object
 * again into apiTime. Writing follows the same nesting.
 */
package com.dravavo.apollographql.fragment

import util.crypto.StringDecoder
import unnamed.Adapters
import unnamed.ClassMetadata
import unnamed.Conditions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.Lists
import unnamed.ReaderErrors

@ClassMetadata(1)
public object ApiEGDSOptionMetadataImpl_ResponseAdapter {
  /**
   * Adapter for the outer fragment: the typename is required, and the inline time part is filled
   * only when the type condition matches.
   */
  @ClassMetadata(0)
  public object ApiEGDSOptionMetadata :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata> {
    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata {
      var __typename: kotlin.String? = null
      var onTimeOptionMetadata:
          com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata.OnTimeOptionMetadata? = null
      // selectName gives the index of the next field name within RESPONSE_NAMES. With one name, 0
      // means the typename field, and any other result ends the loop.
      while (true) {
        when (reader.selectName(ApiEGDSOptionMetadata.RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the nested adapters, a missing typename here throws directly instead of going to
      // ReaderErrors.missingValue.
      if (__typename == null)
        throw IllegalStateException(
            StringDecoder.decode("PPLPbY")
        )
      // The condition is checked against the typename that was just read. When it is false,
      // onTimeOptionMetadata stays null and the reader is not rewound.
      val _boolean_timeoptionmetadata =
          Conditions.matches(Conditions.typeCondition(StringDecoder.decode("PPLPbP")),
          customScalarAdapters.variables, __typename, customScalarAdapters.fragmentIdentifiers,
          null)
      if (_boolean_timeoptionmetadata) {
        // The loop above has already consumed fields. Rewinding to the start of the current object
        // lets the inline adapter read them from the beginning.
        reader.rewind()
        onTimeOptionMetadata = OnTimeOptionMetadata.fromJson(reader, customScalarAdapters)
      }
      return com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata(__typename = __typename,
          onTimeOptionMetadata = onTimeOptionMetadata)
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata,
    ) {
      writer.name(StringDecoder.decode("PPLPbk"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The inline fields go into the same JSON object as the typename, and only when they were
      // present on read.
      if (value.onTimeOptionMetadata != null) {
        OnTimeOptionMetadata.toJson(writer, customScalarAdapters, value.onTimeOptionMetadata)
      }
    }

    public val RESPONSE_NAMES: List<String> = Lists.single(StringDecoder.decode("PPLPwh"))
  }

  /**
   * Adapter for the inline part; its single time field must be present.
   */
  @ClassMetadata(0)
  public object OnTimeOptionMetadata :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata.OnTimeOptionMetadata> {
    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata.OnTimeOptionMetadata {
      var time: com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata.Time? = null
      while (true) {
        when (reader.selectName(OnTimeOptionMetadata.RESPONSE_NAMES)) {
          // Time goes through the same adapterOf(Time, true) wrapper as in toJson, so reading and
          // writing handle it alike.
          0 -> time = Adapters.adapterOf(Time, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // When no time field was found, the reader and the field name are passed to
      // ReaderErrors.missingValue.
      if (time == null) ReaderErrors.missingValue(reader, StringDecoder.decode("PPLPIr"))
      return com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata.OnTimeOptionMetadata(
          time = time)
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata.OnTimeOptionMetadata,
    ) {
      writer.name(StringDecoder.decode("PPLPIQ"))
      Adapters.adapterOf(Time, true).toJson(writer, customScalarAdapters, value.time)
    }

    public val RESPONSE_NAMES: List<String> = Lists.single(StringDecoder.decode("PPLPIp"))
  }

  @ClassMetadata(0)
  public object Time : JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata.Time> {
    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata.Time {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(Time.RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind comes after the typename is read, so ApiTime sees the same object from its
      // start, and apiTime is built from those same fields.
      reader.rewind()
      val apiTime = ApiTimeImpl_ResponseAdapter.ApiTime.fromJson(reader, customScalarAdapters)
      // The typename check runs only after the delegate read has finished.
      if (__typename == null) ReaderErrors.missingValue(reader, StringDecoder.decode("PPLPdS"))
      return com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata.Time(
          __typename = __typename, apiTime = apiTime)
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSOptionMetadata.Time,
    ) {
      writer.name(StringDecoder.decode("PPLPdf"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // apiTime's fields are written into the same object right after the typename, mirroring the
      // single object that fromJson reads.
      ApiTimeImpl_ResponseAdapter.ApiTime.toJson(writer, customScalarAdapters, value.apiTime)
    }

    public val RESPONSE_NAMES: List<String> = Lists.single(StringDecoder.decode("PPLPd8"))
  }
}
