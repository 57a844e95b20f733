/*
 * Defines a GraphQL query operation that sends a trip item-action input and two optional flags,
 * and models the reply as nested data classes. The operation's id, name and document strings come
 * from StringDecoder on each call. rootField builds a RootField on the Query type from the
 * generated selections. serializeVariables passes the whole instance to the variables adapter, and
 * adapter() returns the response adapter that produces Data.
 */
package com.dravavo.apollographql

import com.dravavo.apollographql.adapter.ResolveItemActionQuery_ResponseAdapter
import com.dravavo.apollographql.adapter.ResolveItemActionQuery_VariablesAdapter
import com.dravavo.apollographql.fragment.ApiCheckoutAction
import com.dravavo.apollographql.fragment.ApiShowDialogAction
import com.dravavo.apollographql.selections.ResolveItemActionQuerySelections
import com.dravavo.apollographql.type.Query
import com.dravavo.apollographql.type.TripResolveItemActionInput
import crypto.StringDecoder
import java.io.IOException
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Query as Operation
import com.apollographql.apollo.api.Optional
import unnamed.RootField
import unnamed.obj

/**
 * isTrip and isExpense default to Optional.Absent, which Apollo treats as different from an
 * explicit null value.
 */
data class ResolveItemActionQuery(
  val tripResolveItemActionInput: TripResolveItemActionInput,
  val isTrip: Optional<Boolean?> = Optional.Absent,
  val isExpense: Optional<Boolean?> = Optional.Absent
) : Operation<ResolveItemActionQuery.Data> {
  override fun id(): String = StringDecoder.decode("PPrPU")

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = StringDecoder.decode("PPrPM")

  override fun adapter(): Adapter<Data> = ResolveItemActionQuery_ResponseAdapter.Data.obj()

  /**
   * A new RootField is built on every call.
   */
  override fun rootField(): RootField {
    val builder = RootField.Builder(StringDecoder.decode("PPrPw"), Query.type)
    builder.selections(ResolveItemActionQuerySelections.__root)
    return builder.build()
  }

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    ResolveItemActionQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val tripResolveEligibleAction: TripResolveEligibleAction
  ) : Operation.Data

  /**
   * action is nullable, so a resolved eligible action may carry no action at all.
   */
  data class TripResolveEligibleAction(
    val action: Action?
  )

  /**
   * Both fragment views are nullable, so callers check each one before using it.
   */
  data class Action(
    val __typename: String,
    val analytics: Analytics,
    val apiCheckoutAction: ApiCheckoutAction?,
    val apiShowDialogAction: ApiShowDialogAction?
  )

  data class Analytics(
    val referrerId: String
  )

  companion object {
    // Operation strings are stored encoded and decoded at runtime.
    @JvmField
    val OPERATION_ID: String = StringDecoder.decode("PPrP2")

    /**
     * This is a getter rather than a stored field, so the document is decoded again on every
     * access, including each document() call.
     */
    val OPERATION_DOCUMENT: String
      get() = StringDecoder.decode("PPrAr")

    @JvmField
    val OPERATION_NAME: String = StringDecoder.decode("PPrPf")
  }
}
