package com.dravavo.apollographql.adapter

import com.dravavo.apollographql.WhatsNextQuery
import com.dravavo.apollographql.fragment.ApiSlimCardImpl_ResponseAdapter
import strings.lookup.StringLookup
import g6.a_2
import g6.b_2
import g6.u_2
import k6.d
import k6.e_2

object WhatsNextQuery_ResponseAdapter {
  object Data : a_2<WhatsNextQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      StringLookup.get("9849")
    )

    override fun fromJson(reader: d, customScalarAdapters: u_2): WhatsNextQuery.Data {
      var _home: WhatsNextQuery.Home? = null
      // B0 returns the index of the next key found in RESPONSE_NAMES; any other result ends the
      // object, so keys not listed there are never assigned here.
      loop@ while (true) {
        when (reader.B0(RESPONSE_NAMES)) {
          0 -> _home = b_2.c(Home, false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A response without the first key fails here with a NullPointerException, since the field
      // is non-null.
      return WhatsNextQuery.Data(
        _home!!
      )
    }

    override fun toJson(writer: e_2, customScalarAdapters: u_2, value: WhatsNextQuery.Data) {
      writer.Q0(StringLookup.get("9855"))
      b_2.c(Home, false).toJson(writer, customScalarAdapters, value.home)
    }
  }

  object Home : a_2<WhatsNextQuery.Home> {
    val RESPONSE_NAMES: List<String> = listOf(
      StringLookup.get("5312")
    )

    override fun fromJson(reader: d, customScalarAdapters: u_2): WhatsNextQuery.Home {
      var _whatsNextComponent: WhatsNextQuery.WhatsNextComponent? = null
      loop@ while (true) {
        when (reader.B0(RESPONSE_NAMES)) {
          // Wrapped with b_2.b, so an absent or null component is allowed and Home keeps null.
          0 -> _whatsNextComponent =
              b_2.b(b_2.c(WhatsNextComponent, false)).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return WhatsNextQuery.Home(
        _whatsNextComponent
      )
    }

    override fun toJson(writer: e_2, customScalarAdapters: u_2, value: WhatsNextQuery.Home) {
      writer.Q0(StringLookup.get("5318"))
      b_2.b(b_2.c(WhatsNextComponent, false))
          .toJson(writer, customScalarAdapters, value.whatsNextComponent)
    }
  }

  object WhatsNextComponent : a_2<WhatsNextQuery.WhatsNextComponent> {
    val RESPONSE_NAMES: List<String> = listOf(
      StringLookup.get("5817"),
      StringLookup.get("5818"),
      StringLookup.get("5819")
    )

    override fun fromJson(reader: d, customScalarAdapters: u_2): WhatsNextQuery.WhatsNextComponent {
      var _heading: String? = null
      var _nextTripItem: WhatsNextQuery.NextTripItem? = null
      var _otherTripItems: List<WhatsNextQuery.OtherTripItem>? = null
      loop@ while (true) {
        when (reader.B0(RESPONSE_NAMES)) {
          0 -> _heading =
              b_2.a.fromJson(reader, customScalarAdapters)
          1 -> _nextTripItem = b_2.c(NextTripItem, false)
                  .fromJson(reader, customScalarAdapters)
          2 -> {
            // read the array of other trip items element by element
            val adapter = b_2.c(OtherTripItem, true)
            // The array is read inline between l() and k() so every element goes through the same
            // adapter; an empty array yields an empty list, not null.
            reader.l()
            val list: MutableList<WhatsNextQuery.OtherTripItem> = mutableListOf()
            while (reader.hasNext()) {
              list.add(adapter.fromJson(reader, customScalarAdapters))
            }
            reader.k()
            _otherTripItems = list
          }
          else -> break@loop
        }
      }
      // Heading, next trip item and the list are all required; any of them missing throws here.
      return WhatsNextQuery.WhatsNextComponent(
        _heading!!,
        _nextTripItem!!,
        _otherTripItems!!
      )
    }

    override fun toJson(writer: e_2, customScalarAdapters: u_2, value: WhatsNextQuery.WhatsNextComponent) {
      writer.Q0(StringLookup.get("5825"))
      b_2.a.toJson(writer, customScalarAdapters, value.heading)

      writer.Q0(StringLookup.get("5826"))
      b_2.c(NextTripItem, false).toJson(writer, customScalarAdapters, value.nextTripItem)

      writer.Q0(StringLookup.get("5827"))
      val adapter = b_2.c(OtherTripItem, true)
      writer.l()
      for (item in value.otherTripItems) {
        adapter.toJson(writer, customScalarAdapters, item)
      }
      writer.k()
    }
  }

  object NextTripItem : a_2<WhatsNextQuery.NextTripItem> {
    val RESPONSE_NAMES: List<String> = listOf(
      StringLookup.get("5527")
    )

    override fun fromJson(reader: d, customScalarAdapters: u_2): WhatsNextQuery.NextTripItem {
      var _lobSummaryHeader: WhatsNextQuery.LobSummaryHeader? = null
      loop@ while (true) {
        when (reader.B0(RESPONSE_NAMES)) {
          0 -> _lobSummaryHeader = b_2.c(LobSummaryHeader, true)
                  .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The header is required; a missing key throws here.
      return WhatsNextQuery.NextTripItem(
        _lobSummaryHeader!!
      )
    }

    override fun toJson(writer: e_2, customScalarAdapters: u_2, value: WhatsNextQuery.NextTripItem) {
      writer.Q0(StringLookup.get("5533"))
      b_2.c(LobSummaryHeader, true).toJson(writer, customScalarAdapters, value.lobSummaryHeader)
    }
  }

  object LobSummaryHeader : a_2<WhatsNextQuery.LobSummaryHeader> {
    val RESPONSE_NAMES: List<String> = listOf(
      StringLookup.get("5456")
    )

    override fun fromJson(reader: d, customScalarAdapters: u_2): WhatsNextQuery.LobSummaryHeader {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.B0(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The type name is required before the fragment is read; a missing one fails here with an
      // IllegalStateException rather than producing a header with no type.
      check(__typename != null) { StringLookup.get("5459") }

      // read the same object again for the fragment's fields
      reader.C0()
      val apiSlimCard = ApiSlimCardImpl_ResponseAdapter.ApiSlimCard.fromJson(reader, customScalarAdapters)

      return WhatsNextQuery.LobSummaryHeader(
        __typename = __typename,
        apiSlimCard = apiSlimCard
      )
    }

    override fun toJson(writer: e_2, customScalarAdapters: u_2, value: WhatsNextQuery.LobSummaryHeader) {
      writer.Q0(StringLookup.get("5463"))
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object after the type name, mirroring how
      // fromJson reads both from one object.
      ApiSlimCardImpl_ResponseAdapter.ApiSlimCard.toJson(writer, customScalarAdapters, value.apiSlimCard)
    }
  }

  object OtherTripItem : a_2<WhatsNextQuery.OtherTripItem> {
    val RESPONSE_NAMES: List<String> = listOf(
      StringLookup.get("5577")
    )

    override fun fromJson(reader: d, customScalarAdapters: u_2): WhatsNextQuery.OtherTripItem {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.B0(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Same rule as LobSummaryHeader: a missing type name fails before the fragment is read.
      check(__typename != null) { StringLookup.get("5580") }

      // read the same object again for the fragment's fields
      reader.C0()
      val apiSlimCard = ApiSlimCardImpl_ResponseAdapter.ApiSlimCard.fromJson(reader, customScalarAdapters)

      return WhatsNextQuery.OtherTripItem(
        __typename = __typename,
        apiSlimCard = apiSlimCard
      )
    }

    override fun toJson(writer: e_2, customScalarAdapters: u_2, value: WhatsNextQuery.OtherTripItem) {
      writer.Q0(StringLookup.get("5584"))
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      ApiSlimCardImpl_ResponseAdapter.ApiSlimCard.toJson(writer, customScalarAdapters, value.apiSlimCard)
    }
  }
}
