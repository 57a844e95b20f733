/*
 * Lists the string id and the name of each RailTimeType constant, both in declaration order.
 */
package pelroLin.j2pY49.qOUUj5.nfcWu7.oH0X50.vIPky7

fun getAllStringIds(): List<Int> {
    val stringIds = mutableListOf<Int>()
    RailTimeType.values().forEach { stringIds.add(it.stringId) }
    return stringIds
}
fun getAllTimeTypeNames(): List<String> = RailTimeType.values().map { it.name }.toList()
