/*
 * Maps an animation fraction to a y value by reading the path as a curve of y over x. Segments are
 * indexed by their x range in an interval tree built on first use; the segment covering the
 * fraction is solved for its parameter and then evaluated.
 */
package unnamed

import crypto.strings.StringDecoder

private class PathEasing(private val path: Path) : Easing {

    private lateinit var lookupTable: IntervalTree<PathSegment>

    override fun transform(fraction: Float): Float {
        // Fractions at or beyond 0 and 1 return without consulting the path, so they never trigger
        // the table build.
        if (fraction <= 0f) {
            return 0f
        } else if (fraction >= 1f) {
            return 1f
        }

        if (!::lookupTable.isInitialized) buildLookupTable()

        val pathSegment = lookupTable.findFirstOverlap(fraction).data
            ?: failNullCheck(StringDecoder.decode("PVCnjG"))

        // Parameter t along the segment where its x equals fraction; NaN means no root was found.
        val t = pathSegment.findFirstRoot(fraction)

        if (t.isNaN()) failCheck(StringDecoder.decode("PVCnjl"))

        return pathSegment.evaluateY(t)
    }

    private fun buildLookupTable() {
        val coords = FloatArray(5)
        val table = IntervalTree<PathSegment>()
        // Index every drawable segment by its horizontal bounds
        for (pathSegment in path.iterator(PathIterator.ConicEvaluation.AsQuadratics, 0.0002f)) {
            if (pathSegment.type == PathSegment.Type.Close) {
                failRequirement(StringDecoder.decode("PVCnjN"))
            }
            // Move and Done segments have no drawn span, so they are not indexed.
            if (pathSegment.type != PathSegment.Type.Move && pathSegment.type != PathSegment.Type.Done) {
                val bounds = computeHorizontalBounds(pathSegment, coords)
                table.addInterval(bounds.first, bounds.second, pathSegment)
            }
        }
        // The path must cover x at both 0 and 1.
        if (!table.contains(0f) || !table.contains(1f)) {
            failRequirement(StringDecoder.decode("PVCnjp"))
        }

        lookupTable = table
    }
}
