/*
 * Converts a messaging-card fragment between JSON and its Kotlin data classes. The outer adapter
 * reads the card's seven fields by their position in its name list, passing nested objects to the
 * three inner adapters and the trailing icon to an enum adapter, and then builds the card. Each
 * inner adapter first scans the object for __typename, rewinds, and reads the same object again
 * through another fragment adapter, so the wrapper holds both. toJson follows the same shape: each
 * field name is written before its value, and the inner adapters write __typename and then let the
 * fragment adapter add its own fields.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.EGDSMessagingCardTrailingIcon
import com.dravavo.apollographql.type.adapter.EGDSMessagingCardTrailingIcon_ResponseAdapter
import protect.crypto.StringDecoder
import unnamed.ArrayLists
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.Lists
import unnamed.ReaderErrors

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ApiEGDSMessagingCardImpl_ResponseAdapter {
  object ApiEGDSMessagingCard :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSMessagingCard> {
    /**
     * Field names in the order fromJson matches them. selectName returns a position in this list,
     * so branches 0 to 6 below depend on this order. Reordering the list would send values into
     * the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = ArrayLists.listOf(
        StringDecoder.decode("PPLLn"),
        StringDecoder.decode("PPLLS"),
        StringDecoder.decode("PPLLE"),
        StringDecoder.decode("PPLLd"),
        StringDecoder.decode("PPLL2"),
        StringDecoder.decode("PPLL8"),
        StringDecoder.decode("PPLLe"))
    /**
     * Fields can arrive in any order; each one lands in its own local, and a field that never
     * appears stays null.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSMessagingCard {
      var heading: String? = null
      var message: String? = null
      var _graphic: com.dravavo.apollographql.fragment.ApiEGDSMessagingCard._Graphic? = null
      var messagingCardTrailingIcon: EGDSMessagingCardTrailingIcon? = null
      var cardAction: com.dravavo.apollographql.fragment.ApiEGDSMessagingCard.CardAction? = null
      var linkActions: List<com.dravavo.apollographql.fragment.ApiEGDSMessagingCard.LinkAction?>? =
          null
      var egdsElementId: String? = null
      // The scan ends on any selectName result outside 0 to 6.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> heading = Adapters.nullableString.fromJson(reader, customScalarAdapters)
          // message is the only field read with Adapters.string instead of a nullable adapter,
          // which matches the required-field check when the card is built.
          1 -> message = Adapters.string.fromJson(reader, customScalarAdapters)
          // The true flag is passed to every Adapters.obj call for the inner adapters. Each of
          // those adapters rewinds the reader and reads the object twice.
          2 -> _graphic = Adapters.nullable(Adapters.obj(_Graphic, true)).fromJson(reader,
              customScalarAdapters)
          3 -> messagingCardTrailingIcon =
              Adapters.nullable(EGDSMessagingCardTrailingIcon_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          4 -> cardAction = Adapters.nullable(Adapters.obj(CardAction, true)).fromJson(reader,
              customScalarAdapters)
          // The list itself may be null, and each element is read with a nullable object adapter.
          5 -> linkActions = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkAction,
              true)))).fromJson(reader, customScalarAdapters)
          // The value from this field goes into egdsElementId.
          6 -> egdsElementId = Adapters.nullableString.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only message is checked here. If it was never stored, ReaderErrors.missingField is called
      // with the reader in place of a value. Every other absent field is passed on as null.
      return com.dravavo.apollographql.fragment.ApiEGDSMessagingCard(
        heading = heading,
        message = message ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLLx")),
        _graphic = _graphic,
        messagingCardTrailingIcon = messagingCardTrailingIcon,
        cardAction = cardAction,
        linkActions = linkActions,
        egdsElementId = egdsElementId
      )
    }

    /**
     * A name is written for all seven fields even when the value is null, and the nullable
     * adapters handle the null. The adapters match the ones fromJson uses, so the nesting of lists
     * and objects is the same in both directions.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSMessagingCard,
    ) {
      writer.name(StringDecoder.decode("PPLL1"))
      Adapters.nullableString.toJson(writer, customScalarAdapters, value.heading)

      writer.name(StringDecoder.decode("PPLLU"))
      Adapters.string.toJson(writer, customScalarAdapters, value.message)

      writer.name(StringDecoder.decode("PPLLM"))
      Adapters.nullable(Adapters.obj(_Graphic, true)).toJson(writer, customScalarAdapters,
          value._graphic)

      writer.name(StringDecoder.decode("PPLLw"))
      Adapters.nullable(EGDSMessagingCardTrailingIcon_ResponseAdapter).toJson(writer,
          customScalarAdapters, value.messagingCardTrailingIcon)

      writer.name(StringDecoder.decode("PPLLb"))
      Adapters.nullable(Adapters.obj(CardAction, true)).toJson(writer, customScalarAdapters,
          value.cardAction)

      writer.name(StringDecoder.decode("PPLLX"))
      // The outer nullable covers a missing list. The inner nullable covers null entries inside
      // it.
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(LinkAction, true)))).toJson(writer,
          customScalarAdapters, value.linkActions)

      writer.name(StringDecoder.decode("PPLLJ"))
      Adapters.nullableString.toJson(writer, customScalarAdapters, value.egdsElementId)
    }
  }

  /**
   * Wraps an action. Only __typename is read directly, and every other field of the object is left
   * to ApiActionImpl_ResponseAdapter.
   */
  object CardAction :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSMessagingCard.CardAction> {
    /**
     * There is a single name, so only branch 0 below stores anything, and any other result ends
     * the scan.
     */
    val RESPONSE_NAMES: List<String> = Lists.listOf(
        StringDecoder.decode("PPLP0w"))
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSMessagingCard.CardAction {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // Parses the whole object again from its start, so the action adapter sees every field. It
      // relies on the rewind just above; without it, the reader would already be past the fields.
      val apiAction = ApiActionImpl_ResponseAdapter.ApiAction.fromJson(reader, customScalarAdapters)
      // If __typename never appeared, missingField is called in place of the first argument.
      return com.dravavo.apollographql.fragment.ApiEGDSMessagingCard.CardAction(
        __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLP0J")),
        apiAction
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSMessagingCard.CardAction,
    ) {
      // __typename is written first. ApiAction's toJson then adds its own fields after it, with no
      // object of its own around them.
      writer.name(StringDecoder.decode("PPLP0y"))
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)
      ApiActionImpl_ResponseAdapter.ApiAction.toJson(writer, customScalarAdapters,
          value.apiAction)
    }
  }

  /**
   * Uses the same two-pass pattern as CardAction, but the second pass goes through the UI link
   * fragment adapter. It is applied to each non-null entry of linkActions.
   */
  object LinkAction :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSMessagingCard.LinkAction> {
    val RESPONSE_NAMES: List<String> = Lists.listOf(
        StringDecoder.decode("PPLPgI"))
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSMessagingCard.LinkAction {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // This is the second pass over the rewound object.
      val apiEGDSUILink =
          ApiEGDSUILinkImpl_ResponseAdapter.ApiEGDSUILink.fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiEGDSMessagingCard.LinkAction(
        __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPgU")),
        apiEGDSUILink
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSMessagingCard.LinkAction,
    ) {
      writer.name(StringDecoder.decode("PPLPgX"))
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)
      // The link fragment's fields are appended after __typename.
      ApiEGDSUILinkImpl_ResponseAdapter.ApiEGDSUILink.toJson(writer, customScalarAdapters,
          value.apiEGDSUILink)
    }
  }

  /**
   * Uses the same pattern for the graphic field: it reads __typename, rewinds, and then does a
   * full read with the UI graphic fragment adapter.
   */
  object _Graphic :
      JsonAdapter2<com.dravavo.apollographql.fragment.ApiEGDSMessagingCard._Graphic> {
    val RESPONSE_NAMES: List<String> = Lists.listOf(
        StringDecoder.decode("PPLPGk"))
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiEGDSMessagingCard._Graphic {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // This is the second full pass over the rewound object.
      val apiUIGraphic = ApiUIGraphicImpl_ResponseAdapter.ApiUIGraphic.fromJson(reader,
          customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiEGDSMessagingCard._Graphic(
        __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPGR")),
        apiUIGraphic
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiEGDSMessagingCard._Graphic,
    ) {
      writer.name(StringDecoder.decode("PPLPGS"))
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)
      // The graphic fragment's fields are appended after __typename.
      ApiUIGraphicImpl_ResponseAdapter.ApiUIGraphic.toJson(writer, customScalarAdapters,
          value.apiUIGraphic)
    }
  }
}
