/*
 * Defines a closed set of immutable action values, where each variant wraps one fragment object,
 * route, string or list together with a referredId string. Every variant implements trackingKey by
 * returning that referredId, so any action can be keyed the same way without checking its concrete
 * type. Consumers branch on the concrete variant to reach its payload. Because each variant is a
 * data class, two actions are equal only when they share a class and every constructor value.
 */
package unnamed

import com.dravavo.apollographql.fragment.ApiAttachAction
import com.dravavo.apollographql.fragment.ApiCheckoutAction
import com.dravavo.apollographql.fragment.ApiCreateSharedTripAction
import com.dravavo.apollographql.fragment.ApiEGDSMenu
import com.dravavo.apollographql.fragment.ApiEGDSPopoverAction
import com.dravavo.apollographql.fragment.ApiEGDSStandardDialog
import com.dravavo.apollographql.fragment.ApiEmptyStateCard
import com.dravavo.apollographql.fragment.ApiFlightCheckInAction
import com.dravavo.apollographql.fragment.ApiHelpCenterAction
import com.dravavo.apollographql.fragment.ApiHotelConversationAction
import com.dravavo.apollographql.fragment.ApiMapDirectionsAction
import com.dravavo.apollographql.fragment.ApiMapLocationAction
import com.dravavo.apollographql.fragment.ApiMapSearchAction
import com.dravavo.apollographql.fragment.ApiQueryPath
import com.dravavo.apollographql.fragment.ApiRenameTripAction
import com.dravavo.apollographql.fragment.ApiShareTripAction
import com.dravavo.apollographql.fragment.ApiShowReceiptsAction
import com.dravavo.apollographql.fragment.ApiTransitOptionsAction
import com.dravavo.apollographql.fragment.ApiTripMessage
import com.dravavo.app.common.interceptor.UrlResolution

/**
 * Because the interface is sealed, a `when` over it can be exhaustive without an else branch, so
 * adding a variant forces every such `when` to handle it.
 */
sealed interface TripActionItem {
    /**
     * Each variant shown returns its referredId here, so two different actions built with the same
     * referredId share a key.
     */
    val trackingKey: String

    data class AttachAction(
        val actionData: ApiAttachAction,
        val referredId: String
    ) : TripActionItem {
        /**
         * A getter with no backing field, read fresh on each access; being declared in the body,
         * it takes no part in equals, hashCode or toString.
         */
        override val trackingKey: String get() = referredId
    }

    data class CheckoutAction(
        val actionData: ApiCheckoutAction,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    /**
     * Holds only a raw string; empty text is accepted because the constructor performs no checks.
     */
    data class CopyText(
        val textToCopy: String,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    data class CreateSharedTrip(
        val actionData: ApiCreateSharedTripAction,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    /**
     * Carries the same fields as QueryWithParamsV2, but data-class equality also compares class,
     * so equal contents in the two types never compare equal.
     */
    data class QueryWithParams(
        val queryName: String,
        val queryParameters: List<ApiQueryPath.Parameter>,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    data class FlightCheckIn(
        val actionData: ApiFlightCheckInAction,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    data class HelpCenter(
        val actionData: ApiHelpCenterAction,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    data class HotelConversation(
        val actionData: ApiHotelConversationAction,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    data class MapDirections(
        val actionData: ApiMapDirectionsAction,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    data class MapLocation(
        val actionData: ApiMapLocationAction,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    data class MapSearch(
        val actionData: ApiMapSearchAction,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    data class AppUrlRoute(
        val appUrlRoute: UrlResolution,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    /**
     * Unlike most variants, its payload field is named apiEGDSMenu rather than actionData.
     */
    data class Menu2(
        val apiEGDSMenu: ApiEGDSMenu,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    data class PopoverAction(
        val actionData: ApiEGDSPopoverAction,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    /**
     * Carries no payload, so two Dismiss values with the same referredId are equal and hash alike.
     */
    data class Dismiss(
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    data class RenameTrip(
        val actionData: ApiRenameTripAction,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    /**
     * Like Dismiss it holds only an id; the two stay distinct types, so a Dismiss never equals a
     * Cancel with the same referredId.
     */
    data class Cancel(
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    data class ShareTrip(
        val actionData: ApiShareTripAction,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    /**
     * The only variant whose fragment payload is nullable, so consumers must handle a dialog
     * action with no dialog data.
     */
    data class StandardDialog(
        val actionData: ApiEGDSStandardDialog?,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    data class ShowReceipts(
        val actionData: ApiShowReceiptsAction,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    /**
     * The list may be empty and is not checked; emptyStateCard defaults to null.
     */
    data class TripMessages(
        val tripMessages: List<ApiTripMessage>,
        val emptyStateCard: ApiEmptyStateCard? = null,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    data class TransitOptions(
        val actionData: ApiTransitOptionsAction,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    /**
     * Same shape as CopyText, a string plus an id, but it is a separate type, so a `when` tells
     * the two apart.
     */
    data class CopyPayload(
        val payload: String,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    /**
     * Holds a query name with no parameter list, unlike the two parameterized query variants.
     */
    data class NamedQuery(
        val queryName: String,
        val referredId: String
    ) : TripActionItem {
        override val trackingKey: String get() = referredId
    }

    /**
     * The trailing comma after referredId has no effect; fields and equality rules match
     * QueryWithParams apart from the class check.
     */
    data class QueryWithParamsV2(
        val queryName: String,
        val queryParameters: List<ApiQueryPath.Parameter>,
        val referredId: String,
    ) : TripActionItem {
        /**
         * Same computed key as every other variant: the referredId passed at construction.
         */
        override val trackingKey: String get() = referredId
    }
}
