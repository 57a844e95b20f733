/*
 * Converts the ApiTitleCard GraphQL fragment between its Kotlin model and Apollo JSON, in both
 * directions. ApiTitleCard reads or writes the ten top-level fields and hands object-valued fields
 * to the nested adapter objects below. Graphic chooses its OnAvatar branch by evaluating a type
 * condition on __typename. Action, LinkAction, DisplayAnalytics, NotificationBadge and OnAvatar
 * instead read __typename, rewind the reader and pass the whole object again to a separate
 * fragment adapter. Field names are produced at run time by StringDecoder.decode.
 */
package com.dravavo.apollographql.fragment

import com.dravavo.apollographql.type.EGDSMessagingCardTrailingIcon
import com.dravavo.apollographql.type.adapter.EGDSMessagingCardTrailingIcon_ResponseAdapter
import security.crypto.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors
import unnamed.TypeConditions

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "LocalVariableType", "RedundantExplicitType",
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
/**
 * Holds the adapter for the fragment itself plus one adapter per nested object type; ApiTitleCard
 * refers to the nested ones by object name.
 */
object ApiTitleCardImpl_ResponseAdapter {
  object ApiTitleCard : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTitleCard> {
    /**
     * The index in this list is what selectName returns, and fromJson maps index 0 to heading
     * through index 9 to notificationBadge; inserting or reordering an entry shifts every later
     * branch onto the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      StringDecoder.decode("PPLVgZ"),
      StringDecoder.decode("PPLVgK"),
      StringDecoder.decode("PPLVg4"),
      StringDecoder.decode("PPLVgs"),
      StringDecoder.decode("PPLVgo"),
      StringDecoder.decode("PPLVg5"),
      StringDecoder.decode("PPLVgc"),
      StringDecoder.decode("PPLVgt"),
      StringDecoder.decode("PPLVgm"),
      StringDecoder.decode("PPLVgi")
    )

    /**
     * Every field starts as null and is filled when its name is matched, so a field absent from
     * the input stays null, and a name seen twice keeps the value read last.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTitleCard {
      var heading: String? = null
      var companyName: String? = null
      var message: String? = null
      var graphic: com.dravavo.apollographql.fragment.ApiTitleCard.Graphic? = null
      var trailingIcon: EGDSMessagingCardTrailingIcon? = null
      var action: com.dravavo.apollographql.fragment.ApiTitleCard.Action? = null
      var linkActions: List<com.dravavo.apollographql.fragment.ApiTitleCard.LinkAction?>? = null
      var displayAnalytics: com.dravavo.apollographql.fragment.ApiTitleCard.DisplayAnalytics? = null
      var egdsElementId: String? = null
      var notificationBadge: com.dravavo.apollographql.fragment.ApiTitleCard.NotificationBadge? = null

      // The loop is left only through the return in the else branch, so the model is built once
      // selectName gives a result outside 0 to 9.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> heading = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> companyName = Adapters.i.fromJson(reader, customScalarAdapters)
          2 -> message = Adapters.i.fromJson(reader, customScalarAdapters)
          // Graphic, Action, DisplayAnalytics and NotificationBadge go through the same wrapper
          // chain with true, while trailingIcon uses the generated enum adapter instead.
          3 -> graphic = Adapters.f(Adapters.g(Graphic, true)).fromJson(reader, customScalarAdapters)
          4 -> trailingIcon = Adapters.f(EGDSMessagingCardTrailingIcon_ResponseAdapter).fromJson(reader, customScalarAdapters)
          5 -> action = Adapters.f(Adapters.g(Action, true)).fromJson(reader, customScalarAdapters)
          // linkActions is a list whose elements are each read through LinkAction; the declared
          // type lets both the list and its elements be null.
          6 -> linkActions = Adapters.f(Adapters.e(Adapters.f(Adapters.g(LinkAction, true)))).fromJson(reader, customScalarAdapters)
          7 -> displayAnalytics = Adapters.f(Adapters.g(DisplayAnalytics, true)).fromJson(reader, customScalarAdapters)
          8 -> egdsElementId = Adapters.i.fromJson(reader, customScalarAdapters)
          9 -> notificationBadge = Adapters.f(Adapters.g(NotificationBadge, true)).fromJson(reader, customScalarAdapters)
          else ->  return com.dravavo.apollographql.fragment.ApiTitleCard(
            heading = heading,
            companyName = companyName,
            message = message,
            graphic = graphic,
            trailingIcon = trailingIcon,
            action = action,
            linkActions = linkActions,
            displayAnalytics = displayAnalytics,
            egdsElementId = egdsElementId,
            notificationBadge = notificationBadge
          )
        }
      }
    }

    /**
     * Writes the ten fields in a fixed order without calling beginObject or endObject, so the
     * caller must already have a JSON object open; a null property is still handed to its adapter
     * after its name rather than skipped.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiTitleCard) {
      writer.name(StringDecoder.decode("PPLVlF"))
      Adapters.i.toJson(writer, customScalarAdapters, value.heading)
      writer.name(StringDecoder.decode("PPLVlV"))
      Adapters.i.toJson(writer, customScalarAdapters, value.companyName)
      writer.name(StringDecoder.decode("PPLVlP"))
      Adapters.i.toJson(writer, customScalarAdapters, value.message)
      writer.name(StringDecoder.decode("PPLVlY"))
      Adapters.f(Adapters.g(Graphic, true)).toJson(writer, customScalarAdapters, value.graphic)
      writer.name(StringDecoder.decode("PPLVlA"))
      Adapters.f(EGDSMessagingCardTrailingIcon_ResponseAdapter).toJson(writer, customScalarAdapters, value.trailingIcon)
      writer.name(StringDecoder.decode("PPLVlO"))
      Adapters.f(Adapters.g(Action, true)).toJson(writer, customScalarAdapters, value.action)
      writer.name(StringDecoder.decode("PPLVlB"))
      Adapters.f(Adapters.e(Adapters.f(Adapters.g(LinkAction, true)))).toJson(writer, customScalarAdapters, value.linkActions)
      writer.name(StringDecoder.decode("PPLVlk"))
      Adapters.f(Adapters.g(DisplayAnalytics, true)).toJson(writer, customScalarAdapters, value.displayAnalytics)
      writer.name(StringDecoder.decode("PPLVlH"))
      Adapters.i.toJson(writer, customScalarAdapters, value.egdsElementId)
      writer.name(StringDecoder.decode("PPLVlT"))
      Adapters.f(Adapters.g(NotificationBadge, true)).toJson(writer, customScalarAdapters, value.notificationBadge)
    }
  }

  /**
   * Reads a value whose concrete type is known only at run time from __typename, and keeps the
   * OnAvatar view only when the type condition holds.
   */
  object Graphic : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTitleCard.Graphic> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLV1k"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTitleCard.Graphic {
      var __typename: String? = null

      // Reads __typename and leaves the loop on the first result that is not index 0; the rest of
      // the object is read by OnAvatar after the rewind.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> { break }
        }
      }

      // Unlike the other nested adapters, a missing __typename throws IllegalStateException here
      // before any type condition is evaluated, and the smart cast from checkNotNull lets
      // __typename pass below as a non-null String.
      checkNotNull(__typename) { StringDecoder.decode("PPLV18") }

      // possible instances
      var onAvatar: com.dravavo.apollographql.fragment.ApiTitleCard.OnAvatar? = null

      // Passes a possibleTypes set built from one decoded name, the adapters' c and d values and
      // __typename to TypeConditions.evaluate; a false result leaves onAvatar null and the reader
      // is not rewound.
      if (TypeConditions.evaluate(TypeConditions.possibleTypes(StringDecoder.decode("PPLV1R")), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        // rewind returns the reader to the start of the current object, so OnAvatar sees
        // __typename and every other field again, not only what follows the point where the loop
        // stopped.
        reader.rewind()
        onAvatar = OnAvatar.fromJson(reader, customScalarAdapters)
      }


      return com.dravavo.apollographql.fragment.ApiTitleCard.Graphic(
        __typename = __typename,
        onAvatar = onAvatar
      )
    }

    /**
     * Writes __typename, then, only when onAvatar is set, lets OnAvatar append its fields into the
     * same open object instead of a nested one.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiTitleCard.Graphic) {
      writer.name(StringDecoder.decode("PPLV1E"))
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      // possible instances
      if (value.onAvatar != null) {
        OnAvatar.toJson(writer, customScalarAdapters, value.onAvatar)
      }
    }
  }

  /**
   * Holds the avatar-specific view of Graphic: its own __typename plus the ApiAvatar fragment read
   * from the same JSON object.
   */
  object OnAvatar : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTitleCard.OnAvatar> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVzt"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTitleCard.OnAvatar {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> { break }
        }
      }

      // The typename loop may have stopped part-way through the object, so the reader is rewound
      // before ApiAvatarImpl_ResponseAdapter reads the whole object for the fragment.
      reader.rewind()
      // native fragment "ApiAvatar"
      val apiAvatar = ApiAvatarImpl_ResponseAdapter.ApiAvatar.fromJson(reader, customScalarAdapters)

      // This check runs after the fragment has been parsed, so a missing __typename is reported
      // through ReaderErrors.missingField only once ApiAvatar has been read.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVzv"))
      }

      return com.dravavo.apollographql.fragment.ApiTitleCard.OnAvatar(
        __typename = __typename,
        apiAvatar = apiAvatar
      )
    }

    /**
     * Output is flat: __typename and then the fragment's fields are written as siblings in the
     * caller's open object.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiTitleCard.OnAvatar) {
      writer.name(StringDecoder.decode("PPLVqV"))
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      // native fragment "ApiAvatar"
      ApiAvatarImpl_ResponseAdapter.ApiAvatar.toJson(writer, customScalarAdapters, value.apiAvatar)
    }
  }

  /**
   * Action, LinkAction, DisplayAnalytics and NotificationBadge follow the same three steps as
   * OnAvatar: read __typename, rewind, then delegate the whole object to one fragment adapter;
   * only the fragment differs, here ApiActionImpl_ResponseAdapter.
   */
  object Action : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTitleCard.Action> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLWr"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTitleCard.Action {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> { break }
        }
      }

      // Without this rewind ApiAction would start from wherever the __typename loop stopped and
      // could miss fields that loop had already passed.
      reader.rewind()
      // native fragment "ApiAction"
      val apiAction = ApiActionImpl_ResponseAdapter.ApiAction.fromJson(reader, customScalarAdapters)

      // The model stores the __typename read in the loop; the fragment result does not replace it.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLWW"))
      }

      return com.dravavo.apollographql.fragment.ApiTitleCard.Action(
        __typename = __typename,
        apiAction = apiAction
      )
    }

    /**
     * The fragment adapter appends its fields after __typename, so the order of these two writes
     * sets the key order in the output.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiTitleCard.Action) {
      writer.name(StringDecoder.decode("PPLWa"))
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      // native fragment "ApiAction"
      ApiActionImpl_ResponseAdapter.ApiAction.toJson(writer, customScalarAdapters, value.apiAction)
    }
  }

  /**
   * Handles one element of ApiTitleCard.linkActions; the list itself is handled by the adapter
   * chain built in ApiTitleCard, so this object sees a single element at a time.
   */
  object LinkAction : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTitleCard.LinkAction> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLLg"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTitleCard.LinkAction {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> { break }
        }
      }

      // Rewinding lets ApiEGDSUILinkImpl_ResponseAdapter read every field of this object, not only
      // those left after __typename.
      reader.rewind()
      // native fragment "ApiEGDSUILink"
      val apiEGDSUILink = ApiEGDSUILinkImpl_ResponseAdapter.ApiEGDSUILink.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLLy"))
      }

      return com.dravavo.apollographql.fragment.ApiTitleCard.LinkAction(
        __typename = __typename,
        apiEGDSUILink = apiEGDSUILink
      )
    }

    /**
     * Same layout as the other delegating adapters: __typename first, then the ApiEGDSUILink
     * fields in the same object; value is typed as a non-null LinkAction, so this method has no
     * null branch.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiTitleCard.LinkAction) {
      writer.name(StringDecoder.decode("PPLL6"))
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      // native fragment "ApiEGDSUILink"
      ApiEGDSUILinkImpl_ResponseAdapter.ApiEGDSUILink.toJson(writer, customScalarAdapters, value.apiEGDSUILink)
    }
  }

  /**
   * Parses displayAnalytics, whose content apart from __typename comes entirely from the
   * ApiClientSideAnalytics fragment.
   */
  object DisplayAnalytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTitleCard.DisplayAnalytics> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLhy"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTitleCard.DisplayAnalytics {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> { break }
        }
      }

      // As in the other delegating adapters, the rewind makes
      // ApiClientSideAnalyticsImpl_ResponseAdapter read the object from its first field.
      reader.rewind()
      // native fragment "ApiClientSideAnalytics"
      val apiClientSideAnalytics = ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLh0"))
      }

      return com.dravavo.apollographql.fragment.ApiTitleCard.DisplayAnalytics(
        __typename = __typename,
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    /**
     * Writes __typename and then delegates the remaining fields to the ApiClientSideAnalytics
     * fragment adapter in the same object.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiTitleCard.DisplayAnalytics) {
      writer.name(StringDecoder.decode("PPLhL"))
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      // native fragment "ApiClientSideAnalytics"
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer, customScalarAdapters, value.apiClientSideAnalytics)
    }
  }

  /**
   * Parses notificationBadge, the last field in ApiTitleCard's name order, delegating to the
   * ApiNotificationBadge fragment.
   */
  object NotificationBadge : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTitleCard.NotificationBadge> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVDf"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiTitleCard.NotificationBadge {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> { break }
        }
      }

      // Rewinds so that ApiNotificationBadgeImpl_ResponseAdapter sees the full object, including
      // __typename itself.
      reader.rewind()
      // native fragment "ApiNotificationBadge"
      val apiNotificationBadge = ApiNotificationBadgeImpl_ResponseAdapter.ApiNotificationBadge.fromJson(reader, customScalarAdapters)

      // A null __typename is passed to ReaderErrors.missingField together with the reader and a
      // decoded field name, after the fragment has already been read.
      if (__typename == null) {
        ReaderErrors.missingField(reader, StringDecoder.decode("PPLVDu"))
      }

      return com.dravavo.apollographql.fragment.ApiTitleCard.NotificationBadge(
        __typename = __typename,
        apiNotificationBadge = apiNotificationBadge
      )
    }

    /**
     * Mirrors fromJson: __typename first, then the ApiNotificationBadge fields, with no object
     * start or end written here.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiTitleCard.NotificationBadge) {
      writer.name(StringDecoder.decode("PPLVDU"))
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      // native fragment "ApiNotificationBadge"
      ApiNotificationBadgeImpl_ResponseAdapter.ApiNotificationBadge.toJson(writer, customScalarAdapters, value.apiNotificationBadge)
    }
  }

}
