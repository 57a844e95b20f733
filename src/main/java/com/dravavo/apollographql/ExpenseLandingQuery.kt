/*
 * Defines one GraphQL query for the Apollo Kotlin runtime. Its two optional Boolean variables are
 * written by ExpenseLandingQuery_VariablesAdapter. Responses are parsed by
 * ExpenseLandingQuery_ResponseAdapter into Data, which wraps an ExpenseLandingView carrying the
 * ApiLandingView fragment. The operation id, name, document text, root field name and toString
 * labels all come from StringDecoder.decode.
 */
package com.dravavo.apollographql

import com.dravavo.apollographql.adapter.ExpenseLandingQuery_ResponseAdapter
import com.dravavo.apollographql.adapter.ExpenseLandingQuery_VariablesAdapter
import com.dravavo.apollographql.fragment.ApiLandingView
import com.dravavo.apollographql.selections.ExpenseLandingQuerySelections
import com.dravavo.apollographql.type.Query

import java.io.IOException

import protect.crypto.StringDecoder

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Query as ApolloQuery
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.obj

/**
 * Both variables default to Optional.Absent, which the Apollo API keeps distinct from
 * Optional.Present(null).
 */
data class ExpenseLandingQuery(
    val isTrip: Optional<Boolean?> = Optional.Absent,
    val isExpense: Optional<Boolean?> = Optional.Absent
) : ApolloQuery<ExpenseLandingQuery.Data> {

data class Data(
    val expenseLandingView: ExpenseLandingView
  ) : ApolloQuery.Data {

    override fun toString(): String {
    val expenseLandingView = expenseLandingView

    return StringBuilder(StringDecoder.decode("PPreO")).
    append(expenseLandingView).
    append(StringDecoder.decode("PPreB")).
    toString()
    }
}

/**
 * apiLandingView holds the ApiLandingView fragment fields selected on the same response object as
 * __typename.
 */
data class ExpenseLandingView(
    val __typename: String,
    val apiLandingView: ApiLandingView
  ) {

    override fun toString(): String {
    val __typename = __typename
    val apiLandingView = apiLandingView

    return StringBuilder(StringDecoder.decode("PPrAv")).
    append(__typename).append(StringDecoder.decode("PPrAC")).
    append(apiLandingView).
    append(StringDecoder.decode("PPrAh")).
    toString()
    }
}

  companion object {
    @JvmField
    val OPERATION_ID: String = StringDecoder.decode("PPren")

    @JvmField
    val OPERATION_NAME: String = StringDecoder.decode("PPreS")

    val OPERATION_DOCUMENT: String
      get() = StringDecoder.decode("PPrdN")
    }
  /**
   * This decodes its own string on each call instead of returning OPERATION_ID, and name() below
   * does the same instead of using OPERATION_NAME.
   */
  override fun id(): String = StringDecoder.decode("PPre9")

  override fun name(): String = StringDecoder.decode("PPrex")

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The adapter reads the variables from this instance, and withDefaultValues is passed through
    // unchanged.
    ExpenseLandingQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> =
      ExpenseLandingQuery_ResponseAdapter.Data.obj()

  /**
   * A new CompiledField is built on each call, pairing the Query type with the root selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(StringDecoder.decode("PPreu"),
      Query.type).
      selections(ExpenseLandingQuerySelections.__root).
      build()

  override fun toString(): String {
  val isTrip = isTrip
  val isExpense = isExpense

  return StringBuilder(StringDecoder.decode("PPre1")).
  append(isTrip).append(StringDecoder.decode("PPreU")).
  append(isExpense).
  append(StringDecoder.decode("PPreM")).
  toString()
  }
}
