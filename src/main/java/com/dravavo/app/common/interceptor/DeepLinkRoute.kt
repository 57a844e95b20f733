/*
 * Defines a closed set of deep-link destinations, each keeping the source link in uri plus any
 * values parsed from it, so an exhaustive when over DeepLinkRoute must handle every variant.
 */
package com.dravavo.app.common.interceptor

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.RouteType
import unnamed.SearchMode
import unnamed.TripType

/**
 * Sealed representation of deep-link routes.
 * Route = semantic entry point (no navigation performed here).
 */
sealed class DeepLinkRoute {
    /**
     * Each variant overrides this with its constructor value, so the original link stays available
     * whichever route was chosen.
     */
    abstract val uri: Uri

    data class UriRoute(override val uri: Uri) : DeepLinkRoute()

    data class ReferenceUriRoute(override val uri: Uri) : DeepLinkRoute()

    data class LineOfBusinessUriRoute(override val uri: Uri, val lineOfBusiness: RouteType) : DeepLinkRoute()

    data class SupportUriRoute(override val uri: Uri) : DeepLinkRoute()

    data class ProfileUriRoute(override val uri: Uri) : DeepLinkRoute()
    data class HelpUriRoute(override val uri: Uri) : DeepLinkRoute()

    data class GroupTripUriRoute(override val uri: Uri, val groupTripId: String?) : DeepLinkRoute()

    data class SettingsUriRoute(override val uri: Uri) : DeepLinkRoute()

    /**
     * meetingId and tripId default to null, so a link carrying neither still yields a meeting
     * route.
     */
    data class MeetingUriRoute(override val uri: Uri, val lob: SearchMode, val meetingId: String? = null, val tripId: String? = null) : DeepLinkRoute()

    data class ExpenseUriRoute(override val uri: Uri) : DeepLinkRoute()
    data class ReceiptUriRoute(override val uri: Uri) : DeepLinkRoute()
    data class TypedUriRoute(override val uri: Uri, val type: TripType) : DeepLinkRoute()
    data class BookingUriRoute(override val uri: Uri) : DeepLinkRoute()
    data class SearchUriRoute(override val uri: Uri) : DeepLinkRoute()

    /** A link that the app has no screen for. */
    data class Unsupported(override val uri: Uri) : DeepLinkRoute()


    /**
     * Only Trips is Parcelable, so only it can travel in a Bundle or Intent extra; Parcelize
     * handles the Uri field because Uri is itself Parcelable.
     */
    @Parcelize
    data class Trips(
        override val uri: Uri,
        val groupId: String? = null,
        val itemId: String? = null,
        val tripId: String? = null,
        val isCancelled: Boolean = false
    ) : DeepLinkRoute(), Parcelable
}
