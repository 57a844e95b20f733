/*
 * Converts the ApiTripImageCard fragment and its four nested types between a reader or writer and
 * Kotlin objects, with one a_2 object per type, each holding a fromJson and toJson pair. The card
 * adapter reads keyed values into local variables and builds the card, handing sub-objects to
 * Background, Action, PrimaryBadge and LobBadge. Each nested adapter takes only __typename from
 * its own name list, then passes the same reader to a shared fragment adapter (ApiImage,
 * ApiTripAction or ApiBadge) for the rest. Writing mirrors reading: a key through R0, then the
 * value through the matching adapter.
 */
package com.dravavo.apollographql.fragment

import ca.b_2
import f6.a_2
import f6.d0_2
import f6.u_2
import f97899c89.v1f92c83f.r25505d58
import j6.d
import j6.e_2

public object ApiTripImageCardImpl_ResponseAdapter {
  public object ApiTripImageCard : a_2<com.dravavo.apollographql.fragment.ApiTripImageCard> {
    /**
     * Position in this list pairs with the when branches in fromJson: indexes 0 through 6 pick the
     * variable. Reordering or inserting an entry without changing the branches would store a value
     * in the wrong variable.
     */
    public val RESPONSE_NAMES: List<String> = b_2.y(
      r25505d58.nb7aa4722("8493"),
      r25505d58.nb7aa4722("8494"),
      r25505d58.nb7aa4722("8495"),
      r25505d58.nb7aa4722("8496"),
      r25505d58.nb7aa4722("8497"),
      r25505d58.nb7aa4722("8498"),
      r25505d58.nb7aa4722("8499")
    )

    /**
     * Loops over reader.C0 results, and any result outside 0 to 6 ends the loop. A key met twice
     * keeps its later value, because each branch only assigns. After the loop, __typename,
     * primaryText, secondaryText and action must be set, or the !! throws NullPointerException.
     * Background, primaryBadge and lobBadges may stay null. For example, a response carrying only
     * the four required keys yields a card whose other three fields are null.
     */
    override fun fromJson(reader: d, customScalarAdapters: u_2): com.dravavo.apollographql.fragment.ApiTripImageCard {
      var __typename: String? = null
      var primaryText: String? = null
      var secondaryText: String? = null
      var background: com.dravavo.apollographql.fragment.ApiTripImageCard.Background? = null
      var action: com.dravavo.apollographql.fragment.ApiTripImageCard.Action? = null
      var primaryBadge: com.dravavo.apollographql.fragment.ApiTripImageCard.PrimaryBadge? = null
      var lobBadges: List<com.dravavo.apollographql.fragment.ApiTripImageCard.LobBadge?>? = null
      while(true) {
        when (reader.C0(RESPONSE_NAMES)) {
          0 -> __typename = f6.b_2.a.fromJson(reader, customScalarAdapters)
          1 -> primaryText = f6.b_2.a.fromJson(reader, customScalarAdapters)
          2 -> secondaryText = f6.b_2.a.fromJson(reader, customScalarAdapters)
          3 -> background = f6.b_2.b(f6.b_2.c(Background, true)).fromJson(reader, customScalarAdapters)
          // Unlike background and primaryBadge, action has no outer f6.b_2.b layer, and its result
          // goes through !! when the card is built.
          4 -> action = f6.b_2.c(Action, true).fromJson(reader, customScalarAdapters)
          5 -> primaryBadge = f6.b_2.b(f6.b_2.c(PrimaryBadge, true)).fromJson(reader, customScalarAdapters)
          // A null list gives null lobBadges. An empty list gives an empty list, and each element
          // is read through LobBadge, a null element staying null.
          6 -> lobBadges = f6.b_2.b(d0_2(f6.b_2.b(f6.b_2.c(LobBadge, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dravavo.apollographql.fragment.ApiTripImageCard(
        __typename = __typename!!,
        primaryText = primaryText!!,
        secondaryText = secondaryText!!,
        background = background,
        action = action!!,
        primaryBadge = primaryBadge,
        lobBadges = lobBadges
      )
    }

    /**
     * Writes all seven keys in one fixed order, each key through writer.R0 followed by its value
     * through the same adapter chain that fromJson uses for that field. A change to one field's
     * adapter must be made in both methods, or the output stops matching what fromJson reads.
     */
    override fun toJson(writer: e_2, customScalarAdapters: u_2, `value`: com.dravavo.apollographql.fragment.ApiTripImageCard) {
      writer.R0(r25505d58.nb7aa4722("8505"))
      f6.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.R0(r25505d58.nb7aa4722("8506"))
      f6.b_2.a.toJson(writer, customScalarAdapters, value.primaryText)
      writer.R0(r25505d58.nb7aa4722("8507"))
      f6.b_2.a.toJson(writer, customScalarAdapters, value.secondaryText)
      writer.R0(r25505d58.nb7aa4722("8508"))
      f6.b_2.b(f6.b_2.c(Background, true)).toJson(writer, customScalarAdapters, value.background)
      writer.R0(r25505d58.nb7aa4722("8509"))
      f6.b_2.c(Action, true).toJson(writer, customScalarAdapters, value.action)
      writer.R0(r25505d58.nb7aa4722("8510"))
      f6.b_2.b(f6.b_2.c(PrimaryBadge, true)).toJson(writer, customScalarAdapters, value.primaryBadge)
      writer.R0(r25505d58.nb7aa4722("8511"))
      f6.b_2.b(d0_2(f6.b_2.b(f6.b_2.c(LobBadge, true)))).toJson(writer, customScalarAdapters, value.lobBadges)
    }
  }

  public object Background : a_2<com.dravavo.apollographql.fragment.ApiTripImageCard.Background> {
    public val RESPONSE_NAMES: List<String> = b_2.x(r25505d58.nb7aa4722("8524"))

    /**
     * The loop stops at the first C0 result other than 0. If __typename was never read, check
     * throws IllegalStateException before any image data is read. Only after that check and
     * reader.D0() does the ApiImage adapter get the same reader.
     */
    override fun fromJson(reader: d, customScalarAdapters: u_2): com.dravavo.apollographql.fragment.ApiTripImageCard.Background {
      var __typename: String? = null
      while(true) {
        when (reader.C0(RESPONSE_NAMES)) {
          0 -> __typename = f6.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        r25505d58.nb7aa4722("8527").toString()
      }
      reader.D0()
      // Background adds only __typename on top of what the shared ApiImage adapter builds from the
      // reader.
      val apiImage = ApiImageImpl_ResponseAdapter.ApiImage.fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiTripImageCard.Background(
        __typename = __typename,
        apiImage = apiImage
      )
    }

    /**
     * Writes __typename under its key, then lets the ApiImage adapter write into the same writer.
     * This method writes no key of its own for apiImage.
     */
    override fun toJson(writer: e_2, customScalarAdapters: u_2, `value`: com.dravavo.apollographql.fragment.ApiTripImageCard.Background) {
      writer.R0(r25505d58.nb7aa4722("8531"))
      f6.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      ApiImageImpl_ResponseAdapter.ApiImage.toJson(writer, customScalarAdapters, value.apiImage)
    }
  }

  public object Action : a_2<com.dravavo.apollographql.fragment.ApiTripImageCard.Action> {
    public val RESPONSE_NAMES: List<String> = b_2.x(r25505d58.nb7aa4722("8446"))

    /**
     * Same sequence as Background: __typename first, then check, then D0, then the ApiTripAction
     * adapter on the same reader.
     */
    override fun fromJson(reader: d, customScalarAdapters: u_2): com.dravavo.apollographql.fragment.ApiTripImageCard.Action {
      var __typename: String? = null
      while(true) {
        when (reader.C0(RESPONSE_NAMES)) {
          0 -> __typename = f6.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response lacking __typename fails here with IllegalStateException, before ApiTripAction
      // reads anything.
      check(__typename != null) {
        r25505d58.nb7aa4722("8449").toString()
      }
      reader.D0()
      val apiTripAction = ApiTripActionImpl_ResponseAdapter.ApiTripAction.fromJson(reader,
          customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiTripImageCard.Action(
        __typename = __typename,
        apiTripAction = apiTripAction
      )
    }

    /**
     * Emits __typename, then the ApiTripAction adapter's output, into one writer.
     */
    override fun toJson(
      writer: e_2,
      customScalarAdapters: u_2,
      `value`: com.dravavo.apollographql.fragment.ApiTripImageCard.Action
    ) {
      writer.R0(r25505d58.nb7aa4722("8453"))
      f6.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      ApiTripActionImpl_ResponseAdapter.ApiTripAction.toJson(writer, customScalarAdapters, value.apiTripAction)
    }
  }

  public object PrimaryBadge : a_2<com.dravavo.apollographql.fragment.ApiTripImageCard.PrimaryBadge> {
    public val RESPONSE_NAMES: List<String> = b_2.x(r25505d58.nb7aa4722("8575"))

    /**
     * Builds the card's optional single badge. The code matches LobBadge apart from the key
     * strings and the type it builds, and both delegate to the ApiBadge adapter.
     */
    override fun fromJson(reader: d, customScalarAdapters: u_2): com.dravavo.apollographql.fragment.ApiTripImageCard.PrimaryBadge {
      var __typename: String? = null
      while(true) {
        when (reader.C0(RESPONSE_NAMES)) {
          0 -> __typename = f6.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        r25505d58.nb7aa4722("8578").toString()
      }
      reader.D0()
      val apiBadge = ApiBadgeImpl_ResponseAdapter.ApiBadge.fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiTripImageCard.PrimaryBadge(
        __typename = __typename,
        apiBadge = apiBadge
      )
    }

    /**
     * Writes __typename, then delegates the badge fields to the ApiBadge adapter.
     */
    override fun toJson(
      writer: e_2,
      customScalarAdapters: u_2,
      `value`: com.dravavo.apollographql.fragment.ApiTripImageCard.PrimaryBadge
    ) {
      writer.R0(r25505d58.nb7aa4722("8582"))
      f6.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      ApiBadgeImpl_ResponseAdapter.ApiBadge.toJson(writer, customScalarAdapters, value.apiBadge)
    }
  }

  public object LobBadge : a_2<com.dravavo.apollographql.fragment.ApiTripImageCard.LobBadge> {
    public val RESPONSE_NAMES: List<String> = b_2.x(r25505d58.nb7aa4722("8551"))

    /**
     * The card adapter calls this once for each list element that isn't null. A list of three
     * badges with one null runs it twice.
     */
    override fun fromJson(reader: d, customScalarAdapters: u_2): com.dravavo.apollographql.fragment.ApiTripImageCard.LobBadge {
      var __typename: String? = null
      while(true) {
        when (reader.C0(RESPONSE_NAMES)) {
          0 -> __typename = f6.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every non-null list element must carry __typename, or the whole card read fails with
      // IllegalStateException.
      check(__typename != null) {
        r25505d58.nb7aa4722("8554").toString()
      }
      reader.D0()
      val apiBadge = ApiBadgeImpl_ResponseAdapter.ApiBadge.fromJson(reader, customScalarAdapters)
      return com.dravavo.apollographql.fragment.ApiTripImageCard.LobBadge(
        __typename = __typename,
        apiBadge = apiBadge
      )
    }

    /**
     * Called per element of lobBadges. Each element gets __typename followed by the ApiBadge
     * adapter's output.
     */
    override fun toJson(
      writer: e_2,
      customScalarAdapters: u_2,
      `value`: com.dravavo.apollographql.fragment.ApiTripImageCard.LobBadge
    ) {
      writer.R0(r25505d58.nb7aa4722("8558"))
      f6.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      ApiBadgeImpl_ResponseAdapter.ApiBadge.toJson(writer, customScalarAdapters, value.apiBadge)
    }
  }
}
