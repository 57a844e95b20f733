package unnamed

import retrofit2.HttpException

/** The message of a failed answer: its body's text, else the HTTP status. */
fun HttpException.errorMessage(): String =
    response()?.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: message()

/** A path of the back end made whole on this base URL; a whole URL stays as it is. */
fun String.resolveRelativeUrl(relativeUrl: String): String =
    java.net.URI(if (endsWith("/")) this else "$this/").resolve(relativeUrl).toString()
