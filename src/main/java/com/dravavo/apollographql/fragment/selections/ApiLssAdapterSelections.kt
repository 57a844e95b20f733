/*
 * Lists nine scalar fields for this adapter fragment: four ints, four strings and one boolean,
 * with no nested selections or fragments.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection

object ApiLssAdapterSelections {
  /**
   * None of the nine types uses notNull(), so each field may come back null and callers need a
   * fallback for every one. The order of entries matters only for reading; each field is matched
   * by its decoded name, not by its position.
   */
  val __root: List<CompiledSelection> = listOf(
          CompiledField.Builder(
                  StringDecoder.decode("PPWff"),
                  GraphQLInt.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWf9"),
                  GraphQLBoolean.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWfx"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWfu"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWfI"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWf3"),
                  GraphQLInt.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWf1"),
                  GraphQLString.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWfU"),
                  GraphQLInt.type
          ).build(),
          CompiledField.Builder(
                  StringDecoder.decode("PPWfM"),
                  GraphQLInt.type
          ).build())
}
