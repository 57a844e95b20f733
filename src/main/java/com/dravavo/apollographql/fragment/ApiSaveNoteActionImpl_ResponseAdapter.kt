/*
 * Converts ApiSaveNoteAction fragment data to and from JSON response form. The top-level adapter
 * reads fields by position in RESPONSE_NAMES and hands the nested objects to the Resource and
 * Analytics adapters. Analytics in turn passes its object on to
 * ApiClientSideAnalyticsImpl_ResponseAdapter. Reading accepts fields in any order and checks
 * required ones only after the object ends, while writing always emits them in one fixed order.
 */
package com.dravavo.apollographql.fragment

import java.io.IOException
import protection.crypto.StringDecoder
import unnamed.IntAdapter
import com.apollographql.apollo.api.Adapter as JsonAdapter
import unnamed.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.apollographql.apollo.api.CustomScalarAdapters as ScalarAdapters
import unnamed.StringAdapter
import unnamed.list
import com.apollographql.apollo.api.missingField
import unnamed.obj

public object ApiSaveNoteActionImpl_ResponseAdapter {
  public object ApiSaveNoteAction :
      JsonAdapter<com.dravavo.apollographql.fragment.ApiSaveNoteAction> {
    /**
     * The position of each name is the index that selectName returns, so this list's order must
     * match the numbered branches in fromJson, or values land in the wrong properties.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPL90"),
        StringDecoder.decode("PPL96"), StringDecoder.decode("PPL9r"),
        StringDecoder.decode("PPL9N"), StringDecoder.decode("PPL9p"))

    override public fun fromJson(reader: ResponseReader, customScalarAdapters: ScalarAdapters):
        com.dravavo.apollographql.fragment.ApiSaveNoteAction {
      // Each local stays null until its field arrives, and a repeated field simply overwrites the
      // earlier value.
      var resource: com.dravavo.apollographql.fragment.ApiSaveNoteAction.Resource? = null
      var allNotes: List<String?>? = null
      var noteIndex: Int? = null
      var analytics: com.dravavo.apollographql.fragment.ApiSaveNoteAction.Analytics? = null
      var accessibility: String? = null
      // Any selectName result other than 0 to 4 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> resource = obj(ApiSaveNoteActionImpl_ResponseAdapter.Resource).fromJson(reader,
              customScalarAdapters)
          1 -> allNotes = list(NullableStringAdapter).fromJson(reader, customScalarAdapters)
          2 -> noteIndex = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> analytics = obj(ApiSaveNoteActionImpl_ResponseAdapter.Analytics, true).fromJson(reader,
              customScalarAdapters)
          4 -> accessibility = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Four fields are required, and missingField throws if any of them never arrived, so a
      // partial object is never built. Only accessibility may stay null, and allNotes must be
      // present even though its elements may be null.
      return com.dravavo.apollographql.fragment.ApiSaveNoteAction(
        resource = resource ?: missingField(reader, StringDecoder.decode("PPL9q")),
        allNotes = allNotes ?: missingField(reader, StringDecoder.decode("PPL9z")),
        noteIndex = noteIndex ?: missingField(reader, StringDecoder.decode("PPL9Q")),
        analytics = analytics ?: missingField(reader, StringDecoder.decode("PPL9W")),
        accessibility = accessibility,
      )
    }

    /**
     * Only name and value pairs are emitted, with no beginObject or endObject here, so this must
     * be called inside an already open object.
     */
    @Throws(IOException::class)
    override public fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: ScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiSaveNoteAction
    ) {
      writer.name(StringDecoder.decode("PPL9Z"))
      obj(ApiSaveNoteActionImpl_ResponseAdapter.Resource).toJson(writer, customScalarAdapters,
          value.resource)
      writer.name(StringDecoder.decode("PPL9K"))
      list(NullableStringAdapter).toJson(writer, customScalarAdapters, value.allNotes)
      writer.name(StringDecoder.decode("PPL94"))
      IntAdapter.toJson(writer, customScalarAdapters, value.noteIndex)
      writer.name(StringDecoder.decode("PPL9s"))
      obj(ApiSaveNoteActionImpl_ResponseAdapter.Analytics,
          true).toJson(writer, customScalarAdapters, value.analytics)
      // This name is written on every call, even when accessibility is null.
      writer.name(StringDecoder.decode("PPL9o"))
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibility)
    }
  }

  /**
   * Adapter for the single required string inside Resource.
   */
  public object Resource :
      JsonAdapter<com.dravavo.apollographql.fragment.ApiSaveNoteAction.Resource> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPGE"))

    override public fun fromJson(reader: ResponseReader, customScalarAdapters: ScalarAdapters):
        com.dravavo.apollographql.fragment.ApiSaveNoteAction.Resource {
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without that field makes missingField throw instead of returning an empty
      // Resource.
      return com.dravavo.apollographql.fragment.ApiSaveNoteAction.Resource(
        value = value ?: missingField(reader, StringDecoder.decode("PPLPGf")),
      )
    }

    @Throws(IOException::class)
    override public fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: ScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiSaveNoteAction.Resource
    ) {
      writer.name(StringDecoder.decode("PPLPGu"))
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the same JSON object twice: once for __typename, then again for the fragment's own
   * fields.
   */
  public object Analytics :
      JsonAdapter<com.dravavo.apollographql.fragment.ApiSaveNoteAction.Analytics> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLV2P"))

    override public fun fromJson(reader: ResponseReader, customScalarAdapters: ScalarAdapters):
        com.dravavo.apollographql.fragment.ApiSaveNoteAction.Analytics {
      var __typename_: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's own fields are read again from the start of the object.
      reader.rewind()
      // This pass starts again from the top of the rewound object, so the reader must support
      // rewind for this adapter to work.
      val apiClientSideAnalytics =
          ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader,
          customScalarAdapters)
      // The __typename check happens only after both passes, so a missing __typename is reported
      // after the fragment has already been parsed.
      return com.dravavo.apollographql.fragment.ApiSaveNoteAction.Analytics(
        __typename = __typename_ ?: missingField(reader, StringDecoder.decode("PPLV2O")),
        apiClientSideAnalytics = apiClientSideAnalytics,
      )
    }

    @Throws(IOException::class)
    override public fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: ScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiSaveNoteAction.Analytics
    ) {
      // __typename and the fragment's fields are written into the same enclosing object, producing
      // one flat object rather than a nested one.
      writer.name(StringDecoder.decode("PPLV2T"))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer,
          customScalarAdapters, value.apiClientSideAnalytics)
    }
  }
}
