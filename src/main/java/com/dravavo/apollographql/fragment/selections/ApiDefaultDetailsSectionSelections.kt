/*
 * Builds the compiled selection tree for a details section: a list of text items, one image and a
 * list of info containers. Each of these is narrowed by a single-type fragment that pulls in
 * another object's __root. Every sub-list starts with the same encoded non-null string field,
 * placed before its fragment.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSText
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Image
import com.dravavo.apollographql.type.InfoContainer
import runtime.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiDefaultDetailsSectionSelections {
  /**
   * The stylized text selections apply to an element only when its type matches the fragment's one
   * possible type; other elements keep just the leading string field.
   */
  private val __labels = listOf(
    CompiledField.Builder(
      type = GraphQLString.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPWX1")
    )
    .build()
    ,
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode(data = "PPWXU")
      ,
      possibleTypes = listOf(element = StringDecoder.decode(data = "PPWXU"))
    )
    .selections(selections = ApiEGDSStylizedTextSelections.__root)
    .build()
  )

  /**
   * Applies ApiImageSelections.__root to the image, which __root declares as non-null, so a
   * response without it does not fit this shape.
   */
  private val __image = listOf(
    CompiledField.Builder(
      type = GraphQLString.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPWX1")
    )
    .build()
    ,
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode(data = "PPWXM")
      ,
      possibleTypes = listOf(element = StringDecoder.decode(data = "PPWXM"))
    )
    .selections(selections = ApiImageSelections.__root)
    .build()
  )

  /**
   * Each info container gets ApiInfoContainerSelections.__root through a fragment whose condition
   * and only possible type share one encoded name.
   */
  private val __infoContainers = listOf(
    CompiledField.Builder(
      type = GraphQLString.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPWX1")
    )
    .build()
    ,
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode(data = "PPWXw")
      ,
      possibleTypes = listOf(element = StringDecoder.decode(data = "PPWXw"))
    )
    .selections(selections = ApiInfoContainerSelections.__root)
    .build()
  )

  /**
   * In notNull().list().notNull(), the outer notNull forbids a null list and the inner one forbids
   * null elements, but an empty list still fits both list fields.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      type = EGDSText.type.notNull().list().notNull()
      ,
      name = StringDecoder.decode(data = "PPWXb")
    )
    .selections(selections = __labels)
    .build()
    ,
    CompiledField.Builder(
      type = Image.type.notNull()
      ,
      name = StringDecoder.decode(data = "PPWXX")
    )
    .selections(selections = __image)
    .build()
    ,
    CompiledField.Builder(
      type = InfoContainer.type.notNull().list().notNull()
      ,
      name = StringDecoder.decode(data = "PPWXJ")
    )
    .selections(selections = __infoContainers)
    .build()
  )
}
