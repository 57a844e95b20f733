/*
 * Converts between JSON and the ApiUserDiscountCardContent fragment model in both directions,
 * through the Apollo adapter interface. The top-level adapter matches each key against a fixed
 * list of names and hands each nested object to the matching child adapter in this object, every
 * one wrapped as nullable. Each child adapter first scans for the type name, then rewinds the
 * reader to the start of the same object so a separate fragment adapter can read that object again
 * for its own fields. Writing mirrors reading: the type name goes out first, then the fragment
 * adapter writes its fields into the same open object. SavedCards differs in that its fragment is
 * read only when a condition on the type name and the query variables holds.
 */
package com.dravavo.apollographql.fragment

import protection.crypto.StringDecoder
import unnamed.Adapters
import unnamed.ArrayLists
import unnamed.Conditions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.Lists
import unnamed.ReaderErrors

/**
 * Holds one adapter per nested selection plus the top-level one. The top-level adapter refers to
 * the others by their object names in both fromJson and toJson, so renaming one means changing its
 * obj calls in both places.
 */
object ApiUserDiscountCardContentImpl_ResponseAdapter {

  /**
   * Every field of the top-level model is optional, so a JSON object holding any subset of the
   * keys, even none, still produces a model.
   */
  object ApiUserDiscountCardContent : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUserDiscountCardContent> {
    /**
     * The position of each name in this list is the index that selectName returns and the when
     * branches switch on: 0 is user, 1 titleCard, 2 userId, and so on up to 10 for callout.
     * Inserting or reordering a name shifts every later branch, so the list and the when must
     * change together.
     */
    val RESPONSE_NAMES: List<String> = ArrayLists.fromArray(StringDecoder.decode("PPLVMm"),
        StringDecoder.decode("PPLVMi"), StringDecoder.decode("PPLVMZ"), StringDecoder.decode("PPLVMK"),
        StringDecoder.decode("PPLVM4"), StringDecoder.decode("PPLVMs"), StringDecoder.decode("PPLVMo"),
        StringDecoder.decode("PPLVM5"), StringDecoder.decode("PPLVMc"), StringDecoder.decode("PPLVMq"),
        StringDecoder.decode("PPLVMa"))

    /**
     * Keys are taken in whatever order they arrive, and each match overwrites its local, so a
     * repeated key keeps its last value. For example, an object holding only the key at index 2
     * with value 5 gives a model with userId 5 and the other ten fields null.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUserDiscountCardContent {
      // Each local starts as null and is set only when its key is matched, which is how an absent
      // key becomes a null field in the result.
      var user: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.User? = null
      var titleCard: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.TitleCard? = null
      var userId: Int? = null
      var addButton: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.AddButton? = null
      var savedCards: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.SavedCards? = null
      var emptyState: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.EmptyState? = null
      var cancelButton: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.CancelButton? = null
      var doneButton: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.DoneButton? = null
      var updateButton: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.UpdateButton? = null
      var editButton: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.EditButton? = null
      var callout: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.Callout? = null
      // The loop keeps going while selectName returns 0 through 10, and the else branch is its
      // only exit.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Object fields go through obj wrapped in nullable, which lets the field be null. The
          // child adapters' own fromJson always return a built value and never null.
          0 -> user = Adapters.nullable(Adapters.obj(User, true)).fromJson(reader,
              customScalarAdapters)
          1 -> titleCard = Adapters.nullable(Adapters.obj(TitleCard, true)).fromJson(reader,
              customScalarAdapters)
          // userId is nullable like the other fields: a JSON null or a missing key leaves it null.
          2 -> userId = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> addButton = Adapters.nullable(Adapters.obj(AddButton, true)).fromJson(reader,
              customScalarAdapters)
          4 -> savedCards = Adapters.nullable(Adapters.obj(SavedCards, true)).fromJson(reader,
              customScalarAdapters)
          5 -> emptyState = Adapters.nullable(Adapters.obj(EmptyState, true)).fromJson(reader,
              customScalarAdapters)
          6 -> cancelButton = Adapters.nullable(Adapters.obj(CancelButton, true)).fromJson(reader,
              customScalarAdapters)
          7 -> doneButton = Adapters.nullable(Adapters.obj(DoneButton, true)).fromJson(reader,
              customScalarAdapters)
          8 -> updateButton = Adapters.nullable(Adapters.obj(UpdateButton, true)).fromJson(reader,
              customScalarAdapters)
          9 -> editButton = Adapters.nullable(Adapters.obj(EditButton, true)).fromJson(reader,
              customScalarAdapters)
          // Index 10 is the last name in the list, so any result past it falls through to else and
          // ends the read.
          10 -> callout = Adapters.nullable(Adapters.obj(Callout, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Arguments are passed by position, in the same order as the names list. All eleven have
      // different types, so putting them in the wrong order fails to compile.
      return com.dravavo.apollographql.fragment.ApiUserDiscountCardContent(
          user,
          titleCard,
          userId,
          addButton,
          savedCards,
          emptyState,
          cancelButton,
          doneButton,
          updateButton,
          editButton,
          callout
      )
    }

    /**
     * Writes all eleven names in the same order as fromJson's index list, including those whose
     * value is null. No beginObject or endObject is called here, so the caller must already have
     * the enclosing object open.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent
    ) {
      // Each writer.name is followed directly by its value, and JsonWriter needs names and values
      // to alternate like this to produce valid JSON.
      writer.name(StringDecoder.decode("PPLVMh"))
      // This uses the same nullable, obj-wrapped adapter as fromJson, so a null field goes to the
      // nullable wrapper and never reaches User.toJson.
      Adapters.nullable(Adapters.obj(User, true)).toJson(writer, customScalarAdapters, value.user)
      writer.name(StringDecoder.decode("PPLVwF"))
      Adapters.nullable(Adapters.obj(TitleCard, true)).toJson(writer, customScalarAdapters,
          value.titleCard)
      writer.name(StringDecoder.decode("PPLVwV"))
      // userId is the only scalar field, so it uses the nullable Int adapter with no child object.
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.userId)
      writer.name(StringDecoder.decode("PPLVwP"))
      Adapters.nullable(Adapters.obj(AddButton, true)).toJson(writer, customScalarAdapters,
          value.addButton)
      writer.name(StringDecoder.decode("PPLVwY"))
      Adapters.nullable(Adapters.obj(SavedCards, true)).toJson(writer, customScalarAdapters,
          value.savedCards)
      writer.name(StringDecoder.decode("PPLVwA"))
      Adapters.nullable(Adapters.obj(EmptyState, true)).toJson(writer, customScalarAdapters,
          value.emptyState)
      writer.name(StringDecoder.decode("PPLVwO"))
      Adapters.nullable(Adapters.obj(CancelButton, true)).toJson(writer, customScalarAdapters,
          value.cancelButton)
      writer.name(StringDecoder.decode("PPLVwB"))
      Adapters.nullable(Adapters.obj(DoneButton, true)).toJson(writer, customScalarAdapters,
          value.doneButton)
      writer.name(StringDecoder.decode("PPLVwk"))
      Adapters.nullable(Adapters.obj(UpdateButton, true)).toJson(writer, customScalarAdapters,
          value.updateButton)
      writer.name(StringDecoder.decode("PPLVwH"))
      Adapters.nullable(Adapters.obj(EditButton, true)).toJson(writer, customScalarAdapters,
          value.editButton)
      writer.name(StringDecoder.decode("PPLVwT"))
      Adapters.nullable(Adapters.obj(Callout, true)).toJson(writer, customScalarAdapters,
          value.callout)
    }
  }

  /**
   * CancelButton holds only its type name plus the ApiTertiaryButton fragment, and both are read
   * from the same JSON object.
   */
  object CancelButton : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.CancelButton> {
    /**
     * Only the type name is matched here. Every other field of the object is left for the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = Lists.of(StringDecoder.decode("PPLVJ6"))

    /**
     * Reads the object twice: once for the type name, then again from its start for the fragment.
     * The reader must therefore be able to rewind to the beginning of the current object.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.CancelButton {
      var __typename: String? = null
      // The loop ends on the first selectName result other than 0, which leaves the reader partway
      // through the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reading the value consumes it, so the next selectName call moves on to the following
          // key.
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Common fields inlined
      reader.rewind()
      // Because of the rewind just above, the fragment adapter starts at the object's first key.
      // Without the rewind it would begin where the loop stopped and miss every field that came
      // earlier.
      val apiTertiaryButton =
          ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.fromJson(reader,
          customScalarAdapters)

      // If no type name was matched, ReaderErrors.missingField is called with the reader and a
      // decoded field name in place of a value. By then the fragment has already been parsed.
      return com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.CancelButton(
          __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVJL")),
          apiTertiaryButton
      )
    }

    /**
     * Writes the type name first, then lets the fragment adapter add its own names to the same
     * open object.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.CancelButton
    ) {
      writer.name(StringDecoder.decode("PPLVJq"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Common fields inlined
      ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.toJson(writer, customScalarAdapters,
          value.apiTertiaryButton)
    }
  }

  object TitleCard : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.TitleCard> {
    val RESPONSE_NAMES: List<String> = Lists.of(StringDecoder.decode("PPLkO"))

    /**
     * Builds the title card from the type name plus the ApiTitleCard fragment, which reads the
     * whole object again from its start.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.TitleCard {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Common fields inlined
      reader.rewind()
      val apiTitleCard =
          ApiTitleCardImpl_ResponseAdapter.ApiTitleCard.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.TitleCard(
          __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLkH")),
          apiTitleCard
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.TitleCard
    ) {
      writer.name(StringDecoder.decode("PPLke"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Common fields inlined
      ApiTitleCardImpl_ResponseAdapter.ApiTitleCard.toJson(writer, customScalarAdapters,
          value.apiTitleCard)
    }
  }

  /**
   * Follows the same two-pass pattern. Its fragment is ApiSecondaryButton, unlike CancelButton and
   * EditButton, which use ApiTertiaryButton.
   */
  object AddButton : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.AddButton> {
    val RESPONSE_NAMES: List<String> = Lists.of(StringDecoder.decode("PPLP6d"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.AddButton {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Common fields inlined
      reader.rewind()
      val apiSecondaryButton =
          ApiSecondaryButtonImpl_ResponseAdapter.ApiSecondaryButton.fromJson(reader,
          customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.AddButton(
          __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLP69")),
          apiSecondaryButton
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.AddButton
    ) {
      writer.name(StringDecoder.decode("PPLP63"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Common fields inlined
      ApiSecondaryButtonImpl_ResponseAdapter.ApiSecondaryButton.toJson(writer,
          customScalarAdapters, value.apiSecondaryButton)
    }
  }

  /**
   * Unlike the other child adapters, this one has an optional fragment: it is parsed only when a
   * condition holds, and otherwise the field is null.
   */
  object SavedCards : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.SavedCards> {
    val RESPONSE_NAMES: List<String> = Lists.of(StringDecoder.decode("PPLVVh"))

    /**
     * Order matters here. The type name must be known before the condition can be evaluated, so
     * the scan for it comes first, and the rewind happens only inside the branch.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.SavedCards {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing type name makes Kotlin's error throw IllegalStateException before any condition
      // is checked. The other child adapters use ReaderErrors.missingField instead.
      val typename = __typename ?: error(StringDecoder.decode("PPLVPY"))

      // Stays null when the condition fails, and the model then carries only the type name.
      var apiRadioButtonGroup: ApiRadioButtonGroup? = null
      // The condition is built from a decoded string. It is evaluated against the query variables,
      // the type name just read and the type map, all taken from customScalarAdapters, with null
      // as the last argument.
      if (Conditions.evaluate(Conditions.conditionOf(StringDecoder.decode("PPLVPP")),
              customScalarAdapters.variables, typename, customScalarAdapters.typeMap, null)) {
        // The reader rewinds only when the fragment will be read. On the false path it is left
        // where the type-name loop stopped.
        reader.rewind()
        apiRadioButtonGroup =
            ApiRadioButtonGroupImpl_ResponseAdapter.ApiRadioButtonGroup.fromJson(reader,
                customScalarAdapters)
      }

      // typename is already non-null here, because the error call above ends the read when it is
      // missing.
      return com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.SavedCards(
          typename,
          apiRadioButtonGroup
      )
    }

    /**
     * Mirrors the conditional read: when apiRadioButtonGroup is null, only the type name is
     * written.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.SavedCards
    ) {
      writer.name(StringDecoder.decode("PPLVPk"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Skipping the fragment keeps its field names out of the output entirely, instead of writing
      // nulls for them.
      if (value.apiRadioButtonGroup != null) {
        ApiRadioButtonGroupImpl_ResponseAdapter.ApiRadioButtonGroup.toJson(writer,
            customScalarAdapters, value.apiRadioButtonGroup)
      }
    }
  }

  /**
   * Pairs the type name with the ApiEmptyState fragment, which is read after a rewind just as the
   * button adapters do.
   */
  object EmptyState : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.EmptyState> {
    val RESPONSE_NAMES: List<String> = Lists.of(StringDecoder.decode("PPLPoo"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.EmptyState {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Common fields inlined
      reader.rewind()
      val apiEmptyState =
          ApiEmptyStateImpl_ResponseAdapter.ApiEmptyState.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.EmptyState(
          __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPot")),
          apiEmptyState
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.EmptyState
    ) {
      writer.name(StringDecoder.decode("PPLPoC"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Common fields inlined
      ApiEmptyStateImpl_ResponseAdapter.ApiEmptyState.toJson(writer, customScalarAdapters,
          value.apiEmptyState)
    }
  }

  /**
   * DoneButton and UpdateButton share the ApiPrimaryButton fragment adapter and differ only in the
   * model type they build.
   */
  object DoneButton : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.DoneButton> {
    val RESPONSE_NAMES: List<String> = Lists.of(StringDecoder.decode("PPLPkK"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.DoneButton {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Common fields inlined
      reader.rewind()
      val apiPrimaryButton =
          ApiPrimaryButtonImpl_ResponseAdapter.ApiPrimaryButton.fromJson(reader,
          customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.DoneButton(
          __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLPko")),
          apiPrimaryButton
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.DoneButton
    ) {
      writer.name(StringDecoder.decode("PPLPkj"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Common fields inlined
      ApiPrimaryButtonImpl_ResponseAdapter.ApiPrimaryButton.toJson(writer, customScalarAdapters,
          value.apiPrimaryButton)
    }
  }

  /**
   * Has the same shape as DoneButton. How primary button fields are read is set by
   * ApiPrimaryButtonImpl_ResponseAdapter, which both adapters use.
   */
  object UpdateButton : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.UpdateButton> {
    val RESPONSE_NAMES: List<String> = Lists.of(StringDecoder.decode("PPLmO"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.UpdateButton {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Common fields inlined
      reader.rewind()
      val apiPrimaryButton =
          ApiPrimaryButtonImpl_ResponseAdapter.ApiPrimaryButton.fromJson(reader,
          customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.UpdateButton(
          __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLmH")),
          apiPrimaryButton
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.UpdateButton
    ) {
      writer.name(StringDecoder.decode("PPLme"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Common fields inlined
      ApiPrimaryButtonImpl_ResponseAdapter.ApiPrimaryButton.toJson(writer, customScalarAdapters,
          value.apiPrimaryButton)
    }
  }

  /**
   * Uses the same ApiTertiaryButton fragment as CancelButton, so both expect the same button
   * fields inside their objects.
   */
  object EditButton : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.EditButton> {
    val RESPONSE_NAMES: List<String> = Lists.of(StringDecoder.decode("PPL4W"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.EditButton {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Common fields inlined
      reader.rewind()
      val apiTertiaryButton =
          ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.fromJson(reader,
          customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.EditButton(
          __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPL4q")),
          apiTertiaryButton
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.EditButton
    ) {
      writer.name(StringDecoder.decode("PPL4Z"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Common fields inlined
      ApiTertiaryButtonImpl_ResponseAdapter.ApiTertiaryButton.toJson(writer, customScalarAdapters,
          value.apiTertiaryButton)
    }
  }

  /**
   * Pairs the type name with the ApiCalloutCard fragment, using the same scan, rewind and fragment
   * read as the button adapters.
   */
  object Callout : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.Callout> {
    val RESPONSE_NAMES: List<String> = Lists.of(StringDecoder.decode("PPLVer"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.Callout {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Common fields inlined
      reader.rewind()
      val apiCalloutCard =
          ApiCalloutCardImpl_ResponseAdapter.ApiCalloutCard.fromJson(reader, customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.Callout(
          __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVeW")),
          apiCalloutCard
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.Callout
    ) {
      writer.name(StringDecoder.decode("PPLVea"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Common fields inlined
      ApiCalloutCardImpl_ResponseAdapter.ApiCalloutCard.toJson(writer, customScalarAdapters,
          value.apiCalloutCard)
    }
  }

  /**
   * The user field's content comes from the ApiEGDSMessagingCard fragment adapter, after the same
   * type-name scan and rewind.
   */
  object User : JsonAdapter2<com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.User> {
    val RESPONSE_NAMES: List<String> = Lists.of(StringDecoder.decode("PPLVWk"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.User {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Common fields inlined
      reader.rewind()
      val apiEGDSMessagingCard =
          ApiEGDSMessagingCardImpl_ResponseAdapter.ApiEGDSMessagingCard.fromJson(reader,
          customScalarAdapters)

      return com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.User(
          __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVWR")),
          apiEGDSMessagingCard
      )
    }

    /**
     * Writes the type name, then the messaging card fields, into the same object, with no nesting
     * of its own.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dravavo.apollographql.fragment.ApiUserDiscountCardContent.User
    ) {
      writer.name(StringDecoder.decode("PPLVWS"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Common fields inlined
      ApiEGDSMessagingCardImpl_ResponseAdapter.ApiEGDSMessagingCard.toJson(writer,
          customScalarAdapters, value.apiEGDSMessagingCard)
    }
  }
}
