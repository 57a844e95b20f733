/*
 * Lists the fields selected on this object: a non-null string, a nullable string, and two nullable
 * objects, an EGDSStandardLink and an Image. Each object field carries its own private
 * sub-selection. That sub-selection repeats the same non-null string field and then applies a
 * fragment embedding ApiStandardLinkSelections.__root or ApiImageSelections.__root. __link and
 * __logo sit above __root so they are built before __root refers to them.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSStandardLink
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Image
import strings.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledSelection

object ApiSalutationSelections {
  private val __link: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWLf"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWL9"),
      listOf(StringDecoder.decode("PPWL9"))
    ).apply {
      this.selections(ApiStandardLinkSelections.__root)
    }.build(),
  )

  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWLf"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWLx"),
      listOf(StringDecoder.decode("PPWLx"))
    ).apply {
      this.selections(ApiImageSelections.__root)
    }.build(),
  )

  /**
   * Only the first field is notNull; the second string and both object fields may come back null
   * in a response.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWLu"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWLI"),
      GraphQLString.type
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWL3"),
      EGDSStandardLink.type
    ).apply {
      this.selections(__link)
    }.build(),
    CompiledField.Builder(
      StringDecoder.decode("PPWL1"),
      Image.type
    ).apply {
      this.selections(__logo)
    }.build(),
  )
}
