/*
 * Defines a GraphQL query operation that requests a rail discount card details form, and tells the
 * Apollo runtime how to send it and read its reply. Home-screen and form inputs are required, and
 * three flags are optional. The runtime writes the variables through serializeVariables and
 * identifies the request with id, name and document. It reads the JSON reply through adapter into
 * the nested data classes. rootField supplies the compiled selection tree for the root query
 * field.
 */
package com.dravavo.apollographql

import com.dravavo.apollographql.adapter.RailDiscountCardDetailsFormQuery_ResponseAdapter
import com.dravavo.apollographql.adapter.RailDiscountCardDetailsFormQuery_VariablesAdapter
import com.dravavo.apollographql.fragment.ApiEGDSSheet
import com.dravavo.apollographql.fragment.ApiToast
import com.dravavo.apollographql.selections.RailDiscountCardDetailsFormQuerySelections
import com.dravavo.apollographql.type.HomeScreenInput
import com.dravavo.apollographql.type.Query
import com.dravavo.apollographql.type.RailDiscountCardDetailsFormInput
import com.dravavo.apollographql.type.RailDiscountCardSubmitStatus

import runtime.strings.StringDecoder

import com.apollographql.apollo.api.Adapter
import unnamed.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Query as Operation
import com.apollographql.apollo.api.Optional
import unnamed.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UnusedImport", "unused", "ReplaceArrayOfWithLiteral",
    "LiftReturnOrAssignment", "UNCHECKED_CAST", "CanBeVal")
/**
 * The Optional.Absent defaults leave a flag out of the sent variables unless the caller wraps a
 * value, possibly null, in Optional.Present.
 */
public data class RailDiscountCardDetailsFormQuery(
  public val homeScreenInput: HomeScreenInput,
  public val railDiscountCardDetailsFormInput: RailDiscountCardDetailsFormInput,
  public val isTrip: Optional<Boolean?> = Optional.Absent,
  public val isExpense: Optional<Boolean?> = Optional.Absent,
  public val isExplore: Optional<Boolean?> = Optional.Absent,
) : Operation<RailDiscountCardDetailsFormQuery.Data> {
  override fun id(): String = StringDecoder.decode("wwj4Y")

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = StringDecoder.decode("wwj4k")

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates to the generated variables adapter and passes withDefaultValues through unchanged.
    RailDiscountCardDetailsFormQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * Returns the generated response adapter for Data, which parses the JSON reply into the classes
   * below.
   */
  override fun adapter(): Adapter<Data> = RailDiscountCardDetailsFormQuery_ResponseAdapter.Data.obj()

  /**
   * A new CompiledField is built on every call, from the generated root selections and the Query
   * type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = StringDecoder.decode("wwj4b"),
    type = Query.type
  ).selections(
    RailDiscountCardDetailsFormQuerySelections.__root
  ).build()

  /**
   * The single root field is nullable, so a reply with a null form yields Data with null here.
   */
  public data class Data(
    public val railDiscountCardDetailsForm: RailDiscountCardDetailsForm?,
  ) : Operation.Data

  public data class RailDiscountCardDetailsForm(
    public val status: RailDiscountCardSubmitStatus?,
    public val savedCardId: String?,
    public val selectedCardOptionValue: String?,
    public val submitToastMessage: SubmitToastMessage?,
    public val discountCardDetailsSheet: DiscountCardDetailsSheet?,
  )

  /**
   * Keeps the GraphQL __typename alongside the ApiToast fragment read from the same JSON object.
   */
  public data class SubmitToastMessage(
    public val __typename: String,
    public val apiToast: ApiToast,
  )

  public data class DiscountCardDetailsSheet(
    public val __typename: String,
    public val apiEGDSSheet: ApiEGDSSheet,
  )

  public companion object {
    @JvmField
    public val OPERATION_ID: String = StringDecoder.decode("wwj4I")

    public val OPERATION_DOCUMENT: String
      get() = StringDecoder.decode("wwjgG")

    @JvmField
    public val OPERATION_NAME: String = StringDecoder.decode("wwj4N")
  }
}
