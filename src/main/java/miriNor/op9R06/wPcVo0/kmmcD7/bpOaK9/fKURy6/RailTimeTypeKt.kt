/*
 * Exposes the stringId and the name of every RailTimeType.
 */
@file:JvmName("RailTimeTypeKt")

package miriNor.op9R06.wPcVo0.kmmcD7.bpOaK9.fKURy6

/**
 * Each read builds a new list.
 */
val allStringIds
    get() = RailTimeType.values().map { it.stringId }

val allTimeTypeNames
    get() = RailTimeType.values().map { it.name }
