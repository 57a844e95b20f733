/*
 * Carries a timestamp through Java serialization as epoch seconds plus nanoseconds of that second.
 * toPlatformInstant rebuilds it through Timestamp.fromEpochSeconds.
 */
package unnamed

import java.io.Externalizable
import java.io.IOException
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Externalizable form of a [Timestamp], stored as epoch seconds and the nanoseconds of that second.
 */
@PublishedApi
internal class SerializedTimestamp constructor(
    var epochSeconds: Long,
    var nanosecondsOfSecond: Int,
) : Externalizable {

    /**
     * Externalizable requires a public no-arg constructor. Deserialization creates the object with
     * zeros, then readExternal fills the fields.
     */
    constructor() : this(ZERO_SECONDS, 0)

    fun toPlatformInstant(): Any = Timestamp.fromEpochSeconds(epochSeconds, nanosecondsOfSecond)

    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        // Must mirror writeExternal: a long, then an int, in that order.
        epochSeconds = input.readLong()
        nanosecondsOfSecond = input.readInt()
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(epochSeconds)
        output.writeInt(nanosecondsOfSecond)
    }

    companion object {
        const val ZERO_SECONDS = 0L
    }
}
