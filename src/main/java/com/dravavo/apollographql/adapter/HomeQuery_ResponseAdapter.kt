package com.dravavo.apollographql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.dravavo.apollographql.HomeQuery
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.apiAction
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.list
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.obj
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.objOrNull
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.string
import com.dravavo.apollographql.adapter.ExpenseListQuery_ResponseAdapter.stringOrNull
import com.dravavo.apollographql.fragment.*
import com.dravavo.apollographql.type.EGDSBannerStyle
import com.dravavo.apollographql.type.EGDSCardBackground
import com.dravavo.apollographql.type.EGDSCardBorder
import com.dravavo.apollographql.type.EGDSImageLayoutStyle
import com.dravavo.apollographql.type.EGDSLinkSize

/**
 * Reads the home screen response. A section's fragment is read from the section's own object
 * where its __typename is that fragment's type; the other fragments of the section stay null.
 */
object HomeQuery_ResponseAdapter {
  object Data : Adapter<HomeQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeQuery.Data {
      val fields = LinkedHashMap<String, Any?>()
      while (reader.hasNext()) {
        fields[reader.nextName()] = AnyAdapter.fromJson(reader, customScalarAdapters)
      }
      val screen = fields.objOrNull("mobileHomeScreen") ?: return HomeQuery.Data(null)
      return HomeQuery.Data(
        HomeQuery.MobileHomeScreen(screen.list("sections").map { HomeQuery.Section(it.string("__typename"), container(it)) })
      )
    }

    /** Responses are only read: nothing writes them back (there is no normalized cache). */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeQuery.Data) {
      throw UnsupportedOperationException("The home screen response is not written back")
    }
  }

  private fun container(m: Map<String, Any?>): ApiHomeComposableContainer {
    val typename = m.string("__typename")
    fun <T> on(type: String, read: (Map<String, Any?>) -> T): T? = if (typename == type) read(m) else null
    return ApiHomeComposableContainer(
      __typename = typename,
      apiSalutation = on("HomeSalutation", ::salutation),
      apiShoppingButtons = on("HomeShoppingButtons", ::shoppingButtons),
      apiRecentTrips = on("HomeRecentTrips", ::recentTrips),
      apiHomeSlimCard = on("HomeSlimCard") { ApiHomeSlimCard(ApiHomeSlimCard.SlimCard("EGDSSlimCard", slimCard(it.obj("slimCard"))), ApiHomeSlimCard.Action("HomeAction", homeAction(it.obj("action")))) },
      apiEmergencyBanner = on("HomeEmergencyBanner", ::emergencyBanner),
      apiHomeEmptyState = on("HomeEmptyState", ::emptyState),
      apiHomeEGDSCard = on("HomeEGDSCard") { ApiHomeEGDSCard(ApiHomeEGDSCard.EgdsCard("EGDSCard", egdsCard(it.obj("egdsCard")))) },
      apiTripCarousel = on("HomeTripCarousel", ::tripCarousel),
    )
  }

  private fun salutation(m: Map<String, Any?>) = ApiSalutation(
    heading = m.string("heading"),
    subheading = m.stringOrNull("subheading"),
    link = m.objOrNull("link")?.let { link ->
      ApiSalutation.Link(
        link.objOrNull("uiLink")?.let { ApiSalutation.UiLink(it.string("text"), linkSize(it)) },
        link.objOrNull("action")?.let { ApiSalutation.Action("HomeAction", homeAction(it)) },
      )
    },
  )

  private fun shoppingButtons(m: Map<String, Any?>) = ApiShoppingButtons(
    heading = m.stringOrNull("heading"),
    buttons = m.list("buttons").map { button ->
      ApiShoppingButtons.Button(
        button.string("__typename"),
        ApiHomeSecondaryButton(
          ApiHomeSecondaryButton.UiSecondaryButton("UISecondaryButton", secondaryButton(button.obj("uiSecondaryButton"))),
          ApiHomeSecondaryButton.Action("HomeAction", homeAction(button.obj("action"))),
        ),
      )
    },
  )

  private fun recentTrips(m: Map<String, Any?>) = ApiRecentTrips(
    heading = m.stringOrNull("heading"),
    tripCards = m.list("tripCards").map { card ->
      ApiRecentTrips.TripCard(
        card.string("__typename"),
        ApiTripSlimCard(
          ApiTripSlimCard.SlimCard("EGDSSlimCard", slimCard(card.obj("slimCard"))),
          card.objOrNull("action")?.let { ApiTripSlimCard.Action("TripAction", tripAction(it)) },
        ),
      )
    },
    secondaryButton = m.objOrNull("secondaryButton")?.let { button ->
      ApiRecentTrips.SecondaryButton(
        button.string("__typename"),
        ApiTripSecondaryButton(
          ApiTripSecondaryButton.Button("UISecondaryButton", secondaryButton(button.obj("button"))),
          button.objOrNull("action")?.let { ApiTripSecondaryButton.Action("TripAction", tripAction(it)) },
        ),
      )
    },
  )

  private fun emergencyBanner(m: Map<String, Any?>): ApiEmergencyBanner {
    val banner = m.obj("banner")
    fun link(name: String) = banner.objOrNull(name)?.let { ApiBanner.Link(it.string("__typename"), ApiStandardLink(it.string("text"), linkSize(it))) }
    fun action(name: String) = m.objOrNull(name)?.let { ApiEmergencyBanner.Action("HomeAction", homeAction(it)) }
    return ApiEmergencyBanner(
      ApiEmergencyBanner.Banner(
        banner.string("__typename"),
        ApiBanner(
          heading = banner.stringOrNull("heading"),
          icon = banner.objOrNull("icon")?.let { ApiBanner.Icon(it.string("__typename"), icon(it)) },
          message = banner.string("message"),
          primaryLink = link("primaryLink"),
          secondaryLink = link("secondaryLink"),
          style = EGDSBannerStyle.safeValueOf(banner.string("style")),
        ),
      ),
      action("primaryAction"),
      action("secondaryAction"),
    )
  }

  private fun emptyState(m: Map<String, Any?>): ApiHomeEmptyState {
    val card = m.obj("emptyStateCard")
    val graphic = card.objOrNull("graphic")
    return ApiHomeEmptyState(
      sectionHeading = m.stringOrNull("sectionHeading"),
      emptyStateCard = ApiHomeEmptyState.EmptyStateCard(
        "HomeEmptyStateCard",
        ApiHomeEmptyState.EgdsEmptyStateCard(
          card.string("__typename"),
          ApiEmptyStateCard(
            heading = card.stringOrNull("heading"),
            body = card.stringOrNull("message"),
            graphic = graphic?.let {
              val typename = it.string("__typename")
              ApiEmptyStateCard.Graphic(typename, if (typename == "Icon") ApiEmptyStateCard.OnIcon(icon(it)) else null)
            },
          ),
        ),
      ),
    )
  }

  private fun egdsCard(m: Map<String, Any?>): ApiEGDSCard {
    val pattern = m.obj("cardPattern")
    val image = pattern.objOrNull("image")
    fun icon(name: String) = pattern.objOrNull(name)?.let { ApiEGDSCard.Icon(it.string("__typename"), icon(it)) }
    return ApiEGDSCard(
      cardBackground = EGDSCardBackground.safeValueOf(m.string("cardBackground")),
      cardBorder = EGDSCardBorder.safeValueOf(m.string("cardBorder")),
      cardPattern = ApiEGDSCard.CardPattern(
        __typename = pattern.string("__typename"),
        contents = pattern.list("contents").map { ApiEGDSCard.Content(it.string("__typename")) },
        apiImageCardLayoutPattern = if (pattern.containsKey("layoutStyle")) {
          ApiEGDSCard.ApiImageCardLayoutPattern(
            pattern.stringOrNull("layoutStyle")?.let { EGDSImageLayoutStyle.safeValueOf(it) },
            image?.let { ApiEGDSCard.EgdsImage(it.string("__typename"), image(it)) },
            pattern["overlays"]?.let { pattern.list("overlays").map { ApiEGDSCard.Overlay(it.string("__typename")) } },
          )
        } else null,
        apiIconCardLayoutPattern = if (pattern.containsKey("leadingIcon") || pattern.containsKey("trailingIcon")) {
          ApiEGDSCard.ApiIconCardLayoutPattern(icon("leadingIcon"), icon("trailingIcon"))
        } else null,
      ),
    )
  }

  private fun tripCarousel(m: Map<String, Any?>) = ApiTripCarousel(
    heading = m.string("heading"),
    carousel = ApiTripCarousel.Carousel(
      "EGDSStandardCarousel",
      ApiEGDSStandardCarousel(
        m.obj("carousel").list("items").map { item ->
          val typename = item.string("__typename")
          ApiEGDSStandardCarousel.Item(typename, if (typename == "TripCard") tripCard(item) else null)
        },
      ),
    ),
    secondaryButton = m.objOrNull("secondaryButton")?.let { ApiTripCarousel.SecondaryButton(it.string("__typename"), secondaryButton(it)) },
  )

  private fun tripCard(m: Map<String, Any?>) = ApiTripCard(
    tripId = m.string("tripId"),
    primary = m.string("primary"),
    secondaries = strings(m, "secondaries"),
    image = m.objOrNull("image")?.let { ApiTripCard.Image(it.string("__typename"), image(it)) },
    cardAction = m.objOrNull("cardAction")?.let { ApiTripCard.CardAction("TripAction", tripAction(it)) },
  )

  private fun slimCard(m: Map<String, Any?>) = ApiSlimCard(
    primary = m.string("primary"),
    secondaries = strings(m, "secondaries"),
    action = m.objOrNull("action")?.let { ApiSlimCard.Action(it.string("__typename"), apiAction(it)) },
  )

  private fun secondaryButton(m: Map<String, Any?>) = ApiSecondaryButton(
    primary = m.stringOrNull("primary"),
    disabled = m["disabled"] as Boolean?,
    action = m.objOrNull("action")?.let { ApiSecondaryButton.Action(it.string("__typename"), apiAction(it)) },
  )

  private fun homeAction(m: Map<String, Any?>) = ApiHomeAction(
    primary = m.obj("primary").let { ApiHomeAction.Primary(it.string("__typename"), apiAction(it)) },
    fallback = m.objOrNull("fallback")?.let { ApiHomeAction.Fallback(it.string("__typename"), linkAction(it)) },
  )

  private fun tripAction(m: Map<String, Any?>) = ApiTripAction(
    primary = m.objOrNull("primary")?.let { ApiTripAction.Primary(it.string("__typename"), apiAction(it)) },
    fallback = m.objOrNull("fallback")?.let { ApiTripAction.Fallback(it.string("__typename"), linkAction(it)) },
  )

  private fun linkAction(m: Map<String, Any?>) = apiAction(m).apiLinkAction

  private fun icon(m: Map<String, Any?>) = ApiIcon(m.string("id"), m.stringOrNull("description"))

  private fun image(m: Map<String, Any?>) = ApiImage(m.string("url"), m.stringOrNull("description"))

  private fun linkSize(m: Map<String, Any?>) = m.stringOrNull("size")?.let { EGDSLinkSize.safeValueOf(it) }

  @Suppress("UNCHECKED_CAST")
  private fun strings(m: Map<String, Any?>, name: String) = (m[name] as List<Any?>?).orEmpty().map { it.toString() }
}
