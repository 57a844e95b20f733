/*
 * Declares the Apollo selections for a trip card: a required image, an optional callout card, five
 * strings (two required, one aliased), three optional badge lists, an optional card action and a
 * required filter-value list. Every nested object gets a private sub-selection. Each sub-selection
 * holds a required string field and one or more fragments that reuse another object's __root for a
 * given concrete type. These lists sit above __root so they are initialized before __root reads
 * them.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.Badge
import com.dravavo.apollographql.type.EGDSCalloutCard
import com.dravavo.apollographql.type.FilterValue
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Image
import com.dravavo.apollographql.type.UIAction
import obfuscation.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiTripCardSelections {
  /**
   * Sub-selection for the image, which __root declares notNull(). The fields from
   * ApiImageSelections.__root apply when the image's type matches the fragment condition.
   */
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfg"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWfl"),
      possibleTypes = listOf(StringDecoder.decode("PPWfl"))
    ).selections(ApiImageSelections.__root)
        .build()
  )

  /**
   * Read only when the callout card is present; a null callout card skips these selections
   * entirely.
   */
  private val __calloutCard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfg"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWfG"),
      possibleTypes = listOf(StringDecoder.decode("PPWfG"))
    ).selections(ApiCalloutCardSelections.__root)
        .build()
  )

  /**
   * Applied to each badge in the primary list. The list itself is nullable but its elements are
   * not: a null list fits the declared type, while a null entry inside the list does not.
   */
  private val __primaryBadges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfg"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWfy"),
      possibleTypes = listOf(StringDecoder.decode("PPWfy"))
    ).selections(ApiBadgeSelections.__root)
        .build()
  )

  /**
   * Identical in content to __primaryBadges, kept as a separate list for the second badge field.
   */
  private val __lobBadges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfg"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWfy"),
      possibleTypes = listOf(StringDecoder.decode("PPWfy"))
    ).selections(ApiBadgeSelections.__root)
        .build()
  )

  /**
   * Same content again, for the third badge field. Each badge field owns its own list, so editing
   * one list leaves the other two unchanged.
   */
  private val __attentionBadges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfg"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWfy"),
      possibleTypes = listOf(StringDecoder.decode("PPWfy"))
    ).selections(ApiBadgeSelections.__root)
        .build()
  )

  /**
   * Card action sub-selection. The ApiLinkActionSelections fields are read only when the action's
   * type matches the fragment condition, and nothing is read when the nullable action is absent.
   */
  private val __cardAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfg"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWfN"),
      possibleTypes = listOf(StringDecoder.decode("PPWfN"))
    ).selections(ApiLinkActionSelections.__root)
        .build()
  )

  /**
   * Each filter value is matched against two fragments with different type conditions. An element
   * matching the first condition gets the multi-valued fields, one matching the second gets the
   * string-filter fields, and one matching neither gets only the leading required string. For
   * example, a list of three elements, one of each kind, yields three differently shaped entries.
   */
  private val __filterableValues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfg"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWfp"),
      possibleTypes = listOf(StringDecoder.decode("PPWfp"))
    ).selections(ApiMultiValuedFilterValueSelections.__root)
        .build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("PPWf0"),
      possibleTypes = listOf(StringDecoder.decode("PPWf0"))
    ).selections(ApiStringFilterValueSelections.__root)
        .build()
  )

  /**
   * Image and the strings built with notNull() are required in every response. The calloutCard
   * field and the cardAction field may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("PPWf6"),
      type = Image.type.notNull()
    ).selections(__image)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfr"),
      type = EGDSCalloutCard.type
    ).selections(__calloutCard)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfD"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfL"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfW"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfQ"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfz"),
      type = Badge.type.notNull().list()
    ).selections(__primaryBadges)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfq"),
      type = Badge.type.notNull().list()
    ).selections(__lobBadges)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfa"),
      type = Badge.type.notNull().list()
    ).selections(__attentionBadges)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfm"),
      type = UIAction.type
    ).selections(__cardAction)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfi"),
      type = FilterValue.type.notNull().list().notNull()
    ).selections(__filterableValues)
        .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("PPWfZ"),
      type = GraphQLString.type
    ).alias(StringDecoder.decode("PPWfK"))
        .build()
  )
}
