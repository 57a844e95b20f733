/*
 * Exposes one shared zero-length StackTraceElement array as a static property.
 */
package unnamed

object EmptyStackTraces2 {
    @JvmStatic
    val EMPTY_STACK_TRACE: Array<StackTraceElement> = emptyArray()
}
