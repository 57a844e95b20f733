/*
 * Builds, on first use of the object, the selection tree that lists which fields of a button are
 * requested and with what GraphQL types. The init block first creates two sub-selection lists, one
 * for the icon field and one for the action field. It then creates the root list, whose icon and
 * action entries point at those two lists, so the three lists must stay in this order. The
 * sub-lists reuse other objects' __root lists, and reading them initializes those objects before
 * this one finishes. Only __root is public.
 */
package com.dravavo.apollographql.fragment.selections

import com.dravavo.apollographql.type.GraphQLBoolean
import com.dravavo.apollographql.type.GraphQLString
import com.dravavo.apollographql.type.Icon
import com.dravavo.apollographql.type.UIAction
import protection.strings.StringDecoder
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull

public object ApiEGDSButtonSelections {
  /**
   * Holds the icon field's sub-selection, assigned in init from the first list built.
   */
  private val __icon: List<CompiledSelection>

  /**
   * Holds the action field's sub-selection: a leading non-null String followed by four fragments.
   */
  private val __action: List<CompiledSelection>

  /**
   * The button's full selection; another selection object embeds it by reading this list, the same
   * way this object reads ApiIconSelections.__root.
   */
  public val __root: List<CompiledSelection>

  /**
   * Kotlin runs this block on first access to the object, and the vals above stay unassigned until
   * their lines here run.
   */
  init {
    // Icon sub-selection. The fragment's type condition and its single possible type use the same
    // StringDecoder key, so ApiIconSelections' fields apply only to an object of exactly that
    // type.
    val __field = listOf<CompiledSelection>(
      CompiledField.Builder(
        StringDecoder.decode("PPWL7"), GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWLv"), listOf(StringDecoder.decode("PPWLv"))
      ).selections(ApiIconSelections.__root).build(),
    )

    // Action sub-selection. The fragment entry spreads ApiActionSelections over the long
    // list of possible types. Removing a name from that list stops those fields from being
    // selected for that type.
    val __field1 = listOf<CompiledSelection>(
      CompiledField.Builder(
        StringDecoder.decode("PPWL7"), GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWQF"), listOf(
          StringDecoder.decode("PPWWF"), StringDecoder.decode("PPWWV"), StringDecoder.decode("PPWWP"),
          StringDecoder.decode("PPWWY"), StringDecoder.decode("PPWWA"), StringDecoder.decode("PPWWO"),
          StringDecoder.decode("PPWWB"), StringDecoder.decode("PPWWk"), StringDecoder.decode("PPWWH"),
          StringDecoder.decode("PPWWT"), StringDecoder.decode("PPWWR"), StringDecoder.decode("PPWW8"),
          StringDecoder.decode("PPWWe"), StringDecoder.decode("PPWWn"), StringDecoder.decode("PPWWS"),
          StringDecoder.decode("PPWWE"), StringDecoder.decode("PPWWd"), StringDecoder.decode("PPWW2"),
          StringDecoder.decode("PPWWf"), StringDecoder.decode("PPWW9"), StringDecoder.decode("PPWWx"),
          StringDecoder.decode("PPWWu"), StringDecoder.decode("PPWWI"), StringDecoder.decode("PPWW3"),
          StringDecoder.decode("PPWW1"), StringDecoder.decode("PPWWU"), StringDecoder.decode("PPWWM"),
          StringDecoder.decode("PPWWw"), StringDecoder.decode("PPWWb"), StringDecoder.decode("PPWWX"),
          StringDecoder.decode("PPWWJ"), StringDecoder.decode("PPWWg"), StringDecoder.decode("PPWWl"),
          StringDecoder.decode("PPWWG"), StringDecoder.decode("PPWWy"), StringDecoder.decode("PPWWN"),
          StringDecoder.decode("PPWWp"), StringDecoder.decode("PPWW0"), StringDecoder.decode("PPWW6"),
          StringDecoder.decode("PPWWr"), StringDecoder.decode("PPWWD"), StringDecoder.decode("PPWWL"),
          StringDecoder.decode("PPWWW"), StringDecoder.decode("PPWWQ"), StringDecoder.decode("PPWWz"),
          StringDecoder.decode("PPWWq"), StringDecoder.decode("PPWWa"), StringDecoder.decode("PPWWm"),
          StringDecoder.decode("PPWWi"), StringDecoder.decode("PPWWZ"), StringDecoder.decode("PPWWK"),
          StringDecoder.decode("PPWW4"), StringDecoder.decode("PPWWs"), StringDecoder.decode("PPWWo"),
          StringDecoder.decode("PPWW5"), StringDecoder.decode("PPWWc"), StringDecoder.decode("PPWWt"),
          StringDecoder.decode("PPWWj"), StringDecoder.decode("PPWW7"), StringDecoder.decode("PPWWv"),
          StringDecoder.decode("PPWWC"), StringDecoder.decode("PPWWh"), StringDecoder.decode("PPWLC"),
          StringDecoder.decode("PPWLh")
        )
      ).selections(ApiActionSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWQV"), listOf(StringDecoder.decode("PPWQV"))
      ).selections(ApiEGDSMenuActionSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWQP"), listOf(StringDecoder.decode("PPWQP"))
      ).selections(ApiShowDialogActionSelections.__root).build(),
      CompiledFragment.Builder(
        StringDecoder.decode("PPWQY"), listOf(StringDecoder.decode("PPWQY"))
      ).selections(ApiTripResolveItemActionSelections.__root).build(),
    )

    // Root fields of the fragment, in emission order. Nullable fields use the bare type, and
    // required ones are wrapped in notNull().
    val __field2 = listOf<CompiledSelection>(
      CompiledField.Builder(
        StringDecoder.decode("PPWL7"), GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWQA"), GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWQO"), GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWQB"), Icon.type
      ).selections(__field).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWQk"), GraphQLString.type
      ).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWQH"), UIAction.type
      ).selections(__field1).build(),
      CompiledField.Builder(
        StringDecoder.decode("PPWQT"), GraphQLBoolean.type
      ).build(),
    )

    // These three assignments come after all three lists are complete, so no field is assigned a
    // half-built list.
    __icon = __field

    // In this list, an object whose type is one of the 64 listed possible types gets
    // ApiActionSelections' fields. Each of the three single-type fragments after it adds its own
    // fields only when the type matches its one name.
    __action = __field1

    // Of the seven root entries, only the first String and the first Boolean are non-null.
    __root = __field2
  }
}
