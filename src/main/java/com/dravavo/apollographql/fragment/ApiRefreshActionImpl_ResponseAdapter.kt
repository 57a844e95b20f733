/*
 * Reads and writes the refresh action fragment as JSON in two layers. The ApiRefreshAction adapter
 * finds the analytics field and passes it to the Analytics adapter through Adapters.fragment.
 * Analytics reads __typename, rewinds, and lets the ApiClientSideAnalytics adapter parse the same
 * object. Each level fails with a missing-field error if its one required value never appears, and
 * toJson follows the same nesting into an object the caller has opened.
 */
package com.dravavo.apollographql.fragment

import protector.crypto.StringDecoder
import unnamed.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter2
import com.apollographql.apollo.api.json.JsonReader as JsonReader2
import com.apollographql.apollo.api.json.JsonWriter as JsonWriter2
import unnamed.ReaderErrors

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantNullableReturnType", "RedundantSetter",
    "unused", "UNCHECKED_CAST", "SpellCheckingInspection", "PrivatePropertyName", "LocalVariableName",
    "RemoveRedundantQualifierName", "ObjectPropertyName", "UnnecessaryParentheses")
public object ApiRefreshActionImpl_ResponseAdapter {
  @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
  public object Analytics : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRefreshAction.Analytics> {
    /**
     * This list has a single entry, so selectName gives 0 for __typename and any other result ends
     * the loop.
     */
    @Suppress("IncompatibleAPI")
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLXc"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRefreshAction.Analytics {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // continue goes back to the top of the loop after a match; any other result falls
          // through to the break below, which has the same effect as an else -> break branch.
          0 -> {
            __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            continue
          }
        }
        break
      }
      // Rewinds to the start of the current object so that ApiClientSideAnalytics sees every
      // field, including the __typename already read here.
      reader.rewind()
      val apiClientSideAnalytics =
          ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.fromJson(reader,
          customScalarAdapters)
      // This check runs after the nested parse, so an error from ApiClientSideAnalytics is raised
      // before a missing __typename is reported.
      if (__typename == null) {
        throw ReaderErrors.missingField(reader, StringDecoder.decode("PPLX7"))
      }
      return com.dravavo.apollographql.fragment.ApiRefreshAction.Analytics(
        __typename = __typename,
        apiClientSideAnalytics = apiClientSideAnalytics
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRefreshAction.Analytics
    ) {
      // No object is opened here, so __typename and the analytics fragment's fields are written
      // into the object the caller started.
      writer.name(StringDecoder.decode("PPLJF"))
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApiClientSideAnalyticsImpl_ResponseAdapter.ApiClientSideAnalytics.toJson(writer,
          customScalarAdapters, value.apiClientSideAnalytics)
    }
  }

  @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
  public object ApiRefreshAction : JsonAdapter2<com.dravavo.apollographql.fragment.ApiRefreshAction> {
    @Suppress("IncompatibleAPI")
    public val RESPONSE_NAMES: List<String> = listOf(StringDecoder.decode("PPLVJJ"))

    public override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters):
        com.dravavo.apollographql.fragment.ApiRefreshAction {
      var analytics: com.dravavo.apollographql.fragment.ApiRefreshAction.Analytics? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            analytics = Adapters.fragment(Analytics, true).fromJson(reader, customScalarAdapters)
            continue
          }
        }
        break
      }
      // analytics is the only field and it is required; a response without it fails here rather
      // than producing an ApiRefreshAction with a null field.
      if (analytics == null) {
        throw ReaderErrors.missingField(reader, StringDecoder.decode("PPLVJG"))
      }
      return com.dravavo.apollographql.fragment.ApiRefreshAction(
        analytics = analytics
      )
    }

    public override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dravavo.apollographql.fragment.ApiRefreshAction
    ) {
      writer.name(StringDecoder.decode("PPLVJ0"))
      // Wrapped the same way as in fromJson, so both directions go through the same Analytics
      // adapter.
      Adapters.fragment(Analytics, true).toJson(writer, customScalarAdapters, value.analytics)
    }
  }
}
