/*
 * Converts the ApiHomeShoppingCTAButtons fragment to and from JSON through the Apollo adapter
 * interface. The outer adapter accepts fields in any order, matches each key against
 * RESPONSE_NAMES, and sends each element of the buttons array to the nested Button adapter. Button
 * keeps only its type name, rewinds, and lets ApiSecondaryButtonImpl_ResponseAdapter parse the
 * same object again into the embedded fragment. Writing follows the same path, and each button's
 * fragment fields go into the same object as its type name.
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

object ApiHomeShoppingCTAButtonsImpl_ResponseAdapter {
  object ApiHomeShoppingCTAButtons : JsonAdapter2<com.dravavo.apollographql.fragment.ApiHomeShoppingCTAButtons> {
    /**
     * The index in this list decides which field fromJson fills: 0 fills __typename, 1 fills
     * heading and 2 fills buttons.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPZ1"), StringDecoder.decode("PPLPZI"), StringDecoder.decode("PPLPZ3"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiHomeShoppingCTAButtons {
      var __typename: String? = null
      var heading: String? = null
      var buttons: List<com.dravavo.apollographql.fragment.ApiHomeShoppingCTAButtons.Button>? = null
      // Fields may arrive in any order, and the loop ends as soon as selectName returns anything
      // other than 0, 1 or 2.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          1 -> heading = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          // The whole array is decoded here, with one Button adapter call for each element.
          2 -> buttons = Adapters.list(Adapters.nonNull(Button, true)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are required. A missing one is reported through
      // ReaderErrors.missingField, and parsing stops with a NullPointerException. The throw also
      // smart-casts each local to non-null for the constructor.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPZX"))
        throw NullPointerException()
      }
      if (heading == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPZb"))
        throw NullPointerException()
      }
      if (buttons == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLPZw"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiHomeShoppingCTAButtons(
        __typename = __typename,
        heading = heading,
        buttons = buttons
      )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, `value`: com.dravavo.apollographql.fragment.ApiHomeShoppingCTAButtons) {
      writer.name(StringDecoder.decode("PPLPZG"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name(StringDecoder.decode("PPLPZy"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name(StringDecoder.decode("PPLPZN"))
      Adapters.list(Adapters.nonNull(Button, true)).toJson(writer, customScalarAdapters, value.buttons)
    }
  }

  object Button : JsonAdapter2<com.dravavo.apollographql.fragment.ApiHomeShoppingCTAButtons.Button> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLV93"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiHomeShoppingCTAButtons.Button {
      var __typename: String? = null
      // This first pass keeps only the type name, and the loop stops at the first result other
      // than index 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Re-read the same object from the start for the embedded fragment
      reader.rewind()
      val apiSecondaryButton = ApiSecondaryButtonImpl_ResponseAdapter.ApiSecondaryButton.fromJson(reader, customScalarAdapters)
      // This check runs after the embedded fragment is parsed, so an error from ApiSecondaryButton
      // surfaces before a missing type name does.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLV9M"))
        throw NullPointerException()
      }
      return com.dravavo.apollographql.fragment.ApiHomeShoppingCTAButtons.Button(
        __typename = __typename,
        apiSecondaryButton = apiSecondaryButton
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiHomeShoppingCTAButtons.Button
    ) {
      // No object start or end is written here, so the type name and then the fragment's own
      // fields all go into the object the caller has open.
      writer.name(StringDecoder.decode("PPLV9J"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiSecondaryButtonImpl_ResponseAdapter.ApiSecondaryButton.toJson(writer, customScalarAdapters, value.apiSecondaryButton)
    }
  }
}
