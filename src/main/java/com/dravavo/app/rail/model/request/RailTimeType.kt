/*
 * Getters that rebuild, on each access, lists of every RailTimeType's string id or name.
 */
package com.dravavo.app.rail.model.request

val allStringIds: List<Int>
    get() = RailTimeType.values().map {
        it.stringId
    }
val allTimeTypeNames: List<String>
    get() = RailTimeType.values().map {
        it.name
    }.toList()
