package unnamed

/** The line of business that an expense link names (DeepLinkRoute.LineOfBusinessUriRoute). */
enum class RouteType
