/*
 * Builds the static Apollo selection tree for the transport variant of a trip summary card: six
 * root fields, each with nested selections. Five of the nested groups pair a leading non-null
 * string field with a fragment that reuses another Api*Selections __root list. The transport
 * connection group is instead a flat list of string fields. Inside init the private group lists
 * are filled first, and __root is assembled last by attaching each group to its root field.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.Badge
import com.dravavo.apollographql.type.EGDSUILink
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.TransportConnection
import com.dravavo.apollographql.type.UIAction
import com.dravavo.apollographql.type.VendorInfo
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

/**
 * Compared with ApiTripSummaryDefaultCardSelections, this object selects no image or locations and
 * has no plain string field at the root. It adds a transport connection group instead.
 */
object ApiTripSummaryTransportCardSelections {
  /**
   * This is a leading non-null string field followed by a fragment. All five fragment groups here
   * use the same key for that leading field.
   */
  private val attentionBadges: List<CompiledSelection>

  private val cardAction: List<CompiledSelection>

  private val trailingIcon: List<CompiledSelection>

  private val actionAreaUILinks: List<CompiledSelection>

  private val vendorInfo: List<CompiledSelection>

  /**
   * This is the only group without a fragment. It lists leaf string fields directly on the
   * connection object.
   */
  private val transportConnection: List<CompiledSelection>

  /**
   * The list callers read. It is filled last in init from the private groups and not reassigned
   * afterwards.
   */
  public val __root: List<CompiledSelection>

  /**
   * Kotlin requires each val to be assigned once before any read. So every group is built before
   * __root, which refers to all six of them.
   */
  init {
    val __attentionBadges =
        CompiledField.Builder(StringDecoder.decode("PPW0Y"), GraphQLString.type.notNull())
            .build()
    // The type condition and its sole possible type are the same key, so this fragment matches one
    // concrete type and uses ApiBadgeSelections.__root as its body.
    val __attentionBadges1 =
        CompiledFragment.Builder(StringDecoder.decode("PPW0A"), listOf(StringDecoder.decode("PPW0A")))
            .selections(ApiBadgeSelections.__root)
            .build()
    this.attentionBadges = listOf(
        __attentionBadges,
        __attentionBadges1
    )
    val __cardAction =
        CompiledField.Builder(StringDecoder.decode("PPW0Y"), GraphQLString.type.notNull())
            .build()
    val __cardAction1 =
        CompiledFragment.Builder(StringDecoder.decode("PPW6k"), listOf(
            StringDecoder.decode("PPW0k"),
            StringDecoder.decode("PPW0H"),
            StringDecoder.decode("PPW0T"),
            StringDecoder.decode("PPW0R"),
            StringDecoder.decode("PPW08"),
            StringDecoder.decode("PPW0e"),
            StringDecoder.decode("PPW0n"),
            StringDecoder.decode("PPW0S"),
            StringDecoder.decode("PPW0E"),
            StringDecoder.decode("PPW0d"),
            StringDecoder.decode("PPW02"),
            StringDecoder.decode("PPW0f"),
            StringDecoder.decode("PPW09"),
            StringDecoder.decode("PPW0x"),
            StringDecoder.decode("PPW0u"),
            StringDecoder.decode("PPW0I"),
            StringDecoder.decode("PPW03"),
            StringDecoder.decode("PPW01"),
            StringDecoder.decode("PPW0U"),
            StringDecoder.decode("PPW0M"),
            StringDecoder.decode("PPW0w"),
            StringDecoder.decode("PPW0b"),
            StringDecoder.decode("PPW0X"),
            StringDecoder.decode("PPW0J"),
            StringDecoder.decode("PPW0g"),
            StringDecoder.decode("PPW0l"),
            StringDecoder.decode("PPW0G"),
            StringDecoder.decode("PPW0y"),
            StringDecoder.decode("PPW0N"),
            StringDecoder.decode("PPW0p"),
            StringDecoder.decode("PPW00"),
            StringDecoder.decode("PPW06"),
            StringDecoder.decode("PPW0r"),
            StringDecoder.decode("PPW0D"),
            StringDecoder.decode("PPW0L"),
            StringDecoder.decode("PPW0W"),
            StringDecoder.decode("PPW0Q"),
            StringDecoder.decode("PPW0z"),
            StringDecoder.decode("PPW0q"),
            StringDecoder.decode("PPW0a"),
            StringDecoder.decode("PPW0m"),
            StringDecoder.decode("PPW0i"),
            StringDecoder.decode("PPW0Z"),
            StringDecoder.decode("PPW0K"),
            StringDecoder.decode("PPW04"),
            StringDecoder.decode("PPW0s"),
            StringDecoder.decode("PPW0o"),
            StringDecoder.decode("PPW05"),
            StringDecoder.decode("PPW0c"),
            StringDecoder.decode("PPW0t"),
            StringDecoder.decode("PPW0j"),
            StringDecoder.decode("PPW07"),
            StringDecoder.decode("PPW0v"),
            StringDecoder.decode("PPW0C"),
            StringDecoder.decode("PPW0h"),
            StringDecoder.decode("PPW6F"),
            StringDecoder.decode("PPW6V"),
            StringDecoder.decode("PPW6P"),
            StringDecoder.decode("PPW6Y"),
            StringDecoder.decode("PPW6A"),
            StringDecoder.decode("PPW6O"),
            StringDecoder.decode("PPW6B"),
            StringDecoder.decode("PPW0O"),
            StringDecoder.decode("PPW0B")
        ))
            .selections(ApiActionSelections.__root)
            .build()
    this.cardAction = listOf(
        __cardAction,
        __cardAction1
    )
    val __trailingIcon =
        CompiledField.Builder(StringDecoder.decode("PPW0Y"), GraphQLString.type.notNull())
            .build()
    // Same single-type shape, with its body from ApiIconSelections.__root.
    val __trailingIcon1 =
        CompiledFragment.Builder(StringDecoder.decode("PPW6H"), listOf(StringDecoder.decode("PPW6H")))
            .selections(ApiIconSelections.__root)
            .build()
    this.trailingIcon = listOf(
        __trailingIcon,
        __trailingIcon1
    )
    val __actionAreaUILinks =
        CompiledField.Builder(StringDecoder.decode("PPW0Y"), GraphQLString.type.notNull())
            .build()
    // The body comes from ApiEGDSUILinkSelections.__root. Because the root field is a list, the
    // body applies to each element.
    val __actionAreaUILinks1 =
        CompiledFragment.Builder(StringDecoder.decode("PPW6T"), listOf(StringDecoder.decode("PPW6T")))
            .selections(ApiEGDSUILinkSelections.__root)
            .build()
    this.actionAreaUILinks = listOf(
        __actionAreaUILinks,
        __actionAreaUILinks1
    )
    val __vendorInfo =
        CompiledField.Builder(StringDecoder.decode("PPW0Y"), GraphQLString.type.notNull())
            .build()
    // The body comes from ApiVendorInfoSelections.__root and is attached to a root field declared
    // non-null.
    val __vendorInfo1 =
        CompiledFragment.Builder(StringDecoder.decode("PPW6R"), listOf(StringDecoder.decode("PPW6R")))
            .selections(ApiVendorInfoSelections.__root)
            .build()
    this.vendorInfo = listOf(
        __vendorInfo,
        __vendorInfo1
    )
    // Eight string scalars with no sub-selections. Three are declared non-null and the other five
    // are nullable, so only those five may come back null under this selection.
    this.transportConnection = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW68"), GraphQLString.type)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPW6e"), GraphQLString.type)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPW6n"), GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPW6S"), GraphQLString.type)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPW6E"), GraphQLString.type)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPW6d"), GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPW62"), GraphQLString.type.notNull())
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPW6f"), GraphQLString.type)
            .build()
    )
    // Badges are a nullable list of nullable items, and the UI links are a nullable list of
    // non-null items. The action and icon fields are nullable. Vendor info and transport
    // connection are declared non-null here, while the default card declares its VendorInfo field
    // nullable. Each field must receive the group built for its type above.
    __root = listOf(
        CompiledField.Builder(StringDecoder.decode("PPW69"), Badge.type.list())
            .selections(attentionBadges)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPW6x"), UIAction.type)
            .selections(cardAction)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPW6u"), Icon.type)
            .selections(trailingIcon)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPW6I"), EGDSUILink.type.notNull().list())
            .selections(actionAreaUILinks)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPW63"), VendorInfo.type.notNull())
            .selections(vendorInfo)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPW61"), TransportConnection.type.notNull())
            .selections(transportConnection)
            .build()
    )
  }
}
