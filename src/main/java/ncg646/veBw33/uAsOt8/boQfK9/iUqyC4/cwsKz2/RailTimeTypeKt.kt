@file:JvmName("RailTimeTypeKt")

package ncg646.veBw33.uAsOt8.boQfK9.iUqyC4.cwsKz2

/** @return A list of the [stringId] values for all [RailTimeType] enum entries */
internal fun getAllStringIds(): List<Int> = mutableListOf<Int>().apply {
    // The order follows the enum declaration, and ids shared by several entries appear more than
    // once.
    RailTimeType.values().forEach {
        add(it.stringId)
    }
}

/** @return alphabetical list of strings for the [RailTimeType.name] properties of all enums */
internal fun getAllTimeTypeNames(): List<String> {
    // This is sorted by name, so it does not line up by index with getAllStringIds.
    return RailTimeType.values().map { it.name }.sorted()
}
