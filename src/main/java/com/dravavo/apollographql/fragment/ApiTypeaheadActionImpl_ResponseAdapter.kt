/*
 * Converts the typeahead action fragment between JSON and its Kotlin model, with one adapter
 * object for the top-level action and one for each nested object it holds. Each fromJson collects
 * fields by their index in RESPONSE_NAMES into local variables, stops at the first index its when
 * does not list, and then builds the model. Each toJson writes the same fields back in a fixed
 * order. The top-level adapter hands nested objects to the sibling adapters through the
 * Adapters.obj, nullable and list wrappers. The nested adapters read __typename first, then rewind
 * the reader so that a fragment adapter from another file can parse the same object again.
 */
package com.dravavo.apollographql.fragment

import runtime.crypto.StringDecoder
import unnamed.Adapters
import unnamed.ConditionEvaluator
import com.apollographql.apollo.api.CustomScalarAdapters
import unnamed.FieldAssertions
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2

/**
 * Holds the adapters as nested objects and has no state of its own; each nested object keeps only
 * its RESPONSE_NAMES list, which is built once when that object is initialized.
 */
object ApiTypeaheadActionImpl_ResponseAdapter {
  /**
   * Top-level adapter; it maps the twelve RESPONSE_NAMES positions to the twelve model fields,
   * from maxSelections at index 0 to clearAnalytics at index 11.
   */
  object ApiTypeaheadAction : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTypeaheadAction> {
    /**
     * fromJson matches on the position of each entry, so the when branches below depend on this
     * order. Reordering the list without reordering the branches would put values into the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLPcg"),
            StringDecoder.decode("PPLPcl"), StringDecoder.decode("PPLPcG"),
            StringDecoder.decode("PPLPcy"), StringDecoder.decode("PPLPcN"),
            StringDecoder.decode("PPLPcp"), StringDecoder.decode("PPLPc0"),
            StringDecoder.decode("PPLPc6"), StringDecoder.decode("PPLPcr"),
            StringDecoder.decode("PPLPcD"), StringDecoder.decode("PPLPcX"),
            StringDecoder.decode("PPLPcJ"))

    /**
     * Each field starts null and is set only when its name is met, so a name met twice keeps the
     * later value. Only analytics is checked for absence at the end; every other field reaches the
     * constructor as read, so a missing key gives null.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTypeaheadAction {
      var maxSelections: kotlin.Int? = null

      var placeholderText: kotlin.String? = null

      var selectedItemHeading: kotlin.String? = null

      var categorize: kotlin.Boolean? = null

      var accessibility: kotlin.String? = null

      var validations: List<com.dravavo.apollographql.fragment.ApiTypeaheadAction.Validation>? =
          null

      var adapter: com.dravavo.apollographql.fragment.ApiTypeaheadAction.Adapter? = null

      var emptyState: com.dravavo.apollographql.fragment.ApiTypeaheadAction.EmptyState? = null

      var analytics: com.dravavo.apollographql.fragment.ApiTypeaheadAction.Analytics? = null

      var addItemAnalytics:
          com.dravavo.apollographql.fragment.ApiTypeaheadAction.AddItemAnalytics? = null

      var removeItemAnalytics:
          com.dravavo.apollographql.fragment.ApiTypeaheadAction.RemoveItemAnalytics? = null

      var clearAnalytics:
          com.dravavo.apollographql.fragment.ApiTypeaheadAction.ClearAnalytics? = null

      // Loops until selectName returns a value outside 0..11, which the else branch treats as the
      // end of the object's fields. For example, a return of 3 stores a boolean in categorize, and
      // the loop then asks for the next name.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // maxSelections and categorize use the plain int and boolean adapters rather than
          // nullable wrappers, while the three text fields use nullableStringAdapter.
          0 -> maxSelections = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
          1 -> placeholderText = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> selectedItemHeading =
              Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> categorize = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> accessibility = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list wrapper applies the Validation adapter to each element, and the outer
          // nullable wrapper allows the whole list to be null. Unlike the other object fields,
          // this obj wrapper gets no second argument.
          5 -> validations = Adapters.nullable(Adapters.list(Adapters.obj(Validation))).fromJson(reader,
              customScalarAdapters)
          6 -> adapter = Adapters.nullable(Adapters.obj(Adapter, true)).fromJson(reader, customScalarAdapters)
          7 -> emptyState = Adapters.nullable(Adapters.obj(EmptyState, true)).fromJson(reader,
              customScalarAdapters)
          // analytics is the only object field read without the nullable wrapper, which matches
          // the missing-field check applied when the model is built.
          8 -> analytics = Adapters.obj(Analytics, true).fromJson(reader, customScalarAdapters)
          9 -> addItemAnalytics = Adapters.nullable(Adapters.obj(AddItemAnalytics, true)).fromJson(reader,
              customScalarAdapters)
          10 -> removeItemAnalytics = Adapters.nullable(Adapters.obj(RemoveItemAnalytics, true)).fromJson(reader,
              customScalarAdapters)
          11 -> clearAnalytics = Adapters.nullable(Adapters.obj(ClearAnalytics, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Runs after the loop ends. When analytics was never set, FieldAssertions.missingField is
      // called with the reader and a decoded field name to supply the value instead.
      return com.dravavo.apollographql.fragment.ApiTypeaheadAction(
        maxSelections = maxSelections,
        placeholderText = placeholderText,
        selectedItemHeading = selectedItemHeading,
        categorize = categorize,
        accessibility = accessibility,
        validations = validations,
        adapter = adapter,
        emptyState = emptyState,
        analytics = analytics ?: FieldAssertions.missingField(reader, StringDecoder.decode("PPLPcQ")),
        addItemAnalytics = addItemAnalytics,
        removeItemAnalytics = removeItemAnalytics,
        clearAnalytics = clearAnalytics
      )
    }

    /**
     * Writes the twelve fields in the same order as the indexes fromJson uses, each one preceded
     * by writer.name. Null fields are still named and passed to their nullable adapters. The
     * surrounding object is neither opened nor closed here.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiTypeaheadAction,
    ) {
      writer.name(StringDecoder.decode("PPLPcm"))
      Adapters.intAdapter.toJson(writer, customScalarAdapters, value.maxSelections)
      writer.name(StringDecoder.decode("PPLPci"))
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholderText)
      writer.name(StringDecoder.decode("PPLPcZ"))
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.selectedItemHeading)
      writer.name(StringDecoder.decode("PPLPcK"))
      Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.categorize)
      writer.name(StringDecoder.decode("PPLPc4"))
      Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.accessibility)
      writer.name(StringDecoder.decode("PPLPcs"))
      // The nullable, list and obj wrappers here mirror the ones used for index 5 in fromJson.
      Adapters.nullable(Adapters.list(Adapters.obj(Validation))).toJson(writer, customScalarAdapters,
          value.validations)
      writer.name(StringDecoder.decode("PPLPco"))
      Adapters.nullable(Adapters.obj(Adapter, true)).toJson(writer, customScalarAdapters,
          value.adapter)
      writer.name(StringDecoder.decode("PPLPc5"))
      Adapters.nullable(Adapters.obj(EmptyState, true)).toJson(writer, customScalarAdapters, value.emptyState)
      writer.name(StringDecoder.decode("PPLPcc"))
      // analytics is written without a nullable wrapper, the same shape that fromJson requires for
      // it.
      Adapters.obj(Analytics, true).toJson(writer, customScalarAdapters, value.analytics)
      writer.name(StringDecoder.decode("PPLPct"))
      Adapters.nullable(Adapters.obj(AddItemAnalytics, true)).toJson(writer, customScalarAdapters,
          value.addItemAnalytics)
      writer.name(StringDecoder.decode("PPLPcj"))
      Adapters.nullable(Adapters.obj(RemoveItemAnalytics, true)).toJson(writer, customScalarAdapters,
          value.removeItemAnalytics)
      writer.name(StringDecoder.decode("PPLPc7"))
      Adapters.nullable(Adapters.obj(ClearAnalytics, true)).toJson(writer, customScalarAdapters,
          value.clearAnalytics)
    }
  }

  /**
   * Reads and writes one entry of the validations list, which has two required string fields.
   */
  object Validation : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTypeaheadAction.Validation> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLYPb"),
            StringDecoder.decode("PPLYPX"))

    /**
     * Both fields use the non-null string adapter, and each has its own missingField fallback, so
     * an object that lacks either key reaches FieldAssertions.missingField.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTypeaheadAction.Validation {
      var __typename: kotlin.String? = null
      var errorMessage: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          1 -> errorMessage = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.dravavo.apollographql.fragment.ApiTypeaheadAction.Validation(
        __typename = __typename ?: FieldAssertions.missingField(reader, StringDecoder.decode("PPLYPG")),
        errorMessage = errorMessage ?: FieldAssertions.missingField(reader, StringDecoder.decode("PPLYPl"))
      )
    }

    /**
     * Writes __typename and then errorMessage, both with the plain string adapter and with no null
     * check.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiTypeaheadAction.Validation,
    ) {
      writer.name(StringDecoder.decode("PPLYP0"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name(StringDecoder.decode("PPLYP6"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.errorMessage)
    }
  }

  /**
   * Handles the polymorphic adapter field. It reads __typename, then reads up to three fragment
   * models from the same object, depending on which type conditions the received type satisfies.
   */
  object Adapter : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTypeaheadAction.Adapter> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLdH"))

    /**
     * RESPONSE_NAMES has one entry, so the loop stores only __typename and stops when selectName
     * returns anything other than 0.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTypeaheadAction.Adapter {
      var __typename: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the other nested adapters, a missing __typename throws IllegalStateException here
      // instead of going through missingField, because the type conditions below need a type name
      // to evaluate.
      if (__typename == null) {
        throw IllegalStateException(StringDecoder.decode("PPLdS"))
      }

      // The !! cannot fail after the null check above. typename is the non-null value passed to
      // every condition and to the result.
      val typename = __typename!!
      // Each fragment starts null and stays null unless its condition holds.
      var apiLssAdapter: com.dravavo.apollographql.fragment.ApiLssAdapter? = null
      var apiNaiveGetApiAdapter: com.dravavo.apollographql.fragment.ApiNaiveGetApiAdapter? = null
      var apiGenericTypeaheadApiAdapter:
          com.dravavo.apollographql.fragment.ApiGenericTypeaheadApiAdapter? = null

      // Each fragment is read only when its type condition matches the received type
      if (ConditionEvaluator.isSatisfied(ConditionEvaluator.conditionOf(StringDecoder.decode("PPLd8")),
          customScalarAdapters.variables, typename, customScalarAdapters.typeMap, null)) {
        // This rewind comes before the nested read, so the fragment adapter starts at the start of
        // the object. The same rewind is repeated inside each matching branch, so each matching
        // fragment reads the whole object.
        reader.rewind()
        apiLssAdapter = ApiLssAdapterImpl_ResponseAdapter.ApiLssAdapter.fromJson(reader, customScalarAdapters)
      }

      // The three checks are independent rather than an else-if chain. A type that satisfies two
      // conditions gets both fragments filled, and each parse starts after its own rewind. If none
      // match, all three stay null and only __typename is kept.
      if (ConditionEvaluator.isSatisfied(ConditionEvaluator.conditionOf(StringDecoder.decode("PPLde")),
          customScalarAdapters.variables, typename, customScalarAdapters.typeMap, null)) {
        reader.rewind()
        apiNaiveGetApiAdapter =
            ApiNaiveGetApiAdapterImpl_ResponseAdapter.ApiNaiveGetApiAdapter.fromJson(reader,
            customScalarAdapters)
      }

      if (ConditionEvaluator.isSatisfied(ConditionEvaluator.conditionOf(StringDecoder.decode("PPLdn")),
          customScalarAdapters.variables, typename, customScalarAdapters.typeMap, null)) {
        reader.rewind()
        apiGenericTypeaheadApiAdapter =
            ApiGenericTypeaheadApiAdapterImpl_ResponseAdapter.ApiGenericTypeaheadApiAdapter.fromJson(reader,
            customScalarAdapters)
      }

      return com.dravavo.apollographql.fragment.ApiTypeaheadAction.Adapter(
        __typename = typename,
        apiLssAdapter = apiLssAdapter,
        apiNaiveGetApiAdapter = apiNaiveGetApiAdapter,
        apiGenericTypeaheadApiAdapter = apiGenericTypeaheadApiAdapter
      )
    }

    /**
     * Writes __typename, then passes each non-null fragment to its own adapter on the same writer,
     * with no name or object boundary in between, so the fragment output follows __typename at the
     * same level. A value whose fragments are all null writes only __typename.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiTypeaheadAction.Adapter,
    ) {
      writer.name(StringDecoder.decode("PPLdf"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.apiLssAdapter != null) {
        ApiLssAdapterImpl_ResponseAdapter.ApiLssAdapter.toJson(writer, customScalarAdapters, value.apiLssAdapter)
      }

      if (value.apiNaiveGetApiAdapter != null) {
        ApiNaiveGetApiAdapterImpl_ResponseAdapter.ApiNaiveGetApiAdapter.toJson(writer,
            customScalarAdapters, value.apiNaiveGetApiAdapter)
      }

      if (value.apiGenericTypeaheadApiAdapter != null) {
        ApiGenericTypeaheadApiAdapterImpl_ResponseAdapter.ApiGenericTypeaheadApiAdapter.toJson(writer,
            customScalarAdapters, value.apiGenericTypeaheadApiAdapter)
      }
    }
  }

  /**
   * Reads __typename and then the full ApiEmptyState fragment from the same object. Unlike
   * Adapter, the fragment is parsed with no condition, and the result is never null.
   */
  object EmptyState : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTypeaheadAction.EmptyState> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLViJ"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTypeaheadAction.EmptyState {
      var __typename: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This rewind comes before the nested read, so the nested adapter starts at the start of
      // the object rather than where the __typename loop left the reader. Dropping it would make
      // the fragment parse start from the wrong token.
      reader.rewind()
      // This runs before the missing-field check in the constructor call, so an object without
      // __typename still goes through the fragment adapter before missingField is reached.
      val apiEmptyState = ApiEmptyStateImpl_ResponseAdapter.ApiEmptyState.fromJson(reader,
          customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiTypeaheadAction.EmptyState(
        __typename = __typename ?: FieldAssertions.missingField(reader, StringDecoder.decode("PPLViG")),
        apiEmptyState = apiEmptyState
      )
    }

    /**
     * Writes __typename and then the fragment's own output into the same writer. This mirrors
     * fromJson, which reads __typename and then reparses the object as the fragment.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiTypeaheadAction.EmptyState,
    ) {
      writer.name(StringDecoder.decode("PPLVi0"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiEmptyStateImpl_ResponseAdapter.ApiEmptyState.toJson(writer, customScalarAdapters, value.apiEmptyState)
    }
  }

  /**
   * Has the same shape as EmptyState, with ApiClientSideAnalytics as the fragment. This is the one
   * nested object that the top-level adapter requires to be present.
   */
  object Analytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTypeaheadAction.Analytics> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLo1"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTypeaheadAction.Analytics {
      var __typename: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds as in EmptyState, so the analytics fragment starts from the beginning of the
      // object.
      reader.rewind()
      // The fragment is always parsed, so apiClientSideAnalytics is always filled when fromJson
      // returns.
      val apiClientSideAnalytics =
          ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader,
          customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiTypeaheadAction.Analytics(
        __typename = __typename ?: FieldAssertions.missingField(reader, StringDecoder.decode("PPLow")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiTypeaheadAction.Analytics,
    ) {
      writer.name(StringDecoder.decode("PPLog"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer,
          customScalarAdapters, value.apiClientSideAnalytics)
    }
  }

  /**
   * Reads and writes exactly as Analytics does and differs only in the model class it builds. It
   * needs a separate object because JsonAdapter2 is typed by the model class it returns.
   */
  object AddItemAnalytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTypeaheadAction.AddItemAnalytics> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVaQ"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTypeaheadAction.AddItemAnalytics {
      var __typename: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The same rewind-then-reparse step, placed before the fragment read for the same reason.
      reader.rewind()
      val apiClientSideAnalytics =
          ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader,
          customScalarAdapters)
      // The missingField fallback is evaluated only when the loop never stored __typename.
      return com.dravavo.apollographql.fragment.ApiTypeaheadAction.AddItemAnalytics(
        __typename = __typename ?: FieldAssertions.missingField(reader, StringDecoder.decode("PPLVaa")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiTypeaheadAction.AddItemAnalytics,
    ) {
      writer.name(StringDecoder.decode("PPLVaK"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer,
          customScalarAdapters, value.apiClientSideAnalytics)
    }
  }

  /**
   * Identical in flow to AddItemAnalytics; it builds the RemoveItemAnalytics model from __typename
   * and the shared analytics fragment.
   */
  object RemoveItemAnalytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTypeaheadAction.RemoveItemAnalytics> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVHk"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTypeaheadAction.RemoveItemAnalytics {
      var __typename: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind must stay ahead of the fragment read, as in the other nested adapters.
      reader.rewind()
      val apiClientSideAnalytics =
          ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader,
          customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiTypeaheadAction.RemoveItemAnalytics(
        __typename = __typename ?: FieldAssertions.missingField(reader, StringDecoder.decode("PPLVHR")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    /**
     * Writes __typename with the plain string adapter, then the analytics fragment into the same
     * writer.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiTypeaheadAction.RemoveItemAnalytics,
    ) {
      writer.name(StringDecoder.decode("PPLVHS"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer,
          customScalarAdapters, value.apiClientSideAnalytics)
    }
  }

  /**
   * Identical in flow to the other analytics adapters; it builds the ClearAnalytics model that the
   * top-level adapter reads at index 11 and writes last.
   */
  object ClearAnalytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiTypeaheadAction.ClearAnalytics> {
    val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLN0"))

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiTypeaheadAction.ClearAnalytics {
      var __typename: kotlin.String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The rewind must stay ahead of the fragment read, as in the other nested adapters.
      reader.rewind()
      val apiClientSideAnalytics =
          ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader,
          customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiTypeaheadAction.ClearAnalytics(
        __typename = __typename ?: FieldAssertions.missingField(reader, StringDecoder.decode("PPLND")),
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    /**
     * Writes __typename, then the fragment output. As in every toJson here, the enclosing object
     * is not opened or closed; in this file that wrapping is left to the
     * Adapters.obj(ClearAnalytics, true) call in the top-level adapter.
     */
    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiTypeaheadAction.ClearAnalytics,
    ) {
      writer.name(StringDecoder.decode("PPLNz"))
      Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer,
          customScalarAdapters, value.apiClientSideAnalytics)
    }
  }
}
