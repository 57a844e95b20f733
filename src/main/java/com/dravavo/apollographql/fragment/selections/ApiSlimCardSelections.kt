/*
 * Describes, as Apollo compiled selections, the fields a slim card asks for: an aliased required
 * string, a nullable string, and four optional object fields (badge, two icons and an action).
 * Each object field points at a private list declared above __root. That list starts with the same
 * required string field and adds a type-conditioned fragment whose fields come from another
 * object's __root. Kotlin initializes an object's properties top to bottom, so __root only reads
 * lists that are already built.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.NotificationBadge
import com.dravavo.apollographql.type.UIAction
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiSlimCardSelections {
  /**
   * The possible-type list repeats the type condition, so the badge fields from
   * ApiNotificationBadgeSelections apply only when the response object is of that single type.
   */
  private val __notificationBadge: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWXg"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWXl"),
        listOf(StringDecoder.decode("PPWXl"))
      ).apply {
        selections(ApiNotificationBadgeSelections.__root)
      }.build()
    )

  /**
   * Calling selections directly on the builder and then build gives the same result as the apply
   * form used elsewhere in this object. The leading and trailing icon lists are built from
   * identical code but are separate list instances.
   */
  private val __leadingIcon: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWXg"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWXG"),
        listOf(StringDecoder.decode("PPWXG"))
      ).selections(ApiIconSelections.__root).build()
    )

  private val __trailingIcon: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWXg"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWXG"),
        listOf(StringDecoder.decode("PPWXG"))
      ).selections(ApiIconSelections.__root).build()
    )

  /**
   * The type condition here is not one of the 64 possible-type entries, so Apollo applies the
   * action fields from ApiActionSelections when the response object's type is any listed entry,
   * not only the condition itself.
   */
  private val __action: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWXg"),
        GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWJp"),
        // possible types of the action fragment
        listOf(
          StringDecoder.decode("PPWXp"), StringDecoder.decode("PPWX0"), StringDecoder.decode("PPWX6"),
          StringDecoder.decode("PPWXr"), StringDecoder.decode("PPWXD"), StringDecoder.decode("PPWXL"),
          StringDecoder.decode("PPWXW"), StringDecoder.decode("PPWXQ"), StringDecoder.decode("PPWXz"),
          StringDecoder.decode("PPWXq"), StringDecoder.decode("PPWXa"), StringDecoder.decode("PPWXm"),
          StringDecoder.decode("PPWXi"), StringDecoder.decode("PPWXZ"), StringDecoder.decode("PPWXK"),
          StringDecoder.decode("PPWX4"), StringDecoder.decode("PPWXs"), StringDecoder.decode("PPWXo"),
          StringDecoder.decode("PPWX5"), StringDecoder.decode("PPWXc"), StringDecoder.decode("PPWXt"),
          StringDecoder.decode("PPWXj"), StringDecoder.decode("PPWX7"), StringDecoder.decode("PPWXv"),
          StringDecoder.decode("PPWXC"), StringDecoder.decode("PPWXh"), StringDecoder.decode("PPWJF"),
          StringDecoder.decode("PPWJV"), StringDecoder.decode("PPWJP"), StringDecoder.decode("PPWJY"),
          StringDecoder.decode("PPWJA"), StringDecoder.decode("PPWJO"), StringDecoder.decode("PPWJB"),
          StringDecoder.decode("PPWJk"), StringDecoder.decode("PPWJH"), StringDecoder.decode("PPWJT"),
          StringDecoder.decode("PPWJR"), StringDecoder.decode("PPWJ8"), StringDecoder.decode("PPWJe"),
          StringDecoder.decode("PPWJn"), StringDecoder.decode("PPWJS"), StringDecoder.decode("PPWJE"),
          StringDecoder.decode("PPWJd"), StringDecoder.decode("PPWJ2"), StringDecoder.decode("PPWJf"),
          StringDecoder.decode("PPWJ9"), StringDecoder.decode("PPWJx"), StringDecoder.decode("PPWJu"),
          StringDecoder.decode("PPWJI"), StringDecoder.decode("PPWJ3"), StringDecoder.decode("PPWJ1"),
          StringDecoder.decode("PPWJU"), StringDecoder.decode("PPWJM"), StringDecoder.decode("PPWJw"),
          StringDecoder.decode("PPWJb"), StringDecoder.decode("PPWJX"), StringDecoder.decode("PPWJJ"),
          StringDecoder.decode("PPWJg"), StringDecoder.decode("PPWJl"), StringDecoder.decode("PPWJG"),
          StringDecoder.decode("PPWJy"), StringDecoder.decode("PPWJN"), StringDecoder.decode("PPWXy"),
          StringDecoder.decode("PPWXN")
        )
      ).selections(ApiActionSelections.__root).build()
    )

  /**
   * Only the first field is non-null; the badge, icons and action may each be absent, and their
   * sub-selections are then skipped.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        StringDecoder.decode("PPWJ0"),
        GraphQLString.type.notNull()
      ).apply {
        // With an alias, the value is stored under the alias key in the response rather than under
        // the field name.
        alias(StringDecoder.decode("PPWJ6"))
      }.build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWJr"),
        GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWJD"),
        NotificationBadge.type
      ).apply {
        selections(__notificationBadge)
      }.build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWJL"),
        Icon.type
      ).apply {
        selections(__leadingIcon)
      }.build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWJW"),
        Icon.type
      ).apply {
        selections(__trailingIcon)
      }.build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWJQ"),
        UIAction.type
      ).apply {
        selections(__action)
      }.build()
    )
}
