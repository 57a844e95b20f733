/*
 * Declares the selection set for a single radio button: one required boolean, two required
 * strings, six optional strings and two optional object fields for a badge and an edit icon. Each
 * object field's nested list requests a shared string field and adds a fragment pointing at
 * ApiBadgeSelections or ApiIconSelections. The nested lists are declared above __root because
 * Kotlin initializes object properties in source order.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.Badge
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiRadioButtonSelections {
  /**
   * This list and __editIcon both start with the same decoded field name and differ only in their
   * fragment. Each fragment lists just its own type condition as its possible type, so the
   * delegated fields apply only on an exact runtime-type match.
   */
  private val __badge: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWyY"), GraphQLString.type.notNull()).build(),
      StringDecoder.decode("PPWyA").let { CompiledFragment.Builder(it, listOf(it)) }
          .apply { selections(ApiBadgeSelections.__root) }
          .build()
  )

  private val __editIcon: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWyY"), GraphQLString.type.notNull()).build(),
      StringDecoder.decode("PPWyO").let { CompiledFragment.Builder(it, listOf(it)) }.selections(ApiIconSelections.__root).build()
  )

  /**
   * Only the first three fields are wrapped in notNull(): one boolean and two strings. The
   * remaining eight, including the badge and icon objects, accept null.
   */
  public val __root: List<CompiledSelection> = listOf<CompiledSelection>(
      CompiledField.Builder(StringDecoder.decode("PPWyB"), GraphQLBoolean.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWyk"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWyH"), GraphQLString.type.notNull()).build(),
      CompiledField.Builder(StringDecoder.decode("PPWyT"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWyR"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWy8"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWye"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWyn"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWyS"), GraphQLString.type).build(),
      CompiledField.Builder(StringDecoder.decode("PPWyE"), Badge.type).apply { selections(__badge) }.build(),
      CompiledField.Builder(StringDecoder.decode("PPWyd"), Icon.type).apply { selections(__editIcon) }.build()
  )
}
