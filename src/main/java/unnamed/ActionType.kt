/*
 * Maps the GraphQL type name that the server sends with an action to a kind the app can switch on.
 * fromTypeName scans entries in declaration order and returns the first whose typeName equals the
 * given string exactly.
 */
package unnamed

/** The kinds of UI action, by the GraphQL type name that the server gives an action. */
enum class ActionType(val typeName: String) {
    /**
     * Matching is exact and case-sensitive: UILinkAction maps to LINK, while uiLinkAction maps to
     * null.
     */
    LINK("UILinkAction"),
    RESET("UIResetAction"),
    REFRESH("UIRefreshAction"),
    COPY("UICopyAction"),
    FLIGHT_CHECK_IN("FlightCheckInAction"),
    MAP_LOCATION("MapLocationAction"),
    MAP_DIRECTIONS("MapDirectionsAction"),
    MAP_SEARCH("MapSearchAction"),
    TRANSIT_OPTIONS("TransitOptionsAction"),
    HOTEL_CONVERSATION("HotelConversationAction"),
    CREATE_SHARED_TRIP("CreateSharedTripAction"),
    SHARE_TRIP("ShareTripAction"),
    HELP_CENTER("HelpCenterAction"),
    CHECKOUT("CheckoutAction"),
    ATTACH("AttachAction"),
    RENAME_TRIP("RenameTripAction"),
    SHOW_RECEIPTS("ShowReceiptsAction"),
    EXPENSE_LOAD_UI("ExpenseLoadUIAction"),
    UPLOAD_PHOTO("UploadPhotoAction"),
    UPLOAD_FILE("UploadFileAction"),
    POPOVER("EGDSPopoverAction"),
    RESOLVE_ITEM("TripResolveItemAction");

    companion object {
        /** The kind with that type name; null for a null or unknown name. */
        fun fromTypeName(typeName: String?): ActionType? = entries.firstOrNull { it.typeName == typeName }
    }
}
