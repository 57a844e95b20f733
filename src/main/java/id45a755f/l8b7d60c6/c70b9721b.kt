/*
 * The project's string hiding under the name that the alert list imports. Strings are kept as
 * given; nothing is decoded.
 */
package id45a755f.l8b7d60c6

object c70b9721b {
    @JvmStatic
    fun scedb570c(data: String): String = data
}
