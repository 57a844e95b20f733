package renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534

/**
 * Both lists follow the declaration order of RailTimeType values.
 */
fun getAllStringIds() = RailTimeType.values().map { it.stringId }
fun getAllTimeTypeNames() = RailTimeType.values().map { it.name }.toList()
