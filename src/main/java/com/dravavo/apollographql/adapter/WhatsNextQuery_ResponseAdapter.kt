/*
 * Turns a what's-next GraphQL response into WhatsNextQuery.Data by first reading the whole JSON
 * object into generic maps and then picking fields out of them. Data.fromJson drives the read and
 * hands the component map to whatsNext. whatsNext then calls slimCard once for the next trip's
 * header and once for each other trip item, so they share one card shape.
 */
package com.dravavo.apollographql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.dravavo.apollographql.WhatsNextQuery
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.apiAction
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.list
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.obj
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.objOrNull
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.string
import com.dravavo.apollographql.fragment.ApiSlimCard

/**
 * Reads the what's-next response: the home's what's-next component, where there is one, with the
 * next trip's card and the other trips' cards.
 */
object WhatsNextQuery_ResponseAdapter {
  object Data : Adapter<WhatsNextQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WhatsNextQuery.Data {
      val fields = LinkedHashMap<String, Any?>()
      while (reader.hasNext()) {
        // Each top-level field is read into plain maps, lists and values before any shaping. If a
        // name repeats, the later value replaces the earlier one in the map.
        fields[reader.nextName()] = AnyAdapter.fromJson(reader, customScalarAdapters)
      }
      val component = fields.obj("home").objOrNull("whatsNextComponent")
      // When objOrNull gives null, Home is built with a null component and no card is read.
      return WhatsNextQuery.Data(WhatsNextQuery.Home(component?.let { whatsNext(it) }))
    }

    /** Responses are only read: nothing writes them back (there is no normalized cache). */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WhatsNextQuery.Data) {
      throw UnsupportedOperationException("The what's-next response is not written back")
    }
  }

  /**
   * The lobSummaryHeader map feeds both its own __typename and the card fields, so one map yields
   * two values.
   */
  private fun whatsNext(m: Map<String, Any?>) = WhatsNextQuery.WhatsNextComponent(
    heading = m.string("heading"),
    nextTripItem = WhatsNextQuery.NextTripItem(
      m.obj("nextTripItem").obj("lobSummaryHeader").let { WhatsNextQuery.LobSummaryHeader(it.string("__typename"), slimCard(it)) }
    ),
    otherTripItems = m.list("otherTripItems").map { WhatsNextQuery.OtherTripItem(it.string("__typename"), slimCard(it)) },
  )

  /**
   * A missing secondaries field gives an empty list. Each element is turned into text with
   * toString, so a null element becomes the string "null".
   */
  @Suppress("UNCHECKED_CAST")
  private fun slimCard(m: Map<String, Any?>) = ApiSlimCard(
    primary = m.string("primary"),
    secondaries = (m["secondaries"] as List<Any?>?).orEmpty().map { it.toString() },
    action = m.objOrNull("action")?.let { ApiSlimCard.Action(it.string("__typename"), apiAction(it)) },
  )
}
