/*
 * A mutable nullable Float that clear resets to null.
 */
package unnamed

class NullableFloatHolder {
    var value: Float? = null

    fun clear() {
        value = null
    }
}
