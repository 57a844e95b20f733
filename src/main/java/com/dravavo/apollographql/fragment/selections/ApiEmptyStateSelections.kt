/*
 * Builds the static Apollo selection tree for an empty state: two string fields, the first
 * not-null and the second nullable, plus five nullable nested objects for an icon, a graphic and
 * three buttons. Each nested object selects a not-null string field and then a fragment whose
 * fields come from another selections object's __root, so editing those objects changes what this
 * tree requests. Every field name and type condition is produced by StringDecoder.decode once,
 * when the object initializes.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.UIGraphic
import com.dravavo.apollographql.type.UIPrimaryButton
import com.dravavo.apollographql.type.UISecondaryButton
import com.dravavo.apollographql.type.UITertiaryButton
import protection.crypto.StringDecoder
import unnamed.ClassMetadata
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

@ClassMetadata(parameters = 0)
object ApiEmptyStateSelections {
    /**
     * The fragment's type condition and its only possible type are the same key, so the icon
     * fragment matches exactly one concrete type.
     */
    private val __icon: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWgY"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWgA"), listOf(StringDecoder.decode("PPWgA"))).selections(ApiIconSelections.__root).build(),
    )

    /**
     * Here the condition key differs from the four possible-type keys, so
     * ApiUIGraphicSelections.__root applies to a graphic of any of those four types, and a type
     * missing from this list does not match the fragment.
     */
    private val __uiGraphic: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWgY"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(
            StringDecoder.decode("PPWgH"),
            listOf(
                StringDecoder.decode("PPWgA"),
                StringDecoder.decode("PPWgk"),
                StringDecoder.decode("PPWgO"),
                StringDecoder.decode("PPWgB"),
            ),
        )
            .selections(ApiUIGraphicSelections.__root)
            .build(),
    )

    /**
     * The three button lists share one shape: the string field plus a single-type fragment
     * pointing at that button's own selections.
     */
    private val __primaryButton: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWgY"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWgT"), listOf(StringDecoder.decode("PPWgT")))
            .selections(ApiPrimaryButtonSelections.__root)
            .build(),
    )

    private val __secondaryButton: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWgY"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWgR"), listOf(StringDecoder.decode("PPWgR")))
            .selections(ApiSecondaryButtonSelections.__root)
            .build(),
    )

    private val __tertiaryButton: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWgY"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWg8"), listOf(StringDecoder.decode("PPWg8")))
            .selections(ApiTertiaryButtonSelections.__root)
            .build(),
    )

    /**
     * Declared last because object properties initialize top to bottom and this list reads the
     * five private lists above.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWge"), GraphQLString.type.notNull()).build(),
        CompiledField.Builder(StringDecoder.decode("PPWgn"), GraphQLString.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWgS"), Icon.type)
            .selections(__icon)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWgE"), UIGraphic.type)
            .selections(__uiGraphic)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWgd"), UIPrimaryButton.type)
            .selections(__primaryButton)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWg2"), UISecondaryButton.type)
            .selections(__secondaryButton)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWgf"), UITertiaryButton.type)
            .selections(__tertiaryButton)
            .build(),
    )
}
