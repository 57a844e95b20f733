/*
 * Supplies a mutable map of named extras whose values may be null.
 */
package unnamed

interface ExtrasSource {
    fun getExtras(): MutableMap<String, Any?>
}
