/*
 * Builds the compiled selections for a typeahead action. The root holds five nullable scalar
 * fields (an Int, three Strings and a Boolean) and seven object fields. Each object field's
 * children are one of the private lists that init builds first. Every private list except the
 * validations one starts with the same non-null string field named by leadingFieldName and then
 * holds inline fragments that reuse other objects' __root lists. Because of that, initializing
 * this object also initializes the three adapter objects, ApiEmptyStateSelections and
 * ApiClientSideAnalyticsSelections. The private lists must be assigned before __root, which reads
 * them.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSInputValidation
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.TypeaheadAdapter
import com.dravavo.apollographql.type.UIEmptyState
import guard.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

/** Compiled selection set of the typeahead action fragment. */
object ApiTypeaheadActionSelections {
  /**
   * Children of the validations field: two non-null string fields and no fragments.
   */
  private val __validations: List<CompiledSelection>

  /**
   * Children of the adapter field: the leading field plus three inline fragments, one for each
   * adapter kind, each taking that adapter object's __root as its children.
   */
  private val __adapter: List<CompiledSelection>

  private val __emptyState: List<CompiledSelection>

  /**
   * This list and the three after it are built the same way from one shared condition and
   * ApiClientSideAnalyticsSelections.__root, but each is a separate list instance.
   */
  private val __analytics: List<CompiledSelection>

  private val __addItemAnalytics: List<CompiledSelection>

  private val __removeItemAnalytics: List<CompiledSelection>

  private val __clearAnalytics: List<CompiledSelection>

  /**
   * Twelve entries; only the validations entry and the first analytics entry use a non-null type.
   */
  val __root: List<CompiledSelection>

  init {
    // Reused as the first, non-null string entry of each private list below except the validations
    // list, which adds a second non-null string field after it.
    val leadingFieldName = StringDecoder.decode("PPWbi")
    __validations = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWbZ"), GraphQLString.type.notNull()).build()
    )

    // As elsewhere in this package, each fragment's type condition is also its one possible type.
    val lssAdapter = StringDecoder.decode("PPWbK")
    val naiveGetAdapter = StringDecoder.decode("PPWb4")
    val genericAdapter = StringDecoder.decode("PPWbs")
    __adapter = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(lssAdapter, listOf(lssAdapter))
        .apply { selections(ApiLssAdapterSelections.__root) }
        .build(),
      CompiledFragment.Builder(naiveGetAdapter, listOf(naiveGetAdapter))
        .apply { selections(ApiNaiveGetApiAdapterSelections.__root) }
        .build(),
      CompiledFragment.Builder(genericAdapter, listOf(genericAdapter))
        .apply { selections(ApiGenericTypeaheadApiAdapterSelections.__root) }
        .build()
    )

    val emptyState = StringDecoder.decode("PPWbo")
    __emptyState = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(emptyState, listOf(emptyState))
        .apply { selections(ApiEmptyStateSelections.__root) }
        .build()
    )

    // All analytics selections share the same fragment type condition.
    val analyticsCondition = StringDecoder.decode("PPWb5")
    // Only a local alias for the object. Touching it here runs the object's init if needed, so its
    // __root is ready for all four analytics lists.
    val analyticsSelections = ApiClientSideAnalyticsSelections
    __analytics = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(analyticsCondition, listOf(analyticsCondition)).selections(analyticsSelections.__root).build()
    )
    __addItemAnalytics = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(analyticsCondition, listOf(analyticsCondition)).selections(analyticsSelections.__root).build()
    )
    __removeItemAnalytics = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(analyticsCondition, listOf(analyticsCondition)).selections(analyticsSelections.__root).build()
    )
    __clearAnalytics = listOf<CompiledSelection>(
      CompiledField.Builder(leadingFieldName, GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder(analyticsCondition, listOf(analyticsCondition)).selections(analyticsSelections.__root).build()
    )

    // For the validations field, notNull().list() wraps a non-null element type in a list type
    // without notNull, so the list may be null but its elements may not. The analytics field named
    // by "PPWXV" is non-null, while the add, remove and clear analytics fields after it are
    // nullable.
    __root = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWbc"), GraphQLInt.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWbt"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWbj"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWb7"), GraphQLBoolean.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWbv"), GraphQLString.type).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWbC"),
        EGDSInputValidation.type.notNull().list()
      ).apply { selections(__validations) }.build(),
      CompiledField.Builder(StringDecoder.decode("PPWbh"), TypeaheadAdapter.type)
        .apply { selections(__adapter) }
        .build(),
      CompiledField.Builder(StringDecoder.decode("PPWXF"), UIEmptyState.type)
        .apply { selections(__emptyState) }
        .build(),
      CompiledField.Builder(StringDecoder.decode("PPWXV"), ClientSideAnalytics.type.notNull())
        .apply { selections(__analytics) }
        .build(),
      CompiledField.Builder(StringDecoder.decode("PPWXP"), ClientSideAnalytics.type)
        .apply { selections(__addItemAnalytics) }
        .build(),
      CompiledField.Builder(StringDecoder.decode("PPWXY"), ClientSideAnalytics.type)
        .apply { selections(__removeItemAnalytics) }
        .build(),
      CompiledField.Builder(StringDecoder.decode("PPWXA"), ClientSideAnalytics.type)
        .apply { selections(__clearAnalytics) }
        .build()
    )
  }
}
