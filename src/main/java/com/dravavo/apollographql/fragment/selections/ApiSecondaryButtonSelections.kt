/*
 * Builds the selection tree for a button fragment. It has two scalar fields and two object fields,
 * and the nested lists for the object fields are built first and then attached under __root. Each
 * nested list begins with the same decoded non-null string field and then adds fragment spreads
 * that reuse other selections objects' __root lists, so loading this object also loads those.
 * Every field name, type condition and possible-type key is produced by StringDecoder.decode at
 * initialization.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.UIAction
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiSecondaryButtonSelections {
  /**
   * Serves the icon field: a non-null string plus one spread whose type condition is also its only
   * possible type, reusing ApiIconSelections.__root unchanged.
   */
  private val __icon: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWdx"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPWdu"),
      listOf(StringDecoder.decode("PPWdu"))
    ).selections(
      ApiIconSelections.__root
    ).build()
  )

  /**
   * Two spreads share this object field. The first has a type condition that is not among its own
   * 64 possible-type keys, and it applies ApiActionSelections.__root to every one of them. The
   * second names a single type, absent from that list, and adds
   * ApiShowDialogActionSelections.__root. An object whose type appears in neither list is
   * described here only by the leading string field.
   */
  private val __action: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPWdx"),
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPW21"),
      listOf(
        StringDecoder.decode("PPWd1"),
        StringDecoder.decode("PPWdU"),
        StringDecoder.decode("PPWdM"),
        StringDecoder.decode("PPWdw"),
        StringDecoder.decode("PPWdb"),
        StringDecoder.decode("PPWdX"),
        StringDecoder.decode("PPWdJ"),
        StringDecoder.decode("PPWdg"),
        StringDecoder.decode("PPWdl"),
        StringDecoder.decode("PPWdG"),
        StringDecoder.decode("PPWdy"),
        StringDecoder.decode("PPWdN"),
        StringDecoder.decode("PPWdp"),
        StringDecoder.decode("PPWd0"),
        StringDecoder.decode("PPWd6"),
        StringDecoder.decode("PPWdr"),
        StringDecoder.decode("PPWdD"),
        StringDecoder.decode("PPWdL"),
        StringDecoder.decode("PPWdW"),
        StringDecoder.decode("PPWdQ"),
        StringDecoder.decode("PPWdz"),
        StringDecoder.decode("PPWdq"),
        StringDecoder.decode("PPWda"),
        StringDecoder.decode("PPWdm"),
        StringDecoder.decode("PPWdi"),
        StringDecoder.decode("PPWdZ"),
        StringDecoder.decode("PPWdK"),
        StringDecoder.decode("PPWd4"),
        StringDecoder.decode("PPWds"),
        StringDecoder.decode("PPWdo"),
        StringDecoder.decode("PPWd5"),
        StringDecoder.decode("PPWdc"),
        StringDecoder.decode("PPWdt"),
        StringDecoder.decode("PPWdj"),
        StringDecoder.decode("PPWd7"),
        StringDecoder.decode("PPWdv"),
        StringDecoder.decode("PPWdC"),
        StringDecoder.decode("PPWdh"),
        StringDecoder.decode("PPW2F"),
        StringDecoder.decode("PPW2V"),
        StringDecoder.decode("PPW2P"),
        StringDecoder.decode("PPW2Y"),
        StringDecoder.decode("PPW2A"),
        StringDecoder.decode("PPW2O"),
        StringDecoder.decode("PPW2B"),
        StringDecoder.decode("PPW2k"),
        StringDecoder.decode("PPW2H"),
        StringDecoder.decode("PPW2T"),
        StringDecoder.decode("PPW2R"),
        StringDecoder.decode("PPW28"),
        StringDecoder.decode("PPW2e"),
        StringDecoder.decode("PPW2n"),
        StringDecoder.decode("PPW2S"),
        StringDecoder.decode("PPW2E"),
        StringDecoder.decode("PPW2d"),
        StringDecoder.decode("PPW22"),
        StringDecoder.decode("PPW2f"),
        StringDecoder.decode("PPW29"),
        StringDecoder.decode("PPW2x"),
        StringDecoder.decode("PPW2u"),
        StringDecoder.decode("PPW2I"),
        StringDecoder.decode("PPW23"),
        StringDecoder.decode("PPWdI"),
        StringDecoder.decode("PPWd3")
      )
    ).selections(
      ApiActionSelections.__root
    ).build(),
    CompiledFragment.Builder(
      StringDecoder.decode("PPW2U"),
      listOf(StringDecoder.decode("PPW2U"))
    ).selections(
      ApiShowDialogActionSelections.__root
    ).build()
  )

  /**
   * The first and last entries are nullable scalars with no nested selections. The icon and action
   * fields take the private lists above, which must already be initialized when this list is
   * built.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      StringDecoder.decode("PPW2M"),
      GraphQLString.type
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPW2w"),
      Icon.type
    ).selections(
      __icon
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPW2b"),
      UIAction.type
    ).selections(
      __action
    ).build(),
    CompiledField.Builder(
      StringDecoder.decode("PPW2X"),
      GraphQLBoolean.type
    ).build()
  )
}
