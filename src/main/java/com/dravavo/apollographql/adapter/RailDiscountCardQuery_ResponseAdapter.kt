/*
 * Converts between a streamed JSON response and the RailDiscountCardQuery model objects, with one
 * stateless adapter object per model type, each pairing a reading fromJson with a writing toJson.
 * Data reads its single entry through RailDiscountCard, which hands six entries to the five sheet
 * adapters and the one dialog adapter. Each of those six reads only its type name, then rewinds
 * the reader to the start of the same object so a shared fragment adapter can read that object
 * again from the beginning. Writing follows the same nesting: each toJson emits a name and then
 * delegates the value.
 */
package com.dravavo.apollographql.adapter

import com.dravavo.apollographql.RailDiscountCardQuery
import com.dravavo.apollographql.fragment.ApiEGDSSheetImpl_ResponseAdapter
import com.dravavo.apollographql.fragment.ApiEGDSStandardDialogImpl_ResponseAdapter
import app.crypto.StringDecoder
import unnamed.Adapters
import unnamed.ArrayLists
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.Lists
import unnamed.ReaderErrors

/**
 * Holds no mutable state, so the single instance of each nested adapter is shared by every read
 * and write.
 */
object RailDiscountCardQuery_ResponseAdapter {

    /**
     * Adapter for the root object. If its one entry is never matched, the result carries a null
     * railDiscountCard rather than failing.
     */
    object Data : JsonAdapter2<RailDiscountCardQuery.Data> {
        /**
         * The position of a name in this list is the index that selectName returns and that the
         * when branches below switch on.
         */
        val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPDOT"))

        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): RailDiscountCardQuery.Data {
            var railDiscountCard: RailDiscountCardQuery.RailDiscountCard? = null

            // Loops over the object's entries until selectName gives anything but 0. A repeated
            // entry is read again and overwrites the earlier value.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Optional here, so obj is wrapped in nullable. obj gets no second argument,
                    // which matches RailDiscountCard.fromJson never calling rewind, whereas every
                    // adapter below that does rewind is passed true.
                    0 -> railDiscountCard = Adapters.nullable(Adapters.obj(RailDiscountCard)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return RailDiscountCardQuery.Data(
                railDiscountCard = railDiscountCard
            )
        }

        /**
         * Always writes the name, even when railDiscountCard is null, and leaves the null case to
         * the nullable wrapper.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: RailDiscountCardQuery.Data) {
            writer.name(StringDecoder.decode("PPDOE"))
            Adapters.nullable(Adapters.obj(RailDiscountCard)).toJson(writer, customScalarAdapters, value.railDiscountCard)
        }
    }

    /**
     * Adapter for the object holding five sheets and one dialog, of which two entries are required
     * and four are optional.
     */
    object RailDiscountCard : JsonAdapter2<RailDiscountCardQuery.RailDiscountCard> {
        /**
         * Six names in the order of the when branches below: index 0 fills selectTravelerSheet,
         * and index 5 fills deleteCardDialog.
         */
        val RESPONSE_NAMES: List<String> = ArrayLists.listOf(StringDecoder.decode("PPDRB"), StringDecoder.decode("PPDRk"), StringDecoder.decode("PPDRH"), StringDecoder.decode("PPDRT"), StringDecoder.decode("PPDRA"), StringDecoder.decode("PPDRO"))

        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): RailDiscountCardQuery.RailDiscountCard {
            // Each local starts null and stays null unless its name is matched. This lets absent
            // optional entries pass through and lets absent required ones be detected after the
            // loop.
            var selectTravelerSheet: RailDiscountCardQuery.SelectTravelerSheet? = null
            var selectCardSheet: RailDiscountCardQuery.SelectCardSheet? = null
            var discountCardListSheet: RailDiscountCardQuery.DiscountCardListSheet? = null
            var discountCardDetailsSheet: RailDiscountCardQuery.DiscountCardDetailsSheet? = null
            var errorSheet: RailDiscountCardQuery.ErrorSheet? = null
            var deleteCardDialog: RailDiscountCardQuery.DeleteCardDialog? = null

            while (true) {
                // Indices 1 and 2 use obj without nullable because those entries are required,
                // while the rest accept null. Every branch passes true to obj, matching that each
                // of these six adapters calls rewind.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> selectTravelerSheet = Adapters.nullable(Adapters.obj(SelectTravelerSheet, true)).fromJson(reader, customScalarAdapters)
                    1 -> selectCardSheet = Adapters.obj(SelectCardSheet, true).fromJson(reader, customScalarAdapters)
                    2 -> discountCardListSheet = Adapters.obj(DiscountCardListSheet, true).fromJson(reader, customScalarAdapters)
                    3 -> discountCardDetailsSheet = Adapters.nullable(Adapters.obj(DiscountCardDetailsSheet, true)).fromJson(reader, customScalarAdapters)
                    4 -> errorSheet = Adapters.nullable(Adapters.obj(ErrorSheet, true)).fromJson(reader, customScalarAdapters)
                    5 -> deleteCardDialog = Adapters.nullable(Adapters.obj(DeleteCardDialog, true)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // selectCardSheet and discountCardListSheet fall back to ReaderErrors.missingField
            // when their names never appeared. The other four are passed on as read, null
            // included.
            return RailDiscountCardQuery.RailDiscountCard(
                selectTravelerSheet = selectTravelerSheet,
                selectCardSheet = selectCardSheet ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPDRn")),
                discountCardListSheet = discountCardListSheet ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPDRe")),
                discountCardDetailsSheet = discountCardDetailsSheet,
                errorSheet = errorSheet,
                deleteCardDialog = deleteCardDialog
            )
        }

        /**
         * Writes all six entries in the same order as RESPONSE_NAMES and always names each one.
         * Null optional values are left to the nullable wrapper.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: RailDiscountCardQuery.RailDiscountCard) {
            writer.name(StringDecoder.decode("PPDR2"))
            Adapters.nullable(Adapters.obj(SelectTravelerSheet, true)).toJson(writer, customScalarAdapters, value.selectTravelerSheet)
            writer.name(StringDecoder.decode("PPDRf"))
            // Passed to obj without nullable, so this relies on the model holding a non-null
            // selectCardSheet, as fromJson guarantees through its missingField fallback.
            Adapters.obj(SelectCardSheet, true).toJson(writer, customScalarAdapters, value.selectCardSheet)
            writer.name(StringDecoder.decode("PPDR9"))
            Adapters.obj(DiscountCardListSheet, true).toJson(writer, customScalarAdapters, value.discountCardListSheet)
            writer.name(StringDecoder.decode("PPDRx"))
            Adapters.nullable(Adapters.obj(DiscountCardDetailsSheet, true)).toJson(writer, customScalarAdapters, value.discountCardDetailsSheet)
            writer.name(StringDecoder.decode("PPDRu"))
            Adapters.nullable(Adapters.obj(ErrorSheet, true)).toJson(writer, customScalarAdapters, value.errorSheet)
            writer.name(StringDecoder.decode("PPDRI"))
            Adapters.nullable(Adapters.obj(DeleteCardDialog, true)).toJson(writer, customScalarAdapters, value.deleteCardDialog)
        }
    }

    /**
     * Reads a dialog object and keeps only its type name for itself, leaving the body to the
     * ApiEGDSStandardDialog fragment adapter.
     */
    object DeleteCardDialog : JsonAdapter2<RailDiscountCardQuery.DeleteCardDialog> {
        val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPD8D"))

        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): RailDiscountCardQuery.DeleteCardDialog {
            var typename: String? = null

            // Scans this object only for the type name. Any other entries are left for the
            // fragment adapter to read after the rewind.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Returns the reader to the start of this object, so the fragment adapter sees every
            // entry, including the type name already consumed. Without it, the fragment would
            // start past whatever the loop above read.
            reader.rewind()
            // Builds the whole fragment from the same JSON object, so one object yields both the
            // type name and the fragment model.
            val apiEGDSStandardDialog = ApiEGDSStandardDialogImpl_ResponseAdapter.ApiEGDSStandardDialog.fromJson(reader, customScalarAdapters)

            // The type name is required. If the loop never found it, missingField is reached only
            // after the fragment has already been read.
            return RailDiscountCardQuery.DeleteCardDialog(
                __typename = typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPD8Q")),
                apiEGDSStandardDialog = apiEGDSStandardDialog
            )
        }

        /**
         * Writes the type name, then lets the fragment adapter write its own entries into the same
         * object without opening a nested one, mirroring how fromJson reads both from one object.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: RailDiscountCardQuery.DeleteCardDialog) {
            writer.name(StringDecoder.decode("PPD8m"))
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ApiEGDSStandardDialogImpl_ResponseAdapter.ApiEGDSStandardDialog.toJson(writer, customScalarAdapters, value.apiEGDSStandardDialog)
        }
    }

    /**
     * Same two-pass read as DeleteCardDialog, but the body goes to the ApiEGDSSheet fragment
     * adapter. RailDiscountCard treats this entry as optional.
     */
    object DiscountCardDetailsSheet : JsonAdapter2<RailDiscountCardQuery.DiscountCardDetailsSheet> {
        val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPDHe"))

        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): RailDiscountCardQuery.DiscountCardDetailsSheet {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The rewind is needed because the fragment adapter reads from the object's first
            // entry, not from where the type-name scan stopped.
            reader.rewind()
            val apiEGDSSheet = ApiEGDSSheetImpl_ResponseAdapter.ApiEGDSSheet.fromJson(reader, customScalarAdapters)

            return RailDiscountCardQuery.DiscountCardDetailsSheet(
                __typename = typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPDHE")),
                apiEGDSSheet = apiEGDSSheet
            )
        }

        /**
         * The fragment's entries follow the type name inside the same object, so the two writes
         * must stay in this order and at this level.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: RailDiscountCardQuery.DiscountCardDetailsSheet) {
            writer.name(StringDecoder.decode("PPDH9"))
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ApiEGDSSheetImpl_ResponseAdapter.ApiEGDSSheet.toJson(writer, customScalarAdapters, value.apiEGDSSheet)
        }
    }

    /**
     * Read the same way as the other sheets, but RailDiscountCard requires this entry, so a null
     * from here is never accepted there.
     */
    object DiscountCardListSheet : JsonAdapter2<RailDiscountCardQuery.DiscountCardListSheet> {
        val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPDY5"))

        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): RailDiscountCardQuery.DiscountCardListSheet {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding lets the sheet fragment read the entries the type-name loop already passed
            // over.
            reader.rewind()
            val apiEGDSSheet = ApiEGDSSheetImpl_ResponseAdapter.ApiEGDSSheet.fromJson(reader, customScalarAdapters)

            // A missing type name still reaches missingField even though the sheet fragment was
            // parsed successfully.
            return RailDiscountCardQuery.DiscountCardListSheet(
                __typename = typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPDYj")),
                apiEGDSSheet = apiEGDSSheet
            )
        }

        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: RailDiscountCardQuery.DiscountCardListSheet) {
            writer.name(StringDecoder.decode("PPDYh"))
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ApiEGDSSheetImpl_ResponseAdapter.ApiEGDSSheet.toJson(writer, customScalarAdapters, value.apiEGDSSheet)
        }
    }

    /**
     * Sheet adapter for the optional error entry, parsed through the shared sheet fragment after
     * its type name.
     */
    object ErrorSheet : JsonAdapter2<RailDiscountCardQuery.ErrorSheet> {
        val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPDeo"))

        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): RailDiscountCardQuery.ErrorSheet {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Same rewind step; RailDiscountCard creates obj with true for this adapter as well.
            reader.rewind()
            val apiEGDSSheet = ApiEGDSSheetImpl_ResponseAdapter.ApiEGDSSheet.fromJson(reader, customScalarAdapters)

            return RailDiscountCardQuery.ErrorSheet(
                __typename = typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPDet")),
                apiEGDSSheet = apiEGDSSheet
            )
        }

        /**
         * Mirrors fromJson: the type name first, then the sheet fragment's entries written at the
         * same level.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: RailDiscountCardQuery.ErrorSheet) {
            writer.name(StringDecoder.decode("PPDeC"))
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ApiEGDSSheetImpl_ResponseAdapter.ApiEGDSSheet.toJson(writer, customScalarAdapters, value.apiEGDSSheet)
        }
    }

    /**
     * Sheet adapter for index 0 of RailDiscountCard's names, an optional entry.
     */
    object SelectTravelerSheet : JsonAdapter2<RailDiscountCardQuery.SelectTravelerSheet> {
        val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPD2O"))

        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): RailDiscountCardQuery.SelectTravelerSheet {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewinding before the fragment read is what allows the type name to be read twice
            // from one object.
            reader.rewind()
            val apiEGDSSheet = ApiEGDSSheetImpl_ResponseAdapter.ApiEGDSSheet.fromJson(reader, customScalarAdapters)

            return RailDiscountCardQuery.SelectTravelerSheet(
                __typename = typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPD2H")),
                apiEGDSSheet = apiEGDSSheet
            )
        }

        /**
         * The output keeps the type name and the fragment entries in one object, the shape
         * fromJson expects.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: RailDiscountCardQuery.SelectTravelerSheet) {
            writer.name(StringDecoder.decode("PPD2e"))
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ApiEGDSSheetImpl_ResponseAdapter.ApiEGDSSheet.toJson(writer, customScalarAdapters, value.apiEGDSSheet)
        }
    }

    /**
     * Sheet adapter for the required entry at index 1. A type name it lacks is reported through
     * missingField, like the others.
     */
    object SelectCardSheet : JsonAdapter2<RailDiscountCardQuery.SelectCardSheet> {
        val RESPONSE_NAMES: List<String> = Lists.listOf(StringDecoder.decode("PPDHh"))

        override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): RailDiscountCardQuery.SelectCardSheet {
            var typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Rewind to the start of this object before handing it to the sheet fragment adapter.
            reader.rewind()
            val apiEGDSSheet = ApiEGDSSheetImpl_ResponseAdapter.ApiEGDSSheet.fromJson(reader, customScalarAdapters)

            return RailDiscountCardQuery.SelectCardSheet(
                __typename = typename ?: ReaderErrors.missingField(reader, StringDecoder.decode("PPDTP")),
                apiEGDSSheet = apiEGDSSheet
            )
        }

        /**
         * Writes the type name and then the fragment's entries, following the same pattern as the
         * other five adapters.
         */
        override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: RailDiscountCardQuery.SelectCardSheet) {
            writer.name(StringDecoder.decode("PPDTB"))
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ApiEGDSSheetImpl_ResponseAdapter.ApiEGDSSheet.toJson(writer, customScalarAdapters, value.apiEGDSSheet)
        }
    }
}
