package unnamed

/** The line of business that an expense link names (DeepLinkRoute.LineOfBusinessUriRoute): a booking's product. */
typealias RouteType = BookingProductType
