/*
 * Helpers listing each RailTimeType's string id, skipping nulls, and each constant's name.
 */
package elrolia.cYYl96.wCJe34.lo0eX0.gsGnD4.mNAzY6

val allStringIds get() = RailTimeType.values().mapNotNull { it.stringId }
val allTimeTypeNames get() = RailTimeType.values().map { it.name }.toList()
