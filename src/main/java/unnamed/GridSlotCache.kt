/*
 * Memoizes one measurement. calculation runs again only when the constraints differ by equals or
 * when the scope's density value changes.
 */
package unnamed

class GridSlotCache(
    private val calculation: (CellScope, SizeUtils) -> Measurement,
) : SizeMeasurer {
    private var lastDensity = 0f
    private var lastConstraints = SizeUtilsFactory.create()
    private var cachedResult: Measurement? = null
    override fun measure(density: CellScope, constraints: SizeUtils): Measurement {
        val result = cachedResult
        // The first call always computes because cachedResult starts null. For example, two calls
        // at density 2f with equal constraints run calculation once, and a third call at 3f runs
        // it again.
        if (result != null &&
            lastConstraints == constraints &&
            lastDensity == density.density
        ) {
            return result
        }
        lastConstraints = constraints
        lastDensity = density.density
        return calculation.invoke(density, constraints).also {
            cachedResult = it
        }
    }
}
