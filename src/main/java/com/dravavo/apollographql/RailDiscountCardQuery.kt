/*
 * Defines a GraphQL query operation for the Apollo Kotlin runtime, with four optional input
 * variables and a result holding a nullable railDiscountCard made of sheets and one dialog. The
 * runtime writes the variables through serializeVariables, sends the operation under its document,
 * name and id, and parses the response with the adapter returned by adapter(). rootField describes
 * the top field and its selections. Every operation string comes from StringDecoder.decode.
 */
package com.dravavo.apollographql

import com.dravavo.apollographql.adapter.RailDiscountCardQuery_ResponseAdapter
import com.dravavo.apollographql.adapter.RailDiscountCardQuery_VariablesAdapter
import com.dravavo.apollographql.fragment.ApiEGDSSheet
import com.dravavo.apollographql.fragment.ApiEGDSStandardDialog
import com.dravavo.apollographql.selections.RailDiscountCardQuerySelections
import com.dravavo.apollographql.type.HomeScreenInput
import com.dravavo.apollographql.type.Query
import com.dravavo.apollographql.type.UserProfilesInput
import crypto.strings.StringDecoder
import java.io.IOException
import unnamed.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter as JsonAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Query as Operation
import com.apollographql.apollo.api.Optional
import unnamed.obj

/**
 * Optional.Absent is not the same as Optional.Present(null), so the variables adapter can tell an
 * unset variable from an explicit null.
 */
public data class RailDiscountCardQuery(
  public val homeScreenInput: Optional<HomeScreenInput> = Optional.Absent,
  public val userProfilesInput: Optional<UserProfilesInput> = Optional.Absent,
  public val isTrip: Optional<Boolean> = Optional.Absent,
  public val isExpense: Optional<Boolean> = Optional.Absent,
) : Operation<RailDiscountCardQuery.Data> {
  public data class Data(
    public val railDiscountCard: RailDiscountCard?,
  ) : Operation.Data

  /**
   * Only selectCardSheet and discountCardListSheet are non-nullable, so code reading the other
   * four must handle null.
   */
  public data class RailDiscountCard(
    public val selectTravelerSheet: RailDiscountCardQuery.SelectTravelerSheet?,
    public val selectCardSheet: RailDiscountCardQuery.SelectCardSheet,
    public val discountCardListSheet: RailDiscountCardQuery.DiscountCardListSheet,
    public val discountCardDetailsSheet: RailDiscountCardQuery.DiscountCardDetailsSheet?,
    public val errorSheet: RailDiscountCardQuery.ErrorSheet?,
    public val deleteCardDialog: RailDiscountCardQuery.DeleteCardDialog?,
  )

  /**
   * Each wrapper keeps the response __typename next to the fragment data parsed for it.
   */
  public data class SelectTravelerSheet(
    public val __typename: String,
    public val apiEGDSSheet: ApiEGDSSheet,
  )

  public data class SelectCardSheet(
    public val __typename: String,
    public val apiEGDSSheet: ApiEGDSSheet,
  )

  public data class DiscountCardListSheet(
    public val __typename: String,
    public val apiEGDSSheet: ApiEGDSSheet,
  )

  public data class DiscountCardDetailsSheet(
    public val __typename: String,
    public val apiEGDSSheet: ApiEGDSSheet,
  )

  public data class ErrorSheet(
    public val __typename: String,
    public val apiEGDSSheet: ApiEGDSSheet,
  )

  public data class DeleteCardDialog(
    public val __typename: String,
    public val apiEGDSStandardDialog: ApiEGDSStandardDialog,
  )

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = StringDecoder.decode("PPrBd")

  public override fun id(): String = StringDecoder.decode("PPrBE")

  public override fun adapter(): JsonAdapter<Data> = RailDiscountCardQuery_ResponseAdapter.Data.obj()

  /**
   * Passes this, so the variables adapter reads the four Optional fields, and forwards
   * withDefaultValues unchanged.
   */
  @Throws(IOException::class)
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = RailDiscountCardQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * Builds a new CompiledField of type Query on every call, taking its selections from
   * RailDiscountCardQuerySelections.__root.
   */
  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = StringDecoder.decode("PPrB2"),
      type = Query.type
    ).selections(RailDiscountCardQuerySelections.__root)
    return builder.build()
  }

  public companion object {
    @JvmField
    public val OPERATION_ID: String = StringDecoder.decode("PPrBO")

    @JvmField
    public val OPERATION_NAME: String = StringDecoder.decode("PPrBB")

    /**
     * This is a getter, so it decodes again on every access, including each document() call.
     */
    public val OPERATION_DOCUMENT: String
      get(): String = StringDecoder.decode("PPrEg")
  }
}
