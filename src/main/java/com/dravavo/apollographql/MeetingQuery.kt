/*
 * Defines a GraphQL query operation for the Apollo Kotlin runtime. Each instance carries the query
 * variables, and the runtime asks it for the operation document, name, id, root field and response
 * adapter. Variables are written to JSON by MeetingQuery_VariablesAdapter, and the response is
 * parsed by MeetingQuery_ResponseAdapter into the nested Data classes below. The operation strings
 * come from StringDecoder.decode.
 */
package com.dravavo.apollographql

import com.dravavo.apollographql.adapter.MeetingQuery_ResponseAdapter
import com.dravavo.apollographql.adapter.MeetingQuery_VariablesAdapter
import com.dravavo.apollographql.fragment.ApiMeetingSelectedAction
import com.dravavo.apollographql.fragment.ApiMeetingSkipAction
import com.dravavo.apollographql.fragment.ApiSecondaryButton
import com.dravavo.apollographql.fragment.ApiSlimCard
import com.dravavo.apollographql.selections.MeetingQuerySelections
import com.dravavo.apollographql.type.MeetingSelectorInput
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

@kotlin.Suppress("NAME_SHADOWING", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks")
data class MeetingQuery(
  val meetingSelectorInput: MeetingSelectorInput,
  val isTrip: Optional<Boolean?> = Optional.Absent,
  val isExpense: Optional<Boolean?> = Optional.Absent
) : ApolloQuery<MeetingQuery.Data> {
  override fun document(): String = MeetingQuery.OPERATION_DOCUMENT

  /**
   * Like id(), this decodes its string on every call instead of caching it.
   */
  override fun name(): String = StringDecoder.decode("PPrRr")

  override fun id(): String = StringDecoder.decode("PPrR6")

  override fun adapter(): Adapter<Data> =
      MeetingQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a new CompiledField on each call, typed as the schema's Query type, with its selections
   * taken from MeetingQuerySelections.__root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = StringDecoder.decode("PPrRD"),
      type = Query.type
      )
      .selections(selections = MeetingQuerySelections.__root)
      .build()

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // withDefaultValues is passed through unchanged, so the adapter alone decides which values are
    // written.
    MeetingQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Both fragment views are non-null, so every card carries them.
   */
  data class MeetingCard(
    val __typename: String,
    val onEGDSSlimCard: OnEGDSSlimCard,
    val apiSlimCard: ApiSlimCard,
  )

  data class Action(
    val __typename: String,
    val apiMeetingSelectedAction: ApiMeetingSelectedAction?,
  )

  data class OnEGDSSlimCard(
    val action: Action?
  )

  data class SkipButton(
    val __typename: String,
    val onUISecondaryButton: OnUISecondaryButton,
    val apiSecondaryButton: ApiSecondaryButton,
  )

  data class OnUISecondaryButton(
    val action: Action1?
  )

  /**
   * This is a separate class from Action, used for the skip button's action.
   */
  data class Action1(
    val __typename: String,
    val apiMeetingSkipAction: ApiMeetingSkipAction?,
  )

  /**
   * meetingCards is a non-null list, while skipButton may be null.
   */
  data class MeetingsSelector(
    val heading: String,
    val subheading: String?,
    val subheadingInfoTriggerText: String?,
    val meetingCards: List<MeetingCard>,
    val skipButton: SkipButton?,
  )

  data class Data(
    val meetingsSelector: MeetingsSelector?,
  ) : ApolloQuery.Data

  companion object {
    @JvmField
    val OPERATION_ID: String = StringDecoder.decode("PPrRJ")

    @JvmField
    val OPERATION_NAME: String = StringDecoder.decode("PPrRg")

    /**
     * Decoded on every access through a getter, while OPERATION_ID and OPERATION_NAME are decoded
     * once when the companion initializes.
     */
    val OPERATION_DOCUMENT: String
      get() = StringDecoder.decode("PPrVd")
  }
}
