/*
 * Converts the ApiItemActionsContainer fragment, including its nested item action and message
 * entries, between Apollo JSON streams and Kotlin objects. The container adapter reads three
 * optional fields by their position in RESPONSE_NAMES. It hands each list element to the
 * ItemAction or Message adapter. Those element adapters first pick out the typename, rewind the
 * reader, and then pass the same JSON object to the button or callout card fragment adapter, so
 * the reader must support rewinding. Writing mirrors reading: each field name is written, then its
 * value, and the element adapters append the fragment's fields after the typename.
 */
package com.dravavo.apollographql.fragment

import crypto.strings.StringDecoder
import unnamed.Adapters
import unnamed.ArrayLists
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.Lists
import unnamed.ReaderErrors

object ApiItemActionsContainerImpl_ResponseAdapter {
   object ApiItemActionsContainer : JsonAdapter2<com.dravavo.apollographql.fragment.ApiItemActionsContainer> {
        /**
         * selectName returns an index into this list, so the order here must match the 0, 1 and 2
         * branches in fromJson.
         */
        val RESPONSE_NAMES: List<String> = ArrayLists.listOf(StringDecoder.decode("PPLVhg"), StringDecoder.decode("PPLVhX"), StringDecoder.decode("PPLVhJ"))
        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiItemActionsContainer {
            var heading: String? = null
            var itemActions: List<com.dravavo.apollographql.fragment.ApiItemActionsContainer.ItemAction>? = null
            var messages: List<com.dravavo.apollographql.fragment.ApiItemActionsContainer.Message>? = null
            // Any selectName result other than 0, 1 or 2 ends the loop, so the loop stops at the
            // first result outside those branches.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> heading = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The true argument is passed for every element type whose adapter later calls
                    // rewind on the reader.
                    1 -> itemActions = Adapters.nullable(Adapters.list(Adapters.obj(ItemAction, true))).fromJson(reader, customScalarAdapters)
                    2 -> messages = Adapters.nullable(Adapters.list(Adapters.obj(Message, true))).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A field that never appears stays null, so an empty object yields a container whose
            // three properties are all null.
            return com.dravavo.apollographql.fragment.ApiItemActionsContainer(
                heading = heading,
                itemActions = itemActions,
                messages = messages
            )
        }

        /**
         * All three names are written even when a value is null, and the nullable adapters decide
         * how null is written.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiItemActionsContainer) {
            writer.name(StringDecoder.decode("PPLVh0"))
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.heading)
            writer.name(StringDecoder.decode("PPLVh6"))
            Adapters.nullable(Adapters.list(Adapters.obj(ItemAction, true))).toJson(writer, customScalarAdapters, value.itemActions)
            writer.name(StringDecoder.decode("PPLVhr"))
            Adapters.nullable(Adapters.list(Adapters.obj(Message, true))).toJson(writer, customScalarAdapters, value.messages)
        }
    }

    object ItemAction : JsonAdapter2<com.dravavo.apollographql.fragment.ApiItemActionsContainer.ItemAction> {
        /**
         * Only one name is matched here, so selectName can return only 0 for that name or some
         * other value.
         */
        val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPLVKG"))
        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiItemActionsContainer.ItemAction {
            var __typename: String? = null
            // Reading continues while the current name is the typename and stops at the first
            // other result.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // The button fragment is read from the same object again
            reader.rewind()
            // This call starts again from the beginning of the rewound object, so it can also read
            // fields the loop above stopped at.
            val apiEGDSButton = ApiEGDSButtonImpl_ResponseAdapter.ApiEGDSButton.fromJson(reader, customScalarAdapters)
            // A missing typename is passed to ReaderErrors.missingField instead of leaving a null
            // in the required property.
            return com.dravavo.apollographql.fragment.ApiItemActionsContainer.ItemAction(
                __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVKp")),
                apiEGDSButton = apiEGDSButton
            )
        }

        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiItemActionsContainer.ItemAction) {
            writer.name(StringDecoder.decode("PPLVKD"))
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The button fragment writes its fields into the same object after the typename, with
            // no nested name of its own.
            ApiEGDSButtonImpl_ResponseAdapter.ApiEGDSButton.toJson(writer, customScalarAdapters, value.apiEGDSButton)
        }
    }

    object Message : JsonAdapter2<com.dravavo.apollographql.fragment.ApiItemActionsContainer.Message> {
        val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPL4K"))
        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiItemActionsContainer.Message {
            var __typename: String? = null
            // As in ItemAction, only the typename is taken here, and the callout card adapter
            // reads everything after the rewind.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // The callout card fragment is read from the same object again
            reader.rewind()
            val apiCalloutCard = ApiCalloutCardImpl_ResponseAdapter.ApiCalloutCard.fromJson(reader, customScalarAdapters)
            // A missing typename is sent to ReaderErrors.missingField in the same way as in
            // ItemAction.
            return com.dravavo.apollographql.fragment.ApiItemActionsContainer.Message(
                __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPL4o")),
                apiCalloutCard = apiCalloutCard
            )
        }

        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiItemActionsContainer.Message) {
            writer.name(StringDecoder.decode("PPL4j"))
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The callout card fields are written into the same object right after the typename.
            ApiCalloutCardImpl_ResponseAdapter.ApiCalloutCard.toJson(writer, customScalarAdapters, value.apiCalloutCard)
        }
    }

}
