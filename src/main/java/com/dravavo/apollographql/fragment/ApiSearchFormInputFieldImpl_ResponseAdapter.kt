/*
 * Converts ApiSearchFormInputField and its two nested wrappers between GraphQL JSON and Kotlin
 * objects. The top-level adapter picks each key by its position in RESPONSE_NAMES and hands icon
 * and validation values to the nested adapters. Those nested adapters pass the work on to
 * ApiIconImpl_ResponseAdapter and ApiEGDSValidationImpl_ResponseAdapter. Each nested adapter reads
 * the type name, rewinds, and lets the fragment adapter read the same object again. Writing
 * mirrors this, emitting names and values in a fixed order.
 */
package com.dravavo.apollographql.fragment

import obfuscation.strings.StringDecoder
import com.apollographql.apollo.api.Adapter
import unnamed.Adapters
import unnamed.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ApiSearchFormInputFieldImpl_ResponseAdapter {

    object ApiSearchFormInputField : Adapter<com.dravavo.apollographql.fragment.ApiSearchFormInputField> {
        /**
         * Order matters: the index that selectName returns chooses the branch in fromJson, so
         * these entries must stay aligned with cases 0 to 6.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            StringDecoder.decode("wwqw9j"),
            StringDecoder.decode("wwqw9E"),
            StringDecoder.decode("wwqw9q"),
            StringDecoder.decode("wwqw9z"),
            StringDecoder.decode("wwqw9B"),
            StringDecoder.decode("wwqw9s"),
            StringDecoder.decode("wwqw9h")
        )

        /**
         * Every property starts as null and is set only when its key is met, so absent keys stay
         * null and a repeated key keeps its last value. For example, an object holding only the
         * fourth listed name with a null value yields seven null properties.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiSearchFormInputField {
            var label: String? = null
            var value: String? = null
            var placeholder: String? = null
            var leftIcon: com.dravavo.apollographql.fragment.ApiSearchFormInputField.LeftIcon? = null
            var validations: List<com.dravavo.apollographql.fragment.ApiSearchFormInputField.Validation>? = null
            var errorMessage: String? = null
            var required: Boolean? = null

            loop@ while(true) {
                // Any result outside 0 to 6 ends the loop, which is how reading stops once
                // selectName finds no further matching key.
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> label = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> placeholder = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> leftIcon = Adapters.nullable(Adapters.obj(LeftIcon, true)).fromJson(reader, customScalarAdapters)
                    // A null value gives a null list; otherwise each element goes through the
                    // Validation adapter below.
                    4 -> validations = Adapters.nullable(Adapters.list(Adapters.obj(Validation, true))).fromJson(reader, customScalarAdapters)
                    5 -> errorMessage = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> required = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return com.dravavo.apollographql.fragment.ApiSearchFormInputField(label, value, placeholder, leftIcon, validations, errorMessage, required)
        }

        /**
         * Writes names and values only; the caller must open the enclosing object before this call
         * and close it afterwards.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiSearchFormInputField) {
            writer.name(StringDecoder.decode("wwqw9u"))
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
            writer.name(StringDecoder.decode("wwqw9i"))
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
            writer.name(StringDecoder.decode("wwqw9y"))
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
            writer.name(StringDecoder.decode("wwqw9I"))
            Adapters.nullable(Adapters.obj(LeftIcon, true)).toJson(writer, customScalarAdapters, value.leftIcon)
            writer.name(StringDecoder.decode("wwqw9N"))
            Adapters.nullable(Adapters.list(Adapters.obj(Validation, true))).toJson(writer, customScalarAdapters, value.validations)
            writer.name(StringDecoder.decode("wwqw9m"))
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
            writer.name(StringDecoder.decode("wwqw96"))
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.required)
        }
    }

    object LeftIcon : Adapter<com.dravavo.apollographql.fragment.ApiSearchFormInputField.LeftIcon> {
        val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("wwqK6"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiSearchFormInputField.LeftIcon {
            var __typename: String? = null

            // Keeps reading while the selected key is the type name, so a repeated type name
            // leaves the last one, and any other result ends the scan.
            while(reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // Moves the reader back to the start of this object so the icon adapter sees every
            // key, including keys already passed; the reader must support rewinding.
            reader.rewind()
            val apiIcon = ApiIconImpl_ResponseAdapter.ApiIcon.fromJson(reader, customScalarAdapters)

            // A missing type name is passed to Assertions.missingField, whose result fills the
            // non-null property.
            return com.dravavo.apollographql.fragment.ApiSearchFormInputField.LeftIcon(
                __typename = __typename ?: Assertions.missingField(reader, StringDecoder.decode("wwqKn")),
                apiIcon = apiIcon
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiSearchFormInputField.LeftIcon) {
            writer.name(StringDecoder.decode("wwqKt"))
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The icon's fields go into the same object as the type name rather than a nested one,
            // matching how fromJson reads them back.
            ApiIconImpl_ResponseAdapter.ApiIcon.toJson(writer, customScalarAdapters, value.apiIcon)
        }
    }

    object Validation : Adapter<com.dravavo.apollographql.fragment.ApiSearchFormInputField.Validation> {
        val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("wwqH3"))

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dravavo.apollographql.fragment.ApiSearchFormInputField.Validation {
            var __typename: String? = null

            // Uses the same scan as LeftIcon and stops at the first key other than the type name.
            while(reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // Rewinding lets the validation adapter reread the whole object from its first key.
            reader.rewind()
            val apiEGDSValidation = ApiEGDSValidationImpl_ResponseAdapter.ApiEGDSValidation.fromJson(reader, customScalarAdapters)

            return com.dravavo.apollographql.fragment.ApiSearchFormInputField.Validation(
                __typename = __typename ?: Assertions.missingField(reader, StringDecoder.decode("wwqHK")),
                apiEGDSValidation = apiEGDSValidation
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dravavo.apollographql.fragment.ApiSearchFormInputField.Validation) {
            writer.name(StringDecoder.decode("wwqHf"))
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes the validation's fields flat beside the type name, the shape that fromJson
            // expects.
            ApiEGDSValidationImpl_ResponseAdapter.ApiEGDSValidation.toJson(writer, customScalarAdapters, value.apiEGDSValidation)
        }

    }
}
