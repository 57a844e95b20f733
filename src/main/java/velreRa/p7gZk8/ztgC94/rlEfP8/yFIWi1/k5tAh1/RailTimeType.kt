/*
 * Helpers over all RailTimeType constants: their stringId values in declaration order, and their
 * names sorted alphabetically.
 */
package velreRa.p7gZk8.ztgC94.rlEfP8.yFIWi1.k5tAh1

fun getAllStringIds(): List<Int> {
    val stringIds = mutableListOf<Int>()
    RailTimeType.values().forEach {
        stringIds.add(it.stringId)
    }
    return stringIds
}

fun getAllTimeTypeNames() = RailTimeType.values().map { it.name }.sorted()
