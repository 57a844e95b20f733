/*
 * Converts an object with one optional nested container between JSON and ApiHomeCardContainer. The
 * outer adapter reads that field through a nullable wrapper, so an absent field or a JSON null
 * leaves container null instead of failing. Container reads __typename, rewinds the same object
 * and passes it to the ApiCardContainer fragment adapter. Writing follows that order too.
 */
package com.dravavo.apollographql.fragment

import java.io.IOException
import protection.strings.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.ReaderErrors

object ApiHomeCardContainerImpl_ResponseAdapter {
  object ApiHomeCardContainer : JsonAdapter<com.dravavo.apollographql.fragment.ApiHomeCardContainer> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPL0S"))

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiHomeCardContainer {
      var _container: com.dravavo.apollographql.fragment.ApiHomeCardContainer.Container? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable wraps obj, so a JSON null gives null without calling Container.fromJson.
          0 -> _container = Adapters.nullable(Adapters.obj(Container, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField fallback here. For example, an empty object {} leaves _container
      // null and gives ApiHomeCardContainer(container = null).
      return com.dravavo.apollographql.fragment.ApiHomeCardContainer(
        container = _container,
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dravavo.apollographql.fragment.ApiHomeCardContainer) {
      writer.name(StringDecoder.decode("PPL0x"))
      // When container is null, the nullable wrapper writes a JSON null instead of calling
      // Container.toJson.
      Adapters.nullable(Adapters.obj(Container, true)).toJson(writer, customScalarAdapters, value.container)
    }
  }

  object Container : JsonAdapter<com.dravavo.apollographql.fragment.ApiHomeCardContainer.Container> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPhi"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiHomeCardContainer.Container {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // This must follow rewind, because the fragment adapter needs the whole object, including
      // the __typename already consumed above.
      val apiCardContainer = ApiCardContainerImpl_ResponseAdapter.ApiCardContainer.fromJson(reader, customScalarAdapters)
      // A missing __typename falls back to missingField after the fragment has been read, while
      // the container itself may still be null one level up.
      return com.dravavo.apollographql.fragment.ApiHomeCardContainer.Container(
        __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPh4")),
        apiCardContainer = apiCardContainer
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dravavo.apollographql.fragment.ApiHomeCardContainer.Container) {
      writer.name(StringDecoder.decode("PPLPhc"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, matching
      // the single object that fromJson reads twice.
      ApiCardContainerImpl_ResponseAdapter.ApiCardContainer.toJson(writer, customScalarAdapters, value.apiCardContainer)
    }
  }
}
