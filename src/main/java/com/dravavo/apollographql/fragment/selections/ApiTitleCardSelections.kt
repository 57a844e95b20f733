/*
 * Builds a constant Apollo selection tree of ten top-level fields for a card-like fragment, five
 * of which carry nested selection lists prepared earlier in the same init block. Each nested list
 * starts with the same non-null String field and adds an inline fragment that reuses another
 * object's __root (avatar, action, link, analytics or badge selections). Those objects are
 * initialized on first access here. The graphic list goes one level deeper by wrapping the avatar
 * list in a second fragment on the same type condition. The action fragment alone lists many
 * possible types; every other fragment lists just its own condition.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.ClientSideAnalytics
import com.dravavo.apollographql.type.EGDSMessagingCardTrailingIcon
import com.dravavo.apollographql.type.EGDSUILink
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.NotificationBadge
import com.dravavo.apollographql.type.UIAction
import com.dravavo.apollographql.type.UIGraphic
import protection.crypto.StringDecoder
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

object ApiTitleCardSelections {
    /**
     * Not placed in __root directly: it is used only as the selections of the fragment inside
     * __graphic.
     */
    private val __onAvatar: List<CompiledSelection>

    private val __graphic: List<CompiledSelection>

    private val __action: List<CompiledSelection>

    private val __linkActions: List<CompiledSelection>

    private val __displayAnalytics: List<CompiledSelection>

    private val __notificationBadge: List<CompiledSelection>

    public val __root: List<CompiledSelection>

    init {
        // Assigned first because __graphic reads it, and Kotlin's definite-assignment check would
        // reject reading it before this point.
        __onAvatar = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWcB"), GraphQLString.type.notNull()).build(),
            run {
                val typeCondition = StringDecoder.decode("PPWck")
                // The possible types are just the condition itself, so the avatar selections apply
                // only when the object's concrete type name equals it.
                val builder = CompiledFragment.Builder(typeCondition, listOf(typeCondition))
                val selections = ApiAvatarSelections.__root
                builder.selections(selections)
                return@run builder.build()
            }
        )
        __graphic = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWcB"), GraphQLString.type.notNull()).build(),
            run {
                // This uses the same type condition as the fragment inside __onAvatar. When a
                // graphic's concrete type matches, this outer fragment adds the String field and
                // then the inner fragment, which brings in ApiAvatarSelections.__root. For any
                // other graphic type, only the String field at the top of this list is selected.
                val typeCondition = StringDecoder.decode("PPWck")
                val builder = CompiledFragment.Builder(typeCondition, listOf(typeCondition))
                val selections = __onAvatar
                builder.selections(selections)
                return@run builder.build()
            }
        )
        __action = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWcB"), GraphQLString.type.notNull()).build(),
            run {
                // Possible concrete types for the fragment's type condition
                val possibleTypes = listOf(
                    StringDecoder.decode("PPWcR"),
                    StringDecoder.decode("PPWc8"),
                    StringDecoder.decode("PPWce"),
                    StringDecoder.decode("PPWcn"),
                    StringDecoder.decode("PPWcS"),
                    StringDecoder.decode("PPWcE"),
                    StringDecoder.decode("PPWcd"),
                    StringDecoder.decode("PPWc2"),
                    StringDecoder.decode("PPWcf"),
                    StringDecoder.decode("PPWc9"),
                    StringDecoder.decode("PPWcx"),
                    StringDecoder.decode("PPWcu"),
                    StringDecoder.decode("PPWcI"),
                    StringDecoder.decode("PPWc3"),
                    StringDecoder.decode("PPWc1"),
                    StringDecoder.decode("PPWcU"),
                    StringDecoder.decode("PPWcM"),
                    StringDecoder.decode("PPWcw"),
                    StringDecoder.decode("PPWcb"),
                    StringDecoder.decode("PPWcX"),
                    StringDecoder.decode("PPWcJ"),
                    StringDecoder.decode("PPWcg"),
                    StringDecoder.decode("PPWcl"),
                    StringDecoder.decode("PPWcG"),
                    StringDecoder.decode("PPWcy"),
                    StringDecoder.decode("PPWcN"),
                    StringDecoder.decode("PPWcp"),
                    StringDecoder.decode("PPWc0"),
                    StringDecoder.decode("PPWc6"),
                    StringDecoder.decode("PPWcr"),
                    StringDecoder.decode("PPWcD"),
                    StringDecoder.decode("PPWcL"),
                    StringDecoder.decode("PPWcW"),
                    StringDecoder.decode("PPWcQ"),
                    StringDecoder.decode("PPWcz"),
                    StringDecoder.decode("PPWcq"),
                    StringDecoder.decode("PPWca"),
                    StringDecoder.decode("PPWcm"),
                    StringDecoder.decode("PPWci"),
                    StringDecoder.decode("PPWcZ"),
                    StringDecoder.decode("PPWcK"),
                    StringDecoder.decode("PPWc4"),
                    StringDecoder.decode("PPWcs"),
                    StringDecoder.decode("PPWco"),
                    StringDecoder.decode("PPWc5"),
                    StringDecoder.decode("PPWcc"),
                    StringDecoder.decode("PPWct"),
                    StringDecoder.decode("PPWcj"),
                    StringDecoder.decode("PPWc7"),
                    StringDecoder.decode("PPWcv"),
                    StringDecoder.decode("PPWcC"),
                    StringDecoder.decode("PPWch"),
                    StringDecoder.decode("PPWtF"),
                    StringDecoder.decode("PPWtV"),
                    StringDecoder.decode("PPWtP"),
                    StringDecoder.decode("PPWtY"),
                    StringDecoder.decode("PPWtA"),
                    StringDecoder.decode("PPWtO"),
                    StringDecoder.decode("PPWtB"),
                    StringDecoder.decode("PPWtk"),
                    StringDecoder.decode("PPWtH"),
                    StringDecoder.decode("PPWtT"),
                    StringDecoder.decode("PPWcH"),
                    StringDecoder.decode("PPWcT")
                )
                // This type condition equals none of the 64 names in possibleTypes.
                // ApiActionSelections.__root therefore applies when the action's concrete type
                // name is one of those names. For an action of any other type, only the String
                // field before this fragment is selected.
                val builder = CompiledFragment.Builder(StringDecoder.decode("PPWtR"), possibleTypes)
                val selections = ApiActionSelections.__root
                builder.selections(selections)
                return@run builder.build()
            }
        )
        __linkActions = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWcB"), GraphQLString.type.notNull()).build(),
            run {
                // This fragment is attached to the link-action list field, so it is applied to
                // each element of the list rather than to the list as a whole.
                val typeCondition = StringDecoder.decode("PPWt8")
                val builder = CompiledFragment.Builder(typeCondition, listOf(typeCondition))
                val selections = ApiEGDSUILinkSelections.__root
                builder.selections(selections)
                return@run builder.build()
            }
        )
        // The analytics and badge lists below have the same shape as the link list: the shared
        // String field plus a single-condition fragment over another object's __root.
        __displayAnalytics = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWcB"), GraphQLString.type.notNull()).build(),
            run {
                val typeCondition = StringDecoder.decode("PPWte")
                val builder = CompiledFragment.Builder(typeCondition, listOf(typeCondition))
                val selections = ApiClientSideAnalyticsSelections.__root
                builder.selections(selections)
                return@run builder.build()
            }
        )
        __notificationBadge = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWcB"), GraphQLString.type.notNull()).build(),
            run {
                val typeCondition = StringDecoder.decode("PPWtn")
                val builder = CompiledFragment.Builder(typeCondition, listOf(typeCondition))
                val selections = ApiNotificationBadgeSelections.__root
                builder.selections(selections)
                return@run builder.build()
            }
        )
        // These four builders get their selections here, outside listOf, and are built in place
        // inside it. The link-action field is instead built inline with run. Either way, the
        // element order in __root, not the order of this setup, fixes the order of the selections.
        val list2Builder = CompiledField.Builder(StringDecoder.decode("PPWt2"), UIGraphic.type)
        val selections = __graphic
        list2Builder.selections(selections)
        val list3Builder = CompiledField.Builder(StringDecoder.decode("PPWt9"), UIAction.type)
        val selections2 = __action
        list3Builder.selections(selections2)
        val list4Builder = CompiledField.Builder(StringDecoder.decode("PPWtu"), ClientSideAnalytics.type)
        val selections3 = __displayAnalytics
        list4Builder.selections(selections3)
        val list5Builder = CompiledField.Builder(StringDecoder.decode("PPWt3"), NotificationBadge.type)
        val selections4 = __notificationBadge
        list5Builder.selections(selections4)
        // The first three String fields lack notNull(), so each may be null. The trailing-icon
        // field between the graphic and action fields is built with no sub-selections.
        this.__root = listOf(
            CompiledField.Builder(StringDecoder.decode("PPWtS"), GraphQLString.type).build(),
            CompiledField.Builder(StringDecoder.decode("PPWtE"), GraphQLString.type).build(),
            CompiledField.Builder(StringDecoder.decode("PPWtd"), GraphQLString.type).build(),
            list2Builder.build(),
            CompiledField.Builder(StringDecoder.decode("PPWtf"), EGDSMessagingCardTrailingIcon.type).build(),
            list3Builder.build(),
            run {
                // Neither level has notNull(), so the type allows the list itself to be null and
                // also any element in it; for example, a response of [link, null] fits this type.
                val builder = CompiledField.Builder(StringDecoder.decode("PPWtx"), EGDSUILink.type.list())
                builder.selections(__linkActions)
                return@run builder.build()
            }
            ,
            list4Builder.build(),
            CompiledField.Builder(StringDecoder.decode("PPWtI"), GraphQLString.type).build(),
            list5Builder.build()
        )
    }
}
