/*
 * Builds the compiled selections for a typeahead input field. The root holds one non-null string
 * field, three nullable string fields and four object fields: default value, left icon, analytics
 * and action. Each object field takes as its children one of the four private lists made first in
 * init. Each private list is a non-null leadingFieldName string field plus one inline fragment
 * that takes another object's __root. For that reason, first access here also initializes
 * ApiTypeaheadValueSelections, ApiIconSelections, ApiClientSideAnalyticsSelections and
 * ApiTypeaheadActionSelections, along with everything those objects pull in.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSTypeaheadAction
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.TypeaheadValue
import guard.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/** Compiled selection set of the typeahead input field fragment. */
object ApiTypeaheadInputFieldSelections {
  /**
   * Children of the default value field, the only fragment in this object whose condition differs
   * from its possible type.
   */
  private val __defaultValue: List<CompiledSelection>

  private val __leftIcon: List<CompiledSelection>

  private val __analytics: List<CompiledSelection>

  /**
   * Children of the action field, which embed the whole typeahead action tree, including adapters,
   * validations and analytics.
   */
  private val __action: List<CompiledSelection>

  val __root: List<CompiledSelection>

  init {
    val leadingFieldName = StringDecoder.decode("PPW40")
    // The default value fragment has a possible-types list that differs from its type condition.
    val defaultValuePossibleTypes = listOf(StringDecoder.decode("PPW46"))
    val defaultValueCondition = StringDecoder.decode("PPW4r")
    // The children come from ApiTypeaheadValueSelections.__root, which is itself a leading field
    // plus one location-details fragment.
    __defaultValue = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(defaultValueCondition, defaultValuePossibleTypes)
        .apply { selections(ApiTypeaheadValueSelections.__root) }
        .build()
    )

    val leftIconCondition = StringDecoder.decode("PPW4D")
    __leftIcon = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(leftIconCondition, listOf(leftIconCondition)).selections(ApiIconSelections.__root).build()
    )

    // This condition string is decoded here separately from the analytics conditions in the other
    // typeahead objects.
    val analyticsCondition = StringDecoder.decode("PPW4L")
    __analytics = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(analyticsCondition, listOf(analyticsCondition)).selections(ApiClientSideAnalyticsSelections.__root).build()
    )

    val actionCondition = StringDecoder.decode("PPW4W")
    // Reading ApiTypeaheadActionSelections.__root here runs that object's init, and with it the
    // adapter and analytics objects, before this list is built.
    __action = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(actionCondition, listOf(actionCondition))
        .apply { selections(ApiTypeaheadActionSelections.__root) }
        .build()
    )

    // Eight entries in this order; only the first field is non-null, and the default value, left
    // icon, analytics and action fields may all be null.
    __root = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPW4Q"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPW4z"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPW4q"), TypeaheadValue.type)
        .apply { selections(__defaultValue) }
        .build(),
      CompiledField.Builder(StringDecoder.decode("PPW4a"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPW4m"), Icon.type)
        .apply { selections(__leftIcon) }
        .build(),
      CompiledField.Builder(StringDecoder.decode("PPW4i"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPW4Z"), ClientSideAnalytics.type)
        .apply { selections(__analytics) }
        .build(),
      CompiledField.Builder(StringDecoder.decode("PPW4K"), EGDSTypeaheadAction.type)
        .apply { selections(__action) }
        .build()
    )
  }
}
