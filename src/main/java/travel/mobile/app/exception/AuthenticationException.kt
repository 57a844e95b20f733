package travel.mobile.app.exception

/** The user's token could not be had or renewed. */
class AuthenticationException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
