/*
 * Stateless shared function object that always returns true.
 */
package unnamed

object TrueProvider : Function0<Boolean> {
    override fun invoke(): Boolean = true
}
