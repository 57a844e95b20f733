package unnamed

/** The kind of trip list that a trips link opens (DeepLinkRoute.TypedUriRoute). */
enum class TripType { DEFAULT }
