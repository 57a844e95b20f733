/*
 * Contract to resolve a label to a destination string and to navigate, where the destination may
 * be null.
 */
package unnamed

public interface FontLoader {
    fun resolveDestination(label: String): String

    fun navigate(label: String, destination: String?)
}
