/*
 * Reads and writes the ApiMeetingSelectorScreen fragment model as JSON through stateless Adapter
 * objects, one per model class. The ApiMeetingSelectorScreen adapter reads five fields and passes
 * each meeting card and the skip button to MeetingCard and SkipButton. Those two read __typename,
 * then rewind the reader so that an inline-fragment adapter and a named-fragment adapter each
 * parse the same object again. Action and Action1 re-read their object for a nested fragment only
 * when a type condition matches. Writing mirrors reading: __typename goes first, then the fragment
 * adapters add their fields to the same JSON object.
 */
package com.dravavo.apollographql.fragment

import runtime.strings.StringDecoder
import com.apollographql.apollo.api.Adapter
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import unnamed.Errors
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.TypeConditions

/**
 * Holds only nested adapter objects, and the only field each one keeps is a fixed RESPONSE_NAMES
 * list, so one instance serves every call.
 */
object ApiMeetingSelectorScreenImpl_ResponseAdapter {
  object MeetingCard : Adapter<com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.MeetingCard> {
    /**
     * The one field this adapter picks out before handing the whole card object to the fragment
     * adapters; selectName reports it as index 0.
     */
    val RESPONSE_NAMES = listOf(StringDecoder.decode("wwqN3"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.MeetingCard {
      var __typename: String? = null

      // Keeps calling selectName until it returns an index with no branch; only index 0 stores a
      // value, so a repeated field overwrites the earlier read.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each fragment reads the same object again from its start.
      reader.rewind()
      // Parsed on every call, so the result always holds an OnEGDSSlimCard, even when that adapter
      // finds none of its fields.
      val onEGDSSlimCard = OnEGDSSlimCard.fromJson(reader, customScalarAdapters)
      // Rewinds again because OnEGDSSlimCard has moved the reader forward; without this,
      // ApiSlimCard would start partway through the object.
      reader.rewind()
      val apiSlimCard = ApiSlimCardImpl_ResponseAdapter.ApiSlimCard.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only here, after both fragment parses, so a card without it still
      // goes through both before Errors.missingField is reached.
      return com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.MeetingCard(
        __typename = __typename ?: Errors.missingField(reader, StringDecoder.decode("wwqNK")),
        onEGDSSlimCard = onEGDSSlimCard,
        apiSlimCard = apiSlimCard
      )
    }

    /**
     * Opens and closes no object itself; every field goes into whatever object the writer is
     * currently inside.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.MeetingCard
    ) {
      writer.name(StringDecoder.decode("wwqNf"))
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapters are called without a name being written first, so their fields sit
      // flat beside __typename, which is the same single-object shape that fromJson reads back.
      OnEGDSSlimCard.toJson(writer, customScalarAdapters, value.onEGDSSlimCard)
      ApiSlimCardImpl_ResponseAdapter.ApiSlimCard.toJson(writer, customScalarAdapters,
          value.apiSlimCard)
    }
  }

  /**
   * Reads the inline-fragment part of a card, which is a single action field.
   */
  object OnEGDSSlimCard : Adapter<com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.OnEGDSSlimCard> {
    val RESPONSE_NAMES = listOf(StringDecoder.decode("wwqlA"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.OnEGDSSlimCard {
      var action: com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.Action? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The action value is parsed by the Action adapter below, wrapped through Adapters.obj
          // and Adapters.nullable.
          0 -> action = Adapters.nullable(Adapters.obj(Action, true)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // If the field never appears, action is still null here.
      return com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.OnEGDSSlimCard(
        action = action
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.OnEGDSSlimCard
    ) {
      // The name is always written, even when value.action is null, so the key appears in every
      // output.
      writer.name(StringDecoder.decode("wwqlj"))
      Adapters.nullable(Adapters.obj(Action, true)).toJson(writer, customScalarAdapters,
          value.action)
    }
  }

  /**
   * Reads an action object whose extra fragment is chosen at run time by checking its __typename.
   */
  object Action : Adapter<com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.Action> {
    val RESPONSE_NAMES = listOf(StringDecoder.decode("wwqwGn"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.Action {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // checkNotNull throws IllegalStateException with the decoded message when no __typename was
      // read, because the type check below needs it.
      checkNotNull(__typename) { StringDecoder.decode("wwqwGt") }
      // Built again on every call from the same decoded string.
      val typeCondition =
          TypeConditions.typeCondition(StringDecoder.decode("wwqwG7"))
      var apiMeetingSelectedAction: ApiMeetingSelectedAction? = null
      // The check gets __typename together with the variables and fragment names held in
      // customScalarAdapters. When it returns false, the fragment field stays null and the object
      // is not read again.
      if (TypeConditions.isTypeOf(typeCondition, customScalarAdapters.variables, __typename,
          customScalarAdapters.fragmentNames, null)) {
        // Rewinds so that the fragment adapter starts at the object's first field instead of after
        // the loop above.
        reader.rewind()
        apiMeetingSelectedAction =
            ApiMeetingSelectedActionImpl_ResponseAdapter.ApiMeetingSelectedAction.fromJson(reader,
            customScalarAdapters)
      }

      return com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.Action(
        __typename = __typename,
        apiMeetingSelectedAction = apiMeetingSelectedAction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.Action
    ) {
      writer.name(StringDecoder.decode("wwqwGb"))
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written only when one was parsed, so an action that failed the type
      // check writes back as just __typename.
      if (value.apiMeetingSelectedAction != null) {
        ApiMeetingSelectedActionImpl_ResponseAdapter.ApiMeetingSelectedAction.toJson(writer,
            customScalarAdapters, value.apiMeetingSelectedAction)
      }
    }
  }

  /**
   * Same shape as MeetingCard, but for the skip button, with OnUISecondaryButton and
   * ApiSecondaryButton as the two fragment parses.
   */
  object SkipButton : Adapter<com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.SkipButton> {
    val RESPONSE_NAMES = listOf(StringDecoder.decode("wwqwfr"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.SkipButton {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each fragment reads the same object again from its start.
      reader.rewind()
      // Always parsed, so SkipButton always carries an OnUISecondaryButton, even when its action
      // field is absent.
      val onUISecondaryButton = OnUISecondaryButton.fromJson(reader, customScalarAdapters)
      // Needed because OnUISecondaryButton has moved the reader; ApiSecondaryButton must see the
      // object from its first field.
      reader.rewind()
      val apiSecondaryButton =
          ApiSecondaryButtonImpl_ResponseAdapter.ApiSecondaryButton.fromJson(reader,
          customScalarAdapters)
      // A missing __typename reaches Errors.missingField only after both fragment parses have run.
      return com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.SkipButton(
        __typename = __typename ?: Errors.missingField(reader, StringDecoder.decode("wwqwWw")),
        onUISecondaryButton = onUISecondaryButton,
        apiSecondaryButton = apiSecondaryButton
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.SkipButton
    ) {
      writer.name(StringDecoder.decode("wwqwWQ"))
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)

      // Both fragment adapters add their fields to the object that already holds __typename, with
      // no name written between them.
      OnUISecondaryButton.toJson(writer, customScalarAdapters, value.onUISecondaryButton)
      ApiSecondaryButtonImpl_ResponseAdapter.ApiSecondaryButton.toJson(writer, customScalarAdapters,
          value.apiSecondaryButton)
    }
  }

  /**
   * Inline-fragment part of the skip button. It mirrors OnEGDSSlimCard but parses its action with
   * Action1.
   */
  object OnUISecondaryButton : Adapter<com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.OnUISecondaryButton> {
    val RESPONSE_NAMES = listOf(StringDecoder.decode("wwqni"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.OnUISecondaryButton {
      var action: com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.Action1? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> action = Adapters.nullable(Adapters.obj(Action1, true)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.OnUISecondaryButton(
        action = action
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.OnUISecondaryButton
    ) {
      writer.name(StringDecoder.decode("wwqn6"))
      Adapters.nullable(Adapters.obj(Action1, true)).toJson(writer, customScalarAdapters,
          value.action)
    }
  }

  /**
   * Mirrors Action for the skip button's action, with ApiMeetingSkipAction as the conditional
   * fragment.
   */
  object Action1 : Adapter<com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.Action1> {
    val RESPONSE_NAMES = listOf(StringDecoder.decode("wwqR5"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.Action1 {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.string.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Throws IllegalStateException before the type condition is consulted if the object carried
      // no __typename.
      checkNotNull(__typename) { StringDecoder.decode("wwqRj") }
      val typeCondition =
          TypeConditions.typeCondition(StringDecoder.decode("wwqRh"))
      var apiMeetingSkipAction: ApiMeetingSkipAction? = null
      // When isTypeOf returns false, the reader is not rewound and apiMeetingSkipAction is
      // returned as null. When it returns true, the whole object is read a second time from its
      // start.
      if (TypeConditions.isTypeOf(typeCondition, customScalarAdapters.variables, __typename,
          customScalarAdapters.fragmentNames, null)) {
        reader.rewind()
        apiMeetingSkipAction =
            ApiMeetingSkipActionImpl_ResponseAdapter.ApiMeetingSkipAction.fromJson(reader,
            customScalarAdapters)
      }

      return com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.Action1(
        __typename = __typename,
        apiMeetingSkipAction = apiMeetingSkipAction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.Action1
    ) {
      writer.name(StringDecoder.decode("wwqRB"))
      Adapters.string.toJson(writer, customScalarAdapters, value.__typename)

      // Skipped for a null fragment, so in that case toJson writes only __typename.
      if (value.apiMeetingSkipAction != null) {
        ApiMeetingSkipActionImpl_ResponseAdapter.ApiMeetingSkipAction.toJson(writer,
            customScalarAdapters, value.apiMeetingSkipAction)
      }
    }
  }

  /**
   * Adapter for the whole fragment. It never rewinds on its own and hands each nested object to
   * MeetingCard or SkipButton.
   */
  object ApiMeetingSelectorScreen : Adapter<com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen> {
    /**
     * Indices 0 to 4 of this list are matched by the branches below in order: heading, subheading,
     * subheadingInfoTriggerText, meetingCards and skipButton. The list and the branches must
     * change together.
     */
    val RESPONSE_NAMES =
        listOf(StringDecoder.decode("wwqUe3"), StringDecoder.decode("wwqUel"),
        StringDecoder.decode("wwqUeH"), StringDecoder.decode("wwqUeg"),
        StringDecoder.decode("wwqUe0"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen {
      // Every field starts as null so that, when the result is built, an absent key can be told
      // apart from one that was read.
      var heading: String? = null
      var subheading: String? = null
      var subheadingInfoTriggerText: String? = null
      var meetingCards: List<com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.MeetingCard>? = null
      var skipButton: com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen.SkipButton? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> heading = Adapters.string.fromJson(reader, customScalarAdapters)
          1 -> subheading = Adapters.nullableString.fromJson(reader, customScalarAdapters)
          2 -> subheadingInfoTriggerText = Adapters.nullableString.fromJson(reader,
              customScalarAdapters)
          // Each array element goes through MeetingCard, so every card is rewound twice and read
          // three times in all.
          3 -> meetingCards = Adapters.list(Adapters.obj(MeetingCard, true)).fromJson(reader,
              customScalarAdapters)
          4 -> skipButton = Adapters.nullable(Adapters.obj(SkipButton, true)).fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }

      // A response with heading and meetingCards but no skipButton builds a screen whose
      // skipButton, subheading and subheadingInfoTriggerText are null. Leaving out heading or
      // meetingCards routes to Errors.missingField instead.
      return com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen(
        heading = heading ?: Errors.missingField(reader, StringDecoder.decode("wwqUeM")),
        subheading = subheading,
        subheadingInfoTriggerText = subheadingInfoTriggerText,
        meetingCards = meetingCards ?: Errors.missingField(reader, StringDecoder.decode("wwqUeD")),
        skipButton = skipButton
      )
    }

    /**
     * Writes all five fields in a fixed order, each name just before its value, including optional
     * fields whose value is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiMeetingSelectorScreen
    ) {
      writer.name(StringDecoder.decode("wwqUeP"))
      Adapters.string.toJson(writer, customScalarAdapters, value.heading)
      writer.name(StringDecoder.decode("wwqUep"))
      Adapters.nullableString.toJson(writer, customScalarAdapters, value.subheading)
      writer.name(StringDecoder.decode("wwqUee"))
      Adapters.nullableString.toJson(writer, customScalarAdapters, value.subheadingInfoTriggerText)
      writer.name(StringDecoder.decode("wwqUeA"))
      // Each card is written through MeetingCard.toJson, which adds that card's fragment fields
      // beside its __typename.
      Adapters.list(Adapters.obj(MeetingCard, true)).toJson(writer, customScalarAdapters,
          value.meetingCards)
      writer.name(StringDecoder.decode("wwqUec"))
      Adapters.nullable(Adapters.obj(SkipButton, true)).toJson(writer, customScalarAdapters,
          value.skipButton)
    }
  }
}
