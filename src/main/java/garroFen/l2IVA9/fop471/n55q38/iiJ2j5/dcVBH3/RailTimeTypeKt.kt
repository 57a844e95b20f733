/*
 * Lists the string resource id or the name of each RailTimeType constant, in declaration order.
 */
@file:JvmName("RailTimeTypeKt")

package garroFen.l2IVA9.fop471.n55q38.iiJ2j5.dcVBH3

fun getAllStringIds(): List<Int> = RailTimeType.values().map { it.stringId }

fun getAllTimeTypeNames(): List<String> = RailTimeType.values().map { it.name }
