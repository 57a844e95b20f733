/*
 * Builds the Apollo selection tree for a section object with a required string, an optional Icon,
 * a required text area, an optional UIAction and a required list of filter values. Each object
 * field uses its own private list, which reads a required string and then spreads another object's
 * __root through a fragment. The nested shapes therefore live in ApiIconSelections,
 * ApiEGDSTextAreaSelections, ApiSaveNoteActionSelections and ApiMultiValuedFilterValueSelections.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSTextArea
import com.dravavo.apollographql.type.FilterValue
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.UIAction
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiNoteToTravelerSectionSelections {
    private val __icon: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPW48"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledFragment.Builder( `StringDecoder`.decode("PPW4e"), listOf( `StringDecoder`.decode("PPW4e"))).selections(ApiIconSelections.__root).build())

    private val __inputArea: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPW48"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledFragment.Builder( `StringDecoder`.decode("PPW4n"), listOf( `StringDecoder`.decode("PPW4n"))).selections(ApiEGDSTextAreaSelections.`__root`).build())

    /**
     * The UIAction field is narrowed to the single type named by the fragment. Objects of any
     * other UIAction type get only the leading string field.
     */
    private val __action: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPW48"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledFragment.Builder( `StringDecoder`.decode("PPW4S"), listOf( `StringDecoder`.decode("PPW4S"))).selections(ApiSaveNoteActionSelections.`__root`).build())

    /**
     * Applies to each element of the filterableValues list rather than to the list itself. The
     * list and its elements are both non-null, so every element gets the string field, plus the
     * fragment's fields when its type matches.
     */
    private val __filterableValues: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPW48"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledFragment.Builder( `StringDecoder`.decode("PPW4E"), listOf( `StringDecoder`.decode("PPW4E"))).selections(ApiMultiValuedFilterValueSelections.`__root`).build())

    val __root: List<CompiledSelection> = listOf(CompiledField.Builder( `StringDecoder`.decode("PPW4d"),
            `GraphQLString`.`type`.notNull()).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPW42"),
            `Icon`.`type`).selections(__icon).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPW4f"),
            `EGDSTextArea`.`type`.notNull()).selections(__inputArea).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPW49"),
            `UIAction`.`type`).selections(__action).build(),
    CompiledField.Builder( `StringDecoder`.decode("PPW4x"),
            `FilterValue`.`type`.notNull().list().notNull()).selections(__filterableValues).build())

}
