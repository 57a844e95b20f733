/*
 * Converts a GraphQL action fragment, with an optional link action as fallback, into a single
 * TripActionItem. resolve reads the primary's __typename, picks one ActionType, and hands the
 * matching nested fragment to a dedicated map function; map is only an alias for resolve. Each map
 * function wraps the fragment, or a few of its fields, together with the referrerId taken from its
 * client-side analytics. Link and attach actions are the only ones passed through the injected
 * AppUrlHandler, and the result becomes an AppUrlRoute. The mapper keeps no state between calls
 * besides that handler.
 */
package unnamed

import com.dravavo.app.common.interceptor.AppUrlHandler
import com.dravavo.apollographql.fragment.ApiAction
import com.dravavo.apollographql.fragment.ApiAttachAction
import com.dravavo.apollographql.fragment.ApiCheckoutAction
import com.dravavo.apollographql.fragment.ApiCopyAction
import com.dravavo.apollographql.fragment.ApiCreateSharedTripAction
import com.dravavo.apollographql.fragment.ApiEGDSMenuAction
import com.dravavo.apollographql.fragment.ApiEGDSPopoverAction
import com.dravavo.apollographql.fragment.ApiExpenseLoadUIAction
import com.dravavo.apollographql.fragment.ApiFlightCheckInAction
import com.dravavo.apollographql.fragment.ApiHelpCenterAction
import com.dravavo.apollographql.fragment.ApiHotelConversationAction
import com.dravavo.apollographql.fragment.ApiLinkAction
import com.dravavo.apollographql.fragment.ApiMapDirectionsAction
import com.dravavo.apollographql.fragment.ApiMapLocationAction
import com.dravavo.apollographql.fragment.ApiMapSearchAction
import com.dravavo.apollographql.fragment.ApiRenameTripAction
import com.dravavo.apollographql.fragment.ApiShareTripAction
import com.dravavo.apollographql.fragment.ApiShowDialogAction
import com.dravavo.apollographql.fragment.ApiShowReceiptsAction
import com.dravavo.apollographql.fragment.ApiShowTripMessagesAction
import com.dravavo.apollographql.fragment.ApiTransitOptionsAction
import com.dravavo.apollographql.fragment.ApiTripResolveItemAction
import com.dravavo.apollographql.fragment.ApiUploadFileAction
import com.dravavo.apollographql.fragment.ApiUploadPhotoAction
import unnamed.TripActionItem.AppUrlRoute
import unnamed.TripActionItem.Cancel
import unnamed.TripActionItem.CheckoutAction
import unnamed.TripActionItem.CopyPayload
import unnamed.TripActionItem.CopyText
import unnamed.TripActionItem.CreateSharedTrip
import unnamed.TripActionItem.Dismiss
import unnamed.TripActionItem.FlightCheckIn
import unnamed.TripActionItem.HelpCenter
import unnamed.TripActionItem.HotelConversation
import unnamed.TripActionItem.MapDirections
import unnamed.TripActionItem.MapLocation
import unnamed.TripActionItem.MapSearch
import unnamed.TripActionItem.Menu2
import unnamed.TripActionItem.NamedQuery
import unnamed.TripActionItem.PopoverAction
import unnamed.TripActionItem.QueryWithParams
import unnamed.TripActionItem.QueryWithParamsV2
import unnamed.TripActionItem.RenameTrip
import unnamed.TripActionItem.ShareTrip
import unnamed.TripActionItem.ShowReceipts
import unnamed.TripActionItem.StandardDialog
import unnamed.TripActionItem.TransitOptions
import unnamed.TripActionItem.TripMessages

/**
 * Maps API actions (ApiAction, ApiLinkAction, etc.) into domain [TripActionItem] models.
 *
 * Centralizes:
 * - Action type resolution
 * - Analytics extraction
 * - Domain model mapping
 * - Route handling
 */
class ActionMapper2(private val appUrlHandler: AppUrlHandler) {

  /** The same, under the name the home calls it. */
  fun map(primary: ApiAction?, fallback: ApiLinkAction?): TripActionItem? = resolve(primary, fallback)

  /**
   * Only the primary's type picks a branch, and the fallback is used only when that type matches
   * none of the listed cases. If the type matches but the expected nested fragment is null, the
   * result is null rather than the fallback. For example, a primary resolving to SHARE_TRIP whose
   * apiTripsAction is null yields null even when fallback holds a valid link.
   */
  fun resolve(primary: ApiAction?, fallback: ApiLinkAction?): TripActionItem? {
    // A null primary passes a null type name to fromTypeName, so whatever it returns for null
    // decides the branch.
    return when (
      ActionType.fromTypeName(
        primary?.__typename
      )
    ) {
      // LINK reads the link nested inside the primary, not the fallback parameter.
      ActionType.LINK -> mapLink(primary?.apiLinkAction)
      // Reset and refresh carry nothing but their referrerId and become Cancel and Dismiss
      // respectively.
      ActionType.RESET -> primary?.apiResetAction?.let {
        Cancel(it.analytics.apiClientSideAnalytics.referrerId)
      }
      ActionType.REFRESH -> primary?.apiRefreshAction?.let {
        Dismiss(it.analytics.apiClientSideAnalytics.referrerId)
      }
      ActionType.COPY -> mapCopy(primary?.apiCopyAction)
      // Some branches null-check here and pass a non-null fragment, while others pass the nullable
      // fragment to a mapper that checks it itself; either way a missing fragment gives null.
      ActionType.FLIGHT_CHECK_IN -> primary?.apiFlightCheckInAction?.let { mapFlightCheckIn(it) }
      ActionType.MAP_LOCATION -> mapLocation(primary?.apiMapLocationAction)
      ActionType.MAP_DIRECTIONS -> mapDirections(primary?.apiMapDirectionsAction)
      ActionType.MAP_SEARCH -> mapSearch(primary?.apiMapSearchAction)
      ActionType.TRANSIT_OPTIONS -> primary?.apiTransitOptionsAction?.let { mapTransitOptions(it) }
      // Trip-level actions sit one level deeper, under apiTripsAction, and a null at either level
      // ends in null.
      ActionType.HOTEL_CONVERSATION -> primary?.apiTripsAction?.apiHotelConversationAction?.let {
        mapHotelConversation(
          it
        )
      }

      ActionType.CREATE_SHARED_TRIP -> primary?.apiTripsAction?.apiCreateSharedTripAction?.let {
        mapCreateSharedTrip(it)
      }
      ActionType.SHARE_TRIP -> primary?.apiTripsAction?.apiShareTripAction?.let { mapShareTrip(it) }
      ActionType.HELP_CENTER -> primary?.apiTripsAction?.apiHelpCenterAction?.let { mapHelpCenter(it) }
      ActionType.CHECKOUT -> primary?.apiTripsAction?.apiCheckoutAction?.let { mapCheckout(it) }
      ActionType.ATTACH -> primary?.apiTripsAction?.apiAttachAction?.let { mapAttach(it) }
      ActionType.RENAME_TRIP -> primary?.apiTripsAction?.apiRenameTripAction?.let { mapRenameTrip(it) }
      ActionType.SHOW_RECEIPTS -> primary?.apiTripsAction?.apiShowReceiptsAction?.let {
        mapShowReceipts(
          it
        )
      }
      // Expense actions are nested under apiExpenseAction in the same way.
      ActionType.EXPENSE_LOAD_UI -> primary?.apiExpenseAction?.apiExpenseLoadUIAction?.let {
        mapExpenseLoadUI(
          it
        )
      }
      ActionType.UPLOAD_PHOTO -> primary?.apiExpenseAction?.apiUploadPhotoAction?.let {
        mapUploadPhoto(
          it
        )
      }
      ActionType.UPLOAD_FILE -> primary?.apiExpenseAction?.apiUploadFileAction?.let {
        mapUploadFile(
          it
        )
      }
      // Popover and resolve-item fragments sit directly on the primary rather than under a
      // grouping fragment.
      ActionType.POPOVER -> primary?.apiEGDSPopoverAction?.let { mapPopover(it) }
      ActionType.RESOLVE_ITEM -> primary?.apiTripResolveItemAction?.let {
        mapResolveItem(
          it
        )
      }
      else -> mapLink(fallback)
    }
  }

  //region Mapping methods.

  fun mapAttach(apiAttachAction: ApiAttachAction): TripActionItem =
    AppUrlRoute(
      appUrlHandler.resolveUrl(apiAttachAction.attachUrl),
      apiAttachAction.analytics.apiClientSideAnalytics.referrerId
    )

  /**
   * Wraps the whole fragment so consumers can read any of its fields; only referrerId is pulled
   * out here.
   */
  fun mapCheckout(action: ApiCheckoutAction) =
    CheckoutAction(action, action.analytics.apiClientSideAnalytics.referrerId)

  /**
   * Returns null both when the action is absent and when it has no textToCopy, so an action with
   * nothing to copy produces no item.
   */
  fun mapCopy(apiCopyAction: ApiCopyAction?): CopyText? =
    apiCopyAction?.let {
      it.textToCopy?.let { value ->
        CopyText(value, it.analytics.apiClientSideAnalytics.referrerId)
      }
    }

  /**
   * Null in gives null out; otherwise the fragment is wrapped together with its referrerId.
   */
  fun mapCreateSharedTrip(action: ApiCreateSharedTripAction?): CreateSharedTrip? =
    action?.let { apiCreateSharedTripAction ->
      val referrerId = apiCreateSharedTripAction.analytics.apiClientSideAnalytics.referrerId
      CreateSharedTrip(apiCreateSharedTripAction, referrerId)
    }

  /**
   * Flattens the query path into its name and parameters instead of passing the fragment along.
   */
  fun mapExpenseLoadUI(action: ApiExpenseLoadUIAction?): QueryWithParams? =
    action?.let { apiExpenseLoadUIAction ->
      val referrerId = apiExpenseLoadUIAction.analytics.apiClientSideAnalytics.referrerId
      QueryWithParams(
        apiExpenseLoadUIAction.query.apiQueryPath.name,
        apiExpenseLoadUIAction.query.apiQueryPath.parameters,
        referrerId
      )
    }

  fun mapFlightCheckIn(action: ApiFlightCheckInAction): FlightCheckIn =
    FlightCheckIn(action, action.analytics.apiClientSideAnalytics.referrerId)

  fun mapHelpCenter(action: ApiHelpCenterAction?): HelpCenter? =
    action?.let { helpCenterAction ->
      val referrerId = helpCenterAction.analytics.apiClientSideAnalytics.referrerId
      HelpCenter(helpCenterAction, referrerId)
    }

  fun mapHotelConversation(action: ApiHotelConversationAction): HotelConversation =
    HotelConversation(action, action.analytics.apiClientSideAnalytics.referrerId)

  /**
   * Shared by the LINK branch and the fallback path; the resource value goes through appUrlHandler
   * before it becomes the route.
   */
  fun mapLink(apiLinkAction: ApiLinkAction?): TripActionItem? =
    apiLinkAction?.let { action ->
      AppUrlRoute(
        appUrlHandler.resolveUrl(action.resource.value),
        action.analytics.apiClientSideAnalytics.referrerId
      )
    }

  fun mapDirections(action: ApiMapDirectionsAction?): MapDirections? =
    action?.let { mapDirectionsAction ->
      val referrerId = mapDirectionsAction.analytics.apiClientSideAnalytics.referrerId
      MapDirections(mapDirectionsAction, referrerId)
    }

  fun mapLocation(action: ApiMapLocationAction?): MapLocation? =
    action?.let { mapLocationAction ->
      val referrerId = mapLocationAction.analytics.apiClientSideAnalytics.referrerId
      MapLocation(mapLocationAction, referrerId)
    }

  fun mapSearch(action: ApiMapSearchAction?): MapSearch? =
    action?.let { mapSearchAction ->
      val referrerId = mapSearchAction.analytics.apiClientSideAnalytics.referrerId
      MapSearch(mapSearchAction, referrerId)
    }

  /**
   * Keeps only the menu fragment, not the wrapping action, alongside the referrerId.
   */
  fun mapMenu(action: ApiEGDSMenuAction): Menu2 {
    val menu = action.menu.apiEGDSMenu
    val referrerId = action.analytics.apiClientSideAnalytics.referrerId
    return Menu2(menu, referrerId)
  }

  /**
   * Declared as the broad TripActionItem type, although it builds a PopoverAction in every case.
   */
  fun mapPopover(popoverAction: ApiEGDSPopoverAction): TripActionItem =
    PopoverAction(
      popoverAction,
      popoverAction.analytics.apiClientSideAnalytics.referrerId
    )

  fun mapRenameTrip(action: ApiRenameTripAction?): RenameTrip? =
    action?.let { renameTripAction ->
      RenameTrip(renameTripAction, renameTripAction.analytics.apiClientSideAnalytics.referrerId)
    }

  /**
   * Carries only the payload, not the whole fragment, inside a CopyPayload.
   */
  fun mapResolveItem(resolveItemAction: ApiTripResolveItemAction): TripActionItem =
    CopyPayload(
      resolveItemAction.payload,
      resolveItemAction.analytics.apiClientSideAnalytics.referrerId
    )

  fun mapShareTrip(action: ApiShareTripAction?): ShareTrip? =
    action?.let { shareTripAction ->
      val referrerId = shareTripAction.analytics.apiClientSideAnalytics.referrerId
      ShareTrip(shareTripAction, referrerId)
    }

  /**
   * Unwraps the dialog down to its standard dialog fragment.
   */
  fun mapShowDialog(action: ApiShowDialogAction): StandardDialog =
    StandardDialog(
      action.dialog.apiEGDSStandardDialog,
      action.analytics.apiClientSideAnalytics.referrerId
    )

  fun mapShowReceipts(action: ApiShowReceiptsAction): ShowReceipts =
    ShowReceipts(
      action,
      action.analytics.apiClientSideAnalytics.referrerId
    )

  fun mapTransitOptions(action: ApiTransitOptionsAction): TransitOptions =
    TransitOptions(
      action,
      action.analytics.apiClientSideAnalytics.referrerId
    )

  /**
   * Builds the message list plus an optional empty-state card.
   */
  fun mapShowTripMessages(
    action: ApiShowTripMessagesAction
  ): TripMessages {
    // The referrerId comes from messageAnalytics here, not from analytics as in the other mappers.
    val referrerId = action.messageAnalytics.apiClientSideAnalytics.referrerId
    // Drops null entries and entries without apiTripMessage. For example, [m1, null, x] where
    // x.apiTripMessage is null gives [m1]. A list made only of nulls gives an empty list, not
    // null.
    val tripMessages = action.messages.mapNotNull { it?.apiTripMessage }
    // This is null when either the card or its fragment is missing, and TripMessages accepts it as
    // nullable.
    val emptyState = action.emptyStateCard?.apiEmptyStateCard
    return TripMessages(tripMessages, emptyState, referrerId)
  }

  /**
   * Passes uploadDestination through unchanged as the query for NamedQuery.
   */
  fun mapUploadFile(action: ApiUploadFileAction?): NamedQuery? =
    action?.let {
      val referrerId = it.analytics.apiClientSideAnalytics.referrerId
      NamedQuery(it.uploadDestination, referrerId)
    }

  /**
   * Uses the same flattening as mapExpenseLoadUI, but reads from uploadPhotoDestination and builds
   * a QueryWithParamsV2.
   */
  fun mapUploadPhoto(action: ApiUploadPhotoAction?): QueryWithParamsV2? =
    action?.let {
      val referrerId = it.analytics.apiClientSideAnalytics.referrerId
      QueryWithParamsV2(
        it.uploadPhotoDestination.apiQueryPath.name,
        it.uploadPhotoDestination.apiQueryPath.parameters,
        referrerId
      )
    }

//endregion
}
