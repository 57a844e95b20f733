/*
 * Describes the Apollo selection set for a search form input field: five optional strings, an
 * optional icon, an optional list of validations and an optional boolean. The icon and validation
 * fields each get a private sub-selection with a required string field and one fragment. Each
 * fragment reuses another selection object's __root.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSInputValidation
import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import strings.decoding.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

public object ApiSearchFormInputFieldSelections {
  private val __leftIcon: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzk9"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("wwzkU"),
      possibleTypes = listOf(StringDecoder.decode("wwzkU"))
      ).
      selections(ApiIconSelections.__root)
      .build()
  )

  /**
   * The fragment's type condition is not itself among its six possible types. The validation
   * selections therefore apply only when an entry's runtime type is one of those six; any other
   * type yields just the string field.
   */
  private val __validations: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzk9"),
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = StringDecoder.decode("wwzk4"),
      possibleTypes = listOf(
        StringDecoder.decode("wwzko"),
        StringDecoder.decode("wwzkX"),
        StringDecoder.decode("wwzkQ"),
        StringDecoder.decode("wwzkR"),
        StringDecoder.decode("wwzkw"),
        StringDecoder.decode("wwzk2")
      )
      ).
      selections(ApiEGDSValidationSelections.__root)
      .build()
  )

  /**
   * The validations field is a nullable list of non-null entries: the whole list may be null, but
   * a null entry inside it is not allowed.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = StringDecoder.decode("wwzk8"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzkg"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzk0"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzk3"),
      type = Icon.type
      ).
      selections(__leftIcon)
      .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzkl"),
      type = EGDSInputValidation.type.notNull().list()
      ).
      selections(__validations)
      .build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzkH"),
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = StringDecoder.decode("wwzkK"),
      type = GraphQLBoolean.type
    ).build()
  )
}
