/*
 * Two computed top-level properties, rebuilt from RailTimeType.values() on every read and never
 * cached; string ids come one per constant in declaration order.
 */
package prisanix.oB55R1.aBTJs0.dd3ah6.tMHFR2.tsgES6

import unnamed.ei0

val allStringIds: List<Int>
    get() {
        val result = mutableListOf<Int>()
        for (type in RailTimeType.values()) {
            result.add(type.stringId)
        }
        return result
    }

val allTimeTypeNames: List<String>
    get() {
        val result = ei0.a6(RailTimeType.values().map { it.name })
        return result
    }
