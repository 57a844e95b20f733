/*
 * Mutable rail time choice. It defaults to DEPART_AT at midnight, with anytime set.
 */
package unnamed

import renteLio.n1spo6.me9bK9.d7t0A6.lbfw38.yGx534.RailTimeType
import org.joda.time.LocalTime

data class RailTimeSelection(
    @JvmField var type: RailTimeType = RailTimeType.DEPART_AT,
    @JvmField var time: LocalTime = LocalTime.MIDNIGHT,
    @JvmField var anytime: Boolean = true
)
