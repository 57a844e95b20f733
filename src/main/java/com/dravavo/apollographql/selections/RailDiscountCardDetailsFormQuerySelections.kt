/*
 * Builds the Apollo compiled selection tree for a query with one root field returning a
 * RailDiscountCardDetailsFormSubmitResult. The private lists are assembled bottom-up: toast and
 * sheet selections nest in the form's field list, which nests under the public __root field. Every
 * field and argument name comes from StringDecoder.decode when the object initializes.
 */
package com.dravavo.apollographql.selections

import com.dravavo.apollographql.fragment.selections.ApiEGDSSheetSelections
import com.dravavo.apollographql.fragment.selections.ApiToastSelections
import com.dravavo.apollographql.type.EGDSSheet
import com.dravavo.apollographql.type.EGDSToast
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Query
import com.dravavo.apollographql.type.RailDiscountCardDetailsFormSubmitResult
import com.dravavo.apollographql.type.RailDiscountCardSubmitStatus
import runtime.strings.StringDecoder
import unnamed.Argument
import unnamed.CompositeField
import unnamed.Field
import com.apollographql.apollo.api.CompiledSelection as Selection
import unnamed.StringValue
import unnamed.Types

public object RailDiscountCardDetailsFormQuerySelections {
  /**
   * Kotlin runs object property initializers in textual order, so each nested list must be
   * declared above the list that uses it, or that reference would be null. This list pairs a
   * non-null string field with a composite field carrying ApiToastSelections.__root.
   */
  private val __submitToastMessage: List<Selection> = listOf(
    Field.Builder(StringDecoder.decode("wwBg"), Types.nonNull(GraphQLString.type)).build(),
    CompositeField.Builder(StringDecoder.decode("wwB0"), listOf(StringDecoder.decode("wwB0")))
      .selections(ApiToastSelections.__root)
      .build()
  )

  /**
   * Same shape as the toast list, but the composite field carries ApiEGDSSheetSelections.__root.
   */
  private val __discountCardDetailsSheet: List<Selection> = listOf(
    Field.Builder(StringDecoder.decode("wwBg"), Types.nonNull(GraphQLString.type)).build(),
    CompositeField.Builder(StringDecoder.decode("wwB3"), listOf(StringDecoder.decode("wwB3")))
      .selections(ApiEGDSSheetSelections.__root)
      .build()
  )

  /**
   * None of these five fields is wrapped in Types.nonNull, so any may be null in a response, and
   * only the last two have sub-selections.
   */
  private val __railDiscountCardDetailsForm: List<Selection> = listOf(
    Field.Builder(StringDecoder.decode("wwBl"), RailDiscountCardSubmitStatus.type).build(),
    Field.Builder(StringDecoder.decode("wwBH"), GraphQLString.type).build(),
    Field.Builder(StringDecoder.decode("wwBK"), GraphQLString.type).build(),
    Field.Builder(StringDecoder.decode("wwBa"), EGDSToast.type)
      .selections(__submitToastMessage)
      .build(),
    Field.Builder(StringDecoder.decode("wwBD"), EGDSSheet.type)
      .selections(__discountCardDetailsSheet)
      .build()
  )

  /**
   * The only public list: one field with two arguments, each bound to a Query argument definition
   * and given a StringValue.
   */
  public val __root: List<Selection> = listOf(
    Field.Builder(StringDecoder.decode("wwBM"), RailDiscountCardDetailsFormSubmitResult.type)
      .arguments(listOf(
        Argument.Builder(Query.__railDiscountCardDetailsForm_homeScreenInput)
          .value(StringValue(StringDecoder.decode("wwBf")))
          .build(),
        Argument.Builder(Query.__railDiscountCardDetailsForm_railDiscountCardDetailsFormInput)
          .value(StringValue(StringDecoder.decode("wwBW")))
          .build()
      ))
      .selections(__railDiscountCardDetailsForm)
      .build()
  )
}
