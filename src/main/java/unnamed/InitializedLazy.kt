/*
 * A Lazy that holds its value from construction, so nothing is deferred.
 */
package unnamed

import java.io.Serializable

class InitializedLazy<out T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true
    override fun toString(): String = value.toString()
}
