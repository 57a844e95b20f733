/*
 * ValueHolder subtype whose only state is the Throwable finalException.
 */
package unnamed

internal class ErrorResult<T>(
    val finalException: Throwable,
) : ValueHolder<T>()
