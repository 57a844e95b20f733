/*
 * Lists each RailTimeType's string id, or its name, in enum declaration order.
 */
package bradaDex.mhbkg9.dnW4C8.sEtQd5.wvENF5.kKHrw0

fun getAllStringIds(): List<Int> = mutableListOf<Int>().apply {
    RailTimeType.values().forEach {
        add(element = it.stringId)
    }
}

fun getAllTimeTypeNames(): List<String> = RailTimeType.values().map {
    it.name
}.toList()
