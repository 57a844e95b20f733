/*
 * Builds the top-level compiled selections for a typeahead. The root has four nullable object
 * fields: input field, empty state and two analytics fields. Each one takes as its children a
 * private list made of a non-null leadingFieldName string field plus one inline fragment. The
 * input field branch pulls in ApiTypeaheadInputFieldSelections.__root, which reaches the action,
 * adapter, value and icon selections, so first access here initializes that whole chain. The
 * empty-state and analytics branches reuse ApiEmptyStateSelections and
 * ApiClientSideAnalyticsSelections, which the typeahead action object also uses.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSTypeaheadInputField
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.UIEmptyState
import guard.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/** Compiled selection set of the typeahead fragment. */
object ApiTypeaheadSelections {
  /**
   * Children of the input field; its fragment brings in the full input field tree.
   */
  private val __typeaheadInputField: List<CompiledSelection>

  private val __emptyState: List<CompiledSelection>

  private val __analytics: List<CompiledSelection>

  private val __clearAnalytics: List<CompiledSelection>

  val __root: List<CompiledSelection>

  init {
    val leadingFieldName = StringDecoder.decode("PPWIE")
    val inputFieldCondition = StringDecoder.decode("PPWId")
    // Built first among the private lists, so the chain of input field, action and value objects
    // is initialized before the others.
    __typeaheadInputField = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(inputFieldCondition, listOf(inputFieldCondition))
        .apply { selections(ApiTypeaheadInputFieldSelections.__root) }
        .build()
    )

    val emptyStateCondition = StringDecoder.decode("PPWI2")
    __emptyState = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(emptyStateCondition, listOf(emptyStateCondition))
        .apply { selections(ApiEmptyStateSelections.__root) }
        .build()
    )

    // Both analytics selections share the same fragment type condition.
    val analyticsCondition = StringDecoder.decode("PPWIf")
    val analyticsSelections = ApiClientSideAnalyticsSelections
    // This list and __clearAnalytics are separately built but identical, each holding the leading
    // field and one analytics fragment.
    __analytics = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(analyticsCondition, listOf(analyticsCondition)).selections(analyticsSelections.__root).build()
    )
    __clearAnalytics = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(analyticsCondition, listOf(analyticsCondition)).selections(analyticsSelections.__root).build()
    )

    // All four root fields use nullable types; none calls notNull(), so any of them may be absent
    // from a response.
    __root = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWI9"), EGDSTypeaheadInputField.type)
        .apply { selections(__typeaheadInputField) }
        .build(),
      CompiledField.Builder(StringDecoder.decode("PPWIx"), UIEmptyState.type)
        .apply { selections(__emptyState) }
        .build(),
      CompiledField.Builder(StringDecoder.decode("PPWIu"), ClientSideAnalytics.type)
        .apply { selections(__analytics) }
        .build(),
      CompiledField.Builder(StringDecoder.decode("PPWII"), ClientSideAnalytics.type)
        .apply { selections(__clearAnalytics) }
        .build()
    )
  }
}
