/*
 * Exposes each RailTimeType constant's name and string id as lists in declaration order, rebuilt
 * as a new list on every read.
 */
package renvoRix.j40Dc9.kbeXT6.uveV83.jDStz1.dWFyo9

val allTimeTypeNames: List<String>
    get() = RailTimeType.values().map { it.name }.toList()

val allStringIds: List<Int>
    get() {
        val ids: MutableList<Int> = mutableListOf()
        RailTimeType.values().forEach { ids.add(it.stringId) }
        return ids
    }
