/*
 * Apollo compiled selection tree for this fragment: which fields are requested, which are aliased,
 * nullable or lists, and which nested objects get expanded. __root is the entry point. Each of its
 * object-typed fields hands off to one of five private sub-lists. Each sub-list reads the same
 * leading non-null string field and then, through an inline fragment, the shared root list of
 * another selection object. Object properties initialize in textual order, so every sub-list must
 * stay declared above __root; otherwise it would still be null when __root is built.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.EGDSCalloutCard
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.InfoLabel
import com.dravavo.apollographql.type.UIAction
import protection.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiFlightComponentSelections {
    /**
     * The nullable callout card branch. The fragment's type condition and its only possible type
     * are the same decoded name, so ApiCalloutCardSelections.__root applies only to objects of
     * exactly that type.
     */
    private val __calloutCard: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWRo"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWR5"), listOf(StringDecoder.decode("PPWR5"))).selections(ApiCalloutCardSelections.__root).build()
    )

    /**
     * __originLocation, __destinationLocation and __additionalInfo hold the same entries but are
     * built as separate lists, one per parent field. Each expands ApiInfoLabelSelections.__root
     * for the single possible type it lists.
     */
    private val __originLocation: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWRo"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWRc"), listOf(StringDecoder.decode("PPWRc"))).selections(ApiInfoLabelSelections.__root).build()
    )

    /**
     * Its parent field is non-null. A response that leaves it null does not satisfy this
     * selection, unlike the plain nullable string fields in __root.
     */
    private val __destinationLocation: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWRo"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWRc"), listOf(StringDecoder.decode("PPWRc"))).selections(ApiInfoLabelSelections.__root).build()
    )

    /**
     * Attached to a list field, so these selections are applied to each element of the list in
     * turn rather than once.
     */
    private val __additionalInfo: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWRo"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPWRc"), listOf(StringDecoder.decode("PPWRc"))).selections(ApiInfoLabelSelections.__root).build()
    )

    /**
     * The runtime applies ApiActionSelections.__root only when the returned action's concrete type
     * name appears in this long possible-types list. An action of any other type yields just the
     * leading string field, so a new action type needs an entry here before its fields are read.
     */
    private val __componentAction: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWRo"), GraphQLString.type.notNull()).build(),
        CompiledFragment.Builder(StringDecoder.decode("PPW87"), listOf(StringDecoder.decode("PPWR7"), StringDecoder.decode("PPWRv"), StringDecoder.decode("PPWRC"), StringDecoder.decode("PPWRh"), StringDecoder.decode("PPW8F"), StringDecoder.decode("PPW8V"), StringDecoder.decode("PPW8P"), StringDecoder.decode("PPW8Y"), StringDecoder.decode("PPW8A"), StringDecoder.decode("PPW8O"), StringDecoder.decode("PPW8B"), StringDecoder.decode("PPW8k"), StringDecoder.decode("PPW8H"), StringDecoder.decode("PPW8T"), StringDecoder.decode("PPW8R"), StringDecoder.decode("PPW88"), StringDecoder.decode("PPW8e"), StringDecoder.decode("PPW8n"), StringDecoder.decode("PPW8S"), StringDecoder.decode("PPW8E"), StringDecoder.decode("PPW8d"), StringDecoder.decode("PPW82"), StringDecoder.decode("PPW8f"), StringDecoder.decode("PPW89"), StringDecoder.decode("PPW8x"), StringDecoder.decode("PPW8u"), StringDecoder.decode("PPW8I"), StringDecoder.decode("PPW83"), StringDecoder.decode("PPW81"), StringDecoder.decode("PPW8U"), StringDecoder.decode("PPW8M"), StringDecoder.decode("PPW8w"), StringDecoder.decode("PPW8b"), StringDecoder.decode("PPW8X"), StringDecoder.decode("PPW8J"), StringDecoder.decode("PPW8g"), StringDecoder.decode("PPW8l"), StringDecoder.decode("PPW8G"), StringDecoder.decode("PPW8y"), StringDecoder.decode("PPW8N"), StringDecoder.decode("PPW8p"), StringDecoder.decode("PPW80"), StringDecoder.decode("PPW86"), StringDecoder.decode("PPW8r"), StringDecoder.decode("PPW8D"), StringDecoder.decode("PPW8L"), StringDecoder.decode("PPW8W"), StringDecoder.decode("PPW8Q"), StringDecoder.decode("PPW8z"), StringDecoder.decode("PPW8q"), StringDecoder.decode("PPW8a"), StringDecoder.decode("PPW8m"), StringDecoder.decode("PPW8i"), StringDecoder.decode("PPW8Z"), StringDecoder.decode("PPW8K"), StringDecoder.decode("PPW84"), StringDecoder.decode("PPW8s"), StringDecoder.decode("PPW8o"), StringDecoder.decode("PPW85"), StringDecoder.decode("PPW8c"), StringDecoder.decode("PPW8t"), StringDecoder.decode("PPW8j"), StringDecoder.decode("PPWRt"), StringDecoder.decode("PPWRj"))).selections(ApiActionSelections.__root).build()
    )

    /**
     * A field built with alias(...) is stored and read under the alias key instead of its field
     * name. Two aliased fields are non-null and two are nullable. For the InfoLabel list field,
     * notNull() is applied before list(): the list may be absent as a whole, but each element it
     * contains must be non-null. The callout card may be null, while both location fields and the
     * action field are required.
     */
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW8v"), EGDSCalloutCard.type).selections(__calloutCard).build(),
        CompiledField.Builder(StringDecoder.decode("PPW8C"), GraphQLString.type.notNull()).apply { alias(StringDecoder.decode("PPW8h"))}.build(),
        CompiledField.Builder(StringDecoder.decode("PPWeF"), GraphQLString.type.notNull()).apply { alias(StringDecoder.decode("PPWeV"))}.build(),
        CompiledField.Builder(StringDecoder.decode("PPWeP"), GraphQLString.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWeY"), GraphQLString.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWeA"), GraphQLString.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWeO"), GraphQLString.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWeB"), InfoLabel.type.notNull()).selections(__originLocation).build(),
        CompiledField.Builder(StringDecoder.decode("PPWek"), InfoLabel.type.notNull()).selections(__destinationLocation).build(),
        CompiledField.Builder(StringDecoder.decode("PPWeH"), GraphQLString.type).build(),
        CompiledField.Builder(StringDecoder.decode("PPWeT"), GraphQLString.type).apply { alias(StringDecoder.decode("PPWeR"))}.build(),
        CompiledField.Builder(StringDecoder.decode("PPWe8"), GraphQLString.type).apply { alias(StringDecoder.decode("PPWee"))}.build(),
        CompiledField.Builder(StringDecoder.decode("PPWen"), InfoLabel.type.notNull().list()).selections(__additionalInfo).build(),
        CompiledField.Builder(StringDecoder.decode("PPWeS"), UIAction.type.notNull()).selections(__componentAction).build()
    )
}
