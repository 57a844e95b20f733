/*
 * Converts the ApiTypeahead fragment and its four nested objects between Apollo JSON and Kotlin
 * values. The outer adapter matches incoming names against its RESPONSE_NAMES list and passes each
 * of four optional fields to one of the nested adapters in this object. Each nested adapter reads
 * a __typename, rewinds the reader, and hands the same JSON object to another fragment's adapter.
 * Writing mirrors reading: the outer adapter writes four names with nullable values, and each
 * nested adapter writes its __typename before the delegated adapter adds its own fields to the
 * same object.
 */
package com.dravavo.apollographql.fragment

import crypto.strings.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

public object ApiTypeaheadImpl_ResponseAdapter {
  /**
   * Top-level adapter that assembles an ApiTypeahead from up to four optional child objects.
   */
  public object ApiTypeahead : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTypeahead> {
    /**
     * The position of each name is what selectName returns, and the when branches in fromJson rely
     * on it: index 0 is typeaheadInputField and index 3 is clearAnalytics, so reordering this list
     * moves data into the wrong field.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVyo"), StringDecoder.decode("PPLVy5"), StringDecoder.decode("PPLVy4"), StringDecoder.decode("PPLVys"))

    /**
     * No field is required: a name that never appears leaves its variable null, so an empty object
     * gives an ApiTypeahead with all four fields null. If a name appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTypeahead {
      var typeaheadInputField: com.dravavo.apollographql.fragment.ApiTypeahead.TypeaheadInputField? = null
      var emptyState: com.dravavo.apollographql.fragment.ApiTypeahead.EmptyState? = null
      var analytics: com.dravavo.apollographql.fragment.ApiTypeahead.Analytics? = null
      var clearAnalytics: com.dravavo.apollographql.fragment.ApiTypeahead.ClearAnalytics? = null
      while (true) {
        // Any result outside 0..3 ends the loop, and the fields read so far are used as they
        // stand.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // All four fields use obj with true, and each nested adapter calls rewind on the
            // object it receives, so the wrapper and that rewind are changed together.
            typeaheadInputField =
                Adapters.nullable(Adapters.obj(TypeaheadInputField, true)).fromJson(reader, customScalarAdapters)
          }
          1 -> {
            emptyState =
                Adapters.nullable(Adapters.obj(EmptyState, true)).fromJson(reader, customScalarAdapters)
          }
          2 -> {
            analytics =
                Adapters.nullable(Adapters.obj(Analytics, true)).fromJson(reader, customScalarAdapters)
          }
          3 -> {
            clearAnalytics =
                Adapters.nullable(Adapters.obj(ClearAnalytics, true)).fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return com.dravavo.apollographql.fragment.ApiTypeahead(
        typeaheadInputField = typeaheadInputField,
        emptyState = emptyState,
        analytics = analytics,
        clearAnalytics = clearAnalytics
      )
    }

    /**
     * Writes all four names in a fixed order, even for null values, because the nullable wrapper
     * writes a null entry instead of skipping the name. For fromJson to read the output back,
     * these names must match the entries in RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiTypeahead,
    ) {
      writer.name(StringDecoder.decode("PPLVyC"))
      Adapters.nullable(Adapters.obj(TypeaheadInputField, true)).toJson(writer, customScalarAdapters,
          value.typeaheadInputField)
      writer.name(StringDecoder.decode("PPLVyh"))
      Adapters.nullable(Adapters.obj(EmptyState, true)).toJson(writer, customScalarAdapters, value.emptyState)
      writer.name(StringDecoder.decode("PPLVNF"))
      Adapters.nullable(Adapters.obj(Analytics, true)).toJson(writer, customScalarAdapters, value.analytics)
      writer.name(StringDecoder.decode("PPLVNV"))
      Adapters.nullable(Adapters.obj(ClearAnalytics, true)).toJson(writer, customScalarAdapters,
          value.clearAnalytics)
    }
  }

  /**
   * Reads a wrapper whose __typename sits in the same JSON object as the ApiTypeaheadInputField
   * fragment's fields.
   */
  public object TypeaheadInputField : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTypeahead.TypeaheadInputField> {
    /**
     * Has only one entry, so only index 0 keeps a value and every other result ends the first
     * pass.
     */
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVau"))

    /**
     * Reads in two passes: the first keeps only __typename, and the second rereads the whole
     * object through the fragment adapter.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTypeahead.TypeaheadInputField {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields live in the same object, so read it again from the start
      reader.rewind()
      // Runs after rewind, so the fragment adapter starts at the first name of the object instead
      // of where the first pass stopped.
      val apiTypeaheadInputField : ApiTypeaheadInputField =
        ApiTypeaheadInputFieldImpl_ResponseAdapter.ApiTypeaheadInputField.fromJson(reader, customScalarAdapters)
      // __typename is required here, unlike the outer fields. If the first pass never saw it,
      // ReaderErrors.missingField is called with the reader and a field name, and the object is
      // not built with a null type name.
      return com.dravavo.apollographql.fragment.ApiTypeahead.TypeaheadInputField(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVa1")),
        apiTypeaheadInputField = apiTypeaheadInputField
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiTypeahead.TypeaheadInputField,
    ) {
      // Opens no object of its own: __typename and then the fragment's fields go into the object
      // already opened by the caller's obj wrapper, so the output is one flat object that fromJson
      // can read in two passes.
      writer.name(StringDecoder.decode("PPLVab"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ApiTypeaheadInputFieldImpl_ResponseAdapter.ApiTypeaheadInputField.toJson(writer,
          customScalarAdapters, value.apiTypeaheadInputField)
    }
  }

  /**
   * Follows the same two-pass pattern as TypeaheadInputField but delegates to the ApiEmptyState
   * fragment adapter.
   */
  public object EmptyState : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTypeahead.EmptyState> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLy9"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTypeahead.EmptyState {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields live in the same object, so read it again from the start
      reader.rewind()
      // The rewind above makes this read start from the object's first name.
      val apiEmptyState : ApiEmptyState = ApiEmptyStateImpl_ResponseAdapter.ApiEmptyState.fromJson(reader,
          customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiTypeahead.EmptyState(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLyI")),
        apiEmptyState = apiEmptyState
      )
    }

    /**
     * __typename comes first, and then the ApiEmptyState adapter writes its fields into the same
     * open object.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiTypeahead.EmptyState,
    ) {
      writer.name(StringDecoder.decode("PPLyM"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ApiEmptyStateImpl_ResponseAdapter.ApiEmptyState.toJson(writer, customScalarAdapters, value.apiEmptyState)
    }
  }

  /**
   * Reads the analytics wrapper: __typename in the first pass, then the ApiClientSideAnalytics
   * fragment from the rewound reader.
   */
  public object Analytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTypeahead.Analytics> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPOC"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTypeahead.Analytics {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields live in the same object, so read it again from the start
      reader.rewind()
      val apiClientSideAnalytics : ApiClientSideAnalytics =
        ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiTypeahead.Analytics(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPBV")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    /**
     * The delegated adapter adds its fields after __typename in the same object.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiTypeahead.Analytics,
    ) {
      writer.name(StringDecoder.decode("PPLPBO"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer,
          customScalarAdapters, value.apiClientSideAnalytics)
    }
  }

  /**
   * Has the same structure as Analytics and shares the ApiClientSideAnalytics adapter. Only the
   * Kotlin type and the name strings differ, so a change to how that fragment is read affects
   * both.
   */
  public object ClearAnalytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTypeahead.ClearAnalytics> {
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPL2a"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTypeahead.ClearAnalytics {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment's fields live in the same object, so read it again from the start
      reader.rewind()
      // Rereads the whole object from its start, so the fragment adapter can read every field it
      // knows, including any it shares with __typename.
      val apiClientSideAnalytics : ApiClientSideAnalytics =
        ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiTypeahead.ClearAnalytics(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPL2Z")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    /**
     * Writes in the same order as Analytics.toJson: __typename, then the fragment's fields.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiTypeahead.ClearAnalytics,
    ) {
      writer.name(StringDecoder.decode("PPL2o"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer,
          customScalarAdapters, value.apiClientSideAnalytics)
    }
  }
}
