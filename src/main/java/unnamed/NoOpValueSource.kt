/*
 * ValueSource that ignores listeners and writes. getValue always returns 0.0, whatever was set.
 */
package unnamed

class NoOpValueSource : ValueSource {
    override fun addListener(
        listener: ValueListener,
    ) {
        // no op
    }

    override fun setValue(
        value: Double,
    ) {
        // no op
    }

    override fun removeListener(
        listener: ValueListener,
    ) {
        // no op
    }

    override fun getValue(): Double = 0.0
}
