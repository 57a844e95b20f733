/*
 * Converts the RailDiscountCardDetailsForm query's response between JSON and the generated model
 * classes, using Apollo Adapter objects. Data.fromJson hands its single field to
 * RailDiscountCardDetailsForm. That adapter dispatches five fields by number and passes the toast
 * and the sheet on to SubmitToastMessage and DiscountCardDetailsSheet. Those two read __typename
 * first, then pass the same reader to a shared fragment adapter and keep both results in the
 * model. Each toJson writes its fields in the same order its fromJson matches them.
 */
package com.dravavo.apollographql.adapter

import com.dravavo.apollographql.RailDiscountCardDetailsFormQuery
import com.dravavo.apollographql.fragment.ApiEGDSSheetImpl_ResponseAdapter
import com.dravavo.apollographql.fragment.ApiToastImpl_ResponseAdapter
import com.dravavo.apollographql.type.RailDiscountCardSubmitStatus
import com.dravavo.apollographql.type.adapter.RailDiscountCardSubmitStatus_ResponseAdapter
import protect.strings.StringDecoder
import com.apollographql.apollo.api.Adapter as S8
import unnamed.U8
import com.apollographql.apollo.api.CustomScalarAdapters as Xz0
import com.apollographql.apollo.api.json.JsonReader as Zs2
import unnamed.ov
import com.apollographql.apollo.api.json.JsonWriter as ut2

object RailDiscountCardDetailsFormQuery_ResponseAdapter {
    object Data : S8<RailDiscountCardDetailsFormQuery.Data> {
        /**
         * The position of each name in this list is the number the when below matches on; with one
         * entry, only 0 yields a field.
         */
        val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("wwEon"))
        override fun fromJson(reader: Zs2, customScalarAdapters: Xz0): RailDiscountCardDetailsFormQuery.Data {
            var railDiscountCardDetailsForm: RailDiscountCardDetailsFormQuery.RailDiscountCardDetailsForm? = null
            // Loops until the when gets a number with no branch; if a field shows up twice, the
            // later value overwrites the earlier one.
            while (true) {
                when (reader.G5(RESPONSE_NAMES)) {
                    0 -> railDiscountCardDetailsForm = U8.f(U8.h(RailDiscountCardDetailsForm, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If branch 0 never ran, the form is passed as null.
            return RailDiscountCardDetailsFormQuery.Data(railDiscountCardDetailsForm)
        }

        /**
         * Builds the same U8.f(U8.h(...)) wrapper around RailDiscountCardDetailsForm as fromJson
         * does, so writing mirrors reading.
         */
        override fun toJson(writer: ut2, customScalarAdapters: Xz0, value: RailDiscountCardDetailsFormQuery.Data) {
            writer.G4(StringDecoder.decode("wwEoY"))
            U8.f(U8.h(RailDiscountCardDetailsForm, false, 1, null)).toJson(writer, customScalarAdapters, value.`railDiscountCardDetailsForm`)
        }
    }

    object DiscountCardDetailsSheet : S8<RailDiscountCardDetailsFormQuery.DiscountCardDetailsSheet> {
        val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("wwE48"))
        override fun fromJson(reader: Zs2, customScalarAdapters: Xz0): RailDiscountCardDetailsFormQuery.DiscountCardDetailsSheet {
            var __typename: String? = null
            while (true) {
                when (reader.G5(RESPONSE_NAMES)) {
                    0 -> __typename = U8.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Go back to the start of the object so the fragment adapter reads it again
            reader.L()
            // Runs only after the loop has taken __typename, starting from wherever reader.L()
            // leaves the reader; both results go into the model, so the sheet keeps its type name
            // alongside the fragment data.
            val apiEGDSSheet = ApiEGDSSheetImpl_ResponseAdapter.ApiEGDSSheet.fromJson(reader, customScalarAdapters)

            // ov.c is called only when no __typename was read; its result fills the non-null
            // __typename parameter.
            return RailDiscountCardDetailsFormQuery.DiscountCardDetailsSheet(
                    __typename = __typename ?: ov.c(reader, StringDecoder.decode("wwE43")), apiEGDSSheet = apiEGDSSheet)
        }

        override fun toJson(writer: ut2, customScalarAdapters: Xz0, value: RailDiscountCardDetailsFormQuery.DiscountCardDetailsSheet) {
            writer.G4(StringDecoder.decode("wwE4a"))
            U8.a.toJson(writer, customScalarAdapters, value.__typename)
            // No writer.G4 call comes before the fragment adapter, so its output follows
            // __typename directly in the same writer.
            ApiEGDSSheetImpl_ResponseAdapter.ApiEGDSSheet.toJson(writer, customScalarAdapters, value.apiEGDSSheet)
        }
    }

    object RailDiscountCardDetailsForm : S8<RailDiscountCardDetailsFormQuery.RailDiscountCardDetailsForm> {
        /**
         * Five names; branch numbers 0 to 4 below map in order to status, savedCardId,
         * selectedCardOptionValue, submitToastMessage and discountCardDetailsSheet.
         */
        val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("wwERT"), StringDecoder.decode("wwER1"), StringDecoder.decode("wwERL"), StringDecoder.decode("wwERk"), StringDecoder.decode("wwERb"))
        override fun fromJson(reader: Zs2, customScalarAdapters: Xz0): RailDiscountCardDetailsFormQuery.RailDiscountCardDetailsForm {
            // Every field starts as null and stays null if its number never comes up, so the model
            // can hold any subset of the five.
            var status: RailDiscountCardSubmitStatus? = null
            var savedCardId: String? = null
            var selectedCardOptionValue: String? = null
            var submitToastMessage: RailDiscountCardDetailsFormQuery.SubmitToastMessage? = null
            var discountCardDetailsSheet: RailDiscountCardDetailsFormQuery.DiscountCardDetailsSheet? = null
            while (true) {
                when (reader.G5(RESPONSE_NAMES)) {
                    0 -> status = U8.f(RailDiscountCardSubmitStatus_ResponseAdapter).fromJson(reader, customScalarAdapters)
                    1 -> savedCardId = U8.i.fromJson(reader, customScalarAdapters)
                    2 -> selectedCardOptionValue = U8.i.fromJson(reader, customScalarAdapters)
                    // For example, branch number 3 sends the next value through the
                    // SubmitToastMessage adapter, whose fromJson reads __typename and then the
                    // toast fragment.
                    3 -> submitToastMessage = U8.f(U8.g(SubmitToastMessage, true)).fromJson(reader, customScalarAdapters)
                    4 -> discountCardDetailsSheet = U8.f(U8.g(DiscountCardDetailsSheet, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RailDiscountCardDetailsFormQuery.RailDiscountCardDetailsForm(
                    status = status, savedCardId = savedCardId, selectedCardOptionValue = selectedCardOptionValue, submitToastMessage = submitToastMessage,
                    discountCardDetailsSheet = discountCardDetailsSheet)
        }

        /**
         * Writes the five fields in the order of their RESPONSE_NAMES positions, each preceded by
         * a writer.G4 call with its own decoded string.
         */
        override fun toJson(writer: ut2, customScalarAdapters: Xz0, value: RailDiscountCardDetailsFormQuery.RailDiscountCardDetailsForm) {
            writer.G4(StringDecoder.decode("wwE4o"))
            U8.f(RailDiscountCardSubmitStatus_ResponseAdapter).toJson(writer, customScalarAdapters, value.`status`)
            writer.G4(StringDecoder.decode("wwE4X"))
            U8.i.toJson(writer, customScalarAdapters, value.`savedCardId`)
            writer.G4(StringDecoder.decode("wwE4Q"))
            U8.i.toJson(writer, customScalarAdapters, value.`selectedCardOptionValue`)
            writer.G4(StringDecoder.decode("wwE4R"))
            U8.f(U8.g(SubmitToastMessage, true)).toJson(writer, customScalarAdapters, value.`submitToastMessage`)
            writer.G4(StringDecoder.decode("wwE44"))
            U8.f(U8.g(DiscountCardDetailsSheet, true)).toJson(writer, customScalarAdapters, value.`discountCardDetailsSheet`)
        }
    }

    object SubmitToastMessage : S8<RailDiscountCardDetailsFormQuery.SubmitToastMessage> {
        val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("wwEoq"))
        override fun fromJson(reader: Zs2, customScalarAdapters: Xz0): RailDiscountCardDetailsFormQuery.SubmitToastMessage {
            var __typename: String? = null
            while (true) {
                when (reader.G5(RESPONSE_NAMES)) {
                    0 -> __typename = U8.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Go back to the start of the object so the fragment adapter reads it again
            reader.L()
            // Follows the same two-step read as DiscountCardDetailsSheet: __typename from the
            // loop, then the toast fragment from the same reader.
            val apiToast = ApiToastImpl_ResponseAdapter.ApiToast.fromJson(reader, customScalarAdapters)

            return RailDiscountCardDetailsFormQuery.SubmitToastMessage(
                    __typename = __typename ?: ov.c(reader, StringDecoder.decode("wwEoC")), apiToast = apiToast)
        }

        /**
         * Mirrors DiscountCardDetailsSheet.toJson, with the toast fragment written right after
         * __typename and no writer.G4 call between them.
         */
        override fun toJson(writer: ut2, customScalarAdapters: Xz0, value: RailDiscountCardDetailsFormQuery.SubmitToastMessage) {
            writer.G4(StringDecoder.decode("wwEoi"))
            U8.a.toJson(writer, customScalarAdapters, value.__typename)
            ApiToastImpl_ResponseAdapter.ApiToast.toJson(writer, customScalarAdapters, value.apiToast)
        }
    }
}
