/*
 * Declares, as Apollo compiled selections, the field tree of an input-field fragment, which the
 * Apollo Kotlin runtime walks to store responses in its normalized cache and read them back. Each
 * field name is decoded once, when the object first initializes. The private lists hold the nested
 * selections of the icon and validation fields. __root refers to them, so they must stay above it,
 * because object properties initialize in text order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSInputValidation
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiEGDSInputFieldSelections {
  /**
   * Each nested list has the same shape: a non-null string field, then a fragment whose condition
   * is also its only possible type, which pulls in ApiIconSelections.__root.
   */
  private val __leftIcon: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWRO"),
        GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        StringDecoder.decode("PPWRB"),
        listOf(StringDecoder.decode("PPWRB"))
    ).selections(ApiIconSelections.__root).build(),
  )

  /**
   * This fragment has six possible types. A validation of any of them gets
   * ApiEGDSValidationSelections.__root, and any other type gets only the string field.
   */
  private val __validations: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWRO"),
        GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        StringDecoder.decode("PPWRn"),
        listOf(
            StringDecoder.decode("PPWRT"), StringDecoder.decode("PPWRR"),
            StringDecoder.decode("PPWR8"), StringDecoder.decode("PPWRe"),
            StringDecoder.decode("PPWRk"), StringDecoder.decode("PPWRH")
        )
    ).selections(
        ApiEGDSValidationSelections.__root
    ).build(),
  )

  /**
   * Validations is a nullable list whose elements are non-null, and every other field here is
   * nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(StringDecoder.decode("PPWRS"),
        GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWRE"),
        GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWRd"),
        GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWR2"),
        Icon.type).selections(__leftIcon).build(),
    CompiledField.Builder(StringDecoder.decode("PPWRf"),
        EGDSInputValidation.type.notNull().list()).selections(__validations).build(),
    CompiledField.Builder(StringDecoder.decode("PPWR9"),
        GraphQLString.type).build(),
    CompiledField.Builder(StringDecoder.decode("PPWRx"),
        GraphQLBoolean.type).build(),
  )
}
