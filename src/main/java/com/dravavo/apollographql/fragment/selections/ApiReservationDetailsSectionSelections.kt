/*
 * Describes, as Apollo CompiledSelection lists, which fields are selected on this fragment's
 * object: a non-null string, a non-null list of InfoContainer items and a non-null list of
 * FilterValue items. Each list's item selection is built in a private list above __root. That list
 * pairs one shared non-null string field with a fragment that pulls in another object's __root.
 * Field and type names come from StringDecoder.decode when the object initializes.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.FilterValue
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.InfoContainer
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CompiledSelection

object ApiReservationDetailsSectionSelections {
  /**
   * Kotlin initializes object properties top to bottom, so this list and __filterableValues must
   * stay above __root; if they were moved below it, __root would capture null here.
   */
  private val __contents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWnk"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWnH"),
      listOf(StringDecoder.decode("PPWnH"))
    ).apply {
      // Reading ApiInfoContainerSelections.__root initializes that object first, so its whole
      // selection tree is nested under this fragment.
      this.selections(ApiInfoContainerSelections.__root)
    }.build(),
  )

  private val __filterableValues: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWnk"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWnT"),
      listOf(StringDecoder.decode("PPWnT"))
    ).apply {
      this.selections(ApiMultiValuedFilterValueSelections.__root)
    }.build(),
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWnR"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWn8"),
      InfoContainer.type.notNull().list().notNull()
    ).apply {
      // The field type reads [InfoContainer!]!: neither the list nor any element may be null, and
      // each element is read with __contents.
      this.selections(__contents)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWne"),
      FilterValue.type.notNull().list().notNull()
    ).apply {
      this.selections(__filterableValues)
    }.build(),
  )
}
