/*
 * Returns the first header value whose name matches case-insensitively, else null.
 */
package unnamed

fun List<NameValuePair>.getHeaderValue(name: String): String? {
    return find { it.name.equals(name, ignoreCase = true) }?.value
}
