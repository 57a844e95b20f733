/*
 * Builds the Apollo compiled selection tree for this fragment: __root lists five fields, and four
 * of them carry nested selection sets declared above it. Each nested set starts with the same
 * non-null string field and then adds one or more type-conditioned fragments that reuse other
 * objects' __root lists. The whole tree is assembled once, when the object initializes. Order of
 * properties matters, because initializers run top to bottom and each list must exist before a
 * later list reads it.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSSlimCard
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.InfoLabelItem
import com.dravavo.apollographql.type.UISecondaryButton
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

/**
 * Compiled selection sets for the ApiAgentActionsContainer fragment.
 */
object ApiAgentActionsContainerSelections {
  // Decoded once and reused as the leading field of every nested selection set.
  private val sharedFieldName = StringDecoder.decode("PPW3w")

  /**
   * Nested under the Icon-typed root field. The fragment's type condition and its only possible
   * type are the same decoded name, so ApiIconSelections.__root applies only when the response's
   * concrete type matches that one name.
   */
  private val __icon: List<CompiledSelection> = listOf(
      CompiledField.Builder(sharedFieldName, GraphQLString.type.notNull())
          .build(),
      StringDecoder.decode("PPW3b").let { CompiledFragment.Builder(it, listOf(it)) }
      .selections(ApiIconSelections.__root)
      .build()
  )

  private val __bookingReference: List<CompiledSelection> = listOf(
      CompiledField.Builder(sharedFieldName, GraphQLString.type.notNull())
          .build(),
      StringDecoder.decode("PPW3X").let { CompiledFragment.Builder(it, listOf(it)) }
      .selections(ApiSlimCardSelections.__root)
      .build()
  )

  /**
   * Holds four alternative fragments, one per label variant, each naming a single concrete type. A
   * list element gets the shared field plus the extra fields of whichever fragment names its
   * concrete type.
   */
  private val __info: List<CompiledSelection> = listOf(
      CompiledField.Builder(sharedFieldName, GraphQLString.type.notNull())
          .build(),
      StringDecoder.decode("PPW3J").let { CompiledFragment.Builder(it, listOf(it)) }
      .selections(ApiInfoLabelSelections.__root)
      .build(),
      StringDecoder.decode("PPW3g").let { CompiledFragment.Builder(it, listOf(it)) }
      .selections(ApiInfoListLabelSelections.__root)
      .build(),
      StringDecoder.decode("PPW3l").let { CompiledFragment.Builder(it, listOf(it)) }
      .selections(ApiInfoLinkLabelSelections.__root)
      .build(),
      StringDecoder.decode("PPW3G").let { CompiledFragment.Builder(it, listOf(it)) }
      .selections(ApiInfoIconLabelSelections.__root)
      .build()
  )

  /**
   * Uses one fragment with a separate type condition and seven possible types, so
   * ApiEGDSButtonSelections.__root applies to any element whose concrete type is one of those
   * seven.
   */
  private val __actions: List<CompiledSelection> = listOf(
      CompiledField.Builder(sharedFieldName, GraphQLString.type.notNull())
          .build(),
      CompiledFragment.Builder(StringDecoder.decode("PPW3L"), listOf(
          StringDecoder.decode("PPW3p"),
          StringDecoder.decode("PPW30"),
          StringDecoder.decode("PPW36"),
          StringDecoder.decode("PPW3r"),
          StringDecoder.decode("PPW3D"),
          StringDecoder.decode("PPW3y"),
          StringDecoder.decode("PPW3N")
      ))
      .selections(ApiEGDSButtonSelections.__root)
      .build()
  )

  /**
   * Wrappers apply inside-out. InfoLabelItem.type.notNull().list() is a nullable list whose
   * elements may not be null, while the Icon, string and slim-card fields are all nullable. This
   * list is declared last because it reads the private sets above.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPW3W"), Icon.type)
      .selections(__icon)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPW3Q"), GraphQLString.type)
          .build(),
      CompiledField.Builder(StringDecoder.decode("PPW3z"), EGDSSlimCard.type)
      .selections(__bookingReference)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPW3q"), InfoLabelItem.type.notNull().list())
      .selections(__info)
      .build(),
      CompiledField.Builder(StringDecoder.decode("PPW3a"), UISecondaryButton.type.notNull().list())
      .selections(__actions)
      .build()
  )
}
