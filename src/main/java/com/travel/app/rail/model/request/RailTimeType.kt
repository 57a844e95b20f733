/*
 * Lists every RailTimeType's string ids in declaration order and its names sorted alphabetically.
 */
package com.travel.app.rail.model.request

val allStringIds: List<Int>
    get() {
        return RailTimeType.values().map(RailTimeType::stringId)
    }

val allTimeTypeNames: List<String>
    get() {
        return RailTimeType.values().map(RailTimeType::name).sorted()
    }
