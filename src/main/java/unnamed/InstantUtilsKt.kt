/*
 * Reads the time from a system clock created once, and turns a timestamp into a seconds-and-nanos
 * snapshot.
 */
package unnamed

@TimeApi
private val clock: InstantClock = ClockFactory.system()

@TimeApi
public fun currentInstant(): Timestamp {
    return clock.now()
}

@TimeApi
public fun toSnapshot(instant: Timestamp): Any {
    return SerializedTimestamp(instant.seconds, instant.nanos)
}
