/*
 * Two constants; OUTBOUND is declared first and so has ordinal 0.
 */
package com.travel.app.rail.model

/** Which leg of a rail search a results screen shows. */
enum class RailDirection {
    OUTBOUND,
    INBOUND,
}
