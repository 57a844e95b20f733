/*
 * Both logging entry points discard their message and throwable without any effect.
 */
package unnamed

public class LoggerHolder {
public companion object {
public fun debug(message: String, throwable: Throwable? = null) {
// No-op.
}

public fun error(message: String, throwable: Throwable? = null) {
// No-op.
}
}
}
