/*
 * Describes, as a static tree of Apollo compiled selections, which fields a flight search form
 * response carries and what types they must have. The public __root list holds the top-level
 * fields. Each object-typed field attaches one of the private child lists above it. Most of those
 * child lists pair a required string field with a fragment that pulls in another object's __root,
 * so the shape is built from shared selection sets rather than repeated ones. Every field name and
 * type condition comes from StringDecoder.decode when the object loads. The private lists must
 * stay above __root because Kotlin initializes object properties in textual order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSBasicSelect
import com.dravavo.apollographql.type.EGDSCalloutCard
import com.dravavo.apollographql.type.EGDSCheckbox
import com.dravavo.apollographql.type.EGDSDateRangePicker
import com.dravavo.apollographql.type.EGDSInputSwapper
import com.dravavo.apollographql.type.EGDSSingleDatePicker
import com.dravavo.apollographql.type.EGDSText
import com.dravavo.apollographql.type.EGDSTriggerPill
import com.dravavo.apollographql.type.EGDSTypeaheadInputField
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIPrimaryButton
import com.dravavo.apollographql.type.UITertiaryButton

import crypto.strings.StringDecoder

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CompiledSelection

object ApiFlightSearchFormSelections {
  /**
   * Child selections for the callout card field in __root: a required string field, then a
   * fragment whose type condition is also its only possible type, so the nested selections apply
   * only when the returned object is that exact type.
   */
  private val __banner: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQd"),
      listOf(StringDecoder.decode("PPWQd"))
    ).apply {
      // Reuses the shared callout card selection tree, so a change to
      // ApiCalloutCardSelections.__root also changes what this form requests.
      selections(ApiCalloutCardSelections.__root)
    }.build()
  )

  /**
   * Same two-part shape as __banner; here the fragment delegates to the typeahead input field
   * selections.
   */
  private val __travelers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQ2"),
      listOf(StringDecoder.decode("PPWQ2"))
    ).apply {
      selections(ApiTypeaheadInputFieldSelections.__root)
    }.build()
  )

  /**
   * __journeyTypePill and __cabinClassPill are separate but equal lists over the trigger pill
   * selections, so either one can be changed without touching the other.
   */
  private val __journeyTypePill: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQf"),
      listOf(StringDecoder.decode("PPWQf"))
    ).apply {
      selections(ApiEGDSTriggerPillSelections.__root)
    }.build()
  )

  private val __directFlight: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQ9"),
      listOf(StringDecoder.decode("PPWQ9"))
    ).apply {
      selections(ApiCheckboxSelections.__root)
    }.build()
  )

  /**
   * Equal in content to __removeFlight; both resolve their fragment through the tertiary button
   * selections.
   */
  private val __addFlight: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQx"),
      listOf(StringDecoder.decode("PPWQx"))
    ).apply {
      selections(ApiTertiaryButtonSelections.__root)
    }.build()
  )

  private val __cabinClassPill: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQf"),
      listOf(StringDecoder.decode("PPWQf"))
    ).apply {
      selections(ApiEGDSTriggerPillSelections.__root)
    }.build()
  )

  private val __searchButton: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQu"),
      listOf(StringDecoder.decode("PPWQu"))
    ).apply {
      selections(ApiPrimaryButtonSelections.__root)
    }.build()
  )

  /**
   * Attached to a list-typed field in __root, so this pair of selections applies to each element
   * of the returned list rather than to the list itself.
   */
  private val __inputSwappers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQI"),
      listOf(StringDecoder.decode("PPWQI"))
    ).apply {
      selections(ApiInputSwapperSelections.__root)
    }.build()
  )

  private val __dateRangePicker: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQ3"),
      listOf(StringDecoder.decode("PPWQ3"))
    ).apply {
      selections(ApiDateRangePickerSelections.__root)
    }.build()
  )

  private val __dateSinglePicker: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQ1"),
      listOf(StringDecoder.decode("PPWQ1"))
    ).apply {
      selections(ApiDateSinglePickerSelections.__root)
    }.build()
  )

  /**
   * __departTime, __departTimes and __returnTime are three equal lists that all delegate to the
   * select menu selections. __departTimes is used under a list-typed field, and the other two
   * under single-value fields.
   */
  private val __departTime: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQU"),
      listOf(StringDecoder.decode("PPWQU"))
    ).apply {
      selections(ApiSelectMenuSelections.__root)
    }.build()
  )

  private val __departTimes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQU"),
      listOf(StringDecoder.decode("PPWQU"))
    ).apply {
      selections(ApiSelectMenuSelections.__root)
    }.build()
  )

  private val __returnTime: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQU"),
      listOf(StringDecoder.decode("PPWQU"))
    ).apply {
      selections(ApiSelectMenuSelections.__root)
    }.build()
  )

  private val __removeFlight: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQx"),
      listOf(StringDecoder.decode("PPWQx"))
    ).apply {
      selections(ApiTertiaryButtonSelections.__root)
    }.build()
  )

  /**
   * Holds only one required string field, which is the whole payload of the fragment in
   * __flightLabel.
   */
  private val __onEGDSText: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQM"),
      GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Unlike the other child lists, this fragment names a type condition that is not in its own
   * possible-types list, and it lists 17 possible types. The __onEGDSText field therefore applies
   * when the returned object's concrete type is any one of those 17.
   */
  private val __flightLabel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQz"),
      listOf(
        StringDecoder.decode("PPWQX"),
        StringDecoder.decode("PPWQJ"),
        StringDecoder.decode("PPWQg"),
        StringDecoder.decode("PPWQl"),
        StringDecoder.decode("PPWQG"),
        StringDecoder.decode("PPWQy"),
        StringDecoder.decode("PPWQN"),
        StringDecoder.decode("PPWQp"),
        StringDecoder.decode("PPWQ0"),
        StringDecoder.decode("PPWQ6"),
        StringDecoder.decode("PPWQr"),
        StringDecoder.decode("PPWQD"),
        StringDecoder.decode("PPWQL"),
        StringDecoder.decode("PPWQW"),
        StringDecoder.decode("PPWQQ"),
        StringDecoder.decode("PPWQw"),
        StringDecoder.decode("PPWQb")
      )
    ).apply {
      selections(__onEGDSText)
    }.build()
  )

  /**
   * Calls selections directly on the fragment builder instead of inside apply. The builder returns
   * itself, so the result is the same pairing of a required string field with the client side
   * analytics selections.
   */
  private val __displayAnalytics: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQE"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWQq"),
      listOf(StringDecoder.decode("PPWQq"))
    ).selections(ApiClientSideAnalyticsSelections.__root).build()
  )

  /**
   * Top-level fields of the form. None of them is marked notNull, so the response may carry null
   * for any of them, and readers must allow for that. Each object field takes its children from
   * the private list passed to its selections call.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWQa"),
      GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQm"),
      GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQi"),
      EGDSCalloutCard.type
    ).apply {
      selections(__banner)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQZ"),
      EGDSTypeaheadInputField.type
    ).apply {
      selections(__travelers)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQK"),
      EGDSTriggerPill.type
    ).apply {
      selections(__journeyTypePill)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQ4"),
      EGDSCheckbox.type
    ).apply {
      selections(__directFlight)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQs"),
      GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQo"),
      UITertiaryButton.type
    ).apply {
      selections(__addFlight)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQ5"),
      EGDSTriggerPill.type
    ).apply {
      selections(__cabinClassPill)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQc"),
      UIPrimaryButton.type
    ).apply {
      selections(__searchButton)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQt"),
      EGDSInputSwapper.type.list()
    ).apply {
      // Declared as a list with nullable elements, so both the list and each entry may be null;
      // __inputSwappers applies to each non-null entry.
      selections(__inputSwappers)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQj"),
      EGDSDateRangePicker.type
    ).apply {
      selections(__dateRangePicker)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQ7"),
      EGDSSingleDatePicker.type.list()
    ).apply {
      // The alias changes the key under which this field appears in the response, so code reading
      // the result must look it up by the alias, not by the field name.
      alias(StringDecoder.decode("PPWQv"))
      selections(__dateSinglePicker)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQC"),
      EGDSBasicSelect.type
    ).apply {
      selections(__departTime)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWQh"),
      EGDSBasicSelect.type.list()
    ).apply {
      selections(__departTimes)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWzF"),
      EGDSBasicSelect.type
    ).apply {
      selections(__returnTime)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWzV"),
      UITertiaryButton.type
    ).apply {
      selections(__removeFlight)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWzP"),
      EGDSText.type
    ).apply {
      selections(__flightLabel)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWzY"),
      ClientSideAnalytics.type
    ).apply {
      // Last field; its analytics children come from __displayAnalytics, which, like all the
      // private lists, is already initialized when this list is built.
      selections(__displayAnalytics)
    }.build()
  )
}
