/*
 * Builds a T63 for a G93 by delegating to the given G85 and answering index and offset queries
 * from the layout data returned by L(). The key part is h, which returns the distance to a target
 * item. It reads that distance from the item's packed offset when the item is among those from
 * L().i(), and otherwise estimates it from the row difference and f().
 */
package unnamed

fun G93.createScrollScope(
    scrollScope: G85
): T63 = object : T63, G85 by scrollScope {
    override fun a(): Int = L().d()
    override fun d(): Int = E()
    override fun e(): Int {
        val lastVisibleItemIndex =
            L().i().lastOrNull()?.index ?: 0
        return lastVisibleItemIndex
    }

    override fun f(targetIndex: Int, targetOffset: Int) {
        m0(
            targetIndex, targetOffset, true
        )
    }

    override fun i(): Int = F()

    override fun g(target: Float): Float {
        return scrollScope.g(target)
    }

    override fun h(targetIndex: Int, targetOffset: Int): Int {
        val layoutInfo = L()
        // With no items there is nothing to measure, so the distance is 0.
        if (layoutInfo.i().isEmpty()) return 0
        var start = 0
        val item =
            layoutInfo.i()
                .firstOrNull { it.index == targetIndex }
        if (item == null) {
            val laneSpacing = layoutInfo.f()
            val lanesCount = J()
            // Rows come from integer division: with 2 lanes, targetIndex 10 and E() of 3, the
            // difference is 5 - 1 = 4 rows. That is then multiplied by f() and reduced by F().
            val diffRows = (targetIndex / lanesCount) - (E() / lanesCount)
            start = diffRows * laneSpacing - F()
        } else {
            // The packed offset holds x in the high and y in the low 32 bits.
            if (layoutInfo.a() == k74.M) {
                // For a packed value of 0x0000000500000007 this branch gives 7 and the other gives
                // 5.
                start = (item.d() and 0xffffffffL).toInt()
            } else {
                start = (item.d() shr 32).toInt()
            }
        }
        // Both branches give start + targetOffset, since adding 0 leaves start unchanged.
        return when (targetOffset) {
            0 -> start
            else -> start + targetOffset
        }
    }
}
