/*
 * A single shared function that ignores its argument and always returns null.
 */
package unnamed

object NullResultLambda : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = nullResult(p1)

    private fun nullResult(ignoredValue: Any?): Any? = null
}
