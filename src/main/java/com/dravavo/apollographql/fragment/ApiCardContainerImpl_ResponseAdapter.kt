/*
 * Reads and writes the JSON for a card container fragment and its two nested selections through
 * Apollo's adapter interface. The container adapter sends each known field to an adapter built
 * around the Card or SecondaryButton objects below, so parsing recurses into them for each card
 * and for the button. Those two inner adapters read __typename, rewind to the start of the same
 * object and pass the whole object to another fragment's adapter, so the reader must be able to
 * rewind. Writing mirrors reading in a fixed field order.
 */
package com.dravavo.apollographql.fragment

import security.crypto.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

object ApiCardContainerImpl_ResponseAdapter {


    object ApiCardContainer : JsonAdapter2<com.dravavo.apollographql.fragment.ApiCardContainer> {
        /**
         * selectName returns a position in this list, so its order must match branches 0, 1 and 2
         * in fromJson.
         */
        val RESPONSE_NAMES = listOf<String>(StringDecoder.decode("PPLlV"), StringDecoder.decode("PPLgh"), StringDecoder.decode("PPLlF"))
        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiCardContainer {
            var __heading: kotlin.String? = null
            var __cards: kotlin.collections.List<com.dravavo.apollographql.fragment.ApiCardContainer.Card>? = null
            var __secondaryButton: com.dravavo.apollographql.fragment.ApiCardContainer.SecondaryButton? = null
            // Loops until selectName gives an index outside 0..2, which Apollo's reader uses to
            // signal the end of the object; input field order does not matter and a repeated name
            // overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __heading = Adapters.i.fromJson(reader, customScalarAdapters)
                    1 -> __cards = Adapters.e(Adapters.g(Card, true)).fromJson(reader, customScalarAdapters)
                    2 -> __secondaryButton = Adapters.f(Adapters.g(SecondaryButton, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // heading and secondaryButton stay null when absent, but a missing cards value goes to
            // ReaderErrors.missingField instead of getting a default.
            return com.dravavo.apollographql.fragment.ApiCardContainer(
                heading = __heading,
                cards = __cards ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLlA")),
                secondaryButton = __secondaryButton
            )
        }

        /**
         * Names are written in a fixed order; no object braces are opened or closed here.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiCardContainer) {
            writer.name(StringDecoder.decode("PPLlH"))
            Adapters.i.toJson(writer, customScalarAdapters, value.heading)
            writer.name(StringDecoder.decode("PPLlT"))
            Adapters.e(Adapters.g(Card, true)).toJson(writer, customScalarAdapters, value.cards)
            writer.name(StringDecoder.decode("PPLlR"))
            Adapters.f(Adapters.g(SecondaryButton, true)).toJson(writer, customScalarAdapters, value.secondaryButton)
        }
    }


    /**
     * Card reads no field of its own besides __typename; everything else comes from the composable
     * card fragment.
     */
    object Card : JsonAdapter2<com.dravavo.apollographql.fragment.ApiCardContainer.Card> {
        val RESPONSE_NAMES = listOf<String>(StringDecoder.decode("PPLVXz"))
        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiCardContainer.Card {
            var __typename: kotlin.String? = null
            // Only __typename is picked out here; the fragment adapter reads the other keys after
            // the rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The loop above has already passed every field, so without rewinding the fragment
            // adapter would start at the end of the object and find nothing.
            reader.rewind()
            val apiComposableCard = ApiComposableCardImpl_ResponseAdapter.ApiComposableCard.fromJson(reader, customScalarAdapters)
            // The fragment result is kept whole and wrapped next to __typename, not copied into
            // separate fields.
            return com.dravavo.apollographql.fragment.ApiCardContainer.Card(
                __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVXm")),
                apiComposableCard = apiComposableCard
            )
        }

        /**
         * Writes __typename first, then hands the same writer to the fragment adapter for the
         * remaining fields.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiCardContainer.Card) {
            writer.name(StringDecoder.decode("PPLVX4"))
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            ApiComposableCardImpl_ResponseAdapter.ApiComposableCard.toJson(writer, customScalarAdapters, value.apiComposableCard)
        }
    }


    /**
     * Follows the same read-type, rewind and delegate steps as Card, here with the secondary
     * button fragment, and likewise needs a rewindable reader.
     */
    object SecondaryButton : JsonAdapter2<com.dravavo.apollographql.fragment.ApiCardContainer.SecondaryButton> {
        val RESPONSE_NAMES = listOf<String>(StringDecoder.decode("PPLVFJ"))
        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiCardContainer.SecondaryButton {
            var __typename: kotlin.String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Needed for the same reason as in Card: the loop has already consumed the object's
            // fields.
            reader.rewind()
            val apiSecondaryButton = ApiSecondaryButtonImpl_ResponseAdapter.ApiSecondaryButton.fromJson(reader, customScalarAdapters)
            return com.dravavo.apollographql.fragment.ApiCardContainer.SecondaryButton(
                __typename = __typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPLVFG")),
                apiSecondaryButton = apiSecondaryButton
            )
        }

        /**
         * Same order as Card.toJson: __typename, then the fragment's own fields.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiCardContainer.SecondaryButton) {
            writer.name(StringDecoder.decode("PPLVF0"))
            Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
            ApiSecondaryButtonImpl_ResponseAdapter.ApiSecondaryButton.toJson(writer, customScalarAdapters, value.apiSecondaryButton)
        }
    }
}
