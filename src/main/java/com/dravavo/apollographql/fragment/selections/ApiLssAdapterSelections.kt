package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLInt
import com.dravavo.apollographql.type.GraphQLString
import crypto.strings.StringDecoder
import unnamed.FieldSelection
import com.apollographql.apollo.api.CompiledSelection

/**
 * Scalar-only selection for the adapter fragment. Every field is nullable, so a response may omit
 * any of them.
 */
object ApiLssAdapterSelections {
  /**
   * Nine fields: four Int, one Boolean and four String, in the order the decoded names are listed.
   */
  val __root: List<CompiledSelection> = listOf(
          FieldSelection.Builder(
                  StringDecoder.decode("PPWff"),
                  GraphQLInt.type
          ).build(),
          FieldSelection.Builder(
                  StringDecoder.decode("PPWf9"),
                  GraphQLBoolean.type
          ).build(),
          FieldSelection.Builder(
                  StringDecoder.decode("PPWfx"),
                  GraphQLString.type
          ).build(),
          FieldSelection.Builder(
                  StringDecoder.decode("PPWfu"),
                  GraphQLString.type
          ).build(),
          FieldSelection.Builder(
                  StringDecoder.decode("PPWfI"),
                  GraphQLString.type
          ).build(),
          FieldSelection.Builder(
                  StringDecoder.decode("PPWf3"),
                  GraphQLInt.type
          ).build(),
          FieldSelection.Builder(
                  StringDecoder.decode("PPWf1"),
                  GraphQLString.type
          ).build(),
          FieldSelection.Builder(
                  StringDecoder.decode("PPWfU"),
                  GraphQLInt.type
          ).build(),
          FieldSelection.Builder(
                  StringDecoder.decode("PPWfM"),
                  GraphQLInt.type
          ).build())
}
