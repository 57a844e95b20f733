/*
 * Maps an incoming Android Uri to a DeepLinkRoute. assignTo tests the Uri path against a fixed
 * series of prefixes in order, and the first prefix that matches decides the route. Some branches
 * build a route directly, while others hand off to helpers that also look at the fragment, the
 * query parameters or the path segments. A Uri that matches no prefix, like most helper fallbacks,
 * ends in BookingUriRoute. The helpers keep no shared state and read only the Uri passed in.
 */
package com.dravavo.app.common.interceptor

import android.net.Uri
import obfuscation.crypto.StringDecoder
import unnamed.RouteType
import unnamed.SearchMode
import unnamed.TripType

@JvmField
val routeKeyUpperA: String = StringDecoder.decode("VPVP")

@JvmField
val routeKeyUpperB: String = StringDecoder.decode("VPVY")

@JvmField
val routeKeyUpperC: String = StringDecoder.decode("VPVA")

@JvmField
val routeKeyA: String = StringDecoder.decode("VPVO")

@JvmField
val routeKeyB: String = StringDecoder.decode("VPVB")

@JvmField
val routeKeyC: String = StringDecoder.decode("VPVk")

@JvmField
val routeKeyD: String = StringDecoder.decode("VPVH")

@JvmField
val routeKeyE: String = StringDecoder.decode("VPVT")

@JvmField
val routeKeyF: String = StringDecoder.decode("VPVR")

@JvmField
val routeKeyG: String = StringDecoder.decode("VPV8")

@JvmField
val routeKeyH: String = StringDecoder.decode("VPVe")

@JvmField
val routeKeyI: String = StringDecoder.decode("VPVn")

@JvmField
val routeKeyJ: String = StringDecoder.decode("VPVS")

@JvmField
val routeKeyK: String = StringDecoder.decode("VPVE")

@JvmField
val routeKeyL: String = StringDecoder.decode("VPVd")

@JvmField
val routeKeyM: String = StringDecoder.decode("VPV2")

@JvmField
val routeKeyN: String = StringDecoder.decode("VPVf")

@JvmField
val routeKeyO: String = StringDecoder.decode("VPV9")

@JvmField
val routeKeyP: String = StringDecoder.decode("VPVx")

@JvmField
val routeKeyQ: String = StringDecoder.decode("VPVu")

@JvmField
val routeKeyR: String = StringDecoder.decode("VPVI")

@JvmField
val routeKeyS: String = StringDecoder.decode("VPV3")

@JvmField
val routeKeyT: String = StringDecoder.decode("VPV1")

@JvmField
val routeKeyU: String = StringDecoder.decode("VPVU")

@JvmField
val routeKeyV: String = StringDecoder.decode("VPVM")

@JvmField
val routeKeyW: String = StringDecoder.decode("VPVw")

@JvmField
val routeKeyX: String = StringDecoder.decode("VPVb")

@JvmField
val routeKeyY: String = StringDecoder.decode("VPVX")

@JvmField
val routeKeyZ: String = StringDecoder.decode("VPVJ")

/**
 * A null path or fragment counts as not containing the route, and case is ignored, so a null path
 * with fragment "Foo" and route "foo" gives true.
 */
private fun pathOrFragmentContains(uri: Uri, route: String): Boolean {
    val path = uri.path
    if (path == null || !path.contains(route, ignoreCase = true)) {
        val fragment = uri.fragment
        if (fragment == null || !fragment.contains(route, ignoreCase = true)) {
            return false
        }
    }
    return true
}

/**
 * A missing parameter and a value that matches none of the four cases both fall back to
 * BookingUriRoute.
 */
private fun handleExpenses(uri: Uri): DeepLinkRoute {
    val queryParameter = uri.getQueryParameter(StringDecoder.decode("VPVg"))
    return if (queryParameter != null) {
        // These branches compare with equals, so they are case-sensitive, unlike the contains
        // helpers.
        when (queryParameter) {
            StringDecoder.decode("VPVN") -> {
                DeepLinkRoute.LineOfBusinessUriRoute(uri, RouteType.P)
            }
            StringDecoder.decode("VPVy") -> {
                DeepLinkRoute.LineOfBusinessUriRoute(uri, RouteType.O)
            }
            StringDecoder.decode("VPVG") -> {
                DeepLinkRoute.LineOfBusinessUriRoute(uri, RouteType.Q)
            }
            StringDecoder.decode("VPVl") -> {
                DeepLinkRoute.LineOfBusinessUriRoute(uri, RouteType.N)
            }
            else -> {
                DeepLinkRoute.BookingUriRoute(uri)
            }
        }
    } else {
        DeepLinkRoute.BookingUriRoute(uri)
    }
}

/**
 * Only the fragment is checked here, never the path.
 */
private fun handlerFragment(uri: Uri): DeepLinkRoute {
    return if (fragmentContains(uri, StringDecoder.decode("VPVp"))) {
        DeepLinkRoute.SearchUriRoute(uri)
    } else {
        DeepLinkRoute.BookingUriRoute(uri)
    }
}

private fun handlerSearchParam(uri: Uri): DeepLinkRoute {
    // The first condition that matches wins, so a Uri containing both the first and second keys
    // gets SearchMode.N; the else also gives N.
    val searchMode = when {
        pathOrFragmentContains(uri, StringDecoder.decode("VPV0")) -> {
            SearchMode.N
        }
        pathOrFragmentContains(uri, StringDecoder.decode("VPV6")) -> {
            SearchMode.M
        }
        pathOrFragmentContains(uri, StringDecoder.decode("VPVr")) -> {
            SearchMode.O
        }
        pathOrFragmentContains(uri, StringDecoder.decode("VPVD")) -> {
            SearchMode.P
        }
        else -> {
            SearchMode.N
        }
    }
    // Both query parameters are passed through unchanged and are null when absent.
    return DeepLinkRoute.MeetingUriRoute(uri,
        searchMode,
        uri.getQueryParameter(StringDecoder.decode("VPVL")),
        uri.getQueryParameter(StringDecoder.decode("VPVW")))
}

private fun thirdSearchParam(uri: Uri): DeepLinkRoute {
    val profileNo = uri.getQueryParameter(StringDecoder.decode("VPVQ"))
    val otherNo = uri.getQueryParameter(StringDecoder.decode("VPVz"))
    val pathSegments = uri.pathSegments
    // For path "/a/b/c" the segments are [a, b, c], so tripId is "b"; a path with one segment
    // gives null.
    val tripId = if (pathSegments.size > 1) pathSegments[1] else null

    // Fragment checks run only when all three values are null; any one of them present produces a
    // Trips route instead.
    return if (profileNo == null && otherNo == null && tripId == null) {
        when {
            // O is checked before N, so a fragment containing both routes yields O; a fragment
            // with none yields N.
            fragmentContains(uri, TripType.O.route) -> DeepLinkRoute.TypedUriRoute(uri, TripType.O)
            fragmentContains(uri, TripType.N.route) -> DeepLinkRoute.TypedUriRoute(uri, TripType.N)
            fragmentContains(uri, TripType.P.route) -> DeepLinkRoute.BookingUriRoute(uri)
            else -> DeepLinkRoute.TypedUriRoute(uri, TripType.N)
        }
    } else {
        DeepLinkRoute.Trips(
            uri,
            profileNo,
            otherNo,
            tripId,
            fragmentContains(uri, TripType.P.route)
        )
    }
}

private fun fragmentContains(uri: Uri, route: String): Boolean {
    val fragment = uri.fragment
    return fragment != null && fragment.contains(route, ignoreCase = true)
}

/**
 * The prefix checks use case-sensitive startsWith, and a null path fails every branch through ==
 * true and reaches BookingUriRoute. A path starting with two listed prefixes takes the earlier
 * branch, so reordering changes results.
 */
internal fun AppUrlHandler.Resolver.assignTo(uri: Uri): DeepLinkRoute {
    return when {
        uri.path?.startsWith(StringDecoder.decode("VPVm")) == true -> {
            // The group id is the last part of the path
            val groupId = uri.path?.split(StringDecoder.decode("VPVi"))?.lastOrNull()
            // If the path ends with the separator, the last piece of the split is an empty string,
            // so groupId is empty rather than null.
            DeepLinkRoute.GroupTripUriRoute(uri, groupId)
        }
        uri.path?.startsWith(StringDecoder.decode("VPVZ")) == true -> {
            thirdSearchParam(uri)
        }
        // Two different prefixes reach the same handler.
        uri.path?.startsWith(StringDecoder.decode("VPVK")) == true -> {
            handlerSearchParam(uri)
        }
        uri.path?.startsWith(StringDecoder.decode("VPV4")) == true -> {
            handlerSearchParam(uri)
        }
        uri.path?.startsWith(StringDecoder.decode("VPVs")) == true -> {
            DeepLinkRoute.ReceiptUriRoute(uri)
        }
        uri.path?.startsWith(StringDecoder.decode("VPVo")) == true -> {
            handlerFragment(uri)
        }
        uri.path?.startsWith(StringDecoder.decode("VPV5")) == true -> {
            DeepLinkRoute.UriRoute(uri)
        }
        uri.path?.startsWith(StringDecoder.decode("VPVc")) == true -> {
            DeepLinkRoute.ExpenseUriRoute(uri)
        }
        // If the prefix matches but the fragment lacks the key, evaluation goes on to the later
        // branches. This contains call is case-sensitive.
        uri.path?.startsWith(StringDecoder.decode("VPVt")) == true &&
            uri.fragment?.contains(StringDecoder.decode("VPVj")) == true -> {
            DeepLinkRoute.HelpUriRoute(uri)
        }
        // Both the prefix and the substring must be present, each checked case-sensitively.
        uri.path?.startsWith(StringDecoder.decode("VPV7")) == true &&
            uri.path?.contains(StringDecoder.decode("VPVv")) == true -> {
            DeepLinkRoute.SettingsUriRoute(uri)
        }
        uri.path?.startsWith(StringDecoder.decode("VPVC")) == true &&
            uri.path?.contains(StringDecoder.decode("VPVh")) == true -> {
            DeepLinkRoute.ReferenceUriRoute(uri)
        }
        uri.path?.startsWith(StringDecoder.decode("VPPF")) == true -> {
            DeepLinkRoute.SupportUriRoute(uri)
        }
        uri.path?.startsWith(StringDecoder.decode("VPPV")) == true -> {
            DeepLinkRoute.ProfileUriRoute(uri)
        }
        uri.path?.startsWith(StringDecoder.decode("VPPP")) == true -> {
            handleExpenses(uri)
        }
        else -> {
            // This is the default for any path that no branch above matched, including a null
            // path.
            DeepLinkRoute.BookingUriRoute(uri)
        }
    }
}
