/*
 * Describes one Apollo GraphQL query operation: it holds two optional Boolean variables, supplies
 * the operation's id, name and document text, and maps the response into a tree of immutable
 * classes. When the query runs, serializeVariables hands the variables to
 * ExpenseListQuery_VariablesAdapter, and adapter() supplies the parser that builds Data from the
 * JSON response. The response nests as Data, then FetchSpenderExpenseList, then Header and
 * Content; Header may hold a PrimaryButton, whose OnUIPrimaryButton may hold an Action wrapping an
 * optional ApiEGDSMenuAction fragment. All text returned by id, name, document, toString and the
 * companion constants comes from StringDecoder.decode.
 */
package com.dravavo.apollographql

import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter
import com.dravavo.apollographql.adapter.ExpenseListQuery_VariablesAdapter
import com.dravavo.apollographql.fragment.ApiEGDSMenuAction
import com.dravavo.apollographql.fragment.ApiExpenseEGDSTabs
import com.dravavo.apollographql.fragment.ApiPrimaryButton
import com.dravavo.apollographql.selections.ExpenseListQuerySelections
import com.dravavo.apollographql.type.Query
import crypto.strings.StringDecoder
import java.io.IOException
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Query as ApolloQuery
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.obj

/**
 * The Optional.Absent defaults leave a variable unset when the caller passes nothing, which
 * Optional keeps distinct from Optional.Present(null). Both fields feed equals and hashCode, so
 * two queries with equal variables compare equal.
 */
data class ExpenseListQuery(
val isTrip: Optional<Boolean?> = Optional.Absent,
val isExpense: Optional<Boolean?> = Optional.Absent,
) : ApolloQuery<ExpenseListQuery.Data> {
  override fun adapter(): Adapter<Data> = ExpenseListQuery_ResponseAdapter.Data.obj()

  override fun document() = OPERATION_DOCUMENT

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is ExpenseListQuery && true &&
        isTrip == other.isTrip &&
        isExpense == other.isExpense
  }

  /**
   * Combines the two hashes as isTrip * 31 + isExpense, so hashes of 2 and 5 give 67.
   */
  override fun hashCode(): Int = isTrip.hashCode() * 31 +
      isExpense.hashCode()

  override fun id(): String = StringDecoder.decode("PPr8O")

  override fun name(): String = StringDecoder.decode("PPr8B")

  /**
   * Builds a new root field description on every call, typed as the schema's Query root and
   * carrying the selection set from ExpenseListQuerySelections.__root.
   */
  override fun rootField() =
  CompiledField.Builder(
      name = StringDecoder.decode("PPr8k"),
      type = Query.type
  ) .selections(ExpenseListQuerySelections.__root).build()

  /**
   * Delegates all variable writing to the generated adapter and passes withDefaultValues through
   * unchanged; any IOException from the writer reaches the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    ExpenseListQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun toString() = StringDecoder.decode("PPr8R") + isTrip + StringDecoder.decode("PPr88") + isExpense +
      StringDecoder.decode("PPr8e")

  data class Action(
    val __typename: String,
    val apiEGDSMenuAction: ApiEGDSMenuAction?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Action && true &&
          __typename == other.__typename &&
          apiEGDSMenuAction == other.apiEGDSMenuAction
    }

    // A null apiEGDSMenuAction contributes 0, because Kotlin's hashCode on a null receiver returns
    // 0.
    override fun hashCode(): Int = __typename.hashCode() * 31 +
        apiEGDSMenuAction.hashCode()

    override fun toString() = StringDecoder.decode("PPrV8") + __typename + StringDecoder.decode("PPrVe") +
        apiEGDSMenuAction + StringDecoder.decode("PPrVn")
  }

  /**
   * Unlike Action, its fragment field is non-null, so every Content carries an ApiExpenseEGDSTabs
   * value.
   */
  data class Content(
    val __typename: String,
    val apiExpenseEGDSTabs: ApiExpenseEGDSTabs,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Content && true &&
          __typename == other.__typename &&
          apiExpenseEGDSTabs == other.apiExpenseEGDSTabs
    }

    override fun hashCode(): Int = __typename.hashCode() * 31 +
        apiExpenseEGDSTabs.hashCode()

    override fun toString() = StringDecoder.decode("PPrkH") + __typename + StringDecoder.decode("PPrkT") +
        apiExpenseEGDSTabs + StringDecoder.decode("PPrkR")
  }

  data class Data(
    val fetchSpenderExpenseList: FetchSpenderExpenseList,
  ) : ApolloQuery.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Data && true &&
          fetchSpenderExpenseList == other.fetchSpenderExpenseList
    }

    override fun hashCode(): Int = fetchSpenderExpenseList.hashCode()

    override fun toString() = StringDecoder.decode("PPrEy") + fetchSpenderExpenseList +
        StringDecoder.decode("PPrEN")
  }

  data class FetchSpenderExpenseList(
    val header: Header,
    val content: Content,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is FetchSpenderExpenseList && true &&
          header == other.header &&
          content == other.content
    }

    override fun hashCode(): Int = header.hashCode() * 31 +
        content.hashCode()

    override fun toString() = StringDecoder.decode("PPrEk") + header + StringDecoder.decode("PPrEH") + content +
        StringDecoder.decode("PPrET")
  }

  /**
   * primaryButton is nullable, so a Header can exist without a button; in that case hashCode
   * returns 0.
   */
  data class Header(
    val primaryButton: PrimaryButton?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is Header && true &&
          primaryButton == other.primaryButton
    }

    override fun hashCode(): Int = primaryButton.hashCode()

    override fun toString() = StringDecoder.decode("PPrko") + primaryButton + StringDecoder.decode("PPrk5")
  }

  /**
   * Its action is nullable, so a button may carry no Action, and hashCode then returns 0.
   */
  data class OnUIPrimaryButton(
    val action: Action?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is OnUIPrimaryButton && true &&
          action == other.action
    }

    override fun hashCode(): Int = action.hashCode()

    override fun toString() = StringDecoder.decode("PPrA0") + action + StringDecoder.decode("PPrA6")
  }

  /**
   * Both onUIPrimaryButton and apiPrimaryButton are non-null, so every PrimaryButton holds both
   * views of the same button object.
   */
  data class PrimaryButton(
    val __typename: String,
    val onUIPrimaryButton: OnUIPrimaryButton,
    val apiPrimaryButton: ApiPrimaryButton,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return other is PrimaryButton && true &&
          __typename == other.__typename &&
          onUIPrimaryButton == other.onUIPrimaryButton &&
          apiPrimaryButton == other.apiPrimaryButton
    }

    /**
     * Folds three hashes left to right with factor 31: hashes of 1, 2 and 3 give (1 * 31 + 2) * 31
     * + 3 = 1026.
     */
    override fun hashCode(): Int = (__typename.hashCode() * 31 +
        onUIPrimaryButton.hashCode()) * 31 +
        apiPrimaryButton.hashCode()

    override fun toString() = StringDecoder.decode("PPrTz") + __typename + StringDecoder.decode("PPrTq") +
        onUIPrimaryButton + StringDecoder.decode("PPrTa") + apiPrimaryButton + StringDecoder.decode("PPrTm")
  }

  public companion object {
    @JvmField
    public val OPERATION_ID: String = StringDecoder.decode("PPrRh")

    @JvmField
    public val OPERATION_NAME: String = StringDecoder.decode("PPr8F")

    /**
     * Because this is a getter with no backing field, the text is decoded again on every access,
     * including each call to document().
     */
    public val OPERATION_DOCUMENT: String
      get() = StringDecoder.decode("PPrPY")
  }
}
