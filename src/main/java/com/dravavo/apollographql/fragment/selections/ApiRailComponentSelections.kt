/*
 * Describes, as read-only Apollo compiled-selection trees, which fields are read for a rail
 * component and which nested fragments apply to each sub-object. The public __root list is the
 * entry point. Each object-typed field in it points at one of the private lists. Each of those
 * lists pairs a non-null string field with a fragment whose own selections are borrowed from
 * another selections object's __root. Every field and type name is produced by
 * StringDecoder.decode while the object initializes, so all lists are built once, on first access,
 * and then shared.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSCalloutCard
import com.dravavo.apollographql.type.EGDSStandardLink
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.InfoLabel
import com.dravavo.apollographql.type.UIAction
import security.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

/**
 * Holds no mutable state. Kotlin initializes these properties in declaration order on first
 * access, which is why every private list sits above __root: moving __root higher would let it
 * capture null references in place of its sub-selections. Building __root also forces
 * initialization of ApiCalloutCardSelections, ApiInfoLabelSelections, ApiActionSelections and
 * ApiStandardLinkSelections, because their __root values are read here.
 */
public object ApiRailComponentSelections {
  /**
   * Selections under the nullable callout-card field of __root. The first entry is a non-null
   * string field built from the same encoded name that opens every private list in this object.
   * The second entry applies ApiCalloutCardSelections.__root through a fragment. Its possibleTypes
   * holds only the typeCondition itself, so the fragment covers exactly one type.
   */
  private val __calloutCard: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringDecoder.decode("PPWMU"),
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringDecoder.decode("PPWMM"),
          possibleTypes = listOf(StringDecoder.decode("PPWMM"))
      ).selections(
          selections = ApiCalloutCardSelections.__root
      ).build()
  )

  /**
   * Identical in content to __arrivalTime and __additionalInfoLabels: the same leading field, the
   * same single-type condition and the same ApiInfoLabelSelections.__root. Because they are
   * separate lists, a change meant for all three info-label fields has to be made in each. Editing
   * only this one affects just the departure-time field of __root.
   */
  private val __departureTime: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringDecoder.decode("PPWMU"),
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringDecoder.decode("PPWMw"),
          possibleTypes = listOf(StringDecoder.decode("PPWMw"))
      ).selections(
          selections = ApiInfoLabelSelections.__root
      ).build()
  )

  /**
   * Feeds the non-null arrival-time field of __root and currently repeats __departureTime entry
   * for entry. Any difference introduced between the two makes the departure and arrival time
   * fields read different data from the same InfoLabel type.
   */
  private val __arrivalTime: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringDecoder.decode("PPWMU"),
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringDecoder.decode("PPWMw"),
          possibleTypes = listOf(StringDecoder.decode("PPWMw"))
      ).selections(
          selections = ApiInfoLabelSelections.__root
      ).build()
  )

  /**
   * Sub-selections for the nullable departure-station action field, which is typed UIAction. The
   * fragment's typeCondition is not itself among its 64 possibleTypes entries. Those entries name
   * the concrete types this fragment is recorded as covering with ApiActionSelections.__root. The
   * leading string field sits outside the fragment, so it is selected whatever the runtime type
   * turns out to be.
   */
  private val __departureStationAction: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringDecoder.decode("PPWMU"),
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringDecoder.decode("PPWwJ"),
          possibleTypes = listOf(
            StringDecoder.decode("PPWMJ"),
            StringDecoder.decode("PPWMg"),
            StringDecoder.decode("PPWMl"),
            StringDecoder.decode("PPWMG"),
            StringDecoder.decode("PPWMy"),
            StringDecoder.decode("PPWMN"),
            StringDecoder.decode("PPWMp"),
            StringDecoder.decode("PPWM0"),
            StringDecoder.decode("PPWM6"),
            StringDecoder.decode("PPWMr"),
            StringDecoder.decode("PPWMD"),
            StringDecoder.decode("PPWML"),
            StringDecoder.decode("PPWMW"),
            StringDecoder.decode("PPWMQ"),
            StringDecoder.decode("PPWMz"),
            StringDecoder.decode("PPWMq"),
            StringDecoder.decode("PPWMa"),
            StringDecoder.decode("PPWMm"),
            StringDecoder.decode("PPWMi"),
            StringDecoder.decode("PPWMZ"),
            StringDecoder.decode("PPWMK"),
            StringDecoder.decode("PPWM4"),
            StringDecoder.decode("PPWMs"),
            StringDecoder.decode("PPWMo"),
            StringDecoder.decode("PPWM5"),
            StringDecoder.decode("PPWMc"),
            StringDecoder.decode("PPWMt"),
            StringDecoder.decode("PPWMj"),
            StringDecoder.decode("PPWM7"),
            StringDecoder.decode("PPWMv"),
            StringDecoder.decode("PPWMC"),
            StringDecoder.decode("PPWMh"),
            StringDecoder.decode("PPWwF"),
            StringDecoder.decode("PPWwV"),
            StringDecoder.decode("PPWwP"),
            StringDecoder.decode("PPWwY"),
            StringDecoder.decode("PPWwA"),
            StringDecoder.decode("PPWwO"),
            StringDecoder.decode("PPWwB"),
            StringDecoder.decode("PPWwk"),
            StringDecoder.decode("PPWwH"),
            StringDecoder.decode("PPWwT"),
            StringDecoder.decode("PPWwR"),
            StringDecoder.decode("PPWw8"),
            StringDecoder.decode("PPWwe"),
            StringDecoder.decode("PPWwn"),
            StringDecoder.decode("PPWwS"),
            StringDecoder.decode("PPWwE"),
            StringDecoder.decode("PPWwd"),
            StringDecoder.decode("PPWw2"),
            StringDecoder.decode("PPWwf"),
            StringDecoder.decode("PPWw9"),
            StringDecoder.decode("PPWwx"),
            StringDecoder.decode("PPWwu"),
            StringDecoder.decode("PPWwI"),
            StringDecoder.decode("PPWw3"),
            StringDecoder.decode("PPWw1"),
            StringDecoder.decode("PPWwU"),
            StringDecoder.decode("PPWwM"),
            StringDecoder.decode("PPWww"),
            StringDecoder.decode("PPWwb"),
            StringDecoder.decode("PPWwX"),
            StringDecoder.decode("PPWMb"),
            StringDecoder.decode("PPWMX")
          )
      ).selections(ApiActionSelections.__root).build()
  )

  /**
   * Has the same shape, the same typeCondition and the same 64-entry length as
   * __departureStationAction. However, its possibleTypes list is written out separately, and none
   * of its encoded arguments appears in the departure list. The two lists therefore cannot be
   * merged or copied over one another without changing which types each action fragment covers.
   */
  private val __arrivalStationAction: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringDecoder.decode("PPWMU"),
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringDecoder.decode("PPWwJ"),
          possibleTypes = listOf(
            StringDecoder.decode("PPWwG"),
            StringDecoder.decode("PPWwy"),
            StringDecoder.decode("PPWwN"),
            StringDecoder.decode("PPWwp"),
            StringDecoder.decode("PPWw0"),
            StringDecoder.decode("PPWw6"),
            StringDecoder.decode("PPWwr"),
            StringDecoder.decode("PPWwD"),
            StringDecoder.decode("PPWwL"),
            StringDecoder.decode("PPWwW"),
            StringDecoder.decode("PPWwQ"),
            StringDecoder.decode("PPWwz"),
            StringDecoder.decode("PPWwq"),
            StringDecoder.decode("PPWwa"),
            StringDecoder.decode("PPWwm"),
            StringDecoder.decode("PPWwi"),
            StringDecoder.decode("PPWwZ"),
            StringDecoder.decode("PPWwK"),
            StringDecoder.decode("PPWw4"),
            StringDecoder.decode("PPWws"),
            StringDecoder.decode("PPWwo"),
            StringDecoder.decode("PPWw5"),
            StringDecoder.decode("PPWwc"),
            StringDecoder.decode("PPWwt"),
            StringDecoder.decode("PPWwj"),
            StringDecoder.decode("PPWw7"),
            StringDecoder.decode("PPWwv"),
            StringDecoder.decode("PPWwC"),
            StringDecoder.decode("PPWwh"),
            StringDecoder.decode("PPWbF"),
            StringDecoder.decode("PPWbV"),
            StringDecoder.decode("PPWbP"),
            StringDecoder.decode("PPWbY"),
            StringDecoder.decode("PPWbA"),
            StringDecoder.decode("PPWbO"),
            StringDecoder.decode("PPWbB"),
            StringDecoder.decode("PPWbk"),
            StringDecoder.decode("PPWbH"),
            StringDecoder.decode("PPWbT"),
            StringDecoder.decode("PPWbR"),
            StringDecoder.decode("PPWb8"),
            StringDecoder.decode("PPWbe"),
            StringDecoder.decode("PPWbn"),
            StringDecoder.decode("PPWbS"),
            StringDecoder.decode("PPWbE"),
            StringDecoder.decode("PPWbd"),
            StringDecoder.decode("PPWb2"),
            StringDecoder.decode("PPWbf"),
            StringDecoder.decode("PPWb9"),
            StringDecoder.decode("PPWbx"),
            StringDecoder.decode("PPWbu"),
            StringDecoder.decode("PPWbI"),
            StringDecoder.decode("PPWb3"),
            StringDecoder.decode("PPWb1"),
            StringDecoder.decode("PPWbU"),
            StringDecoder.decode("PPWbM"),
            StringDecoder.decode("PPWbw"),
            StringDecoder.decode("PPWbb"),
            StringDecoder.decode("PPWbX"),
            StringDecoder.decode("PPWbJ"),
            StringDecoder.decode("PPWbg"),
            StringDecoder.decode("PPWbl"),
            StringDecoder.decode("PPWwg"),
            StringDecoder.decode("PPWwl")
          )
      ).selections(ApiActionSelections.__root).build()
  )

  /**
   * Selections for the nullable layover field, whose type is EGDSStandardLink. Its fragment covers
   * one type and pulls its fields from ApiStandardLinkSelections.__root, which no other list in
   * this object uses.
   */
  private val __layover: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringDecoder.decode("PPWMU"),
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringDecoder.decode("PPWbG"),
          possibleTypes = listOf(StringDecoder.decode("PPWbG"))
      ).selections(
          selections = ApiStandardLinkSelections.__root
      ).build()
  )

  /**
   * Element selections for the last field of __root, which is a list. Each element gets the same
   * leading string field and info-label fragment as __departureTime and __arrivalTime. The
   * selections apply per element, so an empty list yields an empty result and nothing here is
   * read.
   */
  private val __additionalInfoLabels: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringDecoder.decode("PPWMU"),
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = StringDecoder.decode("PPWMw"),
          possibleTypes = listOf(StringDecoder.decode("PPWMw"))
      ).selections(
          selections = ApiInfoLabelSelections.__root
      ).build()
  )

  /**
   * The nullability declared here determines how parsing behaves. Fields wrapped in notNull()
   * must always be present; the callout card, the first plain string, both actions and the layover
   * may be null. The final field is a nullable list whose elements are non-null, so the list as a
   * whole may be missing, but a null inside it is an error. Changing a wrapper changes the
   * generated model, not only validation.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = StringDecoder.decode("PPWby"),
          type = EGDSCalloutCard.type
      ).selections(
          selections = __calloutCard
      ).build(),
      CompiledField.Builder(
          name = StringDecoder.decode("PPWbN"),
          type = InfoLabel.type.notNull()
      ).selections(
          selections = __departureTime
      ).build(),
      CompiledField.Builder(
          name = StringDecoder.decode("PPWbp"),
          type = InfoLabel.type.notNull()
      ).selections(
          selections = __arrivalTime
      ).build(),
      CompiledField.Builder(
          name = StringDecoder.decode("PPWb0"),
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = StringDecoder.decode("PPWb6"),
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = StringDecoder.decode("PPWbr"),
          type = UIAction.type
      ).selections(
          selections = __departureStationAction
      ).build(),
      CompiledField.Builder(
          name = StringDecoder.decode("PPWbD"),
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = StringDecoder.decode("PPWbL"),
          type = UIAction.type
      ).selections(
          selections = __arrivalStationAction
      ).build(),
      CompiledField.Builder(
          name = StringDecoder.decode("PPWbW"),
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = StringDecoder.decode("PPWbQ"),
          type = EGDSStandardLink.type
      ).selections(
          selections = __layover
      ).build(),
      CompiledField.Builder(
          name = StringDecoder.decode("PPWbz"),
          type = InfoLabel.type.notNull().list()
      ).selections(
          selections = __additionalInfoLabels
      ).build()
  )
}
