/*
 * Parses the expense list response in two passes. Data.fromJson first buffers the data object's
 * fields through AnyAdapter into nested maps and lists, then builds the typed objects by walking
 * fetchSpenderExpenseList with the private builders. The map helpers and apiAction are internal so
 * the landing adapter can reuse them. A missing required field fails with IllegalStateException
 * naming it; optional objects become null and missing lists become empty.
 */
package com.dravavo.apollographql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.AnyAdapter
import com.dravavo.apollographql.ExpenseListQuery
import com.dravavo.apollographql.fragment.*

/**
 * Reads the expense list response. The fields of a fragment spread stand beside __typename in the
 * same JSON object, so each fragment is read from the object of the field that spreads it.
 */
object ExpenseListQuery_ResponseAdapter {
  object Data : Adapter<ExpenseListQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExpenseListQuery.Data {
      val fields = LinkedHashMap<String, Any?>()
      while (reader.hasNext()) {
        fields[reader.nextName()] = AnyAdapter.fromJson(reader, customScalarAdapters)
      }
      // fetchSpenderExpenseList, its header and its content are all required; only the header's
      // primary button may be missing.
      val list = fields.obj("fetchSpenderExpenseList")
      val header = list.obj("header")
      val content = list.obj("content")
      return ExpenseListQuery.Data(
        ExpenseListQuery.FetchSpenderExpenseList(
          header = ExpenseListQuery.Header(header.objOrNull("primaryButton")?.let { primaryButton(it) }),
          content = ExpenseListQuery.Content(content.string("__typename"), expenseTabs(content)),
        )
      )
    }

    /** Responses are only read: nothing writes them back (there is no normalized cache). */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExpenseListQuery.Data) {
      throw UnsupportedOperationException("The expense list response is not written back")
    }
  }

  // The action object is read once and shared. The generic ApiAction always gets it, while
  // OnUIPrimaryButton gets a parsed menu only for an EGDSMenuAction. For a UILinkAction, say,
  // menuAction stays null, yet both wrappers keep its type name.
  private fun primaryButton(m: Map<String, Any?>): ExpenseListQuery.PrimaryButton {
    val action = m.objOrNull("action")
    val menuAction = action?.takeIf { it["__typename"] == "EGDSMenuAction" }?.let { menuAction(it) }
    return ExpenseListQuery.PrimaryButton(
      __typename = m.string("__typename"),
      onUIPrimaryButton = ExpenseListQuery.OnUIPrimaryButton(action?.let { ExpenseListQuery.Action(it.string("__typename"), menuAction) }),
      apiPrimaryButton = ApiPrimaryButton(
        primary = m.stringOrNull("primary"),
        disabled = m["disabled"] as Boolean?,
        action = action?.let { ApiPrimaryButton.Action(it.string("__typename"), apiAction(it)) },
      ),
    )
  }

  // selectedTabId is required; each tab needs its tabId and label, and a missing content list
  // gives a tab with no content.
  internal fun expenseTabs(m: Map<String, Any?>) = ApiExpenseEGDSTabs(
    selectedTabId = m.string("selectedTabId"),
    tabs = m.list("tabs").map { tab ->
      ApiExpenseEGDSTabs.Tab(
        tab.string("__typename"),
        ApiExpenseEGDSTab(
          tabId = tab.string("tabId"),
          label = tab.string("label"),
          content = tab.list("content").map { content(it) },
        ),
      )
    },
  )

  // The content's kind is chosen by which keys are present, not by __typename. quickFilters makes
  // a search panel and statusCards a list content. An object with both keys gets both, and one
  // with neither gets two nulls.
  private fun content(m: Map<String, Any?>) = ApiExpenseEGDSTab.Content(
    __typename = m.string("__typename"),
    apiExpenseSearchPanel = if (m.containsKey("quickFilters")) searchPanel(m) else null,
    apiExpenseListContent = if (m.containsKey("statusCards")) listContent(m) else null,
  )

  // A pill's selected and disabled are true only when the JSON holds true, so missing or null
  // reads as false, whereas an option's selected stays null when missing. A filter action without
  // filterValue gets no ApiFilterAction.
  private fun searchPanel(m: Map<String, Any?>) = ApiExpenseSearchPanel(
    quickFilters = m.list("quickFilters").map { pill ->
      ApiExpenseSearchPanel.QuickFilter(
        pill.string("__typename"),
        ApiEGDSStandardPill(
          primary = pill.stringOrNull("primary"),
          selected = pill["selected"] == true,
          disabled = pill["disabled"] == true,
          action = pill.objOrNull("action")?.let { action ->
            ApiEGDSStandardPill.Action(
              action.string("__typename"),
              action.objOrNull("filterValue")?.let { ApiFilterAction(ApiFilterAction.FilterValue(it.string("__typename"), filterValue(it))) },
            )
          },
        ),
      )
    },
    searchCriterias = m.list("searchCriterias").map { select ->
      ApiExpenseSearchPanel.SearchCriteria(
        select.string("__typename"),
        ApiEGDSBasicSelect(
          label = select.stringOrNull("label"),
          options = select.list("options").map { option ->
            ApiEGDSBasicSelect.Option(
              option.string("__typename"),
              ApiEGDSBasicOption(option.string("label"), option["selected"] as Boolean?, option.string("value")),
            )
          },
        ),
      )
    },
  )

  // emptyState may be missing; each status card requires title.text and value.text, while its
  // status, filterable values and action are optional.
  private fun listContent(m: Map<String, Any?>) = ApiExpenseListContent(
    emptyState = m.objOrNull("emptyState")?.let {
      ApiExpenseListContent.EmptyState(it.string("__typename"), ApiEmptyState(it.stringOrNull("heading"), it.stringOrNull("message")))
    },
    statusCards = m.list("statusCards").map { card ->
      ApiExpenseListContent.StatusCard(
        title = ApiExpenseListContent.Title(card.obj("title").string("text")),
        value = ApiExpenseListContent.Value(card.obj("value").string("text")),
        status = card.stringOrNull("status"),
        filterableValues = card.list("filterableValues").map {
          ApiExpenseListContent.FilterableValue(it.string("__typename"), filterValue(it))
        },
        action = card.objOrNull("action")?.let { ApiExpenseListContent.Action(it.string("__typename"), apiAction(it)) },
      )
    },
  )

  // Only an object with an id is a string filter value: id a with value b gives
  // ApiStringFilterValue(a, b). Once id is present, value is required too, and without an id the
  // result is null.
  private fun filterValue(m: Map<String, Any?>) =
    if (m.containsKey("id")) ApiStringFilterValue(m.string("id"), m.string("value")) else null

  private fun analytics(m: Map<String, Any?>) =
    m.obj("analytics").let { ApiClientSideAnalytics(it.stringOrNull("linkName"), it.string("referrerId")) }

  // menu and each item's text are required; the analytics wrapper's type name is the fixed
  // ClientSideAnalytics, not read from the JSON.
  private fun menuAction(m: Map<String, Any?>): ApiEGDSMenuAction {
    val menu = m.obj("menu")
    return ApiEGDSMenuAction(
      menu = ApiEGDSMenuAction.Menu(
        menu.string("__typename"),
        ApiEGDSMenu(
          title = menu.stringOrNull("title"),
          items = menu.list("items").map { item ->
            ApiEGDSMenu.Item(
              item.string("__typename"),
              item.string("text"),
              item.objOrNull("action")?.let { ApiEGDSMenu.Action(it.string("__typename"), apiAction(it)) },
            )
          },
        ),
      ),
      analytics = ApiEGDSMenuAction.Analytics("ClientSideAnalytics", analytics(m)),
    )
  }

  /** The link and expense actions of a button or menu item; other kinds of action keep only their type name. */
  internal fun apiAction(m: Map<String, Any?>): ApiAction {
    val typename = m.string("__typename")
    val link = if (typename == "UILinkAction") {
      ApiLinkAction(ApiLinkAction.Resource(m.obj("resource").string("value")), ApiLinkAction.Analytics("ClientSideAnalytics", analytics(m)))
    } else null
    // Each expense kind fills a different slot of ApiExpenseAction: load UI the second, upload
    // photo the third, upload file the fourth, with the rest null. An UploadFileAction, for
    // example, needs uploadDestination and analytics.
    val expense = when (typename) {
      "UploadPhotoAction" -> ApiExpenseAction(
        typename, null,
        ApiUploadPhotoAction(
          ApiUploadPhotoAction.UploadPhotoDestination("QueryPath", queryPath(m.obj("uploadPhotoDestination"))),
          ApiUploadPhotoAction.Analytics("ClientSideAnalytics", analytics(m)),
        ),
        null,
      )
      "UploadFileAction" -> ApiExpenseAction(
        typename, null, null,
        ApiUploadFileAction(m.string("uploadDestination"), ApiUploadFileAction.Analytics("ClientSideAnalytics", analytics(m))),
      )
      "ExpenseLoadUIAction" -> ApiExpenseAction(
        typename,
        ApiExpenseLoadUIAction(
          ApiExpenseLoadUIAction.Query("QueryPath", queryPath(m.obj("query"))),
          ApiExpenseLoadUIAction.Analytics("ClientSideAnalytics", analytics(m)),
        ),
        null, null,
      )
      else -> null
    }
    // The link goes in the second argument and the expense action in the twelfth; every other
    // argument is null, so an action of any other type keeps only its typename.
    return ApiAction(
      typename, link, null, null, null, null, null, null, null, null, null, expense, null, null,
    )
  }

  // name is required; missing parameters give an empty list, and each parameter needs both key and
  // value.
  private fun queryPath(m: Map<String, Any?>) = ApiQueryPath(
    m.string("name"),
    m.list("parameters").map { ApiQueryPath.Parameter(it.string("key"), it.string("value")) },
  )

  // A missing or JSON-null field gives null; the cast does not check the map's key and value
  // types.
  @Suppress("UNCHECKED_CAST")
  internal fun Map<String, Any?>.objOrNull(name: String) = this[name] as Map<String, Any?>?

  internal fun Map<String, Any?>.obj(name: String) = checkNotNull(objOrNull(name)) { "Missing field $name" }

  // A missing list reads as empty; elements are not checked here, so a non-object element fails
  // only when a builder reads it.
  @Suppress("UNCHECKED_CAST")
  internal fun Map<String, Any?>.list(name: String) = (this[name] as List<Map<String, Any?>>?).orEmpty()

  // Any scalar is turned into text with toString, so a JSON true comes back as the text true.
  internal fun Map<String, Any?>.stringOrNull(name: String) = this[name]?.toString()

  internal fun Map<String, Any?>.string(name: String) = checkNotNull(stringOrNull(name)) { "Missing field $name" }
}
