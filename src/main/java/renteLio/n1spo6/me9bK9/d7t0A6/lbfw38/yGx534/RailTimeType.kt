package renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534

import com.dravavo.app.R

/** When a rail search's time is: the train leaves at it; stringId names it on the search form. */
enum class RailTimeType(val stringId: Int) {
    DEPART_AT(R.string.rail_depart_at),
}

/**
 * Both lists follow the declaration order of RailTimeType values.
 */
fun getAllStringIds() = RailTimeType.values().map { it.stringId }
fun getAllTimeTypeNames() = RailTimeType.values().map { it.name }.toList()
