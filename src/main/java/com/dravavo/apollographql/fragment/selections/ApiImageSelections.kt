package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.AspectRatio
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.URL
import crypto.strings.StringDecoder
import unnamed.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import unnamed.CompiledTypes

/**
 * Image fragment selections. Only the aspect ratio field may be null; the URL field uses the URL
 * scalar type.
 */
object ApiImageSelections {
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(StringDecoder.decode("PPWIN"),
          CompiledTypes.notNull(GraphQLString.type)).build(),
      CompiledField.Builder(StringDecoder.decode("PPWIp"),
          CompiledTypes.notNull(URL.type)).build(),
      CompiledField.Builder(StringDecoder.decode("PPWI0"),
          CompiledTypes.notNull(GraphQLString.type)).build(),
      CompiledField.Builder(StringDecoder.decode("PPWI6"), AspectRatio.type).build()
      )
}
