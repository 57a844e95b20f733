/*
 * Immutable name and value string pair with value-based equality from the data class.
 */
package unnamed

data class NameValuePair(val name: String, val value: String) {

}
