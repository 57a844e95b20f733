/*
 * Lists the avatar fragment's selections: two optional strings, an optional AvatarSize, and an
 * optional Image whose nested set asks only for a URL. No fragments are involved, so the tree
 * holds plain fields only.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.AvatarSize
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Image
import com.dravavo.apollographql.type.URL
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

/**
 * Compiled selection sets for the ApiAvatar fragment.
 */
object ApiAvatarSelections {
  /**
   * The image itself may be null, but when it is present the notNull() wrapper makes its URL field
   * required.
   */
  private val __image: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWL6"), URL.type.notNull())
          .build()
  )

  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWLr"), GraphQLString.type)
          .build(),
      CompiledField.Builder(StringDecoder.decode("PPWLD"), GraphQLString.type)
          .build(),
      CompiledField.Builder(StringDecoder.decode("PPWLL"), AvatarSize.type)
          .build(),
      CompiledField.Builder(StringDecoder.decode("PPWLW"), Image.type)
      .selections(__image)
      .build()
  )
}
