/*
 * value only changes through setValue, while defaultValue stays fixed from construction.
 */
package managers

/** A value kept for the session, with the value it starts from and returns to on sign-out. */
class Store<T>(val defaultValue: T) {
    var value: T = defaultValue
        private set

    fun setValue(value: T) {
        this.value = value
    }
}
