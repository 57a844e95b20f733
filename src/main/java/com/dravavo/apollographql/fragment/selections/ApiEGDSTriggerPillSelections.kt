/*
 * Describes the selections the trigger-pill fragment reads as seven top-level fields: a required
 * icon, a required string, two required booleans, then an optional icon, an optional action and an
 * optional string. Each object-typed field takes its child list from a private property declared
 * above __root. Those lists reuse the root selections of ApiIconSelections or ApiActionSelections
 * inside a type-conditioned fragment. A fragment's selections apply only when the response
 * object's type name is in that fragment's possible-types list.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.UIAction
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull

/**
 * Provides the field selections for the ApiEGDSTriggerPill fragment
 */
object ApiEGDSTriggerPillSelections {
  /**
   * Children of the required first icon field: a required string field, then the Icon selections
   * behind a fragment whose possible-types list holds only its own type condition.
   */
  private val __triggerIcon = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWZU"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWZM"),
      listOf(StringDecoder.decode("PPWZM"))
    ).selections(ApiIconSelections.__root).build()
  )

  /**
   * Same contents as __triggerIcon but built as its own list for the nullable icon field, so
   * editing one does not change the other.
   */
  private val __icon = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWZU"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWZM"),
      listOf(StringDecoder.decode("PPWZM"))
    ).selections(ApiIconSelections.__root).build()
  )

  /**
   * Children of the nullable action field; the fragment's type-condition name is not among the
   * names in its possible-types list, and the ApiActionSelections fields are selected only for
   * response objects whose type name matches one of those listed names. For example, an object
   * whose type is listed gets the string field and every action field, while an object of any
   * other type gets only the string field.
   */
  private val __action = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWZU"), GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWKX"),
      listOf(
        StringDecoder.decode("PPWZX"),
        StringDecoder.decode("PPWZJ"),
        StringDecoder.decode("PPWZg"),
        StringDecoder.decode("PPWZl"),
        StringDecoder.decode("PPWZG"),
        StringDecoder.decode("PPWZy"),
        StringDecoder.decode("PPWZN"),
        StringDecoder.decode("PPWZp"),
        StringDecoder.decode("PPWZ0"),
        StringDecoder.decode("PPWZ6"),
        StringDecoder.decode("PPWZr"),
        StringDecoder.decode("PPWZD"),
        StringDecoder.decode("PPWZL"),
        StringDecoder.decode("PPWZW"),
        StringDecoder.decode("PPWZQ"),
        StringDecoder.decode("PPWZz"),
        StringDecoder.decode("PPWZq"),
        StringDecoder.decode("PPWZa"),
        StringDecoder.decode("PPWZm"),
        StringDecoder.decode("PPWZi"),
        StringDecoder.decode("PPWZZ"),
        StringDecoder.decode("PPWZK"),
        StringDecoder.decode("PPWZ4"),
        StringDecoder.decode("PPWZs"),
        StringDecoder.decode("PPWZo"),
        StringDecoder.decode("PPWZ5"),
        StringDecoder.decode("PPWZc"),
        StringDecoder.decode("PPWZt"),
        StringDecoder.decode("PPWZj"),
        StringDecoder.decode("PPWZ7"),
        StringDecoder.decode("PPWZv"),
        StringDecoder.decode("PPWZC"),
        StringDecoder.decode("PPWZh"),
        StringDecoder.decode("PPWKF"),
        StringDecoder.decode("PPWKV"),
        StringDecoder.decode("PPWKP"),
        StringDecoder.decode("PPWKY"),
        StringDecoder.decode("PPWKA"),
        StringDecoder.decode("PPWKO"),
        StringDecoder.decode("PPWKB"),
        StringDecoder.decode("PPWKk"),
        StringDecoder.decode("PPWKH"),
        StringDecoder.decode("PPWKT"),
        StringDecoder.decode("PPWKR"),
        StringDecoder.decode("PPWK8"),
        StringDecoder.decode("PPWKe"),
        StringDecoder.decode("PPWKn"),
        StringDecoder.decode("PPWKS"),
        StringDecoder.decode("PPWKE"),
        StringDecoder.decode("PPWKd"),
        StringDecoder.decode("PPWK2"),
        StringDecoder.decode("PPWKf"),
        StringDecoder.decode("PPWK9"),
        StringDecoder.decode("PPWKx"),
        StringDecoder.decode("PPWKu"),
        StringDecoder.decode("PPWKI"),
        StringDecoder.decode("PPWK3"),
        StringDecoder.decode("PPWK1"),
        StringDecoder.decode("PPWKU"),
        StringDecoder.decode("PPWKM"),
        StringDecoder.decode("PPWKw"),
        StringDecoder.decode("PPWKb"),
        StringDecoder.decode("PPWZw"),
        StringDecoder.decode("PPWZb")
      )
    ).selections(ApiActionSelections.__root).build()
  )
  /**
   * Built after the three private lists because object properties initialize in declaration order;
   * moving it above them would pass null into selections. Fields built without a notNull call may
   * be null in the response.
   */
  val __root = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWKJ"), Icon.type.notNull()).apply {
      // Attaching children here is what makes the icon field request its nested fields; an object
      // field built without selections would request none.
      selections(
          __triggerIcon
      )
    }.build(),
    CompiledField.Builder(StringDecoder.decode("PPWKg"), GraphQLString.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWKl"), GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWKG"), GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder(StringDecoder.decode("PPWKy"), Icon.type).apply {
      // Uses __icon rather than __triggerIcon, although their contents match.
      selections(
          __icon
      )
    }.build(),
    CompiledField.Builder(StringDecoder.decode("PPWKN"), UIAction.type).apply {
      // The action's nested fields arrive only through the type-conditioned fragment in __action.
      selections(
          __action
      )
    }.build(),
    CompiledField.Builder(StringDecoder.decode("PPWKp"), GraphQLString.type).build()
  )
}
