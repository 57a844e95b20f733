/*
 * Reads and writes one GraphQL response object with seven fields, using four nested JSON adapters.
 * The outer adapter matches each incoming key against RESPONSE_NAMES and passes the value to an
 * adapter for that field. It calls the nested adapters for the two input fields and for the
 * analytics entry. Each nested adapter first scans the object for its typename, then rewinds the
 * reader so that a fragment adapter can read the same object again from its start. Writing mirrors
 * reading: each field uses the same adapter composition, and fragment fields are written into the
 * enclosing object after the typename.
 */
package com.dravavo.apollographql.fragment

import security.crypto.StringDecoder
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors
import unnamed.TypeConditions
import unnamed.f9
import com.apollographql.apollo.api.CustomScalarAdapters as hQ0

object ApiInputSwapperImpl_ResponseAdapter {
  object ApiInputSwapper : JsonAdapter2<com.dravavo.apollographql.fragment.ApiInputSwapper> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: hQ0): com.dravavo.apollographql.fragment.ApiInputSwapper {
      // Every field starts as null, so a key missing from the response leaves its field null
      // unless it is checked after the loop.
      var egdsElementId: String? = null
      var originError: String? = null
      var originInputField: com.dravavo.apollographql.fragment.ApiInputSwapper.OriginInputField? = null
      var targetError: String? = null
      var targetInputField: com.dravavo.apollographql.fragment.ApiInputSwapper.TargetInputField? = null
      var swapAnalytics: com.dravavo.apollographql.fragment.ApiInputSwapper.SwapAnalytics? = null
      var accessibility: String? = null
      // Loops until selectName returns something outside 0..6. Apollo readers skip unlisted keys
      // inside selectName and return -1 at the end of the object, which reaches the else branch.
      // For example, keys found at indices 4 and then 0 fill targetInputField and then
      // egdsElementId, and a repeated key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> egdsElementId = f9.i.fromJson(reader, customScalarAdapters)
          1 -> originError = f9.i.fromJson(reader, customScalarAdapters)
          2 -> originInputField = f9.g(OriginInputField, true).fromJson(reader, customScalarAdapters)
          3 -> targetError = f9.i.fromJson(reader, customScalarAdapters)
          4 -> targetInputField = f9.g(TargetInputField, true).fromJson(reader, customScalarAdapters)
          // swapAnalytics adds an outer f9.f around the same f9.g form used for the input fields,
          // and toJson builds the identical composition.
          5 -> swapAnalytics = f9.f(f9.g(SwapAnalytics, true)).fromJson(reader, customScalarAdapters)
          6 -> accessibility = f9.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only the two input fields are checked after the loop; the other five may be absent and are
      // passed on as null.
      if (originInputField == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVqW"))
      }

      if (targetInputField == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVqL"))
      }

      return com.dravavo.apollographql.fragment.ApiInputSwapper(
        egdsElementId = egdsElementId,
        originError = originError,
        originInputField = originInputField,
        targetError = targetError,
        targetInputField = targetInputField,
        swapAnalytics = swapAnalytics,
        accessibility = accessibility
      )
    }

    /**
     * Writes all seven names in a fixed order, each followed by its value. Each value goes through
     * the same adapter composition as the matching fromJson branch, so fromJson can read the
     * output back, and null values are still handed to their adapters.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: hQ0,
      value: com.dravavo.apollographql.fragment.ApiInputSwapper
    ) {
      writer.name(StringDecoder.decode("PPLVqa"))
      f9.i.toJson(writer, customScalarAdapters, value.egdsElementId)
      writer.name(StringDecoder.decode("PPLVqm"))
      f9.i.toJson(writer, customScalarAdapters, value.originError)
      writer.name(StringDecoder.decode("PPLVqi"))
      f9.g(OriginInputField, true).toJson(writer, customScalarAdapters, value.originInputField)
      writer.name(StringDecoder.decode("PPLVqZ"))
      f9.i.toJson(writer, customScalarAdapters, value.targetError)
      writer.name(StringDecoder.decode("PPLVqK"))
      f9.g(TargetInputField, true).toJson(writer, customScalarAdapters, value.targetInputField)
      writer.name(StringDecoder.decode("PPLVq4"))
      f9.f(f9.g(SwapAnalytics, true)).toJson(writer, customScalarAdapters, value.swapAnalytics)
      writer.name(StringDecoder.decode("PPLVqs"))
      f9.i.toJson(writer, customScalarAdapters, value.accessibility)
    }

    /**
     * The position of each name is the index that the when branches in fromJson test, so
     * reordering this list without renumbering those branches would put values into the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLVqy"),
      StringDecoder.decode("PPLVqN"),
      StringDecoder.decode("PPLVqp"),
      StringDecoder.decode("PPLVq0"),
      StringDecoder.decode("PPLVq6"),
      StringDecoder.decode("PPLVql"),
      StringDecoder.decode("PPLVqG")
    )
  }

  object OriginInputField : JsonAdapter2<com.dravavo.apollographql.fragment.ApiInputSwapper.OriginInputField> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: hQ0): com.dravavo.apollographql.fragment.ApiInputSwapper.OriginInputField {
      var __typename: String? = null
      // Scans the whole object for its one listed name and keeps the last value seen. When the
      // loop ends, the reader is past the object's last key, which is why it must be rewound
      // before the fragment is read.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = f9.a.fromJson(reader, customScalarAdapters)
      }

      var apiTypeaheadInputField: ApiTypeaheadInputField? = null
      // A missing typename throws IllegalStateException here, before the type condition is built.
      val typename = __typename ?: throw IllegalStateException(StringDecoder.decode("PPLPLE"))
      val type = StringDecoder.decode("PPLPLS")
      val condition = TypeConditions.typeCondition(type)
      var checkedTypename = typename
      // The fragment is only read when the typename satisfies its type condition
      if (TypeConditions.matches(condition, customScalarAdapters.c, checkedTypename, customScalarAdapters.d, null)) {
        // Rewinding returns the reader to the start of the object, so the fragment adapter sees
        // every key, including the ones the typename loop skipped.
        reader.rewind()
        apiTypeaheadInputField = ApiTypeaheadInputFieldImpl_ResponseAdapter.ApiTypeaheadInputField.fromJson(reader, customScalarAdapters)
      }

      // apiTypeaheadInputField stays null when the condition fails, and toJson then writes only
      // the typename.
      return com.dravavo.apollographql.fragment.ApiInputSwapper.OriginInputField(
        __typename = __typename,
        apiTypeaheadInputField = apiTypeaheadInputField
      )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: hQ0, value: com.dravavo.apollographql.fragment.ApiInputSwapper.OriginInputField) {
      writer.name(StringDecoder.decode("PPLPL9"))
      f9.a.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go into the same object right after the typename, with no name of their
      // own, mirroring how fromJson read them from that object.
      value.apiTypeaheadInputField?.let { apiTypeaheadInputField: ApiTypeaheadInputField ->
        ApiTypeaheadInputFieldImpl_ResponseAdapter.ApiTypeaheadInputField.toJson(writer, customScalarAdapters, apiTypeaheadInputField)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLPL8")
    )
  }

  object SwapAnalytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiInputSwapper.SwapAnalytics> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: hQ0): com.dravavo.apollographql.fragment.ApiInputSwapper.SwapAnalytics {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = f9.a.fromJson(reader, customScalarAdapters)
      }

      // Unlike the two input field adapters, this one has no type condition: the reader is always
      // rewound and the analytics fragment is always read, so apiClientSideAnalytics is never
      // null.
      reader.rewind()
      val apiClientSideAnalytics: ApiClientSideAnalytics = ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader, customScalarAdapters)

      // If no typename was read, the elvis branch calls ReaderErrors.missingField with the decoded
      // field name.
      return com.dravavo.apollographql.fragment.ApiInputSwapper.SwapAnalytics(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPL6C")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: hQ0, value: com.dravavo.apollographql.fragment.ApiInputSwapper.SwapAnalytics) {
      writer.name(StringDecoder.decode("PPLrP"))
      f9.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment is written without a check, matching fromJson, which always reads it.
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer, customScalarAdapters, value.apiClientSideAnalytics)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPL6j")
    )
  }

  /**
   * Follows the same flow as OriginInputField: scan for the typename, test its own decoded type
   * condition, then rewind and read the fragment only on a match.
   */
  object TargetInputField : JsonAdapter2<com.dravavo.apollographql.fragment.ApiInputSwapper.TargetInputField> {
    override fun fromJson(reader: JsonReader2, customScalarAdapters: hQ0): com.dravavo.apollographql.fragment.ApiInputSwapper.TargetInputField {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = f9.a.fromJson(reader, customScalarAdapters)
      }

      var apiTypeaheadInputField: ApiTypeaheadInputField? = null
      val typename = __typename ?: throw IllegalStateException(StringDecoder.decode("PPL0D"))
      val type = StringDecoder.decode("PPL0r")
      val condition = TypeConditions.typeCondition(type)
      var checkedTypename = typename
      // The fragment is only read when the typename satisfies its type condition
      if (TypeConditions.matches(condition, customScalarAdapters.c, checkedTypename, customScalarAdapters.d, null)) {
        reader.rewind()
        apiTypeaheadInputField = ApiTypeaheadInputFieldImpl_ResponseAdapter.ApiTypeaheadInputField.fromJson(reader, customScalarAdapters)
      }

      return com.dravavo.apollographql.fragment.ApiInputSwapper.TargetInputField(
        __typename = __typename,
        apiTypeaheadInputField = apiTypeaheadInputField
      )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: hQ0, value: com.dravavo.apollographql.fragment.ApiInputSwapper.TargetInputField) {
      writer.name(StringDecoder.decode("PPL0z"))
      f9.a.toJson(writer, customScalarAdapters, value.__typename)
      value.apiTypeaheadInputField?.let { apiTypeaheadInputField: ApiTypeaheadInputField ->
        ApiTypeaheadInputFieldImpl_ResponseAdapter.ApiTypeaheadInputField.toJson(writer, customScalarAdapters, apiTypeaheadInputField)
      }
    }

    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPL0p")
    )
  }
}
