/*
 * Converts the details-section fragment between Apollo JSON and its model classes. The top-level
 * adapter reads three named fields and hands each value to the Label, Image or InfoContainer
 * adapter, nesting them in list adapters as needed. Each nested adapter first scans for its type
 * name, then calls rewind() and re-reads the same object through another fragment's adapter.
 * Writing reverses this: the type name comes first, then the nested fragment's fields are written
 * into the same object rather than under a key of their own.
 */
package com.dravavo.apollographql.fragment

import obfuscation.crypto.StringDecoder
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.StringAdapter
import com.apollographql.apollo.api.evaluate
import unnamed.list
import com.apollographql.apollo.api.missingField
import unnamed.obj
import com.apollographql.apollo.api.possibleTypes

object ApiDefaultDetailsSectionImpl_ResponseAdapter {
  object Label : Adapter<com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.Label> {
    /**
     * Label holds only one field name, so the scan loop reads only the type name.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLNq"))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.Label {
      var __typename: String? = null

      var apiEGDSStylizedText: ApiEGDSStylizedText? = null

      // The loop ends once selectName returns something other than 0, meaning no further listed
      // name was selected.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing type name throws IllegalStateException here, before any fragment matching is
      // attempted.
      check(__typename != null) {
        StringDecoder.decode("PPLNZ")
      }
      // The decoded type condition is checked against the type name, the false variables and the
      // deferred fragment identifiers. If it does not match, apiEGDSStylizedText stays null and
      // the object is not read again.
      if (possibleTypes(StringDecoder.decode("PPLNi")).evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )) {
        // Rewinding lets the styled-text adapter read the same object's fields from the start,
        // including those the scan loop already passed.
        reader.rewind()
        apiEGDSStylizedText = ApiEGDSStylizedTextImpl_ResponseAdapter.ApiEGDSStylizedText.fromJson(reader, customScalarAdapters)
      }

      return com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.Label(
        __typename = __typename,
        apiEGDSStylizedText = apiEGDSStylizedText
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.Label
    ) {
      writer.name(StringDecoder.decode("PPLNo"))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null styled-text part writes nothing, so the output then holds only the type name.
      if (value.apiEGDSStylizedText != null) {
        ApiEGDSStylizedTextImpl_ResponseAdapter.ApiEGDSStylizedText.toJson(writer, customScalarAdapters, value.apiEGDSStylizedText)
      }

    }
  }

  object Image : Adapter<com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.Image> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLZL"))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.Image {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Unlike Label, the image fragment is always parsed and is not conditioned on the type name.
      reader.rewind()
      val apiImage = ApiImageImpl_ResponseAdapter.ApiImage.fromJson(reader, customScalarAdapters)

      // This check runs after the fragment parse, so a failure inside ApiImage's adapter is
      // reported before a missing type name.
      if (__typename == null) {
        missingField(reader, StringDecoder.decode("PPLZz"))
      }

      return com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.Image(
        __typename = __typename,
        apiImage = apiImage
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.Image
    ) {
      writer.name(StringDecoder.decode("PPLZi"))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The image fragment's fields are written into the same object as the type name, with no key
      // of their own.
      ApiImageImpl_ResponseAdapter.ApiImage.toJson(writer, customScalarAdapters, value.apiImage)
    }
  }

  object InfoContainer : Adapter<com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.InfoContainer> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLrY"))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.InfoContainer {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      reader.rewind()
      // As with Image, the info-container fragment is always read after rewinding to the start of
      // the object.
      val apiInfoContainer = ApiInfoContainerImpl_ResponseAdapter.ApiInfoContainer.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        // missingField is reached here only after the info-container fragment has already been
        // parsed.
        missingField(reader, StringDecoder.decode("PPLrB"))
      }

      return com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.InfoContainer(
        __typename = __typename,
        apiInfoContainer = apiInfoContainer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.InfoContainer
    ) {
      writer.name(StringDecoder.decode("PPLrR"))
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiInfoContainerImpl_ResponseAdapter.ApiInfoContainer.toJson(writer, customScalarAdapters, value.apiInfoContainer)
    }
  }

  /**
   * Adapter for the whole section. Each of its three fields is required, and a field that appears
   * again is simply reassigned.
   */
  object ApiDefaultDetailsSection : Adapter<com.dravavo.apollographql.fragment.ApiDefaultDetailsSection> {
    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLPMQ"),
      StringDecoder.decode("PPLPML"),
      StringDecoder.decode("PPLPMW")
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiDefaultDetailsSection {
      var labels: List<List<com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.Label>>? = null
      var image: com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.Image? = null
      var infoContainers: List<com.dravavo.apollographql.fragment.ApiDefaultDetailsSection.InfoContainer>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 decodes a list of lists. For example, [[a,b],[c]] becomes two rows, holding
          // two Labels and one Label.
          0 -> labels =
              com.dravavo.apollographql.fragment.ApiDefaultDetailsSectionImpl_ResponseAdapter.Label.obj(true).list().list().fromJson(reader, customScalarAdapters)
          1 -> image =
              com.dravavo.apollographql.fragment.ApiDefaultDetailsSectionImpl_ResponseAdapter.Image.obj(true).fromJson(reader, customScalarAdapters)
          2 -> infoContainers =
              com.dravavo.apollographql.fragment.ApiDefaultDetailsSectionImpl_ResponseAdapter.InfoContainer.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The three null checks run in field order, so when several fields are absent, only the
      // labels field is reported.
      if (labels == null) {
        missingField(reader, StringDecoder.decode("PPLPMi"))
      }

      if (image == null) {
        missingField(reader, StringDecoder.decode("PPLPMm"))
      }

      if (infoContainers == null) {
        missingField(reader, StringDecoder.decode("PPLPMa"))
      }

      return com.dravavo.apollographql.fragment.ApiDefaultDetailsSection(
        labels = labels,
        image = image,
        infoContainers = infoContainers
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiDefaultDetailsSection
    ) {
      // Field keys are written in the same order as RESPONSE_NAMES. Each value goes through the
      // same adapter chain used for reading.
      writer.name(StringDecoder.decode("PPLPMs"))
      com.dravavo.apollographql.fragment.ApiDefaultDetailsSectionImpl_ResponseAdapter.Label.obj(true).list().list().toJson(writer,
          customScalarAdapters, value.labels)

      writer.name(StringDecoder.decode("PPLPMo"))
      com.dravavo.apollographql.fragment.ApiDefaultDetailsSectionImpl_ResponseAdapter.Image.obj(true).toJson(writer,
          customScalarAdapters, value.image)

      writer.name(StringDecoder.decode("PPLPM5"))
      // Unlike labels, info containers form a single flat list, so only one list() wraps the
      // adapter.
      com.dravavo.apollographql.fragment.ApiDefaultDetailsSectionImpl_ResponseAdapter.InfoContainer.obj(true).list().toJson(writer,
          customScalarAdapters, value.infoContainers)
    }
  }
}
