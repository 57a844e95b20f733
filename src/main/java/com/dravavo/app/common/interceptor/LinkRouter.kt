/*
 * Parses the link once, picks a route by scheme and host, and wraps any match as a RoutedResult so
 * that callers get a single type back.
 */
package com.dravavo.app.common.interceptor

import android.net.Uri
import unnamed.SearchMode
import unnamed.TripType

/**
 * Resolves a link that a cut-over page follows: the app's trips links (dravavo://trips, the list;
 * dravavo://trips/<id>, a trip) and search links (dravavo://search/<kind>, with the query's
 * meetingId and tripId) to their routes, a page of the back end to a booking route (it loads in
 * place); any other link is not routed (null).
 */
class LinkRouter {
    fun route(url: String): LinkResult? {
        val uri = Uri.parse(url)
        val route = when {
            // A trips link with a last path segment such as 42 gives Trips with tripId "42". A
            // trips link with no segment gives the typed route with TripType.DEFAULT.
            uri.scheme == DeepLinkInterceptor.APP_SCHEME && uri.host == "trips" ->
                uri.lastPathSegment?.let { DeepLinkRoute.Trips(uri, tripId = it) }
                    ?: DeepLinkRoute.TypedUriRoute(uri, TripType.DEFAULT)
            // The kind is matched to a SearchMode name ignoring case, and an unknown or missing
            // kind falls back to SearchMode.DEFAULT. Missing query parameters stay null.
            uri.scheme == DeepLinkInterceptor.APP_SCHEME && uri.host == "search" -> DeepLinkRoute.MeetingUriRoute(
                uri,
                SearchMode.entries.firstOrNull { it.name.equals(uri.lastPathSegment, true) } ?: SearchMode.DEFAULT,
                uri.getQueryParameter("meetingId"),
                uri.getQueryParameter("tripId")
            )
            // This check comes last, so the app's own hosts win. A link without a host never
            // reaches isBackEnd.
            uri.host != null && DeepLinkInterceptor.isBackEnd(uri) ->
                DeepLinkRoute.BookingUriRoute(uri)
            else -> null
        }
        return route?.let { LinkResult.RoutedResult(it) }
    }
}
