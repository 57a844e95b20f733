/*
 * Parses the expense landing response. Data.fromJson first buffers the data object's fields
 * through AnyAdapter into nested maps and lists. It then builds the result from expenseLandingView
 * with landingView, borrowing the map helpers and apiAction from ExpenseListQuery_ResponseAdapter.
 * A missing required field fails with IllegalStateException naming it, and a missing optional
 * object becomes null.
 */
package com.dravavo.apollographql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.dravavo.apollographql.ExpenseLandingQuery
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.apiAction
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.list
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.obj
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.objOrNull
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.string
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.stringOrNull
import com.dravavo.apollographql.fragment.ApiButtonContainer
import com.dravavo.apollographql.fragment.ApiLandingView
import com.dravavo.apollographql.fragment.ApiSlimCard
import com.dravavo.apollographql.fragment.ApiSlimCardContainer
import com.dravavo.apollographql.type.EGDSHeadingStyle
import com.dravavo.apollographql.type.EGDSParagraphStyle

/** Reads the expense landing response: the landing view with its header, buttons and slim cards. */
object ExpenseLandingQuery_ResponseAdapter {
  object Data : Adapter<ExpenseLandingQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExpenseLandingQuery.Data {
      val fields = LinkedHashMap<String, Any?>()
      // Reads until the data object has no more fields, keeping them in arrival order.
      while (reader.hasNext()) {
        fields[reader.nextName()] = AnyAdapter.fromJson(reader, customScalarAdapters)
      }
      // expenseLandingView is required, and its __typename is kept beside the landing view read
      // from the same object.
      val view = fields.obj("expenseLandingView")
      return ExpenseLandingQuery.Data(ExpenseLandingQuery.ExpenseLandingView(view.string("__typename"), landingView(view)))
    }

    /** Responses are only read: nothing writes them back (there is no normalized cache). */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExpenseLandingQuery.Data) {
      throw UnsupportedOperationException("The expense landing response is not written back")
    }
  }

  /**
   * The title and its text are required, but its heading style is optional; a present subtitle
   * needs both text and style, and an illustration needs its url. The button and slim card
   * containers may be missing, and their lists read as empty when absent. Each button's label and
   * action are optional, while each card needs primary text. A card's missing secondaries give an
   * empty list, and each secondary becomes text through toString. safeValueOf maps a style name
   * the enum lacks to its unknown value rather than throwing.
   */
  private fun landingView(m: Map<String, Any?>) = ApiLandingView(
    illustration = m.objOrNull("illustration")?.let { ApiLandingView.Illustration(it.string("url")) },
    title = m.obj("title").let { ApiLandingView.Title(it.string("text"), it.stringOrNull("headingType")?.let(EGDSHeadingStyle::safeValueOf)) },
    subTitle = m.objOrNull("subTitle")?.let { ApiLandingView.SubTitle(it.string("text"), EGDSParagraphStyle.safeValueOf(it.string("style"))) },
    buttonContainer = m.objOrNull("buttonContainer")?.let { container ->
      ApiLandingView.ButtonContainer(
        container.string("__typename"),
        ApiButtonContainer(container.list("buttons").map { button ->
          ApiButtonContainer.Button(
            button.string("__typename"),
            button.stringOrNull("primary"),
            button.objOrNull("action")?.let { ApiButtonContainer.Action(it.string("__typename"), apiAction(it)) },
          )
        }),
      )
    },
    slimCardContainer = m.objOrNull("slimCardContainer")?.let { container ->
      ApiLandingView.SlimCardContainer(
        container.string("__typename"),
        ApiSlimCardContainer(container.stringOrNull("heading"), container.list("cards").map { card ->
          ApiSlimCardContainer.Card(
            card.string("__typename"),
            ApiSlimCard(
              card.string("primary"),
              (card["secondaries"] as List<*>?).orEmpty().map { it.toString() },
              card.objOrNull("action")?.let { ApiSlimCard.Action(it.string("__typename"), apiAction(it)) },
            ),
          )
        }),
      )
    },
  )
}
