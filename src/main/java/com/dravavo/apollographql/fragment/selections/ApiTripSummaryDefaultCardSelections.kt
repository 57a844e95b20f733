/*
 * Builds the static Apollo selection tree for reading a trip summary card response. The tree is a
 * flat list of eight root fields, seven of which carry nested selections. Each nested group reuses
 * the __root list of another Api*Selections object through a fragment, so a change in one of those
 * objects changes this tree as well. Every field and type name comes from a StringDecoder.decode
 * call made inside init. The private group lists are filled first, and __root is assembled last
 * from them.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.Badge
import com.dravavo.apollographql.type.EGDSIconText
import com.dravavo.apollographql.type.EGDSUILink
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.Image
import com.dravavo.apollographql.type.UIAction
import com.dravavo.apollographql.type.VendorInfo
import crypto.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.list

/**
 * As a Kotlin object, its init block runs once, on first access, and every caller of __root then
 * shares the same lists.
 */
object ApiTripSummaryDefaultCardSelections {
  /**
   * Every nested group below has the same shape: a non-null string field, then a
   * fragment that takes the selections of another Api*Selections object.
   */
  private val attentionBadges: List<CompiledSelection>

  /**
   * Holds the selections for the action field. Unlike the single-type groups, its fragment lists
   * many possible types.
   */
  private val cardAction: List<CompiledSelection>

  private val trailingIcon: List<CompiledSelection>

  private val actionAreaUILinks: List<CompiledSelection>

  private val image: List<CompiledSelection>

  private val locations: List<CompiledSelection>

  private val supplierInfo: List<CompiledSelection>

  /**
   * This is the only public member, the list callers read. It is built with listOf from values
   * fixed during init and is not reassigned afterwards.
   */
  public val __root: List<CompiledSelection>

  /**
   * Kotlin requires each val above to be assigned exactly once before it is read. That is why
   * every group list is assigned before the __root list that references it.
   */
  init {
    // All seven groups in this object pass the same key for this leading non-null string field.
    // Renaming it means changing every group, not just this one.
    val __attentionBadges =
        CompiledField.Builder(StringDecoder.decode("PPW6U"), GraphQLString.type.notNull())
            .build()
    // CompiledFragment.Builder takes a type condition and a list of possible types. Here both are
    // the same key, so the fragment targets one concrete type and takes ApiBadgeSelections.__root
    // as its body.
    val __attentionBadges1 =
        CompiledFragment.Builder(StringDecoder.decode("PPW6M"), listOf(StringDecoder.decode("PPW6M")))
            .selections(ApiBadgeSelections.__root)
            .build()
    this.attentionBadges = listOf(
        __attentionBadges,
        __attentionBadges1
    )
    val __cardAction =
        CompiledField.Builder(StringDecoder.decode("PPW6U"), GraphQLString.type.notNull())
            .build()
    val __cardAction1 =
        CompiledFragment.Builder(StringDecoder.decode("PPWrX"), listOf(
            StringDecoder.decode("PPW6X"),
            StringDecoder.decode("PPW6J"),
            StringDecoder.decode("PPW6g"),
            StringDecoder.decode("PPW6l"),
            StringDecoder.decode("PPW6G"),
            StringDecoder.decode("PPW6y"),
            StringDecoder.decode("PPW6N"),
            StringDecoder.decode("PPW6p"),
            StringDecoder.decode("PPW60"),
            StringDecoder.decode("PPW66"),
            StringDecoder.decode("PPW6r"),
            StringDecoder.decode("PPW6D"),
            StringDecoder.decode("PPW6L"),
            StringDecoder.decode("PPW6W"),
            StringDecoder.decode("PPW6Q"),
            StringDecoder.decode("PPW6z"),
            StringDecoder.decode("PPW6q"),
            StringDecoder.decode("PPW6a"),
            StringDecoder.decode("PPW6m"),
            StringDecoder.decode("PPW6i"),
            StringDecoder.decode("PPW6Z"),
            StringDecoder.decode("PPW6K"),
            StringDecoder.decode("PPW64"),
            StringDecoder.decode("PPW6s"),
            StringDecoder.decode("PPW6o"),
            StringDecoder.decode("PPW65"),
            StringDecoder.decode("PPW6c"),
            StringDecoder.decode("PPW6t"),
            StringDecoder.decode("PPW6j"),
            StringDecoder.decode("PPW67"),
            StringDecoder.decode("PPW6v"),
            StringDecoder.decode("PPW6C"),
            StringDecoder.decode("PPW6h"),
            StringDecoder.decode("PPWrF"),
            StringDecoder.decode("PPWrV"),
            StringDecoder.decode("PPWrP"),
            StringDecoder.decode("PPWrY"),
            StringDecoder.decode("PPWrA"),
            StringDecoder.decode("PPWrO"),
            StringDecoder.decode("PPWrB"),
            StringDecoder.decode("PPWrk"),
            StringDecoder.decode("PPWrH"),
            StringDecoder.decode("PPWrT"),
            StringDecoder.decode("PPWrR"),
            StringDecoder.decode("PPWr8"),
            StringDecoder.decode("PPWre"),
            StringDecoder.decode("PPWrn"),
            StringDecoder.decode("PPWrS"),
            StringDecoder.decode("PPWrE"),
            StringDecoder.decode("PPWrd"),
            StringDecoder.decode("PPWr2"),
            StringDecoder.decode("PPWrf"),
            StringDecoder.decode("PPWr9"),
            StringDecoder.decode("PPWrx"),
            StringDecoder.decode("PPWru"),
            StringDecoder.decode("PPWrI"),
            StringDecoder.decode("PPWr3"),
            StringDecoder.decode("PPWr1"),
            StringDecoder.decode("PPWrU"),
            StringDecoder.decode("PPWrM"),
            StringDecoder.decode("PPWrw"),
            StringDecoder.decode("PPWrb"),
            StringDecoder.decode("PPW6w"),
            StringDecoder.decode("PPW6b")
        ))
            .selections(ApiActionSelections.__root)
            .build()
    this.cardAction = listOf(
        __cardAction,
        __cardAction1
    )
    val __trailingIcon =
        CompiledField.Builder(StringDecoder.decode("PPW6U"), GraphQLString.type.notNull())
            .build()
    // This group has the same single-type shape, with its body taken from
    // ApiIconSelections.__root.
    val __trailingIcon1 =
        CompiledFragment.Builder(StringDecoder.decode("PPWrJ"), listOf(StringDecoder.decode("PPWrJ")))
            .selections(ApiIconSelections.__root)
            .build()
    this.trailingIcon = listOf(
        __trailingIcon,
        __trailingIcon1
    )
    val __actionAreaUILinks =
        CompiledField.Builder(StringDecoder.decode("PPW6U"), GraphQLString.type.notNull())
            .build()
    // The fragment body comes from ApiEGDSUILinkSelections.__root. This group is attached to a
    // list-typed root field, so it applies to each element of that list.
    val __actionAreaUILinks1 =
        CompiledFragment.Builder(StringDecoder.decode("PPWrg"), listOf(StringDecoder.decode("PPWrg")))
            .selections(ApiEGDSUILinkSelections.__root)
            .build()
    this.actionAreaUILinks = listOf(
        __actionAreaUILinks,
        __actionAreaUILinks1
    )
    val __image =
        CompiledField.Builder(StringDecoder.decode("PPW6U"), GraphQLString.type.notNull())
            .build()
    // A single-type fragment whose body comes from ApiImageSelections.__root.
    val __image1 =
        CompiledFragment.Builder(StringDecoder.decode("PPWrl"), listOf(StringDecoder.decode("PPWrl")))
            .selections(ApiImageSelections.__root)
            .build()
    this.image = listOf(
        __image,
        __image1
    )
    val __locations =
        CompiledField.Builder(StringDecoder.decode("PPW6U"), GraphQLString.type.notNull())
            .build()
    // The fragment body comes from ApiEGDSIconTextSelections.__root. Like the UI links group, it
    // applies per element of a list field.
    val __locations1 =
        CompiledFragment.Builder(StringDecoder.decode("PPWrG"), listOf(StringDecoder.decode("PPWrG")))
            .selections(ApiEGDSIconTextSelections.__root)
            .build()
    this.locations = listOf(
        __locations,
        __locations1
    )
    val __supplierInfo =
        CompiledField.Builder(StringDecoder.decode("PPW6U"), GraphQLString.type.notNull())
            .build()
    // A single-type fragment whose body comes from ApiVendorInfoSelections.__root.
    val __supplierInfo1 =
        CompiledFragment.Builder(StringDecoder.decode("PPWry"), listOf(StringDecoder.decode("PPWry")))
            .selections(ApiVendorInfoSelections.__root)
            .build()
    this.supplierInfo = listOf(
        __supplierInfo,
        __supplierInfo1
    )
    // Root fields in fixed order. The type wrappers set nullability: Badge.type.list() is a
    // nullable list of nullable items. The EGDSUILink and EGDSIconText fields use
    // notNull().list(), so the list may be null but its items may not. The UIAction, Icon, Image
    // and VendorInfo fields are nullable single objects. The last field is a non-null string with
    // no sub-selections. Each object field gets the matching private group, so pairing a field
    // with the wrong group would read its data with the wrong fragment body.
    __root = listOf(
        CompiledField.Builder(StringDecoder.decode("PPWrN"), Badge.type.list())
            .selections(attentionBadges)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWrp"), UIAction.type)
            .selections(cardAction)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWr0"), Icon.type)
            .selections(trailingIcon)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWr6"), EGDSUILink.type.notNull().list())
            .selections(actionAreaUILinks)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWrr"), Image.type)
            .selections(image)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWrD"), EGDSIconText.type.notNull().list())
            .selections(locations)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWrL"), VendorInfo.type)
            .selections(supplierInfo)
            .build(),
        CompiledField.Builder(StringDecoder.decode("PPWrW"), GraphQLString.type.notNull()).build()
    )
  }
}
