/*
 * Converts the ApiHomeSlimCardContainer fragment to and from JSON with Apollo adapters. The outer
 * adapter looks for one required key and passes its object to the SlimCardContainer adapter. That
 * adapter reads the type name, rewinds the reader, and lets
 * ApiSlimCardContainerImpl_ResponseAdapter parse the same object into the embedded fragment.
 * Writing follows the same nesting and merges the fragment's fields into the container's object.
 */
package com.dravavo.apollographql.fragment

import crypto.strings.StringDecoder
import java.io.IOException
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

object ApiHomeSlimCardContainerImpl_ResponseAdapter {
  object ApiHomeSlimCardContainer : JsonAdapter2<com.dravavo.apollographql.fragment.ApiHomeSlimCardContainer> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPC9"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiHomeSlimCardContainer {
      var slimCardContainer: com.dravavo.apollographql.fragment.ApiHomeSlimCardContainer.SlimCardContainer? = null
      // Keys may come in any order, and any selectName result other than 0 ends the loop, so
      // slimCardContainer stays null if its key never appeared.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> slimCardContainer = Adapters.nonNull(SlimCardContainer, true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The container is required. A missing one is reported and parsing ends with a
      // NullPointerException, which also lets the compiler treat the local as non-null below.
      if (slimCardContainer == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPCI"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiHomeSlimCardContainer(
        slimCardContainer = slimCardContainer
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiHomeSlimCardContainer
    ) {
      writer.name(StringDecoder.decode("PPLPCM"))
      Adapters.nonNull(SlimCardContainer, true).toJson(writer, customScalarAdapters, value.slimCardContainer)
    }
  }

  object SlimCardContainer : JsonAdapter2<com.dravavo.apollographql.fragment.ApiHomeSlimCardContainer.SlimCardContainer> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLlw"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiHomeSlimCardContainer.SlimCardContainer {
      var __typename: String? = null
      // This first pass keeps only the key at index 0 of RESPONSE_NAMES as the type name, and the
      // loop exits on the first other result.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object from the start for the embedded fragment
      reader.rewind()
      val apiSlimCardContainer =
          ApiSlimCardContainerImpl_ResponseAdapter.ApiSlimCardContainer.fromJson(reader, customScalarAdapters)
      // The type name is checked only after the embedded fragment has parsed, so errors from the
      // fragment are raised first.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLlJ"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiHomeSlimCardContainer.SlimCardContainer(
        __typename = __typename,
        apiSlimCardContainer = apiSlimCardContainer
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiHomeSlimCardContainer.SlimCardContainer
    ) {
      // The type name and then the embedded fragment's fields are written into the object the
      // caller opened, and no delimiters are added here.
      writer.name(StringDecoder.decode("PPLly"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiSlimCardContainerImpl_ResponseAdapter.ApiSlimCardContainer.toJson(writer, customScalarAdapters,
          value.apiSlimCardContainer)
    }
  }
}
