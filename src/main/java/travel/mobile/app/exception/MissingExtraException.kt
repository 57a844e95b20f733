package travel.mobile.app.exception

/** What a screen needs to open (its token, an extra of its intent) is missing. */
class MissingExtraException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
