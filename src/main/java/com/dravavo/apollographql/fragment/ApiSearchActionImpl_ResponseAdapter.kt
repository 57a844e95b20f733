/*
 * Converts a search-action response object and its nested objects between GraphQL JSON and Kotlin
 * values, in both directions. Each nested adapter pairs a fromJson, which walks the object's keys
 * by their index in its RESPONSE_NAMES list, with a toJson, which writes name/value pairs in a
 * fixed order. ApiSearchAction hands its two object fields to MeetingSelectorScreen and
 * SearchAnalytics. SearchAnalytics in turn hands its list items to Evar and Prop.
 * MeetingSelectorScreen reads its object twice: once for __typename, then again through the
 * meeting selector screen fragment adapter after a rewind.
 */
package com.dravavo.apollographql.fragment

import protect.strings.StringDecoder
import com.apollographql.apollo.api.Adapter as FieldAdapter
import unnamed.FieldAdapters
import unnamed.FieldAssertions
import unnamed.GeneratedMetadata
import com.apollographql.apollo.api.json.JsonReader as GraphqlJsonReader
import com.apollographql.apollo.api.json.JsonWriter as GraphqlJsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters as ScalarAdapterRegistry

@GeneratedMetadata(parameters = 1)
object ApiSearchActionImpl_ResponseAdapter {
  /**
   * Top-level adapter. All five fields are nullable, so a missing key leaves its value null and no
   * assertion is raised.
   */
  @GeneratedMetadata(parameters = 0)
  object ApiSearchAction : FieldAdapter<com.dravavo.apollographql.fragment.ApiSearchAction> {
    /**
     * selectName returns the position of a name in this list, so the order must match the branches
     * 0 to 4 in fromJson. Reordering the list without also reordering the branches would put
     * values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        StringDecoder.decode("wwqUIx"),
        StringDecoder.decode("wwqUIG"),
        StringDecoder.decode("wwqUIn"),
        StringDecoder.decode("wwqUIm"),
        StringDecoder.decode("wwqUI6")
    )

    override fun fromJson(reader: GraphqlJsonReader, customScalarAdapters: ScalarAdapterRegistry):
        com.dravavo.apollographql.fragment.ApiSearchAction {
      // Each field starts as null and is set only when its key is seen. If a key appears twice,
      // the later value overwrites the earlier one.
      var searchResultId: String? = null
      var redirectURL: String? = null
      var meetingSelectorScreen: com.dravavo.apollographql.fragment.ApiSearchAction.MeetingSelectorScreen? = null
      var meetingsOnlyTraveler: Boolean? = null
      var searchAnalytics: com.dravavo.apollographql.fragment.ApiSearchAction.SearchAnalytics? = null

      // The loop keeps asking the reader for the next known key. Any result outside 0 to 4 ends
      // the loop, and the object is then built from whatever was collected up to that point.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> searchResultId = FieldAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> redirectURL = FieldAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This is the only obj adapter built with true as its second argument. It pairs with
          // MeetingSelectorScreen.fromJson, which rewinds the reader to read the same object a
          // second time.
          2 -> meetingSelectorScreen = FieldAdapters.nullable(FieldAdapters.obj(MeetingSelectorScreen, true))
              .fromJson(reader, customScalarAdapters)
          3 -> meetingsOnlyTraveler = FieldAdapters.nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> searchAnalytics = FieldAdapters.nullable(FieldAdapters.obj(SearchAnalytics))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Arguments are passed by position, so their order must follow the constructor's parameter
      // order.
      return com.dravavo.apollographql.fragment.ApiSearchAction(searchResultId, redirectURL,
          meetingSelectorScreen, meetingsOnlyTraveler, searchAnalytics)
    }

    /**
     * Writes only name/value pairs and calls neither beginObject nor endObject, so an enclosing
     * object must already be open on the writer. Null values go through the nullable adapters
     * instead of being skipped, so every one of the five names is emitted.
     */
    override fun toJson(
      writer: GraphqlJsonWriter,
      customScalarAdapters: ScalarAdapterRegistry,
      value: com.dravavo.apollographql.fragment.ApiSearchAction,
    ) {
      writer.name(StringDecoder.decode("wwqUIY"))
      FieldAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.searchResultId)
      writer.name(StringDecoder.decode("wwqUIk"))
      FieldAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.redirectURL)
      writer.name(StringDecoder.decode("wwqUIb"))
      FieldAdapters.nullable(FieldAdapters.obj(MeetingSelectorScreen, true))
          .toJson(writer, customScalarAdapters, value.meetingSelectorScreen)
      writer.name(StringDecoder.decode("wwqUIT"))
      FieldAdapters.nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.meetingsOnlyTraveler)
      writer.name(StringDecoder.decode("wwqUI1"))
      FieldAdapters.nullable(FieldAdapters.obj(SearchAnalytics))
          .toJson(writer, customScalarAdapters, value.searchAnalytics)
    }
  }

  /**
   * Adapter for one evar entry: a nullable number and a nullable list of tags, read with the same
   * key-index loop as the top-level adapter.
   */
  @GeneratedMetadata(parameters = 0)
  object Evar : FieldAdapter<com.dravavo.apollographql.fragment.ApiSearchAction.Evar> {
    val RESPONSE_NAMES: List<String> = listOf(
        StringDecoder.decode("wwqU30"),
        StringDecoder.decode("wwqU33")
    )

    override fun fromJson(reader: GraphqlJsonReader, customScalarAdapters: ScalarAdapterRegistry):
        com.dravavo.apollographql.fragment.ApiSearchAction.Evar {
      var number: Int? = null
      var tags: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = FieldAdapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable wrapper accepts a null tags value. Items inside a present list are
          // read with the non-null string adapter.
          1 -> tags = FieldAdapters.nullable(FieldAdapters.list(FieldAdapters.stringAdapter))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.dravavo.apollographql.fragment.ApiSearchAction.Evar(number, tags)
    }

    override fun toJson(
      writer: GraphqlJsonWriter,
      customScalarAdapters: ScalarAdapterRegistry,
      value: com.dravavo.apollographql.fragment.ApiSearchAction.Evar,
    ) {
      writer.name(StringDecoder.decode("wwqU3M"))
      FieldAdapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name(StringDecoder.decode("wwqU3f"))
      FieldAdapters.nullable(FieldAdapters.list(FieldAdapters.nullableStringAdapter))
          .toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Combines a required __typename with the fields of the meeting selector screen fragment.
   * ApiMeetingSelectorScreenImpl_ResponseAdapter parses those fields from the same JSON object.
   */
  @GeneratedMetadata(parameters = 0)
  object MeetingSelectorScreen :
      FieldAdapter<com.dravavo.apollographql.fragment.ApiSearchAction.MeetingSelectorScreen> {
    val RESPONSE_NAMES: List<String> = listOf(
        StringDecoder.decode("wwqw4T")
    )

    override fun fromJson(reader: GraphqlJsonReader, customScalarAdapters: ScalarAdapterRegistry):
        com.dravavo.apollographql.fragment.ApiSearchAction.MeetingSelectorScreen {
      var __typename: String? = null

      // Reads __typename for as long as the next selected key is index 0. The first other result
      // ends the loop, and any remaining keys are left to the fragment pass below.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename =
            FieldAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
      }

      // The fragment reads the same object again from its start
      reader.rewind()
      val apiMeetingSelectorScreen =
          ApiMeetingSelectorScreenImpl_ResponseAdapter.ApiMeetingSelectorScreen.fromJson(reader,
          customScalarAdapters)

      // The fragment is parsed before this check, so a missing __typename is reported through
      // missingField only after the fragment read has finished. missingField receives the reader
      // and a decoded field name.
      return com.dravavo.apollographql.fragment.ApiSearchAction.MeetingSelectorScreen(
          __typename = __typename ?: FieldAssertions.missingField(reader, StringDecoder.decode("wwqw4r")),
          apiMeetingSelectorScreen
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter append its own fields into the same open
     * object. The result is one flat object rather than a nested one.
     */
    override fun toJson(
      writer: GraphqlJsonWriter,
      customScalarAdapters: ScalarAdapterRegistry,
      value: com.dravavo.apollographql.fragment.ApiSearchAction.MeetingSelectorScreen,
    ) {
      writer.name(StringDecoder.decode("wwqw82"))
      FieldAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiMeetingSelectorScreenImpl_ResponseAdapter.ApiMeetingSelectorScreen.toJson(writer, customScalarAdapters,
          value.apiMeetingSelectorScreen)
    }
  }

  /**
   * Same shape and read loop as Evar, with its own name list, but it produces a Prop value instead
   * of an Evar.
   */
  @GeneratedMetadata(parameters = 0)
  object Prop : FieldAdapter<com.dravavo.apollographql.fragment.ApiSearchAction.Prop> {
    val RESPONSE_NAMES: List<String> = listOf(
        StringDecoder.decode("wwqUMn"),
        StringDecoder.decode("wwqUMO")
    )

    override fun fromJson(reader: GraphqlJsonReader, customScalarAdapters: ScalarAdapterRegistry):
        com.dravavo.apollographql.fragment.ApiSearchAction.Prop {
      var number: Int? = null
      var tags: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> number = FieldAdapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> tags = FieldAdapters.nullable(FieldAdapters.list(FieldAdapters.stringAdapter))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.dravavo.apollographql.fragment.ApiSearchAction.Prop(number, tags)
    }

    override fun toJson(
      writer: GraphqlJsonWriter,
      customScalarAdapters: ScalarAdapterRegistry,
      value: com.dravavo.apollographql.fragment.ApiSearchAction.Prop,
    ) {
      writer.name(StringDecoder.decode("wwqUMk"))
      FieldAdapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name(StringDecoder.decode("wwqUMb"))
      FieldAdapters.nullable(FieldAdapters.list(FieldAdapters.nullableStringAdapter))
          .toJson(writer, customScalarAdapters, value.tags)
    }
  }

  /**
   * Reads two nullable lists. Each list element is a full JSON object, decoded by the Evar or Prop
   * adapter through that adapter's own key loop.
   */
  @GeneratedMetadata(parameters = 0)
  object SearchAnalytics : FieldAdapter<com.dravavo.apollographql.fragment.ApiSearchAction.SearchAnalytics> {
    val RESPONSE_NAMES: List<String> = listOf(
        StringDecoder.decode("wwqam"),
        StringDecoder.decode("wwqa6")
    )

    override fun fromJson(reader: GraphqlJsonReader, customScalarAdapters: ScalarAdapterRegistry):
        com.dravavo.apollographql.fragment.ApiSearchAction.SearchAnalytics {
      var evars: List<com.dravavo.apollographql.fragment.ApiSearchAction.Evar>? = null
      var props: List<com.dravavo.apollographql.fragment.ApiSearchAction.Prop>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nesting allows two levels of null: the list itself, and an absent
          // key that leaves null. An empty list still reads as an empty list.
          0 -> evars = FieldAdapters.nullable(FieldAdapters.list(FieldAdapters.obj(Evar)))
              .fromJson(reader, customScalarAdapters)
          1 -> props = FieldAdapters.nullable(FieldAdapters.list(FieldAdapters.obj(Prop)))
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.dravavo.apollographql.fragment.ApiSearchAction.SearchAnalytics(evars, props)
    }

    /**
     * On write, each list item also passes through a nullable wrapper, so a null item comes out as
     * JSON null. The outer wrapper writes null when the whole list is null.
     */
    override fun toJson(
      writer: GraphqlJsonWriter,
      customScalarAdapters: ScalarAdapterRegistry,
      value: com.dravavo.apollographql.fragment.ApiSearchAction.SearchAnalytics,
    ) {
      writer.name(StringDecoder.decode("wwqa7"))
      FieldAdapters.nullable(FieldAdapters.list(FieldAdapters.nullable(FieldAdapters.obj(Evar))))
          .toJson(writer, customScalarAdapters, value.evars)
      writer.name(StringDecoder.decode("wwqat"))
      FieldAdapters.nullable(FieldAdapters.list(FieldAdapters.nullable(FieldAdapters.obj(Prop))))
          .toJson(writer, customScalarAdapters, value.props)
    }
  }
}
